/*
 * Builds the REST commands, translating local folder ids into the server's folder uids.
 */
package com.meltarix.portal.core.controller.rest

import com.meltarix.portal.commands.mail.rest.MoveMessagesCommand
import com.meltarix.portal.database.repositories.FolderRepository

/** Builds the REST commands that the operation queue runs. */
class CommandsProvider(private val folderRepository: FolderRepository) {

    /**
     * When the repository returns no remote id, the command fails permanently when run.
     */
    fun getMoveMessagesCommand(accountUuid: String, destinationFolderId: Long, mailUids: List<String>) =
        MoveMessagesCommand(accountUuid, folderRepository.getRemoteFolderId(destinationFolderId), mailUids)
}
