/*
 * Collects a mail's parts through setters and assembles them with Jakarta Mail only in
 * buildMessage, so the setters can run in any order beforehand. The result is plain text alone;
 * with quoted content, a multipart/alternative of the text and an HTML copy followed by the quote;
 * with attachments, a multipart/mixed whose first part is that text or alternative. Jakarta Mail
 * and stream failures come back wrapped in the app's MessagingException, and the MimeMessage
 * wrapper does the same when writing.
 */
package com.meltarix.portal.core.protocol.transfer

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import com.meltarix.portal.android.mail.compose.helper.InsertableHtmlContent
import com.meltarix.portal.core.exception.MessagingException
import com.meltarix.portal.helper.Address
import jakarta.activation.DataHandler
import jakarta.mail.Message
import jakarta.mail.Part
import jakarta.mail.Session
import jakarta.mail.internet.InternetAddress
import jakarta.mail.internet.MimeBodyPart
import jakarta.mail.internet.MimeMultipart
import jakarta.mail.util.ByteArrayDataSource
import java.io.IOException
import java.util.Date
import java.util.Properties
import jakarta.mail.MessagingException as MimeException
import jakarta.mail.internet.MimeMessage as MimeMailMessage

/**
 * Builds a mail as a MIME message: from [from] to [to] (no To header when null), with subject,
 * text, signature, the quoted mail (as an HTML alternative) and attachments read from their Uris.
 */
class MessageBuilder(private val context: Context, private val from: Address, private val to: List<Address>?) {
    private var subject: String? = null
    private var body: String? = null
    private var quotedContent: InsertableHtmlContent? = null
    private var signature: String? = null
    private var attachments: List<Attachment> = emptyList()

    fun setSubject(subject: String?) {
        this.subject = subject
    }

    fun setBody(body: String?) {
        this.body = body
    }

    fun setQuotedContent(quotedContent: InsertableHtmlContent?) {
        this.quotedContent = quotedContent
    }

    fun setSignature(signature: String?) {
        this.signature = signature
    }

    fun setAttachments(attachments: List<Attachment>) {
        this.attachments = attachments
    }

    /** The message, dated [date] (milliseconds). */
    @Throws(MessagingException::class)
    fun buildMessage(date: Long): MimeMessage = try {
        // A Session with empty properties is enough here, because the message is only built and
        // written, never sent through it.
        val message = MimeMailMessage(Session.getInstance(Properties()))
        message.setFrom(internetAddress(from))
        // A null list writes no To header at all.
        to?.let { message.setRecipients(Message.RecipientType.TO, it.map(::internetAddress).toTypedArray()) }
        message.setSubject(subject, CHARSET)
        message.sentDate = Date(date)
        // Body "Hi" with signature "Ann" gives "Hi\n\n-- \nAnn"; with neither set the text is
        // empty.
        val text = listOfNotNull(body, signature?.let { "-- \n$it" }).joinToString("\n\n")
        // The text, with the quoted mail an HTML alternative to it
        val content = quotedContent?.let {
            // The plain part comes first and the HTML part last, so readers that can show HTML
            // prefer it.
            MimeMultipart("alternative",
                MimeBodyPart().apply { setText(text, CHARSET) },
                MimeBodyPart().apply {
                    // The text is HTML-escaped and its newlines become <br>; the quoted mail's
                    // HTML is appended as it is, without escaping.
                    setText("<p>${TextUtils.htmlEncode(text).replace("\n", "<br>")}</p>${it.html}", CHARSET, "html")
                })
        }
        when {
            // A MimeMultipart without a subtype is "mixed"; the first part carries the text or the
            // alternative, followed by one part per attachment in list order.
            attachments.isNotEmpty() -> message.setContent(MimeMultipart(
                MimeBodyPart().apply { if (content == null) setText(text, CHARSET) else setContent(content) },
                *attachments.map(::attachmentPart).toTypedArray()))
            content != null -> message.setContent(content)
            else -> message.setText(text, CHARSET)
        }
        // saveChanges fills in headers such as Content-Type and Message-ID before the message is
        // wrapped for writing.
        message.saveChanges()
        MimeMessage(message)
    } catch (e: MimeException) {
        throw MessagingException("message not built: ${e.message}", e)
    } catch (e: IOException) {
        throw MessagingException("attachment not read: ${e.message}", e)
    }

    /**
     * The personal name is encoded as UTF-8; a null personal gives a bare address.
     */
    private fun internetAddress(address: Address) = InternetAddress(address.address, address.personal, CHARSET)

    private fun attachmentPart(attachment: Attachment) = MimeBodyPart().apply {
        val type = attachment.contentType ?: "application/octet-stream"
        // An attachment without a Uri falls back to Uri.EMPTY, and a resolver that returns no
        // stream becomes an IOException, which buildMessage rewraps.
        val input = context.contentResolver.openInputStream(attachment.uri ?: Uri.EMPTY)
            ?: throw IOException("no content at ${attachment.uri}")
        // The whole content is read into memory here, and use closes the input stream even when
        // reading fails.
        dataHandler = DataHandler(input.use { ByteArrayDataSource(it, type) })
        fileName = attachment.name
        disposition = Part.ATTACHMENT
    }

    /** One attachment: its name, local Uri, size and MIME type. */
    class Attachment {
        var name: String? = null
        var uri: Uri? = null
        var size: Long = 0
        var contentType: String? = null
        var base64EncodedSize: Long = 0
    }

    private companion object {
        const val CHARSET = "UTF-8"
    }
}

/** A built mail message. */
class MimeMessage(private val message: MimeMailMessage) {

    /** Writes the message in its RFC 822 form. */
    @Throws(IOException::class, MessagingException::class)
    fun writeTo(outputStream: java.io.OutputStream) = try {
        // Jakarta Mail failures are rewrapped, while IOException passes through to the caller
        // unchanged.
        message.writeTo(outputStream)
    } catch (e: MimeException) {
        throw MessagingException("message not written: ${e.message}", e)
    }
}
