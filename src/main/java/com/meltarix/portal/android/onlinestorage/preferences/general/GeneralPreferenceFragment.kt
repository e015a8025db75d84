/*
 * General settings fragment that gets shared preferences, the account manager, host API, tracker,
 * a resource helper and a day-and-night mode helper by field injection.
 */
package com.meltarix.portal.android.onlinestorage.preferences.general

import android.content.SharedPreferences
import androidx.fragment.app.Fragment
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.utils.DayAndNightModeHelper
import javax.inject.Inject

class GeneralPreferenceFragment : Fragment() {
    /**
     * As with every lateinit field here, reading preferences before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var preferences: SharedPreferences

    @Inject
    lateinit var onlineStorageAccountManager: OnlineStorageAccountManager

    @Inject
    lateinit var hostApi: HostApi

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var resourceHelper: ResourceHelper

    /**
     * Injected last by the matching injector, after the other five fields.
     */
    @Inject
    lateinit var dayAndNightModeHelper: DayAndNightModeHelper
}
