package com.meltarix.portal.database.providers.clients

import android.content.Context
import androidx.sqlite.db.SimpleSQLiteQuery
import com.meltarix.portal.android.database.DatabaseModule
import com.meltarix.portal.database.QueryUtils
import com.meltarix.portal.ui.maillist.view.MailListAttachmentView

/** Attachment look-ups for the mail list. */
class AttachmentProviderClient(private val context: Context) {

    /** The attachments shown in the mail list rows of these mails: all that are not inline. */
    fun getAttachmentItemForMails(mailIds: List<Long>): List<MailListAttachmentView.DataItem> {
        val attachmentDao = DatabaseModule.getRoomDatabaseInjectionComponent().mailDatabase.attachmentDao()
        return QueryUtils.getSQLiteReadyRanges(mailIds.toTypedArray()).flatMap { range ->
            val query = SimpleSQLiteQuery(
                "SELECT * FROM attachment WHERE inline = 0 AND mailId IN (${range.joinToString(",") { "?" }}) ORDER BY _id",
                range.map { it as Any }.toTypedArray()
            )
            attachmentDao.getAttachmentCursor(query).use { cursor ->
                buildList {
                    while (cursor.moveToNext()) {
                        add(MailListAttachmentConverter.createFromRoomCursor(context, cursor))
                    }
                }
            }
        }
    }
}
