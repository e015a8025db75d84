package com.meltarix.portal.android.onlinestorage.advertising.pcl

import com.meltarix.android.pcl.validation.DisplayFilterValidator

/** Lets only in-app messages meant for the given place show. */
class PCLDisplayFilterValidator(val pclLocation: PclLocation) :
    DisplayFilterValidator<CloudPclDisplayFilter>(CloudPclDisplayFilter::class.java) {

    /** The filter's locations are a comma-separated list of place names, e.g. "explorer, timeline". */
    override suspend fun isValid(displayFilter: CloudPclDisplayFilter, displayCount: Int, tag: String?) =
        displayFilter.location.orEmpty().split(",").any { it.trim().equals(pclLocation.name, ignoreCase = true) }
}

/** The display filter of the module's in-app messages; a null maxDisplayCount does not restrict. */
data class CloudPclDisplayFilter(val location: String? = null, val maxDisplayCount: Int? = null)
