package com.meltarix.portal.core

import android.content.Context
import android.net.Uri
import com.meltarix.portal.android.database.room.entities.AttachmentEntity
import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.draftsync.AddressParser
import com.meltarix.portal.android.mail.draftsync.DraftRepo
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncModuleAdapter
import com.meltarix.portal.core.protocol.transfer.MessageBuilder
import com.meltarix.portal.helper.Address
import com.meltarix.portal.helper.MessageHelper
import java.io.File

/** What the drafts module gets from the mail app: the drafts repository. */
class MailDraftSyncModuleAdapter(val draftRepo: DraftRepo)

/** The mail app's side of the PGP module, which is a stand-in here (its key store). */
class MailPgpModulePlugin

/**
 * Sends the outbox's mails through compose's sending call: a mail built already (a PGP message)
 * as it is, any other built here from its fields and attachments.
 */
class MailOutboxSyncModuleAdapter(
    private val context: Context,
    private val composeModulePlugin: MailComposeModulePlugin
) : OutboxSyncModuleAdapter {

    @Throws(RequestException::class)
    override fun sendMail(mail: MailEntity, attachments: List<AttachmentEntity>) {
        val recipients = AddressParser().parse(mail.to.orEmpty())
        val message = mail.mailBodyUri?.let(::File) ?: buildMessage(mail, recipients, attachments)
        try {
            composeModulePlugin.getComposeNetworkCommunicator(mail.accountId).sendMail(recipients.map { it.address }, message)
        } finally {
            if (mail.mailBodyUri == null) message.delete()
        }
    }

    private fun buildMessage(mail: MailEntity, recipients: List<Address>, attachments: List<AttachmentEntity>): File {
        val builder = MessageBuilder(context, Address(mail.from ?: mail.sender, null), recipients)
        builder.setSubject(mail.subject)
        builder.setBody(mail.textBody)
        builder.setAttachments(attachments.map {
            MessageBuilder.Attachment().apply {
                name = it.name
                uri = Uri.parse(it.localPathUri)
                size = it.size
                contentType = it.contentType
            }
        })
        return File(MessageHelper.saveToFile(builder.buildMessage(mail.date ?: System.currentTimeMillis()), context, mail.accountUid))
    }
}
