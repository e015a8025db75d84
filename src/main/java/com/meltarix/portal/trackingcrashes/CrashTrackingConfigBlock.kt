package com.meltarix.portal.trackingcrashes

import android.content.Context
import com.meltarix.portal.manager.ConfigBlock

/** The remote configuration of crash tracking: on or off, and which tracker. */
class CrashTrackingConfigBlock(context: Context) : ConfigBlock(context, "CrashTrackingConfigBlock") {
    val crashTrackingType: String
        get() = if (isEnabled("crash_tracking")) "sentry" else "none"
}
