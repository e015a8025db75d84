/*
 * Turns provider cursor rows into Mail and ExtendedMail objects. Both list readers step the cursor
 * with moveToNext and pass each row to parseRoomToSingleRow, which reads columns by name through
 * the Cursor extensions below; a column missing from the projection or holding NULL reads as null,
 * or 0 for long, so flags fall back to false.
 */
package com.meltarix.portal.database.orm

import android.database.Cursor
import com.meltarix.portal.android.database.room.contract.MailContract

/** Reads mails from provider cursors; a column left out of the projection reads as empty. */
object MailConverter {

    @JvmStatic
    fun parseRoomToSingleRow(cursor: Cursor): Mail {
        // Read first because a missing or NULL date falls back to it, e.g. date NULL with
        // internalDate 1200 yields 1200 for both fields; mailType likewise falls back to "email".
        val internalDate = cursor.long(MailContract.internalDate)
        return Mail(
            cursor.long(MailContract.id),
            cursor.string(MailContract.remoteMailUid).orEmpty(),
            cursor.long(MailContract.folderId),
            cursor.long(MailContract.accountId),
            cursor.string(MailContract.subject),
            cursor.string(MailContract.sender),
            cursor.string(MailContract.from),
            cursor.string(MailContract.to),
            cursor.nullableLong(MailContract.date) ?: internalDate,
            internalDate,
            cursor.string(MailContract.preview),
            cursor.string(MailContract.textBody),
            cursor.string(MailContract.localBodyUri),
            cursor.string(MailContract.mailType) ?: "email",
            cursor.long(MailContract.isUnread) != 0L,
            cursor.long(MailContract.isStarred) != 0L,
            cursor.long(MailContract.isSynced) != 0L,
            cursor.long(MailContract.hasAttachments) != 0L,
            cursor.long(MailContract.isNewsletter) != 0L,
            cursor.long(MailContract.isShopping) != 0L,
            cursor.long(MailContract.isSocialMedia) != 0L,
            cursor.long(MailContract.isDating) != 0L,
            cursor.long(MailContract.isImportant) != 0L
        )
    }

    /** Reads every row from the cursor's current position on. */
    @JvmStatic
    fun parseToList(cursor: Cursor): List<Mail> = buildList {
        while (cursor.moveToNext()) {
            add(parseRoomToSingleRow(cursor))
        }
    }
}

/**
 * Reads rows like MailConverter.parseToList and adds the folderType and folderName columns; a
 * missing folderType becomes 0 before being narrowed to Int.
 */
object ExtendedMailConverter {
    @JvmStatic
    fun parseToList(cursor: Cursor): List<ExtendedMail> = buildList {
        while (cursor.moveToNext()) {
            add(ExtendedMail(MailConverter.parseRoomToSingleRow(cursor), cursor.long("folderType").toInt(), cursor.string("folderName")))
        }
    }
}

internal fun Cursor.string(column: String): String? =
    getColumnIndex(column).takeIf { it >= 0 && !isNull(it) }?.let { getString(it) }

internal fun Cursor.nullableLong(column: String): Long? =
    getColumnIndex(column).takeIf { it >= 0 && !isNull(it) }?.let { getLong(it) }

/**
 * Gives 0 both for an absent column and for NULL, so callers cannot tell either from a stored 0.
 */
internal fun Cursor.long(column: String): Long = nullableLong(column) ?: 0L
