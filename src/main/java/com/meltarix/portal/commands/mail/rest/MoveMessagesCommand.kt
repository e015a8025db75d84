package com.meltarix.portal.commands.mail.rest

import com.fasterxml.jackson.databind.ObjectMapper
import com.meltarix.portal.android.lib.commands.Command
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.commands.QueueException
import com.meltarix.portal.core.restmail.sync.ResponseCodeException
import com.meltarix.portal.network.requests.MoveMailsBody

/** How a batch command ended: for every mail, or for some of them only. */
enum class CommandResult {
    SUCCESS,
    PARTIAL_SUCCESS
}

/** The target folder is not on the server (any more). */
class FolderNotFoundException(message: String) : Exception(message)

/**
 * Moves mails into a folder on the server. An unknown folder and refused requests fail for good,
 * a lost connection or a server error may pass on a retry.
 */
class MoveMessagesCommand(
    private val accountUuid: String,
    private val targetFolderUid: String?,
    private val mailUids: List<String>
) : Command<CommandResult> {

    @Throws(QueueException::class)
    override fun doCommand(): CommandResult {
        targetFolderUid ?: throw QueueException("no target folder", FolderNotFoundException("unknown folder"), true)
        val response = try {
            communicator(accountUuid).call { api, auth -> api.moveMessages(auth, MoveMailsBody(mailUids, targetFolderUid)) }
        } catch (e: CommandException) {
            val cause = e.cause ?: e
            val code = (cause as? ResponseCodeException)?.code ?: 0
            throw when {
                code == 404 -> QueueException("folder not found", FolderNotFoundException(targetFolderUid), true)
                code in 400..499 -> QueueException("move refused", cause, true)
                else -> QueueException("move failed", cause, false)
            }
        }
        val results = ObjectMapper().readTree(response.body()?.string() ?: "{}").path("result")
        return if (results.all { it.path("status").asInt() == 200 }) CommandResult.SUCCESS else CommandResult.PARTIAL_SUCCESS
    }
}
