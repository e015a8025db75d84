/*
 * Orders an account's folders as a tree and encodes that order as a sortingPath string on each
 * entity. Folders are grouped by parent, and each sibling group is sorted by its type's default
 * position and then by locale-collated name. Groups are processed by ascending depth so a parent's
 * path is already rewritten before its children append to it. Entities are mutated in place, and
 * the flattened groups are returned in depth order.
 */
package com.meltarix.portal.ui.foldermanagement

import com.meltarix.portal.android.database.room.entities.FolderEntity
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.helper.FolderHelper
import java.text.Collator
import java.util.Locale

class FolderManagementSortHelper {

    fun sortAllFoldersAlphabetically(allFoldersForAccount: List<FolderEntity>): List<FolderEntity> {

        // groupBy never yields an empty list, so the first() calls below always find an element.
        val groupsOfFoldersByParent = allFoldersForAccount.groupBy { it.parentFolderId }
        val groupsOfSortedFolders = groupsOfFoldersByParent.values
            .map { sortFolderByTypeAndName(it) }
        return recalculateSortingPathFor(groupsOfSortedFolders).flatten()
    }

    fun sortFolderByTypeAndName(foldersToSort: List<FolderEntity>): List<FolderEntity> {
        // Names compare by the default locale's rules rather than raw code points. Folders whose
        // type positions tie are ordered this way.
        val collator = Collator.getInstance(Locale.getDefault())

        return foldersToSort.sortedWith(compareBy<FolderEntity> { FolderHelper.getDefaultPositionByFolderType(it.type) }.then { folder1, folder2 ->
            collator.compare(folder1.name, folder2.name)
        })
    }

    private fun recalculateSortingPathFor(groupsOfSortedFolders: List<List<FolderEntity>>): List<List<FolderEntity>> {
        // Uses the first folder's depth for the whole group, as siblings share a parent. Depth 0
        // groups are handled before depth 1, so children read their parent's fresh path.
        val groupsOfSortedFoldersSortedByDepth = groupsOfSortedFolders.sortedBy { it.first().depth }
        for (group in groupsOfSortedFoldersSortedByDepth) {
            // Searches the same entity instances, so a parent's path set in an earlier iteration
            // is already visible here.
            val parentFolder = getParentFolderIn(groupsOfSortedFolders, group.first().parentFolderId)
            val numberOfNonUserFolders = group.count { isNotCustomFolder(it) }

            group.forEachIndexed { index, mailFolder ->
                mailFolder.sortingPath = calculateSortingPath(mailFolder, parentFolder, numberOfNonUserFolders, index)
            }
        }
        return groupsOfSortedFoldersSortedByDepth
    }

    private fun getParentFolderIn(groupsOfSortedFolders: List<List<FolderEntity>>, parentFolderId: Long): FolderEntity? {
        if (parentFolderId != FolderTypes.PARENT_FOLDER_ID_NONE) {
            for (group in groupsOfSortedFolders) {
                val parentFolder = group.firstOrNull { it.id == parentFolderId }
                if (parentFolder != null) {
                    return parentFolder
                }
            }
        }
        return null
    }

    /**
     * Each tree level adds one Char whose code is a position, so comparing paths as strings yields
     * depth-first order. For a subfolder at index 2 under a parent with path P, the result is P
     * followed by the char with code 2. Non-custom folders get only their type's default position,
     * whatever their parent or index.
     */
    private fun calculateSortingPath(mailFolder: FolderEntity, parentFolder: FolderEntity?, numberOfNonUserFolders: Int, index: Int) = when {
        isCustomFolder(mailFolder) -> {
            if (parentFolder == null) {
                // For top-level custom folders, the count of non-custom siblings is subtracted. If
                // a root group has 4 non-custom folders, the custom folder at index 4 gets i = 0,
                // the first slot after the custom type's default position.
                val i = index - numberOfNonUserFolders
                if (i < 0) {
                    throw IllegalArgumentException("This should never crash 'cos index always >= numberOfNonUserFolders within this if")
                }
                // top-level custom folders are placed after the default position of the custom folder type (7)
                (FolderHelper.getDefaultPositionByFolderType(FolderTypes.FOLDER_TYPE_DEFAULT) + i).toChar().toString()
            } else {
                "${parentFolder.sortingPath}${index.toChar()}"
            }
        }

        else -> FolderHelper.getDefaultPositionByFolderType(mailFolder.type).toChar().toString()
    }

    /**
     * "Custom" here means the FOLDER_TYPE_DEFAULT type, and everything else counts as non-custom
     * in the index arithmetic.
     */
    private fun isCustomFolder(folder: FolderEntity) = folder.type == FolderTypes.FOLDER_TYPE_DEFAULT

    private fun isNotCustomFolder(folder: FolderEntity) = folder.type != FolderTypes.FOLDER_TYPE_DEFAULT
}
