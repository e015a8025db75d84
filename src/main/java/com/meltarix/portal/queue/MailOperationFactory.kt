/*
 * Builds the mail queue's operations from dependencies held as Dagger Lazy providers, each created
 * on its first get() and reused afterwards. The move operation receives its collaborators when it
 * is built, while the inner folder-listing and folder-refresh operations call get() only inside
 * onExecute. Each operation carries one id as its data, the account id for listing and the folder
 * id for a refresh, and ends with SUCCESS, RETRY or FAILED for the queue.
 */
package com.meltarix.portal.queue

import android.content.Context
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.adapter.RestUiController
import com.meltarix.portal.ads.inboxad.InboxAdDeleter
import com.meltarix.portal.android.mail.operationqueue.Operation
import com.meltarix.portal.android.mail.operationqueue.OperationResult
import com.meltarix.portal.android.mail.operationqueue.OperationType
import com.meltarix.portal.commands.mail.rest.SpecialFolderDetector
import com.meltarix.portal.core.controller.rest.CommandsProvider
import com.meltarix.portal.core.controller.rest.RestNonPersistedCommandsExecutor
import com.meltarix.portal.core.exception.MessagingException
import com.meltarix.portal.core.restmail.sync.MailSyncer
import com.meltarix.portal.core.restmail.sync.virtualfolder.VirtualFolderCountHelper
import com.meltarix.portal.database.providers.clients.FolderProviderClient
import com.meltarix.portal.database.providers.clients.MailProviderClient
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.database.repositories.MailRepository
import com.meltarix.portal.event.stream.AppMessageDispatcher
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.queue.move.MoveMailsOperation
import com.meltarix.portal.queue.move.MoveMailsOperationData
import dagger.Lazy
import java.io.IOException

/** Creates the operations of the mail operation queue. */
class MailOperationFactory(
    private val folderClient: Lazy<FolderProviderClient>,
    private val folderRepository: Lazy<FolderRepository>,
    private val mailRepository: Lazy<MailRepository>,
    private val mailProviderClient: Lazy<MailProviderClient>,
    private val mailCommunicatorProvider: Lazy<MailCommunicatorProvider>,
    private val commandsProvider: Lazy<CommandsProvider>,
    private val inboxAdDeleter: Lazy<InboxAdDeleter>,
    private val preferences: Lazy<Preferences>,
    private val mailSyncer: Lazy<MailSyncer>,
    private val context: Lazy<Context>,
    private val specialFolderDetector: Lazy<SpecialFolderDetector>,
    private val messageDispatcher: Lazy<AppMessageDispatcher>,
    private val virtualFolderCountHelper: Lazy<VirtualFolderCountHelper>,
    private val restUiController: Lazy<RestUiController>
) {

    /**
     * Calls get() on each provider here, so the move operation holds its instances from creation
     * on.
     */
    fun createMoveMailsOperation(data: MoveMailsOperationData): Operation<MoveMailsOperationData> = MoveMailsOperation(
        data, messageDispatcher.get(), commandsProvider.get(), mailProviderClient.get(), folderRepository.get(),
        preferences.get(), virtualFolderCountHelper.get()
    )

    fun createListFoldersOperation(accountId: Long, refreshRemote: Boolean): Operation<Long> = ListFoldersOperation(accountId, refreshRemote)

    fun createRefreshFolderOperation(accountId: Long, folderId: Long): Operation<Long> = RefreshFolderOperation(accountId, folderId)

    /** Lists the account's folders from the server; a lost connection retries. */
    private inner class ListFoldersOperation(accountId: Long, private val refreshRemote: Boolean) : Operation<Long>(accountId) {
        override fun onExecute(): OperationResult {
            // data is the account id here; an account that no longer exists fails at once rather
            // than retrying.
            val account = preferences.get().getAccount(data) ?: return OperationResult.FAILED("no account $data")
            return try {
                // A new executor for each run, built from the current providers; only whether
                // listFolders throws decides the result.
                RestNonPersistedCommandsExecutor(
                    mailCommunicatorProvider.get(), restUiController.get(), specialFolderDetector.get(),
                    virtualFolderCountHelper.get(), folderRepository.get()
                ).listFolders(account, refreshRemote)
                OperationResult.SUCCESS()
            } catch (e: MessagingException) {
                // Retries only when the IOException sits exactly two causes deep:
                // MessagingException(cause = X(cause = SocketTimeoutException)) retries, while a
                // MessagingException whose direct cause is the IOException fails.
                if (e.cause?.cause is IOException) OperationResult.RETRY("listing folders", e, true)
                else OperationResult.FAILED("listing folders", e)
            }
        }

        override fun getType(): OperationType = MailOperations.LIST_FOLDERS
    }

    /** Syncs one folder of an account with the server. */
    private inner class RefreshFolderOperation(private val accountId: Long, folderId: Long) : Operation<Long>(folderId) {
        override fun onExecute(): OperationResult {
            val account = preferences.get().getAccount(accountId) ?: return OperationResult.FAILED("no account $accountId")
            // data is the folder id here; the account comes from the separate accountId.
            val folder = folderRepository.get().getMailFolder(data) ?: return OperationResult.FAILED("no folder $data")
            // sync runs only when preSync returns true; a skipped folder still ends as SUCCESS.
            if (mailSyncer.get().preSync(account, folder)) {
                mailSyncer.get().sync(account, folder)
            }
            return OperationResult.SUCCESS()
        }

        /**
         * On an error the refreshing flag is cleared, so the folder is not left marked as
         * refreshing.
         */
        override fun onError(operationResult: OperationResult) = folderRepository.get().updateFolderIsRefreshing(data, false)

        override fun getType(): OperationType = MailOperations.REFRESH_FOLDER
    }
}
