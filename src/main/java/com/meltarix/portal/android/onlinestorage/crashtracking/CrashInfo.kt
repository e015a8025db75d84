package com.meltarix.portal.android.onlinestorage.crashtracking

import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb
import timber.log.Timber

/** Records the module's breadcrumbs and the crashes it handled, for the crash reports. */
object CrashInfo {
    @JvmStatic
    fun addBreadcrumb(breadcrumb: GenericBreadcrumb) {
        Timber.tag("Breadcrumb").i("[%s] %s", breadcrumb.category, breadcrumb.message)
    }

    @JvmStatic
    fun submitHandledCrash(throwable: Throwable, message: String) {
        Timber.tag("HandledCrash").w(throwable, message)
    }
}
