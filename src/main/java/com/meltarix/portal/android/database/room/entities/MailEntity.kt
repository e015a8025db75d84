/*
 * Defines a Room table row for a single mail message and converts Android ContentValues into it.
 * The companion extension builds a new entity from a full ContentValues set and fills defaults for
 * optional keys. updateByValues patches an existing entity in place and changes only the keys
 * present in the given values. Both read keys by the table's column names, so the same
 * ContentValues layout works for inserting and for patching. The conversion leaves the id at 0, so
 * Room assigns the row id when the entity is inserted.
 */
package com.meltarix.portal.android.database.room.entities

import android.content.ContentValues
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.meltarix.portal.android.database.room.MAIL_TABLE_NAME

/**
 * The unique index on account_uid plus remote_mail_uid lets the same remote id appear under
 * different accounts, but only once within one account. Properties without a ColumnInfo name use
 * their own name as the column name, which is why keys such as "isUnread" or "folderId" match the
 * columns directly.
 */
@Entity(tableName = MAIL_TABLE_NAME, indices = [Index(value = ["account_uid", "remote_mail_uid"], unique = true)])
open class MailEntity(
        @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "_id") var id: Long = 0,
        @ColumnInfo(name = "remote_mail_uid") var remoteMailUid: String,
        var folderId: Long,
        @ColumnInfo(name = "account_uid") var accountUid: String,
        @ColumnInfo(name = "account_id") var accountId: Long,
        var subject: String?,
        var sender: String,
        @ColumnInfo(name = "email_from") var from: String?,
        var replyTo: String?,
        @ColumnInfo(name = "email_to") var to: String?,
        var cc: String?,
        var bcc: String?,
        var date: Long?,
        var internalDate: Long = 0,
        var priority: Int?,
        var dispositionNotificationExpected: Boolean = false,
        @ColumnInfo(name = "body") var bodyUri: String?,
        var preview: String?,
        @ColumnInfo(name = "textbody") var textBody: String?,
        var hasAttachments: Boolean = false,
        var hasNonInlineAttachments: Boolean = false,
        var isUnread: Boolean = false,
        var isForwarded: Boolean = false,
        var isAnswered: Boolean = false,
        var isStarred: Boolean = false,
        var syncStatus: Int,
        var isSynced: Boolean = false,
        var isVisible: Boolean = false,
        var isHidden: Int,
        var sealUri: String? = null,
        var trustedLogo: String? = null,
        @ColumnInfo(name = "trusted") var isTrusted: Boolean = false,
        var trustedLogoId: String? = null,
        var trustedCheckId: String? = null,
        var shouldShowPictures: Boolean = false,
        var bodyDownloaded: Int,
        @ColumnInfo(name = "preview_downloaded") var previewDownloaded: Int?,
        @ColumnInfo(name = "mailBodyURI") var mailBodyUri: String?,
        var pgpType: String?,
        var hasImages: Boolean = false,
        var hasHtmlDisplayPart: Boolean = false,
        var hasDisplayParts: Boolean = false,
        var mailType: String,
        var isShopping: Boolean = false,
        var isNewsletter: Boolean = false,
        var isSocialMedia: Boolean = false,
        var isDating: Boolean = false,
        var isOneClickNewsletterUnsubscription: Boolean = false,
        var newsletterUnsubscribeUri: String? = null,
        var isImportant: Boolean = false) {

    // pgpType is stored as a plain String, so it is compared against a constant's value, for
    // example "pgp/mime" for MIME, rather than stored as the enum itself.
    enum class PgpType(val value: String) {
        MIME("pgp/mime")
    }

    // Acts as a partial update: each field is assigned only when its key is present, and fields
    // without a branch here (account, subject, addresses, dates, trust and newsletter-unsubscribe
    // data, pgpType, mailType) never change through this path. For example, values holding only
    // isUnread=false and isStarred=true change exactly those two properties.
    // ContentValues.getAsBoolean also accepts a number (nonzero means true) or a string, so
    // callers may pass 1 or 0 for flags.
    fun updateByValues(values: ContentValues) {
        if (values.containsKey("hasAttachments")) {
            hasAttachments = values.getAsBoolean("hasAttachments")
        }

        if (values.containsKey("hasNonInlineAttachments")) {
            hasNonInlineAttachments = values.getAsBoolean("hasNonInlineAttachments")
        }

        if (values.containsKey("isUnread")) {
            isUnread = values.getAsBoolean("isUnread")
        }

        if (values.containsKey("syncStatus")) {
            syncStatus = values.getAsInteger("syncStatus")
        }

        if (values.containsKey("isAnswered")) {
            isAnswered = values.getAsBoolean("isAnswered")
        }

        if (values.containsKey("isForwarded")) {
            isForwarded = values.getAsBoolean("isForwarded")
        }

        // remote_mail_uid is part of the unique index, so a new value here must not clash with
        // another row of the same account when the entity is written back.
        if (values.containsKey("remote_mail_uid")) {
            remoteMailUid = values.getAsString("remote_mail_uid")
        }

        if (values.containsKey("bodyDownloaded")) {
            bodyDownloaded = values.getAsInteger("bodyDownloaded")
        }

        // The key is the column name "preview_downloaded", not the property name
        // previewDownloaded. The same holds for "textbody", "mailBodyURI" and "body" below.
        if (values.containsKey("preview_downloaded")) {
            previewDownloaded = values.getAsInteger("preview_downloaded")
        }

        if (values.containsKey("textbody")) {
            textBody = values.getAsString("textbody")
        }

        if (values.containsKey("preview")) {
            preview = values.getAsString("preview")
        }

        if (values.containsKey("mailBodyURI")) {
            mailBodyUri = values.getAsString("mailBodyURI")
        }

        // The "body" column feeds bodyUri, which is a separate property from mailBodyUri above, so
        // each key updates only its own field.
        if (values.containsKey("body")) {
            bodyUri = values.getAsString("body")
        }

        if (values.containsKey("hasImages")) {
            hasImages = values.getAsBoolean("hasImages")
        }

        if (values.containsKey("shouldShowPictures")) {
            shouldShowPictures = values.getAsBoolean("shouldShowPictures")
        }

        if (values.containsKey("isSynced")) {
            isSynced = values.getAsBoolean("isSynced")
        }

        if (values.containsKey("isStarred")) {
            isStarred = values.getAsBoolean("isStarred")
        }

        if (values.containsKey("isVisible")) {
            isVisible = values.getAsBoolean("isVisible")
        }

        // isHidden is kept as an Int rather than a Boolean, so it is read with getAsInteger and
        // any integer value is copied unchanged.
        if (values.containsKey("isHidden")) {
            isHidden = values.getAsInteger("isHidden")
        }

        if (values.containsKey("isImportant")) {
            isImportant = values.getAsBoolean("isImportant")
        }

        if (values.containsKey("isSocialMedia")) {
            isSocialMedia = values.getAsBoolean("isSocialMedia")
        }

        if (values.containsKey("isNewsletter")) {
            isNewsletter = values.getAsBoolean("isNewsletter")
        }

        if (values.containsKey("isShopping")) {
            isShopping = values.getAsBoolean("isShopping")
        }

        // Changing folderId moves the message to another folder row without touching its account
        // or remote id.
        if (values.containsKey("folderId")) {
            folderId = values.getAsLong("folderId")
        }

        if (values.containsKey("isDating")) {
            isDating = values.getAsBoolean("isDating")
        }

        if (values.containsKey("dispositionNotificationExpected")) {
            dispositionNotificationExpected = values.getAsBoolean("dispositionNotificationExpected")
        }
    }

    // The extension is declared inside the companion, so callers need an import of
    // MailEntity.Companion, or code in that scope, to call toMailEntity on a ContentValues.
    companion object {
        /**
         * Keys read without an elvis default (remote_mail_uid, folderId, account_uid, account_id,
         * internalDate, hasAttachments, isUnread, isForwarded, isAnswered, isStarred, syncStatus,
         * isSynced, isVisible, bodyDownloaded) must be present with non-null values, because their
         * parameters are non-nullable. Nullable string fields such as subject, cc or pgpType may
         * simply be missing and stay null.
         */
        fun ContentValues.toMailEntity(): MailEntity {
            // id is not passed, so it stays 0 and Room generates it on insert. Defaults apply to
            // absent optional keys: priority becomes -1, isHidden and previewDownloaded become 0,
            // sender becomes an empty string, mailType becomes "email", and every flag read with
            // an elvis becomes false. For example, values without "mailType" or "priority" give an
            // entity with mailType "email" and priority -1.
            return MailEntity(
                    remoteMailUid = getAsString("remote_mail_uid"),
                    folderId = getAsLong("folderId"),
                    accountUid = getAsString("account_uid"),
                    accountId = getAsLong("account_id"),
                    subject = getAsString("subject"),
                    sender = getAsString("sender") ?: "",
                    from = getAsString("email_from"),
                    replyTo = getAsString("replyTo"),
                    to = getAsString("email_to"),
                    cc = getAsString("cc"),
                    bcc = getAsString("bcc"),
                    date = getAsLong("date"),
                    internalDate = getAsLong("internalDate"),
                    priority = getAsInteger("priority") ?: -1,
                    dispositionNotificationExpected = getAsBoolean("dispositionNotificationExpected") ?: false,
                    bodyUri = getAsString("body"),
                    preview = getAsString("preview"),
                    textBody = getAsString("textbody"),
                    hasAttachments = getAsBoolean("hasAttachments"),
                    hasNonInlineAttachments = getAsBoolean("hasNonInlineAttachments") ?: false,
                    isUnread = getAsBoolean("isUnread"),
                    isForwarded = getAsBoolean("isForwarded"),
                    isAnswered = getAsBoolean("isAnswered"),
                    isStarred = getAsBoolean("isStarred"),
                    syncStatus = getAsInteger("syncStatus"),
                    isSynced = getAsBoolean("isSynced"),
                    isVisible = getAsBoolean("isVisible"),
                    isHidden = getAsInteger("isHidden") ?: 0,
                    sealUri = getAsString("sealUri"),
                    trustedLogo = getAsString("trustedLogo"),
                    isTrusted = getAsBoolean("trusted") ?: false,
                    trustedLogoId = getAsString("trustedLogoId"),
                    trustedCheckId = getAsString("trustedCheckId"),
                    shouldShowPictures = getAsBoolean("shouldShowPictures") ?: false,
                    bodyDownloaded = getAsInteger("bodyDownloaded"),
                    previewDownloaded = getAsInteger("preview_downloaded") ?: 0,
                    mailBodyUri = getAsString("mailBodyURI"),
                    pgpType = getAsString("pgpType"),
                    hasImages = getAsBoolean("hasImages") ?: false,
                    hasHtmlDisplayPart = getAsBoolean("hasHtmlDisplayPart") ?: false,
                    hasDisplayParts = getAsBoolean("hasDisplayParts") ?: false,
                    mailType = getAsString("mailType") ?: "email",
                    isShopping = getAsBoolean("isShopping") ?: false,
                    isNewsletter = getAsBoolean("isNewsletter") ?: false,
                    isSocialMedia = getAsBoolean("isSocialMedia") ?: false,
                    isDating = getAsBoolean("isDating") ?: false,
                    isOneClickNewsletterUnsubscription = getAsBoolean("isOneClickNewsletterUnsubscription")
                            ?: false,
                    newsletterUnsubscribeUri = getAsString("newsletterUnsubscribeUri"),
                    isImportant = getAsBoolean("isImportant") ?: false

            )
        }
    }
}
