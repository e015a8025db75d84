/*
 * Room data access for the folder table: lookups by local id, account, path, type or remote uid,
 * targeted column updates, and Flow and RxJava Flowable streams that emit again when the folder
 * table changes. Accounts are addressed either by numeric accountId or by the accountUid string,
 * and two numeric-id lookups are deprecated in favour of accountUid overloads. Multi-column
 * changes that must land together are wrapped in @Transaction methods built from the single-column
 * UPDATE queries.
 */
package com.meltarix.portal.android.database.room.dao

import android.database.Cursor
import androidx.room.Dao
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.room.Update
import androidx.sqlite.db.SupportSQLiteQuery
import com.meltarix.portal.android.database.room.FOLDER_TABLE_NAME
import com.meltarix.portal.android.database.room.entities.FolderEntity
import com.meltarix.portal.android.database.room.entities.FolderManagementEntity
import com.meltarix.portal.android.database.room.entities.SortingPathUpdate
import io.reactivex.Flowable
import kotlinx.coroutines.flow.Flow

@Suppress("TooManyFunctions")
@Dao
abstract class FolderDao : BaseDao<FolderEntity>() {

    /**
     * Direct children only, ordered by _id; root folders never appear here because parentId =
     * value is never true for NULL.
     */
    @Query("SELECT * FROM $FOLDER_TABLE_NAME WHERE parentId = :parentFolderId ORDER BY _id")
    abstract fun getSubFolders(parentFolderId: Long): List<FolderEntity>

    /**
     * Both the remote uid and the folder type must match; returns null when no row does.
     */
    @Query("SELECT * FROM $FOLDER_TABLE_NAME WHERE remoteFolderUid = :remoteFolderUid AND folderType = :folderType")
    abstract fun getFolderByRemoteFolderUid(remoteFolderUid: String, folderType: Int): FolderEntity?

    @Query("SELECT * FROM $FOLDER_TABLE_NAME WHERE _id = :folderId LIMIT 1")
    abstract fun getFolder(folderId: Long): FolderEntity?

    @Query(
        "SELECT * FROM $FOLDER_TABLE_NAME " +
            "WHERE accountId = :accountId AND folderPath = :folderPath LIMIT 1"
    )
    /**
     * Picks the first row whose folderPath matches exactly within the numeric account.
     */
    abstract fun getFolder(accountId: Long, folderPath: String): FolderEntity

    /**
     * Same type lookup keyed by numeric accountId; the accountUid overload below is the preferred
     * one.
     */
    @Deprecated(message = "Use the version with accountUid")
    @Query(
        "SELECT * FROM $FOLDER_TABLE_NAME WHERE accountId = :accountId AND folderType = :folderType LIMIT 1"
    )
    abstract fun getFolder(accountId: Long, folderType: Int): FolderEntity

    @Query("SELECT * FROM $FOLDER_TABLE_NAME WHERE accountUid = :accountUuid AND folderType = :folderType LIMIT 1")
    abstract fun getFolder(accountUuid: String, folderType: Int): FolderEntity

    /**
     * Runs both UPDATEs in one transaction, so name and path change together and a failure in the
     * second rolls back the first.
     */
    @Transaction
    open fun updateFolderNameAndPath(folderId: Long, newName: String, newPath: String) {
        updateName(folderId, newName)
        updateFolderPath(folderId, newPath)
    }

    /**
     * Name, unread count and total count are written in one transaction; if any statement fails,
     * none of the three changes stays.
     */
    @Transaction
    open fun updateFolder(folderId: Long, name: String, unreadCount: Int, totalMailCount: Int) {
        updateName(folderId, name)
        updateUnreadCount(folderId, unreadCount)
        updateTotalMailCount(folderId, totalMailCount)
    }

    @Query("UPDATE $FOLDER_TABLE_NAME SET folderPath = :newPath WHERE _id = :folderId")
    abstract fun updateFolderPath(folderId: Long, newPath: String)

    @Query("UPDATE $FOLDER_TABLE_NAME SET folderName = :newName WHERE _id = :folderId")
    abstract fun updateName(folderId: Long, newName: String)

    /**
     * The unreadFlaggedMailsCount argument is stored in the unreadMailCount column.
     */
    @Query("UPDATE $FOLDER_TABLE_NAME SET unreadMailCount = :unreadFlaggedMailsCount WHERE _id = :folderId")
    abstract fun updateUnreadCount(folderId: Long, unreadFlaggedMailsCount: Int)

    @Query("UPDATE $FOLDER_TABLE_NAME SET totalMailCount = :totalCount WHERE _id = :folderId")
    abstract fun updateTotalMailCount(folderId: Long, totalCount: Int)

    /**
     * Matches by account and folder type without LIMIT, so every folder of that type in the
     * account gets the same sync flag, sorting path and last visit time.
     */
    @Query(
        """
            UPDATE $FOLDER_TABLE_NAME 
            SET isSyncEnabled = :isSyncEnabled,
                 sortingPath = :sortingPath, lastVisitDate = :lastVisit 
            WHERE accountUid = :accountUid AND folderType = :folderType """
    )
    abstract fun updateLocalState(
        accountUid: String,
        folderType: Int,
        isSyncEnabled: Boolean,
        sortingPath: String,
        lastVisit: Long
    )

    /**
     * Writes the same three columns as the type-keyed overload, but selects the row by remote
     * folder uid within the account.
     */
    @Query(
        """
            UPDATE $FOLDER_TABLE_NAME 
            SET isSyncEnabled = :isSyncEnabled, 
                sortingPath = :sortingPath, lastVisitDate = :lastVisit
            WHERE accountUid = :accountUid AND remoteFolderUid = :remoteFolderUid """
    )
    abstract fun updateLocalState(
        accountUid: String,
        remoteFolderUid: String,
        isSyncEnabled: Boolean,
        sortingPath: String,
        lastVisit: Long
    )

    /**
     * Partial-entity update: Room finds each FolderEntity row by the primary key held in the
     * SortingPathUpdate object and writes only the columns that object declares, leaving the rest
     * of the row untouched.
     */
    @Update(entity = FolderEntity::class)
    abstract fun updateSortingPaths(sortingPathsList: List<SortingPathUpdate>)

    /**
     * Returns only the _id, or null when the account has no folder of that type.
     */
    @Deprecated(message = "Use the version with accountUid")
    @Query(
        """
            SELECT _id FROM $FOLDER_TABLE_NAME 
            WHERE accountId = :accountId AND folderType = :folderType LIMIT 1
        """
    )
    abstract fun getFolderId(accountId: Long, folderType: Int): Long?

    @Query(
        """
            SELECT _id FROM $FOLDER_TABLE_NAME 
            WHERE accountUid = :accountUuid AND folderType = :folderType LIMIT 1
        """
    )
    abstract fun getFolderId(accountUuid: String, folderType: Int): Long?

    @Query("SELECT folderType FROM $FOLDER_TABLE_NAME WHERE accountUid = :accountUuid AND _id = :folderId")
    abstract fun getFolderType(accountUuid: String, folderId: Long): Int?

    @RawQuery(observedEntities = [FolderEntity::class])
    abstract fun getFolderCursor(sqLiteQuery: SupportSQLiteQuery): Cursor

    /**
     * All folders of one account, ordered by the sortingPath column.
     */
    @Query("SELECT * FROM $FOLDER_TABLE_NAME WHERE accountUid = :accountUuid ORDER BY sortingPath")
    abstract fun getAllByAccountSorted(accountUuid: String): List<FolderEntity>

    /**
     * Top-level folders only: parentId IS NULL selects the roots, in the same sortingPath order.
     */
    @Query(
        "SELECT * FROM $FOLDER_TABLE_NAME WHERE accountUid = :accountUuid AND parentId IS NULL ORDER BY sortingPath"
    )
    abstract fun getAllWithoutSubFoldersByAccountSorted(accountUuid: String): List<FolderEntity>

    @Query("SELECT * FROM $FOLDER_TABLE_NAME WHERE accountUid = :accountUuid AND folderPath = :path LIMIT 1")
    abstract fun getByAccountAndPath(accountUuid: String, path: String): FolderEntity

    @Query(
        "SELECT * FROM $FOLDER_TABLE_NAME WHERE accountUid = :accountUuid AND remoteFolderUid = :remoteFolderUid LIMIT 1"
    )
    abstract fun getByAccountAndRemoteUid(accountUuid: String, remoteFolderUid: String): FolderEntity

    /**
     * No WHERE clause: sets the refreshing flag on every folder row of every account at once.
     */
    @Query("UPDATE $FOLDER_TABLE_NAME SET isRefreshing = :refreshing")
    abstract fun updateUnifiedInboxRefreshing(refreshing: Boolean)

    @Query("UPDATE $FOLDER_TABLE_NAME SET isRefreshing = :refreshing where _id = :folderId")
    abstract fun updateFolderIsRefreshing(folderId: Long, refreshing: Boolean)

    /**
     * Clears the etag on every folder row and returns how many rows were changed, which is the
     * full row count.
     */
    @Query("UPDATE $FOLDER_TABLE_NAME SET etag = NULL")
    abstract fun resetEtagForUnifiedInbox(): Int

    @Query("UPDATE $FOLDER_TABLE_NAME SET etag = :responseEtag WHERE _id = :folderId")
    abstract fun updateFolderEtag(folderId: Long, responseEtag: String)

    @Query("UPDATE $FOLDER_TABLE_NAME SET lastFoldersFetch = :currentTimeMillis WHERE _id = :folderId")
    abstract fun updateFolderLastSync(folderId: Long, currentTimeMillis: Long)

    /**
     * Returns the number of deleted rows, 0 when no folder has that id.
     */
    @Query("DELETE FROM $FOLDER_TABLE_NAME WHERE _id = :folderId")
    abstract fun deleteById(folderId: Long): Int

    /**
     * Removes all folders of the account and returns how many were deleted.
     */
    @Query("DELETE FROM $FOLDER_TABLE_NAME WHERE accountUid = :accountUuid")
    abstract fun deleteByAccountUuid(accountUuid: String): Int

    /**
     * An empty folderTypes set expands to IN () and matches no row.
     */
    @Query("SELECT * FROM $FOLDER_TABLE_NAME WHERE accountUid = :accountUuid AND folderType IN (:folderTypes)")
    abstract fun getAllFolders(accountUuid: String, folderTypes: Set<Int>): List<FolderEntity>

    /**
     * Children of one parent filtered by type, ordered by type then name; the Flow re-queries and
     * emits a fresh list whenever the folder table changes.
     */
    @Query(
        """
            SELECT * FROM $FOLDER_TABLE_NAME
            WHERE accountUid = :accountUuid 
            AND parentId = :parentFolderId 
            AND folderType IN (:folderTypes) 
            ORDER BY folderType ASC, folderName ASC
        """
    )
    abstract fun getFoldersWithCount(
        accountUuid: String,
        parentFolderId: Long,
        folderTypes: Set<Int>
    ): Flow<List<FolderManagementEntity>>

    /** The root level of getFoldersWithCount: root folders have a NULL parentId. */
    @Query(
        """
            SELECT * FROM $FOLDER_TABLE_NAME
            WHERE accountUid = :accountUuid AND parentId IS NULL AND folderType IN (:folderTypes)
            ORDER BY folderType ASC, folderName ASC
        """
    )
    abstract fun getRootFoldersWithCount(accountUuid: String, folderTypes: Set<Int>): Flow<List<FolderManagementEntity>>

    @Query("SELECT * FROM $FOLDER_TABLE_NAME WHERE accountUid = :accountUuid AND folderType IN (:folderTypes)")
    abstract fun getAllFoldersFlow(accountUuid: String, folderTypes: Set<Int>): Flow<List<FolderEntity>>

    /**
     * Single folder by id, mapped to FolderManagementEntity instead of FolderEntity.
     */
    @Query(
        """
            SELECT * FROM $FOLDER_TABLE_NAME
            WHERE _id = :id"""
    )
    abstract fun getByIdWithSubFolderCount(id: Long): FolderManagementEntity

    /**
     * Room's Flowable emits again on each folder table change and emits nothing while no row has
     * this id.
     */
    @Query("SELECT * FROM $FOLDER_TABLE_NAME WHERE _id = :id")
    abstract fun getByIdFlowable(id: Long): Flowable<FolderEntity>

    @Query("SELECT * FROM $FOLDER_TABLE_NAME WHERE _id = :id")
    abstract fun getByIdFlow(id: Long): Flow<FolderEntity>

    /**
     * Folders of the given types across all accounts, as an RxJava stream.
     */
    @Query("SELECT * FROM $FOLDER_TABLE_NAME WHERE folderType IN (:folderTypes)")
    abstract fun getByTypesFlowable(folderTypes: Set<Int>): Flowable<List<FolderEntity>>

    @Query("SELECT * FROM $FOLDER_TABLE_NAME WHERE _id = :id")
    abstract fun getByIdNotSuspend(id: Long): FolderEntity

    @Query("SELECT * FROM $FOLDER_TABLE_NAME WHERE _id = :id")
    abstract suspend fun getById(id: Long): FolderEntity

    /**
     * SUM over no rows gives NULL, and IFNULL turns that into 0, so with no matching folder the
     * result is 0.
     */
    @Query(
        """
            SELECT IFNULL(SUM(unreadMailCount), 0) FROM $FOLDER_TABLE_NAME
            WHERE folderType IN (:folderTypes)"""
    )
    abstract fun getUnreadCountOfFoldersByType(folderTypes: Set<Int>): Int

    /**
     * Exact match on folderName within the numeric account; null when none matches.
     */
    @Query("SELECT * FROM $FOLDER_TABLE_NAME WHERE accountId = :accountId AND folderName = :folderName ")
    abstract fun getFolderByName(accountId: Long, folderName: String): FolderEntity?

    @Query("SELECT COUNT(*) FROM $FOLDER_TABLE_NAME WHERE accountId = :accountId")
    abstract fun getAllFoldersCountByAccountIdFlowable(accountId: Long): Flowable<Int>

    /**
     * isSyncEnabled is stored as an integer, so the Boolean true is tested as 1.
     */
    @Query("SELECT * FROM $FOLDER_TABLE_NAME WHERE accountId = :accountId AND isSyncEnabled = 1")
    abstract fun getSyncEnabledFolderList(accountId: Long): List<FolderEntity>

    @Query(
        "UPDATE $FOLDER_TABLE_NAME " +
            "SET isSyncEnabled = :isSyncEnabled " +
            "WHERE _id = :folderId"
    )
    abstract fun updateFolderSyncState(folderId: Long, isSyncEnabled: Boolean)

    /**
     * Counts the account's folders whose folderType is 2, as a stream that updates on folder
     * changes.
     */
    @Query("SELECT COUNT(*) FROM $FOLDER_TABLE_NAME WHERE folderType = 2 AND accountId = :accountId")
    abstract fun getCountForOneInboxFlowable(accountId: Long): Flowable<Int>

    @Query("SELECT COUNT(*) FROM $FOLDER_TABLE_NAME WHERE folderType = 2")
    abstract fun getCountForInboxFlowable(): Flowable<Int>

    /**
     * Returns the number of rows changed, 0 when the id is unknown.
     */
    @Query("UPDATE $FOLDER_TABLE_NAME SET lastVisitDate = :lastVisitDate where _id = :folderId")
    abstract fun updateFolderLastVisitDate(folderId: Long, lastVisitDate: Long): Int

    /**
     * Flow form of getUnreadCountOfFoldersByType, with the same IFNULL fallback to 0.
     */
    @Query("SELECT IFNULL(SUM(unreadMailCount), 0) FROM $FOLDER_TABLE_NAME WHERE folderType IN (:folderTypes)")
    abstract fun getUnreadCountOfFoldersByTypeFlow(folderTypes: Set<Int>): Flow<Int>

    /**
     * Emits one unread sum per accountUid over folders of types 0, 1 and 2; accounts with no such
     * folder produce no element, the list carries no account keys and, lacking ORDER BY, has no
     * fixed order. Example: one account's folders with 3 and 4 unread and another's with 5 give 7
     * and 5.
     */
    @Query(
        "SELECT IFNULL(SUM(unreadMailCount), 0) FROM $FOLDER_TABLE_NAME " +
            "WHERE folderType IN (0, 1, 2) GROUP BY accountUid"
    )
    abstract fun getFoldersUnreadCountByAccountFlow(): Flow<List<Int>>

    @Query("UPDATE $FOLDER_TABLE_NAME SET expireDate = :folderExpireDate WHERE _id = :folderId")
    abstract fun updateFolderExpireDate(folderId: Long, folderExpireDate: Int)
}
