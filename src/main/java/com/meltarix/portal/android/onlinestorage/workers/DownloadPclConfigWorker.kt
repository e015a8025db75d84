/*
 * A WorkManager job that refreshes the PCL provider: each run hands the injected configuration and
 * the application component's OkHttp client to the provider's update, then reports success. Only
 * one request under its work name can be pending, and it runs only on a connected network.
 */
package com.meltarix.portal.android.onlinestorage.workers

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.meltarix.android.pcl.controller.CocosPCLConfiguration
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import javax.inject.Inject

/** Fetches the module's in-app messages from the remote configuration into its message store; enqueued at the module's start. */
class DownloadPclConfigWorker(context: Context, parameters: WorkerParameters) : Worker(context, parameters) {
    @Inject
    lateinit var pclConfiguration: CocosPCLConfiguration

    /**
     * Injection happens in init, so pclConfiguration is set before doWork reads it.
     */
    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override fun doWork(): Result {
        // Success is reported whatever update did, so the job is not retried unless update throws.
        ComponentProvider.getApplicationComponent().let { it.pclProvider.update(pclConfiguration, it.okHttpClient) }
        return Result.success()
    }

    companion object {
        const val WORK_NAME = "DownloadPclConfigWorker"

        /**
         * KEEP leaves an already enqueued or running request in place and drops the new one.
         */
        fun enqueue(context: Context) = WorkManager.getInstance(context).enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.KEEP,
            OneTimeWorkRequest.Builder(DownloadPclConfigWorker::class.java)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()).build())
    }
}
