/*
 * Schedules and runs a background job that asks the application's operation queue to retry its
 * waiting operations. Enqueuer builds a one-time request that WorkManager holds until the device
 * has a network connection, and doWork then calls the queue once.
 */
package com.meltarix.portal.worker

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.meltarix.portal.injection.ComponentProvider

/** Runs the operations that wait for a retry, once the device is online. */
class RetryOperationsWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        // Success is reported once retry returns, so WorkManager does not schedule this request
        // again by itself.
        ComponentProvider.getApplicationComponent().operationQueue.retry()
        return Result.success()
    }

    class Enqueuer(private val context: Context) {
        fun enqueue() {
            val request = OneTimeWorkRequestBuilder<RetryOperationsWorker>()
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()
            // KEEP under one fixed name means a call made while a request is still pending is
            // dropped, so repeated calls queue at most one run.
            WorkManager.getInstance(context).enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.KEEP, request)
        }
    }

    companion object {
        const val WORK_NAME = "retry_operations"
    }
}
