/*
 * Copies an account's smart-inbox permission states from the permission service into the local
 * permission store, as a background job. Enqueuer passes the account id as input data and names
 * the work per account. doWork looks the account up in preferences, reads its permissions and
 * writes each type and state pair to the store.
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
import androidx.work.workDataOf
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.ui.smartinbox.PermissionService
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore

/** Reads an account's smart-inbox permissions from the permission service into the store. */
class SmartInboxPermissionsReloadWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        // When the input has no id, -1 is used. When preferences return no account, the work ends
        // as success, so nothing is retried.
        val account = ComponentProvider.getApplicationComponent().preferences
            .getAccount(inputData.getLong(ACCOUNT_ID, -1L)) ?: return Result.success()
        val store = SmartInboxPermissionStore(applicationContext)
        PermissionService().readPermissions(account.uuid).forEach { (type, state) ->
            store.writePermission(account.uuid, type, state)
        }
        return Result.success()
    }

    class Enqueuer(private val context: Context) {
        fun enqueue(accountId: Long) {
            val request = OneTimeWorkRequestBuilder<SmartInboxPermissionsReloadWorker>()
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .setInputData(workDataOf(ACCOUNT_ID to accountId))
                .build()
            // The name carries the account id, for example "smart_inbox_permissions_reload.42".
            // REPLACE therefore replaces only a pending reload of the same account, and reloads of
            // different accounts do not replace each other.
            WorkManager.getInstance(context).enqueueUniqueWork("$WORK_NAME.$accountId", ExistingWorkPolicy.REPLACE, request)
        }
    }

    companion object {
        const val WORK_NAME = "smart_inbox_permissions_reload"
        private const val ACCOUNT_ID = "accountId"
    }
}
