package com.meltarix.portal.trackingcrashes

import com.meltarix.portal.trackingcrashes.optout.CrashTrackingOptOutPreferences
import timber.log.Timber

/**
 * Crash reporting: which tracker the configuration chose, and whether the user allows it. The crash
 * service itself is not part of this app.
 */
class CrashManager(
    val crashTrackingType: String,
    private val optOutPreferences: CrashTrackingOptOutPreferences
) {

    /** The crash service is not part of this app: the step is logged. */
    fun addBreadcrumb(breadcrumb: GenericBreadcrumb) = Timber.d("[%s] %s", breadcrumb.category, breadcrumb.message)
}
