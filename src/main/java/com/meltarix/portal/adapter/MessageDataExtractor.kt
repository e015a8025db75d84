package com.meltarix.portal.adapter

import android.content.Context
import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.network.responses.RestFolderResponse
import com.meltarix.portal.android.database.room.entities.FolderEntity
import com.meltarix.portal.network.responses.RestMessageHeaderResponse

/** Reads the values of a mail row from a server header; [setMessage] picks the header. */
class MessageDataExtractor(@Suppress("unused") private val context: Context) {
    private lateinit var message: RestMessageHeaderResponse

    private val header: RestMessageHeaderResponse.MailHeader?
        get() = message.mailHeader

    private val contentType: String
        get() = message.attribute?.contentType.orEmpty()

    fun setMessage(message: RestMessageHeaderResponse) {
        this.message = message
    }

    fun extractSubject(): String? = header?.subject

    fun extractPriority(): Int = header?.priority ?: 0

    fun extractDispositionNotificationExpected(): Boolean = header?.dispositionNotificationTo != null

    /** The sender, else the author: its name where the address has one ("Name <address>"). */
    fun extractSender(): String {
        val sender = header?.sender ?: header?.from.orEmpty()
        return if (sender.contains('<')) sender.substringBefore('<').trim().trim('"').ifEmpty { sender } else sender
    }

    fun extractFrom(): String? = header?.from

    fun extractReplyTo(): String? = header?.replyTo

    fun extractTo(): String? = header?.to

    fun extractCc(): String? = header?.cc

    fun extractBcc(): String? = header?.bcc

    /** The Date header, else the server's arrival time. */
    fun extractSentDate(): Long = header?.date?.takeIf { it > 0 } ?: extractInternalDate()

    fun extractInternalDate(): Long = message.attribute?.internalDate ?: 0

    fun extractPgpType(): String? =
        if (contentType.startsWith("multipart/encrypted")) MailEntity.PgpType.MIME.value else null

    fun extractHasHtmlPart(): Boolean = contentType.startsWith("text/html") || contentType.startsWith("multipart/alternative")

    fun extractHasDisplayParts(): Boolean = contentType.isNotEmpty()

    /** The trusted-sender logos come from a trust service that is not part of this app. */
    fun extractTrustedLogoId(): String? = null

    fun extractTrustedCheckId(): String? = null
}

/** A folder sync's three lists: local folders to delete, server folders to update and to add. */
class SyncingFoldersLists(
    val foldersToDelete: List<FolderEntity>,
    val foldersInCommon: List<RestFolderResponse>,
    val foldersToAdd: List<RestFolderResponse>
) {
    /** True when no stored folder matched, e.g. on the account's first folder list. */
    fun allFoldersAreNew(): Boolean = foldersToDelete.isEmpty() && foldersInCommon.isEmpty()
}
