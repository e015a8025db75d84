package com.meltarix.portal.android.mail.draftsync

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.adapter.RestUiController
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.database.repositories.MailRepository
import com.meltarix.portal.network.MailCommunicatorProvider
import timber.log.Timber

/** The account's drafts: those on the server are mirrored into the drafts folder. */
class DraftRepo(
    private val preferences: Preferences,
    private val mailCommunicatorProvider: MailCommunicatorProvider,
    private val folderRepository: FolderRepository,
    private val mailRepository: MailRepository,
    private val restUiController: RestUiController
) {

    /**
     * Drafts are written by the compose module, which is not part of this app, so no draft waits
     * here for its upload.
     */
    fun recreateDraftUploadOperationsForPreviouslyUnsyncedDrafts(accountId: Long) =
        Timber.v("No unsynced drafts of account %s", accountId)

    /** Replaces the drafts folder's mails with the server's drafts. */
    @Throws(CommandException::class)
    fun downloadDrafts(accountId: Long) {
        val account = preferences.getAccount(accountId) ?: throw CommandException("no account $accountId")
        val folder = folderRepository.getMailFolder(account.uuid, FolderTypes.FOLDER_TYPE_DRAFTS)
            ?: throw CommandException("no drafts folder")
        val drafts = mailCommunicatorProvider.getMailCommunicator(accountId)
            .call { api, auth -> api.getMessagesHeaders(auth, "Folder/${folder.uid}/Mail", MAX_DRAFTS, null, null) }
            .body()?.mails.orEmpty()
        val serverUids = drafts.map { it.mailURI }.toSet()
        mailRepository.deleteMails(mailRepository.getRemoteMailUids(folder.id, accountId, false, true).filterNot { it in serverUids })
        restUiController.insertMailsToFolder(account, folder, drafts)
    }

    private companion object {
        const val MAX_DRAFTS = 500
    }
}
