/*
 * About screen fragment that receives host API, custom tabs launcher, development config and
 * tracker by field injection.
 */
package com.meltarix.portal.android.onlinestorage.preferences.about

import androidx.fragment.app.Fragment
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.config.DevelopmentConfig
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.utils.CustomTabsLauncher
import javax.inject.Inject

class AboutPreferenceFragment : Fragment() {
    /**
     * These fields are lateinit, so each throws UninitializedPropertyAccessException if read
     * before its injector has run.
     */
    @Inject
    lateinit var hostApi: HostApi

    @Inject
    lateinit var customTabsLauncher: CustomTabsLauncher

    @Inject
    lateinit var developmentConfig: DevelopmentConfig

    @Inject
    lateinit var tracker: Tracker
}
