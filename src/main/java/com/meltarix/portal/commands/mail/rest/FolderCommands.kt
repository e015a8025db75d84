package com.meltarix.portal.commands.mail.rest

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.commands.Command
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.lib.commands.CompletableCommand
import com.meltarix.portal.helper.FolderHelper
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.network.responses.RestFolderResponse
import timber.log.Timber

/** Deletes a folder on the server, then here with its mails. */
class DeleteFolderRestCommand(private val accountId: Long, private val folderId: Long) : CompletableCommand {

    @Throws(CommandException::class)
    override fun doCommand() {
        val component = ComponentProvider.getApplicationComponent()
        val account = component.preferences.getAccount(accountId) ?: throw CommandException("no account $accountId")
        val remoteId = component.folderRepository.getRemoteFolderId(folderId) ?: throw CommandException("no folder $folderId")
        communicator(account.uuid).call { api, auth -> api.deleteFolder(auth, remoteId) }
        component.mailRepository.deleteAllMailsInFolder(folderId)
        component.folderRepository.deleteFolder(folderId)
    }
}

/**
 * Renames the account's identity. The mail server offers no identity call, so the new name is kept
 * with the account here.
 */
class ChangeServerSideIdentitiesCommand(private val account: Account, private val newName: String) : Command<Boolean> {
    override fun doCommand(): Boolean {
        account.name = newName
        account.save(ComponentProvider.getApplicationComponent().preferences)
        return true
    }
}

/**
 * Finds the special folders (inbox, drafts, ...) in the server's folder list by their REST type and
 * keeps their full names with the account, which tells the folders' types by name.
 */
class SpecialFolderDetector(private val preferences: Preferences) {

    fun detect(account: Account, folders: List<RestFolderResponse>) {
        for (folder in folders) {
            val type = FolderHelper.getFolderTypeFromRestFolderType(folder.attribute.folderType)
            if (type in SPECIAL_TYPES) {
                account.setSpecialFolderName(type, folder.attribute.folderFullname)
            }
        }
        if (account.id > 0) {
            account.save(preferences)
        }
    }

    private companion object {
        val SPECIAL_TYPES = setOf(0, 1, 2, 3, 4, 5, 8)
    }
}

/**
 * The account's mail storage quota. The mail server's REST interface has no quota call; what it
 * reports per folder comes with the folder list.
 */
class MailQuotaRepo {
    fun refresh(account: Account) = Timber.d("No quota call for %s", account.email)
}
