package com.meltarix.portal.commands.mail.rest

import com.meltarix.portal.account.Account
import com.meltarix.portal.android.lib.commands.Command
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.lib.commands.CompletableCommand
import com.meltarix.portal.core.restmail.sync.MailSyncer
import com.meltarix.portal.database.providers.clients.FolderProviderClient
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.network.MailCommunicator
import com.meltarix.portal.network.responses.RestMessagesHeadersListResponse

/** The REST API of the account with this uuid; an unknown account fails the command. */
@Throws(CommandException::class)
internal fun communicator(accountUuid: String): MailCommunicator = try {
    ComponentProvider.getApplicationComponent().mailCommunicatorProvider.getMailCommunicator(accountUuid)
} catch (e: IllegalStateException) {
    throw CommandException("no account $accountUuid", e)
}

/** The header list resource of a folder. */
internal fun mailsUri(folderId: String) = "Folder/$folderId/Mail"

/**
 * Downloads a folder's headers, newest first, under [conditions] and at most [limit]. [revision]
 * is sent as If-None-Match: an unchanged folder gives an unmodified, empty answer. The answer
 * carries the folder's ETag.
 */
class DownloadMessagesHeadersCommand(
    private val accountUuid: String,
    private val folderId: String,
    private val limit: Int?,
    private val conditions: List<String>?,
    private val revision: String?
) : Command<RestMessagesHeadersListResponse> {

    @Throws(CommandException::class)
    override fun doCommand(): RestMessagesHeadersListResponse {
        val response = communicator(accountUuid).call { api, auth ->
            api.getMessagesHeaders(auth, mailsUri(folderId), limit, conditions, revision)
        }
        val headers = response.takeIf { it.code() != 304 }?.body()
            ?: RestMessagesHeadersListResponse().apply { isModified = response.code() != 304 }
        headers.etag = response.headers()["ETag"] ?: revision
        return headers
    }
}

/** The ids of a folder's mails, newest first; only those from [lastCheckedDate] on when it is set. */
class GetMessagesIdsCommand(
    private val accountUuid: String,
    private val folderId: String,
    private val lastCheckedDate: Long?,
    private val devEtag: String?
) : Command<Set<String>> {

    @Throws(CommandException::class)
    override fun doCommand(): Set<String> {
        val condition = lastCheckedDate?.let { "mail.internaldate.after:$it" }
        val response = communicator(accountUuid).call { api, auth ->
            api.getMessagesIds(auth, mailsUri(folderId), condition, devEtag)
        }
        return response.body()?.string().orEmpty().lineSequence().map { it.trim() }.filter { it.isNotEmpty() }
            .toCollection(LinkedHashSet())
    }
}

/** Loads the next older page of a folder through the syncer. */
class LoadMoreMailsRestCommand(
    private val mailSyncer: MailSyncer,
    private val account: Account,
    private val folderRepository: FolderRepository,
    private val folderId: Long,
    private val isCombinedAccount: Boolean
) : CompletableCommand {

    @Throws(CommandException::class)
    override fun doCommand() {
        val folder = folderRepository.getMailFolder(folderId)
            ?: throw CommandException("no folder $folderId (unified inbox: $isCombinedAccount)")
        mailSyncer.loadMore(account, folder)
    }
}

/** Turns the sync of a folder on or off; the choice is kept on this device. */
class UpdateFolderStateRestCommand(
    private val folderProviderClient: FolderProviderClient,
    private val folderId: Long,
    private val syncState: Boolean
) : CompletableCommand {
    override fun doCommand() = folderProviderClient.updateFolderSyncState(folderId, syncState)
}
