/*
 * Downloads mail text bodies and attachments over the REST API and stores them. Every download
 * gets the account's MailCommunicator through communicator(), which throws CommandException for an
 * unknown account, and calls the api with authorization through it. Text bodies are written to the
 * database with a one-line preview built by preview(). Attachments and thumbnails are written by
 * downloadAttachment as files under the cache's attachments directory, and the commands return
 * each file's uri.
 */
package com.meltarix.portal.commands.mail.rest

import android.content.Context
import android.net.Uri
import com.meltarix.portal.account.Account
import com.meltarix.portal.android.lib.commands.Command
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.lib.util.Optional
import com.meltarix.portal.database.providers.clients.MailProviderClient
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.ui.attachment.Attachment
import timber.log.Timber
import java.io.File

/**
 * A 500-character body yields a 200-character preview after every run of whitespace, line breaks
 * included, has become one space.
 */
private const val PREVIEW_LENGTH = 200

/** The first characters of a text body on one line. */
private fun preview(text: String) = text.replace(Regex("\\s+"), " ").trim().take(PREVIEW_LENGTH)

/** Downloads the text bodies and previews of the folder's mails that have none yet. */
class TextBodyDownloader(private val mailProviderClient: MailProviderClient) {

    @Throws(CommandException::class)
    fun download(accountUuid: String, accountId: Long, folderId: Long) {
        // Column 0 is read as the mail id and column 3 as its uri. use closes the cursor even if
        // reading throws, and all rows are read before any network call.
        val mails = mailProviderClient.getAllMessagesWithPreviewToDownload(accountId, folderId).use { cursor ->
            buildList { while (cursor.moveToNext()) add(cursor.getLong(0) to cursor.getString(3)) }
        }
        // Returning here, before communicator is looked up, means a folder with nothing to
        // download makes no call and cannot fail for an unknown account.
        if (mails.isEmpty()) {
            return
        }
        val communicator = communicator(accountUuid)
        for ((mailId, mailUri) in mails) {
            // A response without a body skips only this mail, and the remaining mails still
            // download.
            val text = communicator.call { api, auth -> api.getFullTextBody(auth, mailUri) }.body()?.string() ?: continue
            mailProviderClient.updateMailTextBody(mailId, text, preview(text), 1)
        }
    }
}

/** Downloads the body of one mail into the database; true when it was stored. */
class DownloadBodyRestCommand(private val account: Account, private val mailId: Long) : Command<Boolean> {

    @Throws(CommandException::class)
    override fun doCommand(): Boolean {
        val client = ComponentProvider.getApplicationComponent().mailProviderClient
        // A missing mail throws CommandException, while a response without a body returns false.
        val mail = client.getMail(mailId) ?: throw CommandException("no mail $mailId")
        val text = communicator(account.uuid).call { api, auth -> api.getFullTextBody(auth, mail.uid) }.body()?.string()
            ?: return false
        // The result is true only when at least one row changed.
        return client.updateMailTextBody(mailId, text, preview(text), 1) > 0
    }
}

/** Downloads an attachment's bytes (its uri is "Mail/<mail>/Attachment/<n>") into the file. */
@Throws(CommandException::class)
private fun downloadAttachment(accountUuid: String, attachmentUri: String, accept: String, file: File) {
    // For "Mail/42/Attachment/3" the parts are Mail, 42, Attachment and 3, so the mail is 42 and
    // the attachment is 3. A uri with fewer than four parts throws IndexOutOfBoundsException
    // rather than CommandException.
    val parts = attachmentUri.split('/')
    val body = communicator(accountUuid).call { api, auth -> api.downloadAttachment(auth, parts[1], parts[3], accept) }.body()
        ?: throw CommandException("no content for $attachmentUri")
    // This creates the attachments directory on first use and does nothing when it already exists.
    file.parentFile?.mkdirs()
    // use closes both streams even if the copy fails, and an existing file is overwritten.
    body.byteStream().use { input -> file.outputStream().use { input.copyTo(it) } }
}

private fun attachmentFile(context: Context, name: String) = File(File(context.cacheDir, "attachments"), name)

/** Downloads an attachment into the app's cache; the result carries the local file. */
class DownloadAttachmentRestCommand(private val accountUuid: String, private val attachment: Attachment) :
    Command<Optional<Attachment>> {

    @Throws(CommandException::class)
    override fun doCommand(): Optional<Attachment> {
        val context = ComponentProvider.getApplicationComponent().applicationContext
        // The id prefix keeps attachments with equal names apart, and only the part of the name
        // after its last slash is used. For example, id 7 with name "docs/report.pdf" gives
        // "7_report.pdf".
        val file = attachmentFile(context, "${attachment.id}_${attachment.name.substringAfterLast('/')}")
        // Without a content type, any media type is accepted.
        downloadAttachment(accountUuid, attachment.attachmentUri, attachment.contentType ?: "*/*", file)
        Timber.d("Attachment %s stored in %s", attachment.id, file)
        // The returned attachment carries the file uri as localUri. This command writes nothing to
        // the database; DownloadInlineAttachmentsCommand stores the uri itself.
        return Optional.of(attachment.copy(localUri = Uri.fromFile(file).toString()))
    }
}

/** A preview picture of an attachment, width by height, in the app's cache. */
class DownloadAttachmentThumbnailCommand(
    private val accountUuid: String,
    private val attachmentUri: String,
    private val mailId: Long,
    private val width: Int,
    private val height: Int
) : Command<Optional<Uri>> {

    @Throws(CommandException::class)
    override fun doCommand(): Optional<Uri> {
        val context = ComponentProvider.getApplicationComponent().applicationContext
        // The mail id, the attachment number and the size keep thumbnails apart. Mail 12 with a
        // uri ending in 3, at 100 by 80, gives "thumb_12_3_100x80".
        val file = attachmentFile(context, "thumb_${mailId}_${attachmentUri.substringAfterLast('/')}_${width}x$height")
        downloadAttachment(accountUuid, attachmentUri, "image/*", file)
        return Optional.of(Uri.fromFile(file))
    }
}
