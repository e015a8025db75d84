package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline

/** What the photo timeline is searched for. */
data class TimelineSearchParams(val query: String = "")
