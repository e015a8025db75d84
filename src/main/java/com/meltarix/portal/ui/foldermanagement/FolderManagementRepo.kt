/*
 * Wraps FolderRepository for the folder management screen, so callers get folder listings and run
 * create, delete, rename, expiry and sync changes without touching the database directly. Each
 * suspend method runs its work on Dispatchers.IO. The alphabetical sort loads every folder of the
 * account that is not a smart inbox folder and passes the list to FolderManagementSortHelper,
 * which rewrites each entity's sortingPath in place. It then writes those paths back in one
 * updateSortingPaths call.
 */
package com.meltarix.portal.ui.foldermanagement

import android.database.sqlite.SQLiteException
import com.meltarix.portal.android.database.room.entities.FolderManagementEntity
import com.meltarix.portal.android.database.room.entities.SortingPathUpdate
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.database.repositories.FolderRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class FolderManagementRepo(private val folderRepository: FolderRepository) {

    private val sortHelper = FolderManagementSortHelper()

    /**
     * Not suspending: it returns the repository's Flow directly, with smart inbox types filtered
     * in the query through the type list passed in.
     */
    fun getFoldersWithoutSmartInbox(accountUuid: String, parentFolderId: Long): Flow<List<FolderManagementEntity>> {
        val nonSmartInboxFolderTypes = FolderTypes.getNonSmartInboxFolderTypes()
        return folderRepository
            .getFoldersWithCountSorted(accountUuid, parentFolderId, nonSmartInboxFolderTypes)
    }

    suspend fun getByIdWithSubFolderCount(folderId: Long): FolderManagementEntity = withContext(Dispatchers.IO) {
        folderRepository.getByIdWithSubFolderCount(folderId)
    }

    @Throws(CommandException::class)
    suspend fun createFolder(folderName: String, accountId: Long, parentFolderId: Long): Unit = withContext(Dispatchers.IO) {
        createFolderCommand(folderName, accountId, parentFolderId)
    }

    @Throws(CommandException::class)
    suspend fun deleteFolder(accountId: Long, folderId: Long): Unit = withContext(Dispatchers.IO) {
        deleteFolderCommand(accountId, folderId)
    }

    @Throws(CommandException::class)
    suspend fun renameFolder(newFolderName: String, accountId: Long, folderId: Long): Unit = withContext(Dispatchers.IO) {
        renameFolderCommand(newFolderName, accountId, folderId)
    }

    @Throws(CommandException::class)
    suspend fun changeExpireTime(newExpireDays: Int, accountId: Long, folderId: Long): Unit = withContext(Dispatchers.IO) {
        changeExpireTimeCommand(newExpireDays, accountId, folderId)
    }

    @JvmOverloads
    fun sortAllFoldersAlphabeticallyInDatabase(accountUuid: String, exceptionClause: ((Exception) -> Unit)? = null) {
        val allFoldersForAccount = folderRepository.getAllFoldersWithoutSmartInboxSorted(accountUuid)
        val sortedFolders = sortHelper.sortAllFoldersAlphabetically(allFoldersForAccount)
        // Only the id and the recalculated path go to the database, and the helper has already
        // mutated these entity objects.
        val folderSortingPathUpdates = sortedFolders.map { SortingPathUpdate(it.id, it.sortingPath) }
        try {
            folderRepository.updateSortingPaths(folderSortingPathUpdates)
        } catch (e: SQLiteException) {
            exceptionClause?.invoke(e)
        }
    }

    suspend fun sortAllFoldersAlphabeticallyInDatabaseSuspend(accountUuid: String, exceptionClause: ((Exception) -> Unit)?): Unit = withContext(Dispatchers.IO) {
        sortAllFoldersAlphabeticallyInDatabase(accountUuid, exceptionClause)
    }

    suspend fun updateFolderSyncState(folderId: Long, sync: Boolean): Unit = withContext(Dispatchers.IO) {
        folderRepository.updateFolderSyncState(folderId, sync)
    }
}
