/*
 * Serves callers that work with plain ids and values, passing reads and the sync switch on to
 * FolderRepository. Only addFolder builds a FolderEntity itself and inserts it straight through
 * the Room folder DAO, while getFolderId turns a missing folder into FolderTypes.FOLDER_ID_INVALID
 * and narrows the id to Int.
 */
package com.meltarix.portal.database.providers.clients

import android.content.Context
import com.meltarix.portal.account.Account
import com.meltarix.portal.android.database.DatabaseModule
import com.meltarix.portal.android.database.room.entities.FolderEntity
import timber.log.Timber
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.database.orm.MailFolder
import com.meltarix.portal.database.repositories.FolderRepository

/** Folder look-ups for the older, id-based callers. */
class FolderProviderClient(private val context: Context, private val folderRepository: FolderRepository) {

    fun getMailFolder(folderId: Long): MailFolder? = folderRepository.getMailFolder(folderId)

    /** The id of the account's folder of this type, or the invalid folder id. */
    @Suppress("DEPRECATION")
    fun getFolderId(folderType: Int, accountId: Long): Int =
        (folderRepository.getFolderId(accountId, folderType) ?: FolderTypes.FOLDER_ID_INVALID).toInt()

    /** Adds a folder of the account; [delimiter] separates the levels of its path. */
    fun addFolder(
        account: Account, name: String, remoteUid: String, unreadCount: Long, totalCount: Long, type: Int,
        isSyncEnabled: Boolean, parentFolderId: Long, depth: Int, expireDays: Int, delimiter: String, lastVisitDate: Long
    ) {
        // The delimiter is only logged; the name is not split and serves as both name and path.
        Timber.v("Add folder %s (levels split by %s)", remoteUid, delimiter)
        // Fields not named here keep FolderEntity's defaults, and the Long counts are narrowed to
        // Int.
        DatabaseModule.getRoomDatabaseInjectionComponent().mailDatabase.folderDao().insertList(
            listOf(
                FolderEntity(
                    remoteFolderUid = remoteUid, accountUid = account.uuid, accountId = account.id, name = name, path = name,
                    type = type, unreadCount = unreadCount.toInt(), totalMailCount = totalCount.toInt(),
                    isSyncEnabled = isSyncEnabled, parentFolderId = parentFolderId, depth = depth, expireDays = expireDays,
                    lastVisitDate = lastVisitDate
                )
            )
        )
    }

    fun updateFolderSyncState(folderId: Long, isSyncEnabled: Boolean) = folderRepository.updateFolderSyncState(folderId, isSyncEnabled)
}
