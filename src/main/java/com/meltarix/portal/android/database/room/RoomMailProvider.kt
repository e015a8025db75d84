/*
 * Maps each incoming URI through a UriMatcher to a table, plus an id condition for a single-mail
 * URI. Queries run through Room and carry the request URI as the cursor's notification URI.
 * Inserts go through MailDao.insertOrUpdate, while updates and deletes go straight to the writable
 * SQLite database. Every write then passes through changed, which brings Room's tracker and, when
 * allowed, the content resolver up to date.
 */
package com.meltarix.portal.android.database.room

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.UriMatcher
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import androidx.sqlite.db.SupportSQLiteQueryBuilder
import com.meltarix.portal.android.database.DatabaseModule
import com.meltarix.portal.android.database.room.contract.MailContract
import com.meltarix.portal.android.database.room.entities.MailEntity.Companion.toMailEntity
import kotlinx.coroutines.runBlocking

/**
 * The mail table and the mail extended view as a content provider, for the deprecated
 * MailProviderClient. Writes notify the written URI and the extended view, except through the
 * "no update" URIs; every write also tells Room's invalidation tracker, so Room's observers see it.
 */
class RoomMailProvider : ContentProvider() {

    /**
     * Looked up on each access rather than in onCreate, so the component is needed only when a
     * call arrives; its DBScope keeps this the same database every time.
     */
    private val database: MailDatabase
        get() = DatabaseModule.getRoomDatabaseInjectionComponent().mailDatabase

    /**
     * Returns true without opening anything; the database is reached lazily through database.
     */
    override fun onCreate(): Boolean = true

    /**
     * No MIME type is given for any URI.
     */
    override fun getType(uri: Uri): String? = null

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor {
        val match = matcher.match(uri)
        // Every URI not matched to the view or the folder table reads the mail table: "mail",
        // "mail/5", "mail/moved", the no-update paths, and URIs that match nothing at all.
        val table = when (match) {
            EXTENDED_VIEW -> MAIL_EXTENDED_VIEW_NAME
            FOLDER -> FOLDER_TABLE_NAME
            else -> MAIL_TABLE_NAME
        }
        val (where, args) = restrict(match, uri, selection, selectionArgs)
        // A null projection stays null, which selects every column; otherwise the projection is
        // copied into a new array for the builder.
        val query = SupportSQLiteQueryBuilder.builder(table)
            .columns(projection?.map { it }?.toTypedArray())
            .selection(where, args)
            .orderBy(sortOrder)
            .create()
        // A cursor notification URI also covers its descendants, so a cursor on mail is notified
        // by a change to mail/5.
        return database.query(query).apply { setNotificationUri(requireContext().contentResolver, uri) }
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // runBlocking makes the calling thread wait for the suspending DAO call. The URI is not
        // consulted, so every insert goes to the mail table, and null values throw. The returned
        // id, for example 12, becomes the URI mail/12.
        val id = runBlocking { database.mailDao().insertOrUpdate(values!!.toMailEntity()) }
        changed(uri)
        return getSingleMailUri(getAuthority(requireContext()), id)
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        val match = matcher.match(uri)
        val (where, args) = restrict(match, uri, selection, selectionArgs)
        val table = if (match == FOLDER) FOLDER_TABLE_NAME else MAIL_TABLE_NAME
        // CONFLICT_NONE adds no conflict clause, so a constraint violation, such as two rows with
        // the same account_uid and remote_mail_uid, fails the update with an exception.
        val count = database.openHelper.writableDatabase
            .update(table, SQLiteDatabase.CONFLICT_NONE, values!!, where, args)
        changed(uri)
        return count
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        val match = matcher.match(uri)
        val (where, args) = restrict(match, uri, selection, selectionArgs)
        val table = if (match == FOLDER) FOLDER_TABLE_NAME else MAIL_TABLE_NAME
        // A null where deletes every row of the chosen table.
        val count = database.openHelper.writableDatabase.delete(table, where, args)
        changed(uri)
        return count
    }

    /** A single-mail URI adds its id to the caller's selection. */
    private fun restrict(match: Int, uri: Uri, selection: String?, args: Array<out String>?): Pair<String?, Array<Any?>?> {
        // Widens the string arguments to Any?, the element type that SupportSQLiteQueryBuilder and
        // the writable database's update and delete take.
        val selectionArgs: Array<Any?>? = args?.map { it as Any? }?.toTypedArray()
        if (match != SINGLE_MAIL && match != SINGLE_MAIL_NO_UPDATE) {
            return selection to selectionArgs
        }
        val idClause = "${MailContract.id} = ?"
        // The caller's selection is put in parentheses so an OR inside it cannot escape the id
        // condition: "isUnread = 1 OR isStarred = 1" on mail/7 becomes that selection in
        // parentheses AND the id condition, with 7 appended as the last argument.
        val where = if (selection.isNullOrEmpty()) idClause else "($selection) AND $idClause"
        return where to ((selectionArgs ?: emptyArray()) + (ContentUris.parseId(uri) as Any?))
    }

    private fun changed(uri: Uri) {
        // Runs on every write, no-update URIs included, because update and delete bypass Room's
        // DAOs and Room's observers would otherwise miss them.
        database.invalidationTracker.refreshVersionsAsync()
        val match = matcher.match(uri)
        if (match != SINGLE_MAIL_NO_UPDATE && match != MAIL_NO_UPDATE) {
            val resolver = requireContext().contentResolver
            resolver.notifyChange(uri, null)
            // The view reads mail and folder, so every notified write, folder writes included,
            // also notifies the view's URI on the same authority.
            resolver.notifyChange(getMailExtendedViewUri(uri.authority!!), null)
        }
    }

    companion object {
        private const val MAIL = 1
        private const val SINGLE_MAIL = 2
        private const val MAIL_NO_UPDATE = 3
        private const val SINGLE_MAIL_NO_UPDATE = 4
        private const val EXTENDED_VIEW = 5
        private const val FOLDER = 6
        private const val PATH_NO_UPDATE = "mail_no_update"

        private val matcher = UriMatcher(UriMatcher.NO_MATCH).apply {
            addURI("*", "mail", MAIL)
            addURI("*", "mail/#", SINGLE_MAIL)
            addURI("*", "mail/*", MAIL)
            addURI("*", PATH_NO_UPDATE, MAIL_NO_UPDATE)
            addURI("*", "$PATH_NO_UPDATE/#", SINGLE_MAIL_NO_UPDATE)
            addURI("*", MAIL_EXTENDED_VIEW_NAME, EXTENDED_VIEW)
            addURI("*", FOLDER_TABLE_NAME, FOLDER)
        }

        /** Every column of the mail table. */
        private val MAIL_COLUMNS = arrayOf(
            MailContract.id, MailContract.remoteMailUid, MailContract.folderId, MailContract.accountUid,
            MailContract.accountId, MailContract.subject, MailContract.sender, MailContract.from, MailContract.replyTo,
            MailContract.to, MailContract.cc, MailContract.bcc, MailContract.date, MailContract.internalDate,
            MailContract.priority, MailContract.dispositionNotificationExpected, MailContract.localBodyUri,
            MailContract.preview, MailContract.textBody, MailContract.hasAttachments,
            MailContract.hasNonInlineAttachments, MailContract.isUnread, MailContract.isForwarded,
            MailContract.isAnswered, MailContract.isStarred, MailContract.syncStatus, MailContract.isSynced,
            MailContract.isVisible, MailContract.isHidden, MailContract.sealUri, MailContract.trustedLogo,
            MailContract.isTrusted, MailContract.trustedLogoId, MailContract.trustedCheckId,
            MailContract.shouldShowPictures, MailContract.bodyDownloaded, MailContract.previewDownloaded,
            MailContract.mailBodyUri, MailContract.pgpType, MailContract.hasImages, MailContract.hasHtmlDisplayPart,
            MailContract.hasDisplayParts, MailContract.mailType, MailContract.isShopping, MailContract.isNewsletter,
            MailContract.isSocialMedia, MailContract.isDating, MailContract.isOneClickNewsletterUnsubscription,
            MailContract.newsletterUnsubscribeUri, MailContract.isImportant
        )

        /** The columns a virtual (smart) folder's items are compared by. */
        @JvmField
        val MAIL_VIRTUAL_FOLDER_PROJECTION = arrayOf(
            MailContract.id, MailContract.remoteMailUid, MailContract.folderId, MailContract.isUnread,
            MailContract.isSynced, MailContract.internalDate
        )

        /**
         * The authority is the package name plus ".mailprovider", so each package name gets its
         * own provider authority.
         */
        @JvmStatic
        fun getAuthority(context: Context): String = "${context.packageName}.mailprovider"

        @JvmStatic
        fun getMailUri(authority: String): Uri = Uri.parse("content://$authority/mail")

        @JvmStatic
        fun getSingleMailUri(authority: String, id: Long): Uri = ContentUris.withAppendedId(getMailUri(authority), id)

        @JvmStatic
        fun getMailUriWithNoUpdate(authority: String): Uri = Uri.parse("content://$authority/$PATH_NO_UPDATE")

        /**
         * Unlike the other URI helpers, this one takes a Context and derives the authority itself.
         */
        @JvmStatic
        fun getSingleMailUriWithNoUpdate(context: Context, id: Long): Uri =
            ContentUris.withAppendedId(getMailUriWithNoUpdate(getAuthority(context)), id)

        @JvmStatic
        fun getMailMovedUri(authority: String): Uri = Uri.withAppendedPath(getMailUri(authority), "moved")

        @JvmStatic
        fun getMailHiddenUri(authority: String): Uri = Uri.withAppendedPath(getMailUri(authority), "hidden")

        @JvmStatic
        fun getMailStarredUri(authority: String): Uri = Uri.withAppendedPath(getMailUri(authority), "starred")

        @JvmStatic
        fun getMailExtendedViewUri(authority: String): Uri = Uri.parse("content://$authority/$MAIL_EXTENDED_VIEW_NAME")

        @JvmStatic
        fun getFolderUri(authority: String): Uri = Uri.parse("content://$authority/$FOLDER_TABLE_NAME")

        /**
         * Returns a copy, so a caller that changes the array does not change the shared column
         * list.
         */
        @JvmStatic
        fun getMailFullProjection(): Array<String> = MAIL_COLUMNS.copyOf()

        /** What a mail list row shows, with the folder columns of the extended view. */
        @JvmStatic
        fun getMailListProjection(): Array<String> = MAIL_COLUMNS + arrayOf("folderType", "folderName")
    }
}
