// The folder calls of the folder management: on the server, then the account's folder list again.
package com.meltarix.portal.ui.foldermanagement

import com.fasterxml.jackson.databind.ObjectMapper
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.core.exception.MessagingException
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.network.MailCommunicator
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Drops the pairs whose value is null, e.g. folderName "Work" with a null parent gives
 * {"folderName":"Work"}.
 */
private fun json(vararg values: Pair<String, Any?>): RequestBody =
    ObjectMapper().writeValueAsString(values.filter { it.second != null }.toMap())
        .toRequestBody("application/json".toMediaType())

/**
 * Throws when the folder has no remote id, so the commands fail before any server call is made.
 */
@Throws(CommandException::class)
private fun remoteId(folderId: Long): String =
    ComponentProvider.getApplicationComponent().folderRepository.getRemoteFolderId(folderId)
        ?: throw CommandException("no folder $folderId")

/**
 * Runs the call on the account's communicator, then lists the account's folders again with true as
 * the second argument; a call that throws skips the listing.
 */
@Throws(CommandException::class)
private fun onServer(accountId: Long, call: (MailCommunicator) -> Unit) {
    val component = ComponentProvider.getApplicationComponent()
    try {
        call(component.mailCommunicatorProvider.getMailCommunicator(accountId))
        component.userActionServiceHelper.listFolders(accountId, true)
    } catch (e: IllegalStateException) {
        // An IllegalStateException from the call or from the listing is wrapped with the message
        // "no account".
        throw CommandException("no account $accountId", e)
    } catch (e: MessagingException) {
        // Exceptions of other types pass through unwrapped.
        throw CommandException("listing the folders failed", e)
    }
}

/** A parent id of -1 makes a top-level folder. */
@Throws(CommandException::class)
internal fun createFolderCommand(folderName: String, accountId: Long, parentFolderId: Long) {
    // Any negative id, not only -1, gives a top-level folder; the null parent is then left out of
    // the body.
    val parent = if (parentFolderId < 0) null else remoteId(parentFolderId)
    onServer(accountId) { api -> api.call { rest, auth -> rest.createFolder(auth, json("folderName" to folderName, "parentFolderURI" to parent)) } }
}

@Throws(CommandException::class)
internal fun deleteFolderCommand(accountId: Long, folderId: Long) {
    val folder = remoteId(folderId)
    onServer(accountId) { api -> api.call { rest, auth -> rest.deleteFolder(auth, folder) } }
}

@Throws(CommandException::class)
internal fun renameFolderCommand(newFolderName: String, accountId: Long, folderId: Long) {
    val folder = remoteId(folderId)
    onServer(accountId) { api -> api.call { rest, auth -> rest.updateFolderAttributes(auth, folder, json("folderName" to newFolderName)) } }
}

@Throws(CommandException::class)
internal fun changeExpireTimeCommand(newExpireDays: Int, accountId: Long, folderId: Long) {
    val folder = remoteId(folderId)
    // Only the changed attribute goes into the body, as in renameFolderCommand.
    onServer(accountId) { api -> api.call { rest, auth -> rest.updateFolderAttributes(auth, folder, json("expireDays" to newExpireDays)) } }
}
