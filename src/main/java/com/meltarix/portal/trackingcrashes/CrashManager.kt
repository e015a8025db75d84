package com.meltarix.portal.trackingcrashes

import com.meltarix.portal.trackingcrashes.optout.CrashTrackingOptOutPreferences

/**
 * Crash reporting: which tracker the configuration chose, and whether the user allows it. The crash
 * service itself is not part of this app.
 */
class CrashManager(
    val crashTrackingType: String,
    private val optOutPreferences: CrashTrackingOptOutPreferences
)
