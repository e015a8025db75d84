package com.meltarix.portal.android.mail.compose.data.attachment

import android.net.Uri

/** Where an attachment of a new mail comes from. */
enum class AttachmentSource { LOCAL_FILESYSTEM, SMART_DRIVE, FORWARDED }

enum class AttachmentStatus { NOT_DOWNLOADED, IN_PROGRESS, DOWNLOADED }

/**
 * An attachment chip of the compose screen. [nativeSize] is the file's size, [size] its size once
 * Base64 encoded (what the mail carries); [uri] is the local copy, [originUri] where it came from.
 */
data class ComposeAttachmentRepresentation(
    val name: String?,
    val id: Long?,
    val mimeType: String?,
    val nativeSize: Long,
    @get:JvmName("getBase64EncodedSize") val size: Long,
    val originUri: Uri,
    val uri: Uri,
    val thumbnailUri: Uri,
    val tag: String,
    val attachmentSource: AttachmentSource,
    val status: AttachmentStatus
) {
    val localUri: Uri
        get() = uri

    val contentType: String?
        get() = mimeType

    /** The raw size, as Java callers read it. */
    fun getSize(): Long = nativeSize
}
