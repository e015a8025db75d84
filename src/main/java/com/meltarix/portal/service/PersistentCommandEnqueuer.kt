package com.meltarix.portal.service

import com.meltarix.portal.android.mail.operationqueue.OperationQueue
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.queue.MailOperationFactory
import com.meltarix.portal.queue.move.MoveMailsOperationData

/** Puts the user's mail actions into the operation queue, which carries them to the server. */
class PersistentCommandEnqueuer(
    private val operationQueue: OperationQueue,
    private val mailOperationFactory: MailOperationFactory,
    private val folderRepository: FolderRepository
) {

    fun listFolders(accountId: Long, onlyRemote: Boolean) =
        operationQueue.enqueue(mailOperationFactory.createListFoldersOperation(accountId, onlyRemote))

    /** Marks the folder refreshing and queues its sync. */
    fun refreshFolder(accountId: Long, folderId: Long) {
        folderRepository.updateFolderIsRefreshing(folderId, true)
        operationQueue.enqueue(mailOperationFactory.createRefreshFolderOperation(accountId, folderId))
    }

    /** Keeps the folder's sync for the next retry, e.g. once the device is online again. */
    fun queueRefresh(accountId: Long, folderId: Long) =
        operationQueue.enqueueForRetry(mailOperationFactory.createRefreshFolderOperation(accountId, folderId))

    /** Moves the mails at once here and queues the move on the server. */
    fun moveMails(accountId: Long, sourceFolderId: Long, destinationFolderId: Long, mailUids: List<String>) =
        operationQueue.enqueue(
            mailOperationFactory.createMoveMailsOperation(
                MoveMailsOperationData(sourceFolderId, destinationFolderId, accountId, mailUids)
            )
        )
}
