/*
 * Holds eleven services for the drive screen as lateinit fields, filled by its members injector
 * after the fragment is created. Reading any of them before then throws
 * UninitializedPropertyAccessException.
 */
package com.meltarix.portal.android.onlinestorage.fragment.navigation

import androidx.fragment.app.Fragment
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.Onboarding
import com.meltarix.portal.android.onlinestorage.config.ExperimentalFeaturesConfig
import com.meltarix.portal.android.onlinestorage.mediabackup.SingleEventStoragePermissionRevokedEventBus
import com.meltarix.portal.android.onlinestorage.modules.OnlineStorageIntentResolver
import com.meltarix.portal.android.onlinestorage.monitoring.categories.usage.UsageMonitoring
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions
import javax.inject.Inject

class SmartDriveFragment : Fragment() {
    @Inject
    lateinit var accountManager: OnlineStorageAccountManager

    @Inject
    lateinit var hostApi: HostApi

    @Inject
    lateinit var tracker: Tracker

    /**
     * Injected as an instance, although showTimeline and showExplorer are static on Navigation's
     * companion and need only the calling fragment.
     */
    @Inject
    lateinit var navigation: Navigation

    @Inject
    lateinit var usageMonitoring: UsageMonitoring

    @Inject
    lateinit var resourceExplorerProvider: ResourceExplorerProvider

    /**
     * Separate from the config that showTimeline builds fresh from a Context to choose between the
     * two timelines.
     */
    @Inject
    lateinit var experimentalFeaturesConfig: ExperimentalFeaturesConfig

    @Inject
    lateinit var intentResolver: OnlineStorageIntentResolver

    @Inject
    lateinit var onboarding: Onboarding

    @Inject
    lateinit var androidPermissions: AndroidPermissions

    @Inject
    lateinit var singleEventStoragePermissionRevokedEventBus: SingleEventStoragePermissionRevokedEventBus
}
