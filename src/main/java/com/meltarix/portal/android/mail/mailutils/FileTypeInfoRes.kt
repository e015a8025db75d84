package com.meltarix.portal.android.mail.mailutils

import android.content.Context
import de.web.mobile.android.mail.R

/** The kind of an attachment by its MIME type, and the icon that shows it. */
class FileTypeInfoRes(context: Context, contentType: String, fileName: String?) {

    /** The theme attribute of the small icon. */
    val iconMiniAttrRes: Int

    /** False for types shown with the generic icon. */
    val isKnownFormat: Boolean

    init {
        val type = contentType.lowercase()
        val attr = when {
            type == "application/pdf" -> R.attr.attachmentIconMiniPdf
            type.startsWith("image/") -> R.attr.attachmentIconMiniImage
            type.startsWith("audio/") || type.startsWith("video/") -> R.attr.attachmentIconMiniMedia
            type.startsWith("text/") || DOCUMENT_TYPES.any { type.contains(it) } -> R.attr.attachmentIconMiniDocument
            ARCHIVE_TYPES.any { type.contains(it) } -> R.attr.attachmentIconMiniArchive
            else -> null
        }
        isKnownFormat = attr != null
        iconMiniAttrRes = attr ?: R.attr.attachmentIconMiniGeneric
    }

    private companion object {
        val DOCUMENT_TYPES = listOf("msword", "wordprocessing", "ms-excel", "spreadsheet", "ms-powerpoint", "presentation")
        val ARCHIVE_TYPES = listOf("zip", "x-7z", "x-rar", "x-tar", "gzip")
    }
}
