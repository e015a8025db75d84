/*
 * Settings screen fragment whose six collaborators, from account manager to host API, are filled
 * in by field injection after Android creates it. Field injection is used because fragments are
 * built through a no-argument constructor.
 */
package com.meltarix.portal.android.onlinestorage.preferences

import androidx.fragment.app.Fragment
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.config.AutobackupConfig
import com.meltarix.portal.android.onlinestorage.config.DevelopmentConfig
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import javax.inject.Inject

class SettingsFragment : Fragment() {
    /**
     * Every field here is lateinit, so reading one before injection has run throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var accountManager: OnlineStorageAccountManager

    @Inject
    lateinit var autobackupConfig: AutobackupConfig

    @Inject
    lateinit var autoUploadManager: AutoUploadManager

    @Inject
    lateinit var developmentConfig: DevelopmentConfig

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var hostApi: HostApi
}
