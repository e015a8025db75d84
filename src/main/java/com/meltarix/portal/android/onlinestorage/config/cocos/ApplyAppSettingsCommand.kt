/*
 * Fetches the remote app settings through a request executor and passes each section that is
 * present to its matching config holder. doCommand only starts the request, and the result arrives
 * later in the callback. On success every section is applied; on failure the error is logged and
 * recorded as a breadcrumb. It is also reported as a handled crash when its cause is an
 * IllegalArgumentException. Null sections leave their holders unchanged, except attention
 * messages, which then receive an empty list.
 */
package com.meltarix.portal.android.onlinestorage.config.cocos

import com.meltarix.portal.android.cocos.CocosCallback
import com.meltarix.portal.android.cocos.CocosException
import com.meltarix.portal.android.cocos.CocosRequestExecutor
import com.meltarix.portal.android.lib.commands.CompletableCommand
import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb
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
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertising

import timber.log.Timber

class ApplyAppSettingsCommand(
        private val appSettingsRequestExecutor: CocosRequestExecutor<AppSettingsConfiguration>,
        private val appSettingsPreferences: AppSettingsPreferences,
        private val crashTrackingConfig: CrashTrackingConfig,
        private val autoBackupAdvertising: AutoBackupAdvertising,
        private val monitoringConfig: MonitoringConfig,
        private val registrationConfig: RegistrationConfig,
        private val autobackupConfig: AutobackupConfig,
        private val upsellingConfig: UpsellingConfig,
        private val trafficControlConfig: TrafficControlConfig,
        private val experimentalFeaturesConfig: ExperimentalFeaturesConfig,
        private val attentionMessagesManager: AttentionMessagesManager,
        private val abTestingConfig: AbTestingConfig
                                                            ) : CompletableCommand {

    override fun doCommand() {
        appSettingsRequestExecutor.executeCocosRequest(object : CocosCallback<AppSettingsConfiguration> {
            override fun onSuccess(result: AppSettingsConfiguration) {
                // Applying runs before the debug log, so an exception thrown while applying skips
                // that log line.
                applyConfigs(result)

                Timber.d("CoCoS Got result: %s", result)
            }

            override fun onError(exception: CocosException) {
                Timber.e(exception, "CoCoS config request failed.")

                val attributes = GenericBreadcrumb(
                        "Cocos config failed: ${exception.message}", "cocos")
                CrashInfo.addBreadcrumb(attributes)

                // Failures with any other cause only leave the log entry and the breadcrumb.
                if (exception.cause is IllegalArgumentException) {
                    CrashInfo.submitHandledCrash(exception, "cant apply cocos config")
                }
            }
        })
    }

    private fun applyConfigs(config: AppSettingsConfiguration) {

        // Set as soon as any response arrives, before any section is applied, even when every
        // section is null.
        appSettingsPreferences.appConfigDownloaded = true

        config.autoBackupNotificationAdConfig?.let {
            // Shown and still under its limit: ads are enabled. If the section says not to show,
            // ads are disabled. Shown but the limit is reached: the current state is left as it
            // is.
            if (it.show && autoBackupAdvertising.shownLessThanAllowed()) {
                autoBackupAdvertising.setAdvertisingEnabled(true)

            } else if (!it.show) {
                autoBackupAdvertising.setAdvertisingEnabled(false)
            }
        }

        config.crashTrackingConfig?.let {
            // The tracker type and server URL come from the same section and are set together.
            crashTrackingConfig.setCrashTracker(it.type, config.crashTrackingConfig.serverUrl)
        }

        config.monitoringConfiguration?.let {
            monitoringConfig.enableMonitoring(it.isMonitoringEnabled)
        }

        config.registrationConfiguration?.let {
            registrationConfig.setRegistrationUrl(it.url)
        }

        config.autobackupConfiguration?.let {
            // The hard and soft kill switches are both taken from one section, so they always
            // update together.
            autobackupConfig.setAutoBackupHardKillOn(it.hardDisabled)
            autobackupConfig.setAutoBackupSoftKillOn(config.autobackupConfiguration.softDisabled)
        }

        config.upsellingConfiguration?.let {
            // Percentage, increment and the OTT flag are applied together only when the upselling
            // section is present.
            upsellingConfig.setUpsellingPercentage(it.percentage)
            upsellingConfig.setUpsellingPercentageIncrement(config.upsellingConfiguration.percentageIncrement)
            upsellingConfig.setUsingOttUpselling(config.upsellingConfiguration.useOttUpsell)
        }

        config.trafficControlConfiguration?.let {
            // Both backoff limits come from the same traffic control section.
            trafficControlConfig.setMaximumHardBackoffTime(it.hardBackoffTime)
            trafficControlConfig.setMaximumSoftBackoffTime(config.trafficControlConfiguration.softBackoffTime)
        }

        config.experimentalFeaturesConfiguration?.let {
            experimentalFeaturesConfig.setExperimentalTimelineEnabled(it.experimentTimeline)
        }

        // A missing section or missing id list becomes an empty list, so the manager is called on
        // every successful response.
        attentionMessagesManager.applyRemoteConfiguration(config.attentionMessageConfiguration?.enabledMessageIds.orEmpty())

        // The variant is overwritten only when present, so an absent value keeps whatever variant
        // was set before.
        config.abTestingConfiguration?.loginWizardAutoBackupVariant?.let {
            abTestingConfig.loginWizardVariant = it
        }

    }
}
