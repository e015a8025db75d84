/*
 * Schedules and runs the refresh of every remote configuration the app uses. updateConfig checks
 * the time of the last run, kept in the class's own shared preferences, and enqueues one uniquely
 * named WorkManager job that waits for a network connection. The job's Worker reaches the
 * application component's ConfigUpdater and calls fetchAll, which stamps the time and then starts
 * each download in turn. The last-update stamp is the only state shared between the scheduling
 * side and the running side.
 */
package com.meltarix.portal.cocosconfig

import android.content.Context
import androidx.core.content.edit
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.cocos.model.context.CocosContextBuilder
import com.meltarix.portal.android.lib.rest.HeaderProvider
import com.meltarix.portal.android.mail.trusteddialog.TrustedDialogRepo
import com.meltarix.portal.android.mail.trusteddialog.network.TrustedDialogCocosConfiguration
import com.meltarix.portal.commands.CocosCommandProvider
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.pcl.MailPclMessageProvider
import dagger.Lazy
import de.web.mobile.android.mail.R
import okhttp3.OkHttpClient

/**
 * Fetches the mail app's remote configurations (main, onboarding wizard, FAQ, trusted dialog, in-app messages) and
 * applies each as it arrives: once the device is online after app start, at most once per
 * [UPDATE_INTERVAL], or whenever forced (after an app update).
 */
class ConfigUpdater(
    private val context: Context,
    private val preferences: Preferences,
    private val cocosCommandProvider: CocosCommandProvider,
    private val trustedDialogRepo: TrustedDialogRepo,
    private val mailPclMessageProvider: Lazy<MailPclMessageProvider>,
    private val cocosBucketProvider: CocosBucketProvider,
    private val okHttpClient: OkHttpClient
) {
    /**
     * This holds only the time of the last fetch and is kept apart from the app's Preferences.
     */
    private val state = context.getSharedPreferences("ConfigUpdater", Context.MODE_PRIVATE)

    fun updateConfig(force: Boolean) {
        // An unforced call within UPDATE_INTERVAL of the stamp does nothing. With the stamp set
        // two hours ago the call returns, and with it set three hours ago it enqueues. With no
        // stamp, the default 0 lets any unforced call pass.
        if (!force && System.currentTimeMillis() - state.getLong(KEY_LAST_UPDATE, 0) < UPDATE_INTERVAL) return
        // For a forced update, REPLACE cancels a pending or running job of this name and starts a
        // new one. KEEP leaves an existing job in place and drops this request, so repeated
        // unforced calls yield one job. The CONNECTED constraint holds the job until the device is
        // online.
        WorkManager.getInstance(context).enqueueUniqueWork(Worker.NAME, if (force) ExistingWorkPolicy.REPLACE else ExistingWorkPolicy.KEEP,
            OneTimeWorkRequest.Builder(Worker::class.java)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()).build())
    }

    private fun fetchAll() {
        // The stamp is written before the downloads start and whatever they return, so a failed
        // fetch still counts toward the interval.
        state.edit { putLong(KEY_LAST_UPDATE, System.currentTimeMillis()) }
        // Each of these commands applies its result only on success. A failure is logged and
        // leaves the previous configuration in force.
        cocosCommandProvider.getCocosConfigCommand().doCommand()
        cocosCommandProvider.getOnboardingUIConfigCommand().doCommand()
        cocosCommandProvider.getFAQConfigCommand().doCommand()
        // The trusted dialog configuration is rebuilt on every fetch, so it reads the current
        // lookup override and package info.
        trustedDialogRepo.updateConfig(trustedDialogConfiguration(), okHttpClient)
        // mailPclMessageProvider is a dagger Lazy, so the provider is created on the first fetch
        // rather than with this class.
        mailPclMessageProvider.get().updateMessages()
    }

    /**
     * This uses the same lookup override as the main configuration, through
     * CocosConfigConfiguration.lookUpUrl. The user agent becomes "unknown" when the http.agent
     * system property is unset.
     */
    private fun trustedDialogConfiguration() = TrustedDialogCocosConfiguration(
        System.getProperty("http.agent") ?: "unknown",
        HeaderProvider(context).xuiAppHeader,
        CocosConfigConfiguration.lookUpUrl(preferences, context.getString(R.string.cocosLookUpURL)),
        context.getString(R.string.trustedDialogCocosBundleId),
        context.getString(R.string.deviceclass),
        context.packageManager.getPackageInfo(context.packageName, 0),
        cocosBucketProvider.bucket,
        CocosContextBuilder()
    )

    /** Runs the update of the app's [ConfigUpdater]. */
    class Worker(context: Context, parameters: WorkerParameters) : androidx.work.Worker(context, parameters) {
        // WorkManager builds the Worker from only a context and parameters, so the Worker reaches
        // the ConfigUpdater through the application component. Success is returned whatever the
        // download callbacks later report, so the job is not rerun for a failed download.
        override fun doWork(): Result = Result.success().also { ComponentProvider.getApplicationComponent().configUpdater.fetchAll() }

        companion object {
            /**
             * updateConfig uses this unique work name to replace or keep a pending job.
             */
            const val NAME = "CocosConfigUpdate"
        }
    }

    companion object {
        /**
         * Three hours in milliseconds: 3 × 60 × 60 × 1000 = 10,800,000.
         */
        const val UPDATE_INTERVAL = 3 * 60 * 60 * 1000L
        private const val KEY_LAST_UPDATE = "last_update"
    }
}
