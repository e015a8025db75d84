/*
 * Moves a set of mails between folders in two phases: preQueueStep adjusts folder counts and moves
 * the mails in the local database at once, and onExecute later sends the move command to the
 * server. Count adjustment reads the moved mails, builds per-folder count maps for total and
 * unread mails through FolderCountsUpdater, and commits them in one batch. If execution ends in
 * FAILED, onError repeats the count adjustment in the opposite direction, moves the mails back to
 * the source folder and publishes an error message for the mail list.
 */
package com.meltarix.portal.queue.move

import com.meltarix.portal.android.database.room.RoomMailProvider
import com.meltarix.portal.android.mail.operationqueue.Operation
import com.meltarix.portal.android.mail.operationqueue.OperationResult
import com.meltarix.portal.android.mail.operationqueue.OperationType
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.commands.QueueException
import com.meltarix.portal.commands.mail.rest.CommandResult
import com.meltarix.portal.commands.mail.rest.FolderNotFoundException
import com.meltarix.portal.core.controller.rest.CommandsProvider
import com.meltarix.portal.core.restmail.sync.virtualfolder.VirtualFolderCountHelper
import com.meltarix.portal.database.MailProviderBatchOperation
import com.meltarix.portal.database.orm.Mail
import com.meltarix.portal.database.providers.clients.MailProviderClient
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.event.stream.AppMessageCategory
import com.meltarix.portal.event.stream.AppMessageDispatcher
import com.meltarix.portal.event.stream.AppMessageLocation
import com.meltarix.portal.event.stream.ErrorAppMessageTemplate
import com.meltarix.portal.queue.FolderCountsUpdater
import com.meltarix.portal.queue.FolderCountsUpdater.FolderCountType
import com.meltarix.portal.queue.MailOperations
import com.meltarix.portal.queue.OperationHelper
import de.web.mobile.android.mail.R
import timber.log.Timber

class MoveMailsOperation(
    data: MoveMailsOperationData,
    private val messageDispatcher: AppMessageDispatcher,
    private val commandsProvider: CommandsProvider,
    private val mailProviderClient: MailProviderClient,
    private val folderRepository: FolderRepository,
    private val preferences: Preferences,
    private val virtualFolderCountHelper: VirtualFolderCountHelper,
    private val batchOperation: MailProviderBatchOperation = MailProviderBatchOperation()
) : Operation<MoveMailsOperationData>(data) {

    private val folderCountsUpdater: FolderCountsUpdater = FolderCountsUpdater(folderRepository)

    /**
     * fromSourceToDest is true when applying the move and false when undoing it; the flag reaches
     * computeNewFolderCount as useSourceFolderForAdd.
     */
    private fun adaptFolderCountsOptimistically(fromSourceToDest: Boolean) {
        // The one batch instance serves both the forward and the reverting call, so it is reset
        // before new count changes are queued.
        batchOperation.reset()

        val accountId = data.accountId
        // Loads only the mails named in data.mailUids, with the projection used for virtual folder
        // counts.
        val allMovedMails = mailProviderClient.getMails(
            accountId,
            data.mailUids.toTypedArray(),
            RoomMailProvider.MAIL_VIRTUAL_FOLDER_PROJECTION
        )
        // Unread counts change only for unread mails, e.g. moving 3 mails of which 1 is unread
        // feeds 3 mails into TOTAL and 1 into UNREAD.
        val unreadMails = allMovedMails.filter { it.isUnread }

        computeNewFolderCount(FolderCountType.TOTAL, allMovedMails, fromSourceToDest)
        computeNewFolderCount(FolderCountType.UNREAD, unreadMails, fromSourceToDest)

        batchOperation.commit()
    }

    @SuppressWarnings("LongMethod")
    override fun onError(operationResult: OperationResult) {
        Timber.w(operationResult.exception, "Operation failed")

        // Only FAILED triggers the rollback and message; other results such as RETRY leave the
        // optimistic state untouched.
        if (operationResult is OperationResult.FAILED) {
            // revert optimistic changes in database:
            adaptFolderCountsOptimistically(false)
            val accountId = data.accountId
            // Moves the mails back to sourceFolderId after the counts were reverted while the
            // mails still sat in the destination folder, mirroring the order in preQueueStep.
            mailProviderClient.moveMessages(accountId, data.mailUids.toTypedArray(), data.sourceFolderId)

            val exception = operationResult.exception
            if (exception is QueueException) {
                // A missing folder on the server gets its own message and action text; any other
                // QueueException falls to the generic server-error text.
                if (exception.cause is FolderNotFoundException) {
                    messageDispatcher.publishTemplatedError(
                        accountId = data.accountId, location = AppMessageLocation.MAIL_LIST,
                        errorTemplate = ErrorAppMessageTemplate(
                            subjectCount = data.mailUids.size,
                            subjectStringResId = R.plurals.operation_queue_subject_mail,
                            operationStringResId = R.plurals.operation_queue_operation_move,
                            messageStringResId = R.string.operation_queue_folder_not_found_error,
                            actionStringResId = R.string.operation_queue_user_action_folder_not_found
                        )
                    )
                } else {
                    messageDispatcher.publishTemplatedError(
                        accountId = data.accountId, location = AppMessageLocation.MAIL_LIST,
                        errorTemplate = ErrorAppMessageTemplate(
                            subjectCount = data.mailUids.size,
                            subjectStringResId = R.plurals.operation_queue_subject_mail,
                            operationStringResId = R.plurals.operation_queue_operation_move,
                            messageStringResId = R.string.operation_queue_server_error,
                            actionStringResId = R.string.operation_queue_user_action_retry_later
                        )
                    )
                }
            } else {
                // Exceptions that are not QueueException get the same generic server-error and
                // retry-later text.
                messageDispatcher.publishTemplatedError(
                    accountId = data.accountId, location = AppMessageLocation.MAIL_LIST,
                    errorTemplate = ErrorAppMessageTemplate(
                        subjectCount = data.mailUids.size,
                        subjectStringResId = R.plurals.operation_queue_subject_mail,
                        operationStringResId = R.plurals.operation_queue_operation_move,
                        messageStringResId = R.string.operation_queue_server_error,
                        actionStringResId = R.string.operation_queue_user_action_retry_later
                    )
                )
            }
        }
    }

    override fun preQueueStep() {
        val mailUids = data.mailUids.toTypedArray()
        val accountId = data.accountId
        // Counts are adjusted before the local move, while the mails are still in the source
        // folder.
        adaptFolderCountsOptimistically(true)
        // Moves the mails locally ahead of the server command; onError undoes both steps if the
        // operation ends as FAILED.
        mailProviderClient.moveMessages(accountId, mailUids, data.destinationFolderId)
    }

    override fun getType(): OperationType {
        return MailOperations.MOVE
    }

    /**
     * Builds one count map for the given mail selection and queues it into batchOperation for the
     * given count type; nothing is written until adaptFolderCountsOptimistically commits.
     */
    private fun computeNewFolderCount(
        folderCountType: FolderCountType,
        movedMailSelection: List<Mail>,
        fromSourceToDest: Boolean
    ) {
        val folderCountMap = folderCountsUpdater.createFolderCountMap(
            data = data,
            accountId = data.accountId,
            movedMails = movedMailSelection,
            provider = virtualFolderCountHelper,
            useSourceFolderForAdd = fromSourceToDest
        )

        folderCountsUpdater.addToBatchOperation(
            folderCountMap,
            batchOperation,
            folderCountType,
            folderRepository
        )
    }

    override fun onExecute(): OperationResult {
        // A missing account fails the operation without contacting the server, which makes onError
        // roll the local move back.
        val account: Account = preferences.getAccount(data.accountId) ?: return OperationResult.FAILED("Account is null")
        return try {
            val result = commandsProvider
                .getMoveMessagesCommand(account.uuid, data.destinationFolderId, data.mailUids)
                .doCommand()
            // A partial success still returns SUCCESS, so no rollback happens; the user only gets
            // an info message.
            if (result == CommandResult.PARTIAL_SUCCESS) {
                dispatchPartialSuccessMessage()
            }
            OperationResult.SUCCESS()
        } catch (e: QueueException) {
            // Permanent failures become FAILED and trigger onError's rollback; other failures
            // become RETRY, which onError ignores, so the local move stays in place.
            if (e.isPermanentFailure) {
                OperationResult.FAILED("Could not move mails", e)
            } else {
                OperationResult.RETRY(
                    "Could not move mails currently will retry",
                    e,
                    OperationHelper.shouldScheduleForInternet(e)
                )
            }
        }
    }

    /**
     * Publishes a plain INFO message to the mail list, unlike the templated errors in onError.
     */
    private fun dispatchPartialSuccessMessage() {
        messageDispatcher.publish(
            data.accountId,
            AppMessageLocation.MAIL_LIST,
            AppMessageCategory.INFO,
            R.string.operation_queue_operation_partially_failed_info_message
        )
    }
}
