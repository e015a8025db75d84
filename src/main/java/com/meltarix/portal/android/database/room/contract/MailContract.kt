/*
 * Holds the SQL column names for mail rows and for the extended mail view, so queries and cursor
 * reads refer to one constant per column instead of repeating literals. Several constants differ
 * from their Kotlin names, so code must use the constant's value rather than the property name.
 */
package com.meltarix.portal.android.database.room.contract

import android.net.Uri

/**
 * Contract which specifies the database strings of each mail column or section.
 */
object MailContract {
    /**
     * Uri.parse does not validate its input, so this yields a path-only Uri with no scheme or
     * authority.
     */
    internal val MAIL_URI = Uri.parse("/mail")

    /**
     * Mail database fields.
     */
    const val id = "_id"
    /**
     * The account_uid, account_id and remote_mail_uid columns are snake_case, matching the
     * literals in MailDao queries, while most other columns keep camelCase.
     */
    const val accountUid = "account_uid"
    const val accountId = "account_id"
    const val folderId = "folderId"
    const val remoteMailUid = "remote_mail_uid"
    /**
     * The column is named body, not localBodyUri.
     */
    const val localBodyUri = "body"
    const val textBody = "textbody"
    const val preview = "preview"
    const val previewDownloaded = "preview_downloaded"
    const val mailBodyUri = "mailBodyURI"
    const val sealUri = "sealUri"
    const val hasDisplayParts = "hasDisplayParts"
    const val hasHtmlDisplayPart = "hasHtmlDisplayPart"
    const val hasAttachments = "hasAttachments"
    const val hasNonInlineAttachments = "hasNonInlineAttachments"
    const val isSynced = "isSynced"
    const val bodyDownloaded = "bodyDownloaded"
    const val mailType = "mailType"
    const val isUnread = "isUnread"
    const val isStarred = "isStarred"
    const val isAnswered = "isAnswered"
    const val isForwarded = "isForwarded"
    const val dispositionNotificationExpected = "dispositionNotificationExpected"
    const val hasImages = "hasImages"
    const val shouldShowPictures = "shouldShowPictures"
    const val isHidden = "isHidden"
    const val isVisible = "isVisible"
    const val syncStatus = "syncStatus"
    const val newsletterUnsubscribeUri = "newsletterUnsubscribeUri"
    const val isOneClickNewsletterUnsubscription = "isOneClickNewsletterUnsubscription"
    const val trustedCheckId = "trustedCheckId"
    /**
     * The column is named trusted, without the is prefix.
     */
    const val isTrusted = "trusted"
    const val trustedLogo = "trustedLogo"
    const val trustedLogoId = "trustedLogoId"
    const val isImportant = "isImportant"
    const val cc = "cc"
    const val bcc = "bcc"
    const val replyTo = "replyTo"
    const val internalDate = "internalDate"
    const val priority = "priority"
    const val pgpType = "pgpType"
    const val isShopping = "isShopping"
    const val isDating = "isDating"
    const val isNewsletter = "isNewsletter"
    const val isSocialMedia = "isSocialMedia"

    /**
     * Mail Extended view fields.
     */
    const val from = "email_from"
    /**
     * Like from, the recipient column carries an email_ prefix, so it differs from its property
     * name.
     */
    const val to = "email_to"
    const val subject = "subject"
    const val sender = "sender"
    const val date = "date"
}
