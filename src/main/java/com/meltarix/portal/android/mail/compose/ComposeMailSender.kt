package com.meltarix.portal.android.mail.compose

import com.meltarix.portal.android.database.room.entities.AttachmentEntity
import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation
import com.meltarix.portal.android.mail.draftsync.AddressParser
import com.meltarix.portal.android.mail.outboxsync.OutboxRepo
import javax.inject.Inject

/**
 * Sends a written mail: it goes into the account's outbox, which the outbox sync hands on to the
 * server. With PGP on for the account, the mail is built here as the MIME message for the PGP
 * module and sent as it is; else the outbox sync builds it.
 */
class ComposeMailSender @Inject constructor(
    private val composeModulePlugin: ComposeModule.ComposeModulePlugin,
    private val addressParser: AddressParser,
    private val outboxRepo: OutboxRepo
) {

    /**
     * Returns the outbox mail's id. Throws IllegalArgumentException when [to] names no valid
     * address; building a PGP message fails when it is too big or the storage is full.
     */
    fun send(
        accountId: Long, to: String, subject: String?, text: String, attachments: List<ComposeAttachmentRepresentation>
    ): Long {
        require(addressParser.parse(to).isNotEmpty()) { "no recipient" }
        val account = composeModulePlugin.getComposeAccount(accountId)
        val messageFile = if (composeModulePlugin.isPgpEnabled(accountId)) {
            composeModulePlugin.saveAndGetMimeMessageFile(
                accountId, account.identity, attachments.toMutableList(), subject, text, null)
        } else {
            null
        }
        return outboxRepo.addMail(accountId, account.uuid, account.identity.address, to.trim(), subject, text,
            messageFile, attachments.map {
                AttachmentEntity(0, 0, it.mimeType, it.name, it.nativeSize, STATUS_DOWNLOADED, null, it.uri.toString(),
                    null, null, null, 0, null, false)
            })
    }

    private companion object {
        /** The attachment status of a file that is on the device (1 not downloaded, 3 loading). */
        const val STATUS_DOWNLOADED = 2
    }
}
