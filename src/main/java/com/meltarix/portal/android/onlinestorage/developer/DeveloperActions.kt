/*
 * Carries out the debug menu's actions. Switches write straight into the developer, development or
 * experimental-feature settings, and reset buttons clear stores. The other buttons raise
 * notifications, fetch remote configuration or enqueue in-app messages. Background work runs as
 * fire-and-forget RxJava chains on the io scheduler whose errors are only logged, so callers get
 * neither a result nor a way to cancel. A few actions reach their services through the application
 * component rather than the constructor.
 */
package com.meltarix.portal.android.onlinestorage.developer

import android.content.Context
import android.content.Intent
import com.bumptech.glide.Glide
import com.meltarix.android.pcl.controller.CocosPCLConfiguration
import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.AttentionMessageStore
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.OnboardingStore
import com.meltarix.portal.android.onlinestorage.advertising.pcl.PclLocation
import com.meltarix.portal.android.onlinestorage.advertising.pcl.local.LocalPclEnqueuer
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences
import com.meltarix.portal.android.onlinestorage.config.DevelopmentConfig
import com.meltarix.portal.android.onlinestorage.config.ExperimentalFeaturesConfig
import com.meltarix.portal.android.onlinestorage.config.cocos.ApplyAppSettingsCommandProvider
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertising
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertisingPreferences
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.BackupNotificationManager
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.AutoUploadResumingWorker
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqCommandProvider
import com.meltarix.portal.android.onlinestorage.push.PushMessageHandler
import com.meltarix.portal.android.onlinestorage.push.WritableSharePushDataHandler
import com.meltarix.portal.android.onlinestorage.search.timeline.searchspotlight.TimelineSearchSpotlightStore
import com.meltarix.portal.android.onlinestorage.transfer.notification.QuotaNotificationBuilder
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.UUID

/** What the debug menu's switches and buttons do. */
class DeveloperActions internal constructor(
    private val context: Context,
    private val developerPreferences: DeveloperPreferences,
    private val developmentConfig: DevelopmentConfig,
    private val experimentalFeaturesConfig: ExperimentalFeaturesConfig,
    private val faqCommandProvider: FaqCommandProvider,
    private val pushMessageHandler: PushMessageHandler,
    private val autoBackupAdvertising: AutoBackupAdvertising,
    private val backupNotificationManager: BackupNotificationManager,
    private val timelineSearchSpotlightStore: TimelineSearchSpotlightStore,
    private val attentionMessageStore: AttentionMessageStore,
    private val onboardingStore: OnboardingStore,
    private val autoBackupAdvertisingPreferences: AutoBackupAdvertisingPreferences,
    private val cocosPCLConfiguration: CocosPCLConfiguration,
    private val applyAppSettingsCommandProvider: ApplyAppSettingsCommandProvider,
    private val quotaNotificationBuilder: QuotaNotificationBuilder,
    private val hostApi: HostApi,
    private val appSettingsPreferences: AppSettingsPreferences
) {
    fun isDevelopmentModeOn() = developmentConfig.isDevelopmentModeOn

    fun setDevelopmentMode(on: Boolean) {
        developmentConfig.isDevelopmentModeOn = on
    }

    fun setTrackingToasts(on: Boolean) {
        developerPreferences.trackingToasts = on
    }

    fun setAutoBackupHardKillSwitch(on: Boolean) {
        developerPreferences.autoBackupHardKill = on
    }

    fun setAutoBackupSoftKillSwitch(on: Boolean) {
        developerPreferences.autoBackupSoftKill = on
    }

    fun setStrictMode(on: Boolean) {
        developerPreferences.isStrictModeOn = on
    }

    fun setLeakCanaryEnabled(on: Boolean) {
        developerPreferences.isLeakCanaryOn = on
    }

    fun setMvvmExplorer(on: Boolean) {
        developerPreferences.mvvmExplorer = on
    }

    fun isExperimentalTimelineEnabled() = experimentalFeaturesConfig.isExperimentalTimelineEnabled

    fun setExperimentalTimeline(on: Boolean) {
        experimentalFeaturesConfig.setExperimentalTimelineEnabled(on)
    }

    fun setDraftOtherCocos(on: Boolean) {
        developerPreferences.cocosDraft = on
    }

    fun setDraftPclCocos(on: Boolean) {
        developerPreferences.pclCocosDraft = on
    }

    fun setForceIap(on: Boolean) {
        developerPreferences.forceIap = on
    }

    fun setForceOtt(on: Boolean) {
        developerPreferences.forceOtt = on
    }

    /** Takes the typed bucket when it is a number; anything else is ignored. */
    fun setCocosBucket(bucket: String) {
        // Only text that parses as a float is stored: "12.5" stores 12.5 and "12" stores 12.0. An
        // empty string or "abc" gives null and leaves the stored bucket unchanged.
        bucket.toFloatOrNull()?.let { appSettingsPreferences.cocosBucket = it }
    }

    fun cleanGlideDiskCache() {
        // Glide's disk cache must not be cleared on the main thread, hence the io scheduler. The
        // subscription is not kept, and failures are only logged.
        Completable.fromAction { Glide.get(context).clearDiskCache() }.subscribeOn(Schedulers.io())
            .subscribe({}, Timber::e)
    }

    fun resetTimelineSearchSpotlight() = timelineSearchSpotlightStore.reset()

    fun resetAttentionMessages() = attentionMessageStore.reset()

    fun resetAutoBackupAdvertising() = autoBackupAdvertisingPreferences.reset()

    /** Fetches and applies the remote app settings now. */
    fun downloadCocosConfig() {
        // The command runs synchronously inside fromAction, so the io scheduler keeps the download
        // off the caller's thread; failures are logged, not reported back.
        Completable.fromAction { applyAppSettingsCommandProvider.getApplyAppSettingsCommand().doCommand() }
            .subscribeOn(Schedulers.io())
            .subscribe({}, Timber::e)
    }

    fun makeCrash() {
        // Thrown on the caller's thread and not caught here, so it ends the app through the usual
        // uncaught-exception path.
        throw RuntimeException("Crash made from the debug menu")
    }

    fun restartApp() {
        // Without a launch intent for the package nothing happens, and the process keeps running.
        context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
            // makeRestartActivityTask starts the launch activity as the root of a new, cleared
            // task. It has to be requested before the exit below, which ends the process at once.
            context.startActivity(Intent.makeRestartActivityTask(it.component))
            Runtime.getRuntime().exit(0)
        }
    }

    /** Uploads what auto upload has not uploaded yet. */
    fun retryUploadQueue() = ComponentProvider.getApplicationComponent().autoUploadManager.retryPendingUploads()

    fun resumeAutoUpload() = AutoUploadResumingWorker.Enqueuer(context).enqueue()

    fun triggerAutoBackupNotification() = autoBackupAdvertising.showAdvertisingNotification()

    fun triggerNewFolderNotification() = backupNotificationManager.showNewBackupFolderNotification()

    fun showQuotaNotification() = quotaNotificationBuilder.showQuotaNotification()

    /** The notification of a push telling that files were added to a writable share. */
    fun triggerWritableShareTestNotification() = pushMessageHandler.handlePushMessage(
        mapOf(PushMessageHandler.KEY_TYPE to PushMessageHandler.TYPE_WRITABLE_SHARE, WritableSharePushDataHandler.KEY_FOLDER_NAME to "Test")
    )

    /** Fetches the module's in-app messages from the remote configuration now. */
    fun downloadPcl() = ComponentProvider.getApplicationComponent().let { it.pclProvider.update(cocosPCLConfiguration, it.okHttpClient) }

    fun uploadApm() = standIn("upload monitoring logs")

    /** Fetches the FAQ configuration now. */
    fun downloadFaq() {
        // Subscribing is what runs the command, here on the io scheduler with errors only logged.
        faqCommandProvider.getFaqCommand().subscribeOn(Schedulers.io()).subscribe({}, Timber::e)
    }

    /** Puts a local in-app message for the explorer into the message store. */
    fun enqueuePCL() = enqueueLocalPcl("Local in-app message")

    fun enqueueIapUserId() = standIn("enqueue IAP user id")

    /** The same with a long text, to see how the banner takes it. */
    fun enqueueBigPCL() = enqueueLocalPcl("Local in-app message with a long text. ".repeat(20).trim())

    /**
     * Each message gets "local-" plus a random UUID, so repeated taps enqueue separate messages,
     * and it is placed at the explorer location by name. enqueueBigPCL's text is twenty copies of
     * a 39-character sentence, 780 characters, trimmed to 779 by dropping the final space.
     */
    private fun enqueueLocalPcl(text: String) = LocalPclEnqueuer(context)
        .enqueue(PCLMessage("local-" + UUID.randomUUID(), text, null, mapOf("location" to PclLocation.EXPLORER.name)))

    /**
     * The in-app purchase and monitoring services these buttons drive are not part of this build:
     * they are stand-ins that do nothing.
     */
    private fun standIn(action: String) {
        Timber.w("Debug action without a service here: %s", action)
    }
}
