/*
 * Defines MailFolder, the read-side copy of a folder row, and the mapping from the Room
 * FolderEntity, which renames totalMailCount to messageCount and remoteFolderUid to uid and turns
 * a null expireDays into 0.
 */
package com.meltarix.portal.database.orm

import com.meltarix.portal.android.database.room.entities.FolderEntity

/** A folder as the app's screens and helpers read it. */
data class MailFolder(
    val id: Long,
    val accountId: Long,
    val accountUid: String,
    val uid: String?,
    val name: String,
    val path: String,
    val type: Int,
    val etag: String?,
    val unreadCount: Int,
    val messageCount: Int,
    val parentFolderId: Long?,
    val expireDays: Int,
    val isSyncEnabled: Boolean,
    val lastFoldersFetch: Long,
    val sortingPath: String = "",
    val depth: Int = 0
) {
    /**
     * Looks only at messageCount, so the unread count plays no part.
     */
    val isEmpty: Boolean
        get() = messageCount == 0
}

fun FolderEntity.toMailFolder(): MailFolder = MailFolder(
    id, accountId, accountUid, remoteFolderUid, name, path, type, etag, unreadCount, totalMailCount, parentFolderId,
    expireDays ?: 0, isSyncEnabled, lastFoldersFetch, sortingPath, depth
)

fun List<FolderEntity>.toMailFolderList(): List<MailFolder> = map { it.toMailFolder() }
