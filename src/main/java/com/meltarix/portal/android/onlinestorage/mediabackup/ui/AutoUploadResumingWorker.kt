/*
 * The worker injects itself from the application component when it is created. Enqueuer schedules
 * or cancels it as unique work under WORK_NAME, so at most one resume request is pending.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.ui

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager
import javax.inject.Inject
import timber.log.Timber

/** Resumes auto upload once the device is online: observing again and backing up what is not uploaded yet; retried when that fails. */
class AutoUploadResumingWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {
    @Inject
    lateinit var autoUploadManager: AutoUploadManager

    init {
        // Injection happens in init so that autoUploadManager is set before WorkManager calls
        // doWork; the application component must already exist when the worker is created.
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override fun doWork(): Result = try {
        autoUploadManager.resumeAutoUpload()
        Result.success()
    } catch (e: Exception) {
        Timber.w(e, "Resuming auto upload failed")
        // Any Exception returns retry, so WorkManager runs the job again later under its backoff
        // policy and still requires a connection.
        Result.retry()
    }

    class Enqueuer(private val context: Context) {
        fun enqueue() {
            val request = OneTimeWorkRequest.Builder(AutoUploadResumingWorker::class.java)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()
            // REPLACE cancels a pending or running request with this name and queues the new one,
            // so enqueuing twice leaves a single request.
            WorkManager.getInstance(context).enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.REPLACE, request)
        }

        fun cancel() {
            WorkManager.getInstance(context).cancelUniqueWork(WORK_NAME)
        }
    }

    companion object {
        const val WORK_NAME = "AutoUploadResumingWorker"
    }
}
