package com.meltarix.portal.android.onlinestorage.advertising.pcl

/** Checks what this device knows of a message, wherever it shows: how often it was shown. */
class LocalPclValidator(private val pclIapActionExecutor: PclIapActionExecutor) {
    fun isValid(displayFilter: CloudPclDisplayFilter, displayCount: Int) =
        displayFilter.maxDisplayCount == null || displayCount < displayFilter.maxDisplayCount
}
