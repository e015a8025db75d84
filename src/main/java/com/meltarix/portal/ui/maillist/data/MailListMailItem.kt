package com.meltarix.portal.ui.maillist.data

import android.database.Cursor
import com.meltarix.portal.ui.maillist.view.MailListAttachmentView

/** An item of the mail list that opens when it is tapped. */
interface MailListContentItem {
    val id: Long
    val accountId: Long
    val folderId: Long
    val mailType: String
}

/** One mail row of the mail list, read from the mail extended view. */
data class MailListMailItem(
    override val id: Long,
    override val accountId: Long,
    override val folderId: Long,
    val folderType: Int,
    val folderName: String?,
    val sender: String,
    val subject: String?,
    val preview: String?,
    val date: Long,
    val isUnread: Boolean,
    val isStarred: Boolean,
    val isAnswered: Boolean,
    val isForwarded: Boolean,
    val hasAttachments: Boolean,
    override val mailType: String
) : MailListContentItem {

    /** The attachments strip; empty until the provider client adds the mail's attachments. */
    var attachments: List<MailListAttachmentView.DataItem> = emptyList()

    companion object {
        /** The row at the cursor's position; the sender falls back to the from address. */
        @JvmStatic
        fun from(cursor: Cursor): MailListMailItem {
            fun string(column: String) = cursor.getColumnIndex(column).takeIf { it >= 0 && !cursor.isNull(it) }
                ?.let { cursor.getString(it) }
            fun long(column: String) = cursor.getColumnIndex(column).takeIf { it >= 0 && !cursor.isNull(it) }
                ?.let { cursor.getLong(it) }
            return MailListMailItem(
                long("_id") ?: 0,
                long("account_id") ?: 0,
                long("folderId") ?: 0,
                long("folderType")?.toInt() ?: -100,
                string("folderName"),
                string("sender")?.takeIf { it.isNotEmpty() } ?: string("email_from").orEmpty(),
                string("subject"),
                string("preview"),
                long("date") ?: long("internalDate") ?: 0,
                long("isUnread") == 1L,
                long("isStarred") == 1L,
                long("isAnswered") == 1L,
                long("isForwarded") == 1L,
                long("hasAttachments") == 1L,
                string("mailType") ?: "email"
            )
        }
    }
}

/** An inbox ad in the mail list, found by its [uuid] in the ad store. */
data class MailListInboxAdItem(
    override val id: Long,
    override val accountId: Long,
    override val folderId: Long,
    override val mailType: String,
    val uuid: String
) : MailListContentItem
