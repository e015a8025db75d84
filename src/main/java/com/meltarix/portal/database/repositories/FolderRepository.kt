/*
 * Gives the rest of the app read, write and observe access to mail folders, with each method going
 * straight to the folderDao of the lazily created MailDatabase. Single-folder getters map the
 * entity to MailFolder and return null when no row matches, while some list and flow getters hand
 * back DAO results as they are. Writes are single DAO calls, except updateFolderData and
 * updateBaseFolderSyncState, which group two steps inside BaseRepository's runInTransaction. Most
 * of the observing getters filter with distinctUntilChanged, and only deleteFolder also notifies
 * the content resolver.
 */
package com.meltarix.portal.database.repositories

import android.content.Context
import android.net.Uri
import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.database.room.RoomMailProvider
import com.meltarix.portal.android.database.room.entities.FolderEntity
import com.meltarix.portal.android.database.room.entities.SortingPathUpdate
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.database.orm.MailFolder
import com.meltarix.portal.database.orm.toMailFolder
import com.meltarix.portal.database.orm.toMailFolderList
import dagger.Lazy
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Context is used only by deleteFolder to build and notify the folder URI. The database is a
 * dagger Lazy, so it is created on the first get() and reused after that; the same Lazy is handed
 * to BaseRepository.
 */
class FolderRepository(private val context: Context, private val mailDatabase: Lazy<MailDatabase>) : BaseRepository(
    mailDatabase
) {

    /**
     * Null when no folder has this id; otherwise the entity is mapped to MailFolder, as in the
     * other single-folder getters below.
     */
    fun getMailFolder(folderId: Long): MailFolder? = mailDatabase.get().folderDao().getFolder(folderId)?.toMailFolder()

    fun getMailFolder(accountUuid: String, folderType: Int): MailFolder? =
        mailDatabase.get().folderDao().getFolder(accountUuid, folderType)?.toMailFolder()

    fun getMailFolderByRemoteFolderUid(remoteFolderUid: String, folderType: Int): MailFolder? =
        mailDatabase.get().folderDao().getFolderByRemoteFolderUid(remoteFolderUid, folderType)?.toMailFolder()

    fun getMailFolderByPath(accountUuid: String, folderPath: String): MailFolder? =
        mailDatabase.get().folderDao().getByAccountAndPath(accountUuid, folderPath)?.toMailFolder()

    /**
     * Still called by getMailFolderForWidget for virtual folder types and by
     * getUnreadMailCountForAccount to find the inbox.
     */
    @Deprecated("Use the version with accountUid")
    fun getMailFolder(accountId: Long, folderType: Int): MailFolder? =
        mailDatabase.get().folderDao().getFolder(accountId, folderType)?.toMailFolder()

    fun getMailFolder(accountUuid: String, remoteFolderUid: String): MailFolder? =
        mailDatabase.get().folderDao().getByAccountAndRemoteUid(accountUuid, remoteFolderUid)?.toMailFolder()

    fun getSyncEnabledFolderList(accountId: Long): List<MailFolder> =
        mailDatabase.get().folderDao().getSyncEnabledFolderList(accountId).toMailFolderList()

    /**
     * includeSubFolders picks one of two DAO queries; with false, the second query, which leaves
     * sub-folders out, is used.
     */
    fun getAllFoldersSortedBySortingPath(accountUuid: String, includeSubFolders: Boolean): List<MailFolder> =
        if (includeSubFolders) {
            mailDatabase.get().folderDao().getAllByAccountSorted(accountUuid).toMailFolderList()
        } else {
            mailDatabase.get().folderDao().getAllWithoutSubFoldersByAccountSorted(accountUuid).toMailFolderList()
        }

    /**
     * Reads the whole folder row and returns only its remote uid, or null when no folder has this
     * id.
     */
    fun getRemoteFolderId(folderId: Long): String? = mailDatabase.get().folderDao().getFolder(folderId)?.remoteFolderUid

    fun updateFolderExpireDays(folderId: Long, expireDays: Int) {
        mailDatabase.get().folderDao().updateFolderExpireDate(folderId, expireDays)
    }

    fun updateFolderEtag(folderId: Long, responseEtag: String) {
        mailDatabase.get().folderDao().updateFolderEtag(folderId, responseEtag)
    }

    fun updateFolderMessagesCount(folderId: Long, totalCount: Int) {
        mailDatabase.get().folderDao().updateTotalMailCount(folderId, totalCount)
    }

    fun updateFolderIsRefreshing(folderId: Long, isRefreshing: Boolean) {
        mailDatabase.get().folderDao().updateFolderIsRefreshing(folderId, isRefreshing)
    }

    fun updateUnifiedInboxRefreshing(isRefreshing: Boolean) {
        mailDatabase.get().folderDao().updateUnifiedInboxRefreshing(isRefreshing)
    }

    fun updateFolderLastSync(folderId: Long, currentTimeMillis: Long) {
        mailDatabase.get().folderDao().updateFolderLastSync(folderId, currentTimeMillis)
    }

    fun updateFolderSyncState(folderId: Long, isSyncEnabled: Boolean) {
        mailDatabase.get().folderDao().updateFolderSyncState(folderId, isSyncEnabled)
    }

    /**
     * The whole list goes to the DAO in one call rather than one call per folder.
     */
    fun updateSortingPaths(sortingPathsList: List<SortingPathUpdate>) {
        mailDatabase.get().folderDao().updateSortingPaths(sortingPathsList)
    }

    /**
     * Finds the folder by account and remote uid; the overload below finds it by account and
     * folder type instead.
     */
    fun updateLocalState(
        accountUid: String,
        remoteFolderUid: String,
        isSyncEnabled: Boolean,
        sortingPath: String,
        lastVisit: Long
    ) {
        mailDatabase.get().folderDao()
            .updateLocalState(accountUid, remoteFolderUid, isSyncEnabled, sortingPath, lastVisit)
    }

    fun updateLocalState(
        accountUid: String,
        folderType: Int,
        isSyncEnabled: Boolean,
        sortingPath: String,
        lastVisit: Long
    ) {
        mailDatabase.get().folderDao()
            .updateLocalState(accountUid, folderType, isSyncEnabled, sortingPath, lastVisit)
    }

    /**
     * Passes the DAO's Int result back to the caller unchanged.
     */
    fun updateFolderLastVisitDate(folderId: Long, lastVisitDate: Long): Int =
        mailDatabase.get().folderDao().updateFolderLastVisitDate(folderId, lastVisitDate)

    @Deprecated("Don't use accountId!")
    fun getFolderId(accountId: Long, folderType: Int): Long? = mailDatabase.get().folderDao().getFolderId(
        accountId,
        folderType
    )

    fun updateFolderUnreadCount(folderId: Long, unreadFlaggedMailsCount: Int) {
        mailDatabase.get().folderDao().updateUnreadCount(folderId, unreadFlaggedMailsCount)
    }

    fun updateFolderNameAndPath(folderId: Long, newName: String, newPath: String) {
        mailDatabase.get().folderDao().updateFolderNameAndPath(folderId, newName, newPath)
    }

    /**
     * run makes the DAO the receiver, so both branches call its queries directly and share one
     * return type.
     */
    fun getFoldersWithCountSorted(accountUuid: String, parentFolderId: Long, folderTypes: Set<Int>) = mailDatabase
        .get()
        .folderDao()
        // root folders are stored with a NULL parentId, which "parentId = -1" never matches
        .run {
            if (parentFolderId == FolderTypes.PARENT_FOLDER_ID_NONE) getRootFoldersWithCount(accountUuid, folderTypes)
            else getFoldersWithCount(accountUuid, parentFolderId, folderTypes)
        }

    fun getFoldersFlow(accountUuid: String, folderTypes: Set<Int>) =
        mailDatabase.get().folderDao().getAllFoldersFlow(accountUuid, folderTypes)

    fun getByIdWithSubFolderCount(folderId: Long) = mailDatabase.get().folderDao().getByIdWithSubFolderCount(folderId)

    /**
     * Returns raw FolderEntity rows, not MailFolder, limited to the types from
     * FolderTypes.getNonSmartInboxFolderTypes().
     */
    fun getAllFoldersWithoutSmartInboxSorted(accountUuid: String): List<FolderEntity> = mailDatabase
        .get()
        .folderDao()
        .getAllFolders(accountUuid, FolderTypes.getNonSmartInboxFolderTypes())

    /**
     * Adds unreadCount over every non-smart-inbox folder of the account; folders with 3, 0 and 5
     * unread give 8, and an account with no folders gives 0.
     */
    fun getSumOfAllUnreadCountsForAllFolderWithoutSmartInbox(accountUuid: String): Int {
        val folderList = getAllFoldersWithoutSmartInboxSorted(accountUuid)
        var sum = 0
        for (folder in folderList) {
            sum += folder.unreadCount
        }
        return sum
    }

    /** The unread mails of the account's folders, smart-inbox categories left out. */
    fun getUnreadMailCountForAccount(accountId: Long): Int =
        getMailFolder(accountId, FolderTypes.FOLDER_TYPE_INBOX)?.let { getSumOfAllUnreadCountsForAllFolderWithoutSmartInbox(it.accountUid) } ?: 0

    fun getSubFolders(parentFolderId: Long): List<FolderEntity> = mailDatabase
        .get()
        .folderDao()
        .getSubFolders(parentFolderId)

    /** use to reset unified inbox etag */
    fun resetEtagForUnifiedInbox() {
        mailDatabase.get().folderDao().resetEtagForUnifiedInbox()
    }

    /**
     * Removes the row first, then notifies the content resolver with a null observer, so no
     * registered observer is skipped.
     */
    fun deleteFolder(folderId: Long) {
        mailDatabase.get().folderDao().deleteById(folderId)
        val authority = RoomMailProvider.getAuthority(context)
        // The notified URI is the provider's folder URI with "?deleted" appended to its string
        // form.
        context.contentResolver.notifyChange(Uri.parse(RoomMailProvider.getFolderUri(authority).toString() + "?deleted"), null)
    }

    /**
     * Unlike deleteFolder, this sends no change notification after removing the account's folders.
     */
    fun deleteFoldersForAccount(accountUuid: String) {
        mailDatabase.get().folderDao().deleteByAccountUuid(accountUuid)
    }

    fun getUnreadCountOfFoldersByType(folderTypes: Set<Int>): Int = mailDatabase
        .get()
        .folderDao()
        .getUnreadCountOfFoldersByType(folderTypes)

    /**
     * Both writes run inside BaseRepository's runInTransaction block, so the count is written
     * before the etag within the same block.
     */
    fun updateFolderData(folderId: Long, totalCount: Int, eTag: String) {
        runInTransaction {
            updateFolderMessagesCount(folderId, totalCount)
            updateFolderEtag(folderId, eTag)
        }
    }

    /**
     * isRefreshing is always cleared; the last-sync time is set to the current wall-clock time
     * only when updateFolderLastSync is true.
     */
    fun updateBaseFolderSyncState(folderId: Long, updateFolderLastSync: Boolean) {
        runInTransaction {
            updateFolderIsRefreshing(folderId, false)
            if (updateFolderLastSync) {
                // The qualifier names the repository method explicitly, because the Boolean
                // parameter has the same name.
                this@FolderRepository.updateFolderLastSync(folderId, System.currentTimeMillis())
            }
        }
    }

    /**
     * Both this getter and getFolderUpdate drop consecutive emissions that are equal by equals, so
     * a re-emitted unchanged folder reaches collectors once.
     */
    fun getFolderUpdateFlowable(id: Long) = mailDatabase
        .get()
        .folderDao()
        .getByIdFlowable(id)
        .distinctUntilChanged()

    fun getFolderUpdate(id: Long) = mailDatabase
        .get()
        .folderDao()
        .getByIdFlow(id)
        .distinctUntilChanged()

    /**
     * Unlike the neighbouring getters, this one and getCountForInboxFlowable are not filtered by
     * distinctUntilChanged, so repeated equal counts are passed on.
     */
    fun getAllFoldersCountByAccountIdFlowable(accountId: Long) =
        mailDatabase.get().folderDao().getAllFoldersCountByAccountIdFlowable(accountId)

    fun getCountForInboxFlowable() =
        mailDatabase.get().folderDao().getCountForInboxFlowable()

    /**
     * Watches every folder whose type is in UNIFIED_INBOX_FOLDERS and emits only when the list
     * differs from the previous one.
     */
    fun getUnifiedFolderUpdateFlowable() =
        mailDatabase.get().folderDao().getByTypesFlowable(FolderTypes.UNIFIED_INBOX_FOLDERS.toSet()).distinctUntilChanged()
            .map { foldersList -> foldersList }

    fun getCountForOneInboxFlowable(accountId: Long) =
        mailDatabase.get().folderDao().getCountForOneInboxFlowable(accountId).distinctUntilChanged()

    fun getFoldersUnreadCountByAccountFlow() =
        mailDatabase.get().folderDao().getFoldersUnreadCountByAccountFlow().distinctUntilChanged()

    /**
     * Virtual folder types are looked up by the Int account id widened to Long plus the type, and
     * remoteFolderUid is ignored. Other types are looked up by remote uid and type, and accountId
     * is ignored.
     */
    fun getMailFolderForWidget(accountId: Int, remoteFolderUid: String, folderType: Int): MailFolder? =
        if (FolderTypes.isVirtualFolderType(folderType)) {
            getMailFolder(accountId.toLong(), folderType)
        } else {
            getMailFolderByRemoteFolderUid(remoteFolderUid, folderType)
        }

    @Deprecated("Don't use accountId!")
    fun getMailFolderByName(accountId: Long, folderName: String): MailFolder? =
        mailDatabase.get().folderDao().getFolderByName(accountId, folderName)?.toMailFolder()
}
