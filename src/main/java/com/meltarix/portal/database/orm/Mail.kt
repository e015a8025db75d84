package com.meltarix.portal.database.orm

import com.meltarix.portal.android.database.room.entities.MailEntity

/** A mail as the app's screens and helpers read it. */
open class Mail(
    val id: Long,
    val uid: String,
    val folderId: Long,
    val accountId: Long,
    val subject: String?,
    val sender: String?,
    val from: String?,
    val to: String?,
    val date: Long,
    val internalDate: Long,
    val preview: String?,
    val textBody: String?,
    val bodyUri: String?,
    val mailType: String,
    val isUnread: Boolean,
    val isStarred: Boolean,
    val isSynced: Boolean,
    val hasAttachments: Boolean,
    val isNewsletter: Boolean,
    val isShoppingMail: Boolean,
    val isSocialMediaMail: Boolean,
    val isDatingMail: Boolean,
    val isImportantMail: Boolean
)

/** An entity without a date takes its internal date. */
fun MailEntity.toMail(): Mail = Mail(
    id, remoteMailUid, folderId, accountId, subject, sender, from, to, date ?: internalDate, internalDate,
    preview, textBody, bodyUri, mailType, isUnread, isStarred, isSynced, hasAttachments, isNewsletter, isShopping,
    isSocialMedia, isDating, isImportant
)

/** A mail from the extended view, with the type and name of its folder. */
class ExtendedMail(val mail: Mail, val folderType: Int, val folderName: String?)
