package com.meltarix.portal.cleaning

import android.content.Context
import android.net.Uri
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import java.io.File

/** Deletes the downloaded attachment files of a deleted account's mails, once their rows are gone. */
class AccountDataCleanerPostWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        inputData.getStringArray(FILES).orEmpty().forEach { uri -> Uri.parse(uri).path?.let { File(it).delete() } }
        return Result.success()
    }

    class Enqueuer(private val context: Context) {
        /** The local Uris go in parts, as a work request's data is small. */
        fun enqueue(localUris: List<String>) = localUris.chunked(FILES_PER_REQUEST).forEach {
            WorkManager.getInstance(context).enqueue(
                OneTimeWorkRequestBuilder<AccountDataCleanerPostWorker>().setInputData(workDataOf(FILES to it.toTypedArray())).build()
            )
        }
    }

    private companion object {
        const val FILES = "files"
        const val FILES_PER_REQUEST = 50
    }
}
