/*
 * Builds attachment models for the mail compose screen from several sources: streams and URIs
 * copied into the local attachment directory, cloud drive references, stored rows of an existing
 * mail, and downloads through the compose plugin. Stored rows and downloaded entities both go
 * through AttachmentEntityConverter, marked FORWARDED unless the caller's source is kept. The Rx
 * methods build lazy pipelines, so database reads and downloads start only on subscription.
 * createCopyingAttachment gives an IN_PROGRESS placeholder for a URI whose copy has not finished.
 */
package com.meltarix.portal.android.mail.compose.attachment

import android.net.Uri
import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.mail.compose.ComposeModule
import com.meltarix.portal.android.mail.compose.data.AttachmentCopyResult
import com.meltarix.portal.android.mail.compose.data.AttachmentDownloadResult
import com.meltarix.portal.android.mail.compose.data.attachment.AttachmentSource
import com.meltarix.portal.android.mail.compose.data.attachment.AttachmentStatus
import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation
import dagger.Reusable
import io.reactivex.Observable
import io.reactivex.Single
import java.io.InputStream
import java.util.Random
import java.util.UUID
import javax.inject.Inject

@Reusable
class AttachmentHandler
@Inject constructor(
    private val mailDatabase: MailDatabase,
    private val localAttachmentHandler: LocalAttachmentHandler,
    private val attachmentHelper: AttachmentHelper,
    private val converter: AttachmentEntityConverter,
    private val thumbnailGenerator: ThumbnailGenerator,
    private val composeModulePlugin: ComposeModule.ComposeModulePlugin
) {

    companion object {
        internal const val CONTENT = "content"
        internal const val FILE = "file"
        /**
         * Prefix joined with a resource key to form both URIs of a cloud drive attachment.
         */
        const val SMARTDRIVE_URI_ATTACHMENT = "smartdrive://"
    }

    fun getAttachmentFromInputStream(
        name: String,
        inputStream: InputStream
    ): ComposeAttachmentRepresentation {
        // use closes the stream once the copy returns, including when copying throws.
        inputStream.use {
            return localAttachmentHandler.createAttachmentRepresentationFromInternalUri(
                Uri.fromFile(localAttachmentHandler.copyToAttachmentDir(name, inputStream)))
        }
    }

    fun copyAttachments(uri: List<Uri>): Observable<AttachmentCopyResult> {
        return localAttachmentHandler.copyUrisToAttachmentDir(uri)
    }

    fun removeLocalAttachment(attachment: ComposeAttachmentRepresentation): Boolean {
        return localAttachmentHandler.removeLocalAttachment(attachment)
    }

    // The result has a null id, so downloadAttachment returns a failed result for it and
    // downloadMissingAttachmentThumbnails skips it.
    fun createSmartDriveAttachment(
        fileName: String,
        resourceKey: String,
        fileSize: Long,
        thumbnailUrl: String
    ): ComposeAttachmentRepresentation {
        return ComposeAttachmentRepresentation(
            name = fileName,
            id = null,
            mimeType = attachmentHelper.getMimeTypeFromFileName(fileName),
            nativeSize = fileSize,
            size = attachmentHelper.calculateBase64Size(fileSize),
            originUri = Uri.parse(SMARTDRIVE_URI_ATTACHMENT + resourceKey),
            uri = Uri.parse(SMARTDRIVE_URI_ATTACHMENT + resourceKey),
            thumbnailUri = thumbnailGenerator.completeCloudThumbnailUrl(thumbnailUrl),
            tag = UUID.randomUUID().toString(),
            attachmentSource = AttachmentSource.SMART_DRIVE,
            status = AttachmentStatus.DOWNLOADED
        )
    }

    fun downloadAttachment(
        composeAttachmentRepresentation: ComposeAttachmentRepresentation,
        mailId: Long
    ): Single<AttachmentDownloadResult> {
        // Without an id, nothing is downloaded and a single failed result is emitted. Otherwise
        // the downloaded entity is converted with the caller's original source kept.
        return composeAttachmentRepresentation.id?.let { attachmentId ->
            composeModulePlugin.downloadAttachment(attachmentId, mailId)
                .map { converter.convertFromAttachmentEntity(
                    it, composeAttachmentRepresentation.attachmentSource) }
                .map { AttachmentDownloadResult(true, it) }
        } ?: Single.fromCallable { AttachmentDownloadResult(false) }
    }

    // Rows without an id are dropped. flatMap runs downloads concurrently, so the list order may
    // differ from the stored order, and one failed download fails the whole Single.
    fun downloadMissingAttachments(mailId: Long, accountId: Long): Single<List<ComposeAttachmentRepresentation>> {
        return Observable.fromCallable { mailDatabase.attachmentDao().getAttachments(mailId) }
            .flatMapIterable { it }
            .filter { it.id != null }
            .flatMap { composeModulePlugin.downloadAttachment(it.id!!, mailId).toObservable() }
            .map { converter.convertFromAttachmentEntity(it, AttachmentSource.FORWARDED) }
            .toList()
    }

    // Only attachments that have an id and still have Uri.EMPTY as their thumbnail are queried,
    // for example non-image files from the converter. A returned Uri.EMPTY yields a failed result
    // that does not carry the attachment.
    fun downloadMissingAttachmentThumbnails(composeAttachments: List<ComposeAttachmentRepresentation>, mailId: Long): Observable<AttachmentDownloadResult> {
        return Observable.fromIterable(composeAttachments)
            .filter { it.id != null && it.thumbnailUri == Uri.EMPTY }
            .flatMap { composeAttachment -> composeModulePlugin.downloadAttachmentThumbnailUri(composeAttachment.id!!, mailId).map { Pair(composeAttachment, it) }}
            .map {
                if (it.second != Uri.EMPTY) AttachmentDownloadResult(true, it.first.copy(thumbnailUri = it.second))
                else AttachmentDownloadResult(false)
            }
    }

    // Same read as downloadMissingAttachments, but stored rows are converted as they are, with no
    // downloading.
    fun loadAttachments(mailId: Long): Single<List<ComposeAttachmentRepresentation>> {
        return Observable.fromCallable { mailDatabase.attachmentDao().getAttachments(mailId) }
            .flatMapIterable { it }
            .map { converter.convertFromAttachmentEntity(it, AttachmentSource.FORWARDED) }
            .toList()
    }

    // The placeholder keeps the source URI as originUri, has a random nativeSize and a size of -1,
    // and stays IN_PROGRESS with no id.
    fun createCopyingAttachment(uri: Uri): ComposeAttachmentRepresentation {
        return ComposeAttachmentRepresentation(
            name = "placeholder_attachment",
            id = null,
            mimeType = null,
            nativeSize = Random().nextLong() * -1,
            size = -1,
            originUri = uri,
            uri = Uri.parse(""),
            thumbnailUri = Uri.parse(""),
            tag = UUID.randomUUID().toString(),
            attachmentSource = AttachmentSource.LOCAL_FILESYSTEM,
            status = AttachmentStatus.IN_PROGRESS
        )
    }
}
