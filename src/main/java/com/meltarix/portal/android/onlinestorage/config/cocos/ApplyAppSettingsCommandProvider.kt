/*
 * Builds an `ApplyAppSettingsCommand` wired to a `DefaultCocosRequestExecutor` that fetches an
 * `AppSettingsConfiguration`. The provider holds every collaborator the command needs and passes
 * them through unchanged. Only the account list and the draft flag are read when the command is
 * built. `AppSettingsPreferences` goes both to the request setup and to the command itself, so
 * both sides share the same preference store.
 */
package com.meltarix.portal.android.onlinestorage.config.cocos

import android.content.Context
import com.meltarix.portal.android.cocos.DefaultCocosRequestExecutor
import com.meltarix.portal.android.cocos.TypeConstructor
import com.meltarix.portal.android.cocos.configurationtypes.AppConfigurationType
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.AttentionMessagesManager
import com.meltarix.portal.android.onlinestorage.config.AbTestingConfig
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences
import com.meltarix.portal.android.onlinestorage.config.AutobackupConfig
import com.meltarix.portal.android.onlinestorage.config.CrashTrackingConfig
import com.meltarix.portal.android.onlinestorage.config.ExperimentalFeaturesConfig
import com.meltarix.portal.android.onlinestorage.config.MonitoringConfig
import com.meltarix.portal.android.onlinestorage.config.RegistrationConfig
import com.meltarix.portal.android.onlinestorage.config.TrafficControlConfig
import com.meltarix.portal.android.onlinestorage.config.UpsellingConfig
import com.meltarix.portal.android.onlinestorage.config.cocos.configuration.AppSettingsConfiguration
import com.meltarix.portal.android.onlinestorage.config.cocos.setup.AppSettingsCocosSetup
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertising
import com.meltarix.portal.android.onlinestorage.modules.HostBuildConfig
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation
import okhttp3.OkHttpClient

/**
 * Holds no state of its own beyond the injected collaborators, so each call to
 * `getApplyAppSettingsCommand` builds a new, independent command and executor.
 */
internal class ApplyAppSettingsCommandProvider(
        private val context: Context,
        private val onlineStorageAccountManager: OnlineStorageAccountManager,
        private val packageInformation: PackageInformation,
        private val crashTrackingConfig: CrashTrackingConfig,
        private val autoBackupAdvertising: AutoBackupAdvertising,
        private val monitoringConfig: MonitoringConfig,
        private val registrationConfig: RegistrationConfig,
        private val autobackupConfig: AutobackupConfig,
        private val upsellingConfig: UpsellingConfig,
        private val trafficControlConfig: TrafficControlConfig,
        private val experimentalFeaturesConfig: ExperimentalFeaturesConfig,
        private val attentionMessagesManager: AttentionMessagesManager,
        private val developerPreferences: DeveloperPreferences,
        private val okHttpClient: OkHttpClient,
        private val abTestingConfig: AbTestingConfig,
        private val appSettingsPreferences: AppSettingsPreferences
) {

    /**
     * The accounts are copied into an array at call time, so accounts added or removed after this
     * call are not seen by the returned command; call it again to pick them up. The executor is
     * typed to `AppSettingsConfiguration` both generically and through `TypeConstructor`, so the
     * response is parsed into that class. The configuration type passed is always
     * `AppConfigurationType`.
     */
    fun getApplyAppSettingsCommand() =
            ApplyAppSettingsCommand(
                    DefaultCocosRequestExecutor<AppSettingsConfiguration>(
                            AppSettingsCocosSetup(
                                    context,
                                    onlineStorageAccountManager.listOfAccounts.toTypedArray(),
                                    packageInformation,
                                    appSettingsPreferences
                            ),
                            TypeConstructor.constructType(AppSettingsConfiguration::class.java),
                            isDraftEnabled,
                            AppConfigurationType(),
                            okHttpClient
                    ),
                    appSettingsPreferences,
                    crashTrackingConfig,
                    autoBackupAdvertising,
                    monitoringConfig,
                    registrationConfig,
                    autobackupConfig,
                    upsellingConfig,
                    trafficControlConfig,
                    experimentalFeaturesConfig,
                    attentionMessagesManager,
                    abTestingConfig
            )

    /**
     * Re-evaluated on every access because it is a getter, so toggling the developer preference
     * affects the next command built. In a release build this is always false, whatever the
     * developer preference holds.
     */
    private val isDraftEnabled: Boolean
        get() = when (HostBuildConfig.isDebug()) {
            true -> developerPreferences.cocosDraft
            else -> false
        }
}
