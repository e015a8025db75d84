/*
 * Sends an account's outbox mails and then syncs its outbox folder, running under WorkManager only
 * while a network connection exists. Enqueuer schedules one request per account under a unique
 * name and passes the account id as input data. doWork looks up the account and the outbox folder,
 * sends through the outbox repository, and syncs only after sending got through.
 */
package com.meltarix.portal.android.mail.outboxsync

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.injection.ComponentProvider
import timber.log.Timber

/**
 * Hands an account's written mails to the server once the device is online, then syncs its outbox;
 * a mail that could not be sent stays for a retry.
 */
class OutboxSyncWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        val component = ComponentProvider.getApplicationComponent()
        // A missing id reads as -1; without an account the work ends as failure and is not run
        // again.
        val account = component.preferences.getAccount(inputData.getLong(ACCOUNT_ID, -1)) ?: return Result.failure()
        // An account with no outbox folder has nothing to send, so the work counts as done.
        val outbox = component.folderRepository.getMailFolder(account.uuid, FolderTypes.FOLDER_TYPE_OUTBOX)
            ?: return Result.success()
        try {
            OutboxSyncModule.getOutboxSyncComponent().getOutboxRepo().sendMails(account.uuid)
        } catch (e: RequestException) {
            Timber.w(e, "Outbox of account %s not sent", account.id)
            // The sync is skipped and WorkManager schedules this work again with its backoff.
            return Result.retry()
        }
        component.mailSyncer.sync(account, outbox)
        return Result.success()
    }

    class Enqueuer(private val context: Context) {
        fun enqueue(accountId: Long) {
            val request = OneTimeWorkRequestBuilder<OutboxSyncWorker>()
                .setInputData(workDataOf(ACCOUNT_ID to accountId))
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()
            // REPLACE cancels pending or running work of the same account, so repeated enqueues
            // leave a single request.
            WorkManager.getInstance(context).enqueueUniqueWork("outbox_sync_$accountId", ExistingWorkPolicy.REPLACE, request)
        }
    }

    private companion object {
        const val ACCOUNT_ID = "accountId"
    }
}
