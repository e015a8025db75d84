package com.meltarix.portal.queue

import com.meltarix.portal.core.restmail.sync.virtualfolder.VirtualFolderCountHelper
import com.meltarix.portal.database.MailProviderBatchOperation
import com.meltarix.portal.database.orm.Mail
import com.meltarix.portal.database.repositories.FolderRepository

/** Works out and writes the folder counts that moving mails changes. */
class FolderCountsUpdater(private val folderRepository: FolderRepository) {

    enum class FolderCountType(val column: String) {
        TOTAL("totalMailCount"),
        UNREAD("unreadMailCount")
    }

    /**
     * Folder id to count change for moving [movedMails] from source to destination, or back when
     * not [useSourceFolderForAdd]; the virtual folders' changes come from [provider].
     */
    fun createFolderCountMap(
        data: MailOperationData,
        accountId: Long,
        movedMails: List<Mail>,
        provider: VirtualFolderCountHelper,
        useSourceFolderForAdd: Boolean
    ): Map<Long, Int> {
        val (from, to) = if (useSourceFolderForAdd) {
            data.sourceFolderId to data.destinationFolderId
        } else {
            data.destinationFolderId to data.sourceFolderId
        }
        val changes = mutableMapOf(from to -movedMails.size, to to movedMails.size)
        provider.getCountChanges(accountId, movedMails, from, to).forEach { (folderId, change) ->
            changes[folderId] = (changes[folderId] ?: 0) + change
        }
        return changes
    }

    /** Adds the new counts, never below 0, to the batch. */
    fun addToBatchOperation(
        folderCountMap: Map<Long, Int>,
        batchOperation: MailProviderBatchOperation,
        folderCountType: FolderCountType,
        folderRepository: FolderRepository = this.folderRepository
    ) {
        for ((folderId, change) in folderCountMap) {
            val folder = folderRepository.getMailFolder(folderId) ?: continue
            val count = if (folderCountType == FolderCountType.TOTAL) folder.messageCount else folder.unreadCount
            batchOperation.setFolderCount(folderId, folderCountType.column, maxOf(0, count + change))
        }
    }
}
