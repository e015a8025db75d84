/*
 * Rewrites folders' sortingPath so their stored order follows a given list, then renumbers every
 * subfolder beneath each listed folder. Both public methods clear one shared update buffer, fill
 * it through addSortingPathToTheList, which recurses through the subtree, and pass the whole
 * buffer to updateSortingPaths in a single call. Because the buffer is an instance field, calls on
 * one instance must not overlap.
 */
package com.meltarix.portal.ui.utils

import com.meltarix.portal.android.database.room.entities.FolderEntity
import com.meltarix.portal.android.database.room.entities.SortingPathUpdate
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.helper.FolderHelper
import com.meltarix.portal.ui.foldermanagement.data.FolderManagementFolderItem

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

class FolderListPersister(private val folderRepository: FolderRepository) {

    private val sortingPathUpdateList = mutableListOf<SortingPathUpdate>()

    /**
     * Runs on the caller's thread, and list order sets each folder's position, with index 0 first.
     */
    fun updateSortingPathForList(folderEntityList: List<FolderEntity>) {
        sortingPathUpdateList.clear()
        for ((index, folderEntity) in folderEntityList.withIndex()) {
            addSortingPathToTheList(folderEntity.id, folderEntity.sortingPath, folderEntity.depth, folderEntity.path, index)
        }
        folderRepository.updateSortingPaths(sortingPathUpdateList)
    }

    /**
     * Each item is looked up by id on the IO dispatcher, and items whose folder is missing are
     * skipped but still use up their index, so later folders keep a gap in their positions.
     */
    suspend fun saveFolderPositions(folderList: List<FolderManagementFolderItem>) {
        sortingPathUpdateList.clear()
        withContext(Dispatchers.IO) {
            for ((index, folderManagementFolderItem) in folderList.withIndex()) {
                val folder = folderRepository.getMailFolder(folderManagementFolderItem.id)
                if (folder != null) {
                    addSortingPathToTheList(folder.id, folder.sortingPath, folder.depth, folder.path, index)
                }
            }
            folderRepository.updateSortingPaths(sortingPathUpdateList)
        }
    }

    private fun addSortingPathToTheList(folderId: Long, sortingPath: String, depth: Int, folderPath: String?, position: Int) {
        // Only the segment at the folder's own depth changes, e.g. the third listed folder gets
        // position 2 at its depth while the rest of its path is kept.
        val newSortingPath = FolderHelper.setSortingForSpecifiedLevel(sortingPath, depth, position)
        sortingPathUpdateList.add(SortingPathUpdate(folderId, newSortingPath))
        Timber.v("Save position - %s: %s", FolderHelper.printSortingPath(newSortingPath), folderPath)
        defineSubFoldersSortingPath(newSortingPath, folderId)
    }

    private fun defineSubFoldersSortingPath(newSortingPath: String, parentFolderId: Long) {
        // The first subfolder appends one increment step to the parent's new path, and each later
        // sibling increments the previous sibling's full path, so siblings are numbered in the
        // order getSubFolders returns them rather than by their old paths.
        var subFolderNewSortingPath = ""
        for (folder in folderRepository.getSubFolders(parentFolderId)) {
            subFolderNewSortingPath = if (subFolderNewSortingPath.isEmpty()) {
                newSortingPath + FolderHelper.incrementSortingPath(subFolderNewSortingPath)
            } else {
                FolderHelper.incrementSortingPath(subFolderNewSortingPath)
            }
            sortingPathUpdateList.add(SortingPathUpdate(folder.id, subFolderNewSortingPath))
            Timber.d("Subfolder position - %s: %s", FolderHelper.printSortingPath(subFolderNewSortingPath), folder.path)
            // Recursing here adds a subfolder's whole subtree to the buffer before its next
            // sibling.
            defineSubFoldersSortingPath(subFolderNewSortingPath, folder.id)
        }
    }
}
