package com.meltarix.portal.core.restmail.sync

import android.content.Context
import android.database.sqlite.SQLiteFullException
import com.meltarix.portal.account.Account
import com.meltarix.portal.network.responses.RestMessageHeaderResponse
import timber.log.Timber

/** One requested sync of a folder; [loadMore] tells a page of older mails from a refresh. */
data class SyncRun(val account: Account, val folderId: Long, val loadMore: Boolean)

/** What a folder sync changes locally: mails to update and to insert, local ids to delete. */
data class SyncChangeSet(
    val messagesToUpdate: List<RestMessageHeaderResponse>,
    val messagesToInsert: List<RestMessageHeaderResponse>,
    val messagesToDelete: List<Long>
)

/** The mail server answered with an error status; the message is the status code. */
class ResponseCodeException(val code: Int) : Exception(code.toString())

/** Handles what a failed sync leaves: a full device is logged with the account and folder. */
class MailSyncExceptionHandler {
    fun handleDeviceFullException(email: String?, exception: Exception, folderPath: String?) {
        if (exception is SQLiteFullException) {
            Timber.e(exception, "Device full while syncing %s of %s", folderPath, email)
        } else {
            Timber.e(exception, "Sync of %s failed", folderPath)
        }
    }
}

/** The sync's debug overrides: page size and keep limit, off unless a developer sets them. */
class SyncPreferences(context: Context) {
    private val prefs = context.getSharedPreferences("SyncPreferences", Context.MODE_PRIVATE)

    val isDebugOverrideEnabled: Boolean
        get() = prefs.getBoolean("debugOverride", false)

    val debugPageSize: Int
        get() = prefs.getInt("debugPageSize", BaseFolderSync.PAGE_SIZE)

    val debugSyncPoint: Int
        get() = prefs.getInt("debugSyncPoint", BaseFolderSync.MAXIMUM_NUMBER_OF_MAILS_TO_KEEP_SYNCED)
}
