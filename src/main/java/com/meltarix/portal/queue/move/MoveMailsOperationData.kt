/*
 * Holds the account, the mail UIDs to move, and the source and destination folder ids.
 */
package com.meltarix.portal.queue.move

import com.meltarix.portal.queue.MailOperationData

data class MoveMailsOperationData(
    override val sourceFolderId: Long,
    override val destinationFolderId: Long,
    val accountId: Long,
    val mailUids: List<String>
) : MailOperationData
