package com.meltarix.portal.ui.attachment

import android.database.Cursor
import android.webkit.MimeTypeMap

/** Reads attachments from Room cursors. */
object AttachmentConverter {

    /**
     * The MIME type; a missing or generic one is taken from the file name's extension, e.g. null
     * and "a.pdf" give "application/pdf".
     */
    @JvmStatic
    fun getContentType(mimeType: String?, fileName: String?): String {
        if (!mimeType.isNullOrEmpty() && mimeType != GENERIC_TYPE) {
            return mimeType.lowercase()
        }
        val extension = fileName?.substringAfterLast('.', "")?.lowercase().orEmpty()
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: GENERIC_TYPE
    }

    @JvmStatic
    fun getAttachmentIdFromRoomCursor(cursor: Cursor): Long = cursor.getLong(cursor.getColumnIndexOrThrow("_id"))

    private const val GENERIC_TYPE = "application/octet-stream"
}
