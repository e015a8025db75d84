package com.meltarix.portal.android.onlinestorage.tracking

import timber.log.Timber

/** Tracks the user's actions in the module. */
class Tracker {
    fun callTracker(section: TrackerSection) {
        Timber.tag("Tracker").d("%s", section)
    }
}
