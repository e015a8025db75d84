package com.meltarix.portal.android.onlinestorage.utils

import android.app.Activity
import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi
import com.meltarix.portal.android.onlinestorage.fragment.navigation.Tagable

/** What the module needs to know of the host's screen. */
object HostHelper {
    /** True when the host shows the storage tab (or the activity is not a tabbed host). */
    @JvmStatic
    fun isCloudTabSelected(activity: Activity?): Boolean {
        val host = activity as? HostActivityApi ?: return activity != null
        return host.getCurrentMainFragment() is Tagable
    }
}
