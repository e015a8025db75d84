/*
 * Turns the current row of an attachment cursor into a mail-list attachment item. The row's MIME
 * type and file name go through AttachmentConverter to get a content type. FileTypeInfoRes maps
 * that content type to an icon and tells whether the format is known. The file extension is
 * dropped from the shown name only for known formats. The cursor must already sit on the row to
 * read.
 */
package com.meltarix.portal.database.providers.clients

import android.content.Context
import android.database.Cursor
import com.meltarix.portal.android.mail.mailutils.FileTypeInfoRes
import com.meltarix.portal.ui.attachment.AttachmentConverter
import com.meltarix.portal.ui.maillist.view.MailListAttachmentView

object MailListAttachmentConverter {

    /**
     * Creates a MailListAttachmentView.DataItem from a attachment cursor,
     * the file type determines display name and icon.
     */
    @JvmStatic
    fun createFromRoomCursor(context: Context, attachmentCursor: Cursor): MailListAttachmentView.DataItem {
        var name = attachmentCursor.getString(attachmentCursor.getColumnIndex("name"))
        val mailId = attachmentCursor.getLong(attachmentCursor.getColumnIndex("mailId"))
        val mimeTypeColumnIndex = attachmentCursor.getColumnIndex("contentType")
        val attachmentMimeType = attachmentCursor.getString(mimeTypeColumnIndex)
        val nameColumnIndex = attachmentCursor.getColumnIndex("name")
        val attachmentFileName = attachmentCursor.getString(nameColumnIndex)

        val contentType = AttachmentConverter.getContentType(attachmentMimeType, attachmentFileName)
        val fileTypeInfo = FileTypeInfoRes(context, contentType, name)
        // For a known format, "report.final.pdf" becomes "report.final", because only the text
        // from the last dot on is cut; an unknown format keeps the full name.
        if (fileTypeInfo.isKnownFormat) {
            name = name.removeExtension()
        }
        return MailListAttachmentView.DataItem(name,
            fileTypeInfo.iconMiniAttrRes, AttachmentConverter.getAttachmentIdFromRoomCursor(attachmentCursor),
            mailId)
    }

    /**
     * Removes the extension of a file name
     */
    private fun String.removeExtension(): String {
        val lastDotPosition = lastIndexOf('.')
        // A name without a dot, such as "README", comes back unchanged, while ".profile" becomes
        // an empty string.
        return if (lastDotPosition == -1) this else substring(0, lastDotPosition)
    }
}
