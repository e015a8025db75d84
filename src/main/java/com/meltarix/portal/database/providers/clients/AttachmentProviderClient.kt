/*
 * Reads and writes attachment rows through the Room attachment DAO, fetched from the database
 * component on every use. The mail-list lookup splits the mail ids into QueryUtils ranges, runs
 * one raw query per range and turns each row into a list item; the writers delete a mail's
 * attachments or insert one whose uri is new.
 */
package com.meltarix.portal.database.providers.clients

import android.content.Context
import androidx.sqlite.db.SimpleSQLiteQuery
import com.meltarix.portal.android.database.DatabaseModule
import com.meltarix.portal.android.database.room.entities.AttachmentEntity
import com.meltarix.portal.database.QueryUtils
import com.meltarix.portal.ui.maillist.view.MailListAttachmentView

/** Attachment look-ups for the mail list. */
class AttachmentProviderClient(private val context: Context) {

    /** The attachments shown in the mail list rows of these mails: all that are not inline. */
    fun getAttachmentItemForMails(mailIds: List<Long>): List<MailListAttachmentView.DataItem> {
        val attachmentDao = DatabaseModule.getRoomDatabaseInjectionComponent().mailDatabase.attachmentDao()
        // Each range holds at most QueryUtils.MAX_RANGE ids, e.g. 2000 ids run as 950, 950 and
        // 100; results are joined in range order, sorted by _id only within each range.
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

    fun removeAllAttachments(mailId: Long) = attachmentDao.deleteAttachmentsByMailIds(listOf(mailId))

    /** Adds an attachment to the mail, unless the mail has one with this uri already. */
    fun addAttachment(
        uri: String?, temporaryUri: String?, mailId: Long, name: String?, contentType: String?, size: Int,
        attachmentId: Long, contentDescription: String?, localPathUri: String?, status: Int, inline: Boolean?,
        androidStoreData: String?, contentId: String?
    ) {
        // Matches on uri alone, so a second attachment with a null uri is not added when the mail
        // already has one with a null uri.
        if (attachmentDao.getAttachments(mailId).none { it.uri == uri }) {
            // attachmentId is narrowed to Int and a null inline is stored as false.
            attachmentDao.insertList(listOf(AttachmentEntity(
                0, mailId, contentType, name, size.toLong(), status, contentDescription, localPathUri, temporaryUri,
                androidStoreData, uri, attachmentId.toInt(), contentId, inline == true
            )))
        }
    }

    private val attachmentDao
        get() = DatabaseModule.getRoomDatabaseInjectionComponent().mailDatabase.attachmentDao()
}
