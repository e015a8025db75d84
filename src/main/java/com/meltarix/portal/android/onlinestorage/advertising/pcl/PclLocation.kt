package com.meltarix.portal.android.onlinestorage.advertising.pcl

/** Where an in-app message may show. */
enum class PclLocation {
    TIMELINE,
    EXPLORER
}
