/*
 * Holds the collaborators for acting on in-app message banners and remembers the fragment passed
 * to setupIap.
 */
package com.meltarix.portal.android.onlinestorage.advertising.pcl

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.UpsellingLabelBuilder
import com.meltarix.portal.android.onlinestorage.utils.CustomTabsLauncher
import okhttp3.OkHttpClient

/**
 * All seven collaborators arrive through the constructor and are kept as private read-only
 * properties.
 */
class OnlineStoragePclActionExecutor(private val context: Context, private val tracker: Tracker, private val customTabsLauncher: CustomTabsLauncher, private val oTTJumpHandler: OTTJumpHandler, private val pclIapActionExecutor: PclIapActionExecutor, private val okHttpClient: OkHttpClient, private val upsellingLabelBuilder: UpsellingLabelBuilder) {
    /**
     * Null until setupIap is called; a later call overwrites it with the newer fragment.
     */
    private var fragment: Fragment? = null

    /** Binds the in-app purchase actions of the banners to the fragment that shows them. */
    fun setupIap(fragment: Fragment, fragmentManager: FragmentManager) {
        this.fragment = fragment
    }
}
