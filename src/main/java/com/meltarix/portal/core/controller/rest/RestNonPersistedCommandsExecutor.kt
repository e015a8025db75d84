package com.meltarix.portal.core.controller.rest

import com.meltarix.portal.account.Account
import com.meltarix.portal.adapter.RestUiController
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.commands.mail.rest.SpecialFolderDetector
import com.meltarix.portal.core.exception.MessagingException
import com.meltarix.portal.core.restmail.sync.virtualfolder.VirtualFolderCountHelper
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.network.MailCommunicatorProvider
import timber.log.Timber

/** Runs account-level server calls at once, outside the operation queue. */
class RestNonPersistedCommandsExecutor(
    private val mailCommunicatorProvider: MailCommunicatorProvider,
    private val restUiController: RestUiController,
    private val specialFolderDetector: SpecialFolderDetector,
    private val virtualFolderCountHelper: VirtualFolderCountHelper,
    private val folderRepository: FolderRepository
) {

    /**
     * Reads the account's folders from the server and stores them with the virtual folders and
     * their counts. Without [refreshRemote], an account whose folders are stored keeps them.
     */
    @Throws(MessagingException::class)
    fun listFolders(account: Account, refreshRemote: Boolean) {
        if (!refreshRemote && folderRepository.getAllFoldersSortedBySortingPath(account.uuid, false).isNotEmpty()) {
            return
        }
        val folders = try {
            mailCommunicatorProvider.getMailCommunicator(account.uuid).call { api, auth -> api.getFolders(auth, null) }
                .body()?.folders.orEmpty()
        } catch (e: CommandException) {
            throw MessagingException("listing the folders of ${account.email} failed", e)
        }
        specialFolderDetector.detect(account, folders)
        restUiController.updateFoldersStructure(account, folders, virtualFolderCountHelper.getVirtualFolderCounts(account))
    }

    /** Push is not part of this app: the account's mails are fetched by refreshing. */
    fun setupPushing(account: Account, enable: Boolean) = Timber.d("Push for %s: %s", account.email, enable)
}
