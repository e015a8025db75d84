/*
 * Runs the command from ApplyAppSettingsCommandProvider as a WorkManager job on the IO dispatcher,
 * and schedules or cancels that job. Enqueuer always registers a periodic unique job under
 * WORK_NAME. With forceStart it also adds a one-time job under WORK_NAME_FORCED. Both jobs need a
 * connected network. The two names in the companion tie scheduling and cancelling together.
 */
package com.meltarix.portal.android.onlinestorage.workers

import android.content.Context

import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters

import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences
import com.meltarix.portal.android.onlinestorage.config.cocos.ApplyAppSettingsCommandProvider
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.cloudcore.coroutines.CDispatchers
import com.meltarix.portal.android.onlinestorage.modules.HostBuildConfig

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.withContext

class AppSettingsCocosWorker(context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {

    /**
     * Injection happens here, before doWork reads the lateinit fields. Without it, that read would
     * throw UninitializedPropertyAccessException.
     */
    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    @Inject
    internal lateinit var cocosCommandProvider: ApplyAppSettingsCommandProvider

    @Inject
    internal lateinit var appSettingsPreferences: AppSettingsPreferences

    override suspend fun doWork(): Result {
        return withContext(CDispatchers.IO) {
            CrashInfo.addBreadcrumb(GenericBreadcrumb("Running the: $WORK_NAME", "jobs"))
            // An exception thrown here leaves doWork, and WorkManager counts that run as failed.
            cocosCommandProvider.getApplyAppSettingsCommand().doCommand()
            // periodic job, a failed run is not reported as failure
            Result.success()
        }
    }

    class Enqueuer(private val context: Context) {

        fun enqueue(forceStart: Boolean) {
            CrashInfo.addBreadcrumb(GenericBreadcrumb("Scheduling: $WORK_NAME , forceStart: $forceStart", "jobs"))
            val constraintBuilder = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)

            // The forced one-time run is added alongside the periodic schedule below, not in place
            // of it. REPLACE discards any forced request still pending, so calling this again
            // restarts the 4-second delay.
            if (forceStart) {
                val workRequest = OneTimeWorkRequest.Builder(AppSettingsCocosWorker::class.java)
                    .setInitialDelay(4, TimeUnit.SECONDS)
                    .setConstraints(constraintBuilder.build())
                    .build()

                WorkManager.getInstance(context)
                    .enqueueUniqueWork(
                        WORK_NAME_FORCED,
                        ExistingWorkPolicy.REPLACE,
                        workRequest
                    )
            }

            // Debug builds use a 15-minute period, which is WorkManager's minimum, with a 5-minute
            // flex window, so each run falls within the last 5 minutes of its period. Release
            // builds use 3 hours with a 15-minute flex window.
            if (HostBuildConfig.isDebug()) {
                val workRequest = PeriodicWorkRequest
                    .Builder(
                        AppSettingsCocosWorker::class.java,
                        15, TimeUnit.MINUTES,
                        5, TimeUnit.MINUTES
                    )
                    .setConstraints(constraintBuilder.build())
                    .build()

                // KEEP leaves an already scheduled periodic job untouched. Calling enqueue again
                // therefore does not change its interval until cancel removes it.
                WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                    WORK_NAME,
                    ExistingPeriodicWorkPolicy.KEEP,
                    workRequest
                )
            } else {
                val workRequest = PeriodicWorkRequest
                    .Builder(
                        AppSettingsCocosWorker::class.java,
                        3, TimeUnit.HOURS,
                        15, TimeUnit.MINUTES
                    )
                    .setConstraints(constraintBuilder.build())
                    .build()

                WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                    WORK_NAME,
                    ExistingPeriodicWorkPolicy.KEEP,
                    workRequest
                )
            }
        }

        /**
         * Cancelling by both unique names stops the periodic job and any pending forced run. Work
         * already in progress gets a stop signal.
         */
        fun cancel() {
            CrashInfo.addBreadcrumb(GenericBreadcrumb("Canceling: $WORK_NAME", "jobs"))
            WorkManager.getInstance(context).cancelUniqueWork(WORK_NAME)
            WorkManager.getInstance(context).cancelUniqueWork(WORK_NAME_FORCED)
        }
    }

    companion object {
        /**
         * If a name changes, work scheduled under the old name keeps running, because cancel no
         * longer matches it.
         */
        const val WORK_NAME = "AppSettingsCocosWorker"
        const val WORK_NAME_FORCED = "AppSettingsCocosWorkerForced"
    }
}
