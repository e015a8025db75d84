package com.meltarix.portal.android.mail.compose.attachment

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import com.meltarix.portal.android.mail.compose.data.AttachmentCopyResult
import com.meltarix.portal.android.mail.compose.data.attachment.AttachmentSource
import com.meltarix.portal.android.mail.compose.data.attachment.AttachmentStatus
import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.UUID
import javax.inject.Inject

/**
 * The local copies of a new mail's attachments: each picked file is copied into its own folder
 * under files/compose_attachments, so it stays readable until the mail has been sent.
 */
class LocalAttachmentHandler @Inject constructor(
    private val context: Context,
    private val attachmentHelper: AttachmentHelper,
    private val thumbnailGenerator: ThumbnailGenerator
) {
    private val attachmentDir
        get() = File(context.filesDir, ATTACHMENT_DIR)

    /** Copies the stream into a new file called [name]. */
    @Throws(IOException::class)
    fun copyToAttachmentDir(name: String, inputStream: InputStream): File {
        val file = File(File(attachmentDir, UUID.randomUUID().toString()), name.substringAfterLast('/'))
        file.parentFile?.mkdirs()
        file.outputStream().use { inputStream.copyTo(it) }
        return file
    }

    /** The chip of a copied file ([uri] is a file Uri in the attachment folder). */
    fun createAttachmentRepresentationFromInternalUri(uri: Uri): ComposeAttachmentRepresentation {
        val file = File(uri.path!!)
        val mimeType = attachmentHelper.getMimeTypeFromFileName(file.name)
        return ComposeAttachmentRepresentation(
            name = file.name,
            id = null,
            mimeType = mimeType,
            nativeSize = file.length(),
            size = attachmentHelper.calculateBase64Size(file.length()),
            originUri = uri,
            uri = uri,
            thumbnailUri = if (mimeType.startsWith("image/")) thumbnailGenerator.generateImageThumbnail(uri) else Uri.EMPTY,
            tag = UUID.randomUUID().toString(),
            attachmentSource = AttachmentSource.LOCAL_FILESYSTEM,
            status = AttachmentStatus.DOWNLOADED
        )
    }

    /** Copies each picked Uri, one result each; one that cannot be read gives a result without chip. */
    fun copyUrisToAttachmentDir(uris: List<Uri>): Observable<AttachmentCopyResult> =
        Observable.fromIterable(uris).map { uri ->
            val attachment = try {
                context.contentResolver.openInputStream(uri)?.use {
                    createAttachmentRepresentationFromInternalUri(Uri.fromFile(copyToAttachmentDir(displayName(uri), it)))
                }
            } catch (e: IOException) {
                Timber.w(e, "Attachment %s not copied", uri)
                null
            } catch (e: SecurityException) {
                Timber.w(e, "Attachment %s not copied", uri)
                null
            }
            AttachmentCopyResult(uri, attachment)
        }.subscribeOn(Schedulers.io())

    /** Deletes the attachment's copy; false when it is not one of ours. */
    fun removeLocalAttachment(attachment: ComposeAttachmentRepresentation): Boolean {
        val file = File(attachment.uri.path ?: return false)
        return file.parentFile?.parentFile == attachmentDir && file.delete() && file.parentFile!!.delete()
    }

    private fun displayName(uri: Uri): String =
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
            ?.use { if (it.moveToFirst()) it.getString(0) else null }
            ?: uri.lastPathSegment ?: "attachment"

    private companion object {
        const val ATTACHMENT_DIR = "compose_attachments"
    }
}
