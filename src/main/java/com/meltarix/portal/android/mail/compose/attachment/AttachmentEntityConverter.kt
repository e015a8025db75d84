/*
 * Turns a stored attachment row into the compose screen's attachment model. The stored status code
 * is mapped to an AttachmentStatus, the size is kept raw and also run through the helper's Base64
 * calculation, and a thumbnail is made from the local file only when the MIME type guessed from
 * the file name is an image type.
 */
package com.meltarix.portal.android.mail.compose.attachment

import android.net.Uri
import com.meltarix.portal.android.database.room.entities.AttachmentEntity
import com.meltarix.portal.android.mail.compose.data.attachment.AttachmentSource
import com.meltarix.portal.android.mail.compose.data.attachment.AttachmentStatus
import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation
import java.util.UUID
import javax.inject.Inject

class AttachmentEntityConverter
@Inject constructor(
    private val attachmentHelper: AttachmentHelper,
    private val thumbnailGenerator: ThumbnailGenerator
) {

    // Each call produces a new random tag, so converting the same entity twice gives two
    // representations that differ in tag. The local path, when present, becomes uri, while the
    // entity's own uri becomes originUri.
    fun convertFromAttachmentEntity(
        attachmentEntity: AttachmentEntity,
        attachmentSource: AttachmentSource
    ): ComposeAttachmentRepresentation {
        val attachmentUri = Uri.parse(attachmentEntity.uri) ?: Uri.parse("")
        // A missing local path has no URI to parse, so it falls back in the next step, and that
        // fallback is what both uri and the thumbnail input receive.
        val localAttachmentUri = if (attachmentEntity.localPathUri == null) null else Uri.parse(attachmentEntity.localPathUri)
        val localAttachmentUriNotNull = localAttachmentUri ?: Uri.parse("")
        // entity status codes: 1 = not downloaded, 3 = download in progress
        val definedStatus = when (attachmentEntity.status) {
            1 -> AttachmentStatus.NOT_DOWNLOADED
            3 -> AttachmentStatus.IN_PROGRESS
            else -> AttachmentStatus.DOWNLOADED
        }
        // The type is guessed from the name, not from contentType, so a name without an image
        // extension gets Uri.EMPTY as its thumbnail even when contentType says image.
        val isImageAttachment = attachmentHelper.getMimeTypeFromFileName(attachmentEntity.name ?: "")
            .startsWith("image/")
        return ComposeAttachmentRepresentation(
            name = attachmentEntity.name,
            id = attachmentEntity.id,
            mimeType = attachmentEntity.contentType,
            nativeSize = attachmentEntity.size,
            size = attachmentHelper.calculateBase64Size(attachmentEntity.size),
            originUri = attachmentUri,
            uri = localAttachmentUriNotNull,
            thumbnailUri = if (isImageAttachment) thumbnailGenerator.generateImageThumbnail(localAttachmentUriNotNull) else Uri.EMPTY,
            tag = UUID.randomUUID().toString(),
            attachmentSource = attachmentSource,
            status = definedStatus
        )
    }
}
