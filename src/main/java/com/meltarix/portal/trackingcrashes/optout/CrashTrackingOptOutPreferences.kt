package com.meltarix.portal.trackingcrashes.optout

import android.content.Context

/** The user's choice about crash reports; allowed until the user opts out. */
class CrashTrackingOptOutPreferences(context: Context) {
    private val values = context.getSharedPreferences("CrashTrackingOptOutPreferences", Context.MODE_PRIVATE)

    val isCrashTrackingAllowed: Boolean
        get() = values.getBoolean("crash_tracking_allowed", true)
}
