package com.meltarix.portal.ui.attachment

import com.meltarix.portal.android.database.room.MailDatabase
import dagger.Lazy

/** The stored attachments of mails, in the form the screens use. */
class AttachmentRepo(private val mailDatabase: Lazy<MailDatabase>) {

    /** The mail's inline attachments, those its body shows; one not downloaded has no local Uri. */
    fun getInlineAttachments(mailId: Long, accountId: Long): List<Attachment> =
        mailDatabase.get().attachmentDao().getAllInlineAttachments(mailId).map {
            Attachment(it.id, accountId, mailId, it.attachmentId.toLong(), it.uri.orEmpty(), it.name.orEmpty(),
                it.contentType, it.localPathUri?.takeIf(String::isNotEmpty))
        }

    /** Stores that the attachment's file has been downloaded to [localUri]. */
    fun setLocalUri(attachmentId: Long, localUri: String) {
        val dao = mailDatabase.get().attachmentDao()
        dao.getAttachment(attachmentId)?.let { dao.updateNonSuspend(it.copy(localPathUri = localUri, status = STATUS_DOWNLOADED)) }
    }

    /** Deletes the attachments of the mails, 950 mails a query; gives the Uris of their downloaded files. */
    fun deleteAttachments(mailIds: List<Long>): List<String> = mailIds.chunked(950).flatMap { ids ->
        val dao = mailDatabase.get().attachmentDao()
        dao.getAttachmentsForMultipleMailIds(ids).values.flatten().mapNotNull { it.localPathUri?.takeIf(String::isNotEmpty) }
            .also { dao.deleteAttachmentsByMailIds(ids) }
    }

    private companion object {
        const val STATUS_DOWNLOADED = 2
    }
}
