/*
 * Reads and writes mail rows through the ContentResolver at the authority of RoomMailProvider,
 * using either the plain mail URI or the extended mail view URI. Most methods build a selection
 * string with matching argument arrays, run a single query, update or delete, and then either
 * return the Cursor or turn it into Mail, ExtendedMail, list-item or uid objects, closing the
 * cursor in a finally block. Id and uid arrays are split into ranges by QueryUtils, with one
 * statement per range and the affected-row counts added up. Folder ids whose service type the
 * VirtualFolderQueryProvider supports get the provider's expression instead of plain folderId and
 * account_id conditions. When a list needs attachments, the AttachmentProviderClient is queried
 * for them and they are attached to the matching list items.
 */
package com.meltarix.portal.database.providers.clients;

import android.annotation.SuppressLint;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.database.MergeCursor;
import android.net.Uri;
import android.os.RemoteException;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.android.database.room.RoomMailProvider;
import com.meltarix.portal.android.lib.cursorutil.BetterCursor;
import com.meltarix.portal.android.lib.util.Io;
import com.meltarix.portal.android.mail.types.FolderTypes;
import com.meltarix.portal.core.restmail.sync.VirtualMailItem;
import com.meltarix.portal.core.restmail.sync.virtualfolder.SqliteExpressionKt;
import com.meltarix.portal.database.MailProviderBatchOperation;
import com.meltarix.portal.database.QueryUtils;
import com.meltarix.portal.database.orm.ExtendedMail;
import com.meltarix.portal.database.orm.ExtendedMailConverter;
import com.meltarix.portal.database.orm.Mail;
import com.meltarix.portal.database.orm.MailConverter;
import com.meltarix.portal.helper.FolderHelper;
import com.meltarix.portal.helper.PrimitivesUtils;
import com.meltarix.portal.model.MessageType;
import com.meltarix.portal.ui.maillist.data.MailListMailItem;
import com.meltarix.portal.ui.maillist.view.MailListAttachmentView;
import com.meltarix.portal.ui.maillist.viewmodel.MailFilter;
import com.meltarix.portal.ui.search.SearchMailSQLHelper;
import com.meltarix.portal.ui.search.SqlParamData;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import timber.log.Timber;

/**
 * This class interacts with the apps internal {@link RoomMailProvider}.
 *
 * @deprecated
 */
@SuppressWarnings("PMD.TooManyMethods")
@Deprecated
public class MailProviderClient {

    /**
     * Resolved once in the constructor from RoomMailProvider.getAuthority, and used to build every
     * mail URI except the no-update single-mail URI, which is built from the context.
     */
    private final String authority;
    private final Context context;
    /**
     * Taken from the context in the constructor and used for every query, update and delete except
     * notifyMailTableChanged, which fetches the resolver from the context again.
     */
    private final ContentResolver contentResolver;

    /**
     * Used only by getAllMailsAsListItem, to load attachment strip items for mails flagged as
     * having attachments.
     */
    private final AttachmentProviderClient attachmentProviderClient;
    /**
     * Decides whether a folder's service type is virtual and supplies the SQLite expression that
     * replaces the folderId and account_id conditions for such folders.
     */
    private final VirtualFolderQueryProvider virtualFolderQueryProvider;

    /**
     * Holds no other state, so an instance only repeats resolver calls against the provider. Every
     * field is final.
     */
    public MailProviderClient(Context context, VirtualFolderQueryProvider virtualFolderQueryProvider, AttachmentProviderClient attachmentProviderClient) {
        this.context = context;
        this.attachmentProviderClient = attachmentProviderClient;
        this.contentResolver = context.getContentResolver();
        this.virtualFolderQueryProvider = virtualFolderQueryProvider;
        this.authority = RoomMailProvider.getAuthority(context);
    }

    /**
     * Sets only the isAnswered column of the one row addressed by the single-mail URI and returns
     * the number of updated rows, which is 0 when no row has that id.
     */
    public int updateMailAnsweredState(final long mailId, final boolean answered) {
        ContentValues cv = new ContentValues();
        cv.put("isAnswered", answered);
        return contentResolver.update(RoomMailProvider.getSingleMailUri(authority, mailId), cv, null, null);
    }

    public int updateMailForwardedState(final long mailId, final boolean forwarded) {
        ContentValues cv = new ContentValues();
        cv.put("isForwarded", forwarded);
        return contentResolver.update(RoomMailProvider.getSingleMailUri(authority, mailId), cv, null, null);
    }

    /**
     * Matches by remote uid across all accounts but only rows whose mailType is not the EMAIL
     * type, so a regular mail with the same uid is left unread.
     */
    public int markInboxAdAsRead(String nmaUID) {
        ContentValues cv = new ContentValues();
        cv.put("isUnread", false);

        // Argument order follows the placeholders: first the mailType that is excluded, then the
        // uid.
        String[] selectionArgs = new String[]{MessageType.EMAIL.getText(), nmaUID};

        return contentResolver.update(RoomMailProvider.getMailUri(authority), cv, "mailType!=? AND remote_mail_uid=?",
                selectionArgs);
    }

    /**
     * Writes the given int as is to bodyDownloaded. The method sets no other column.
     */
    public int updateMailBodyState(final long mailId, final int newState) {
        ContentValues cv = new ContentValues();
        cv.put("bodyDownloaded", newState);
        return contentResolver.update(RoomMailProvider.getSingleMailUri(authority, mailId), cv, null, null);
    }

    /**
     * Updates three columns at once, so a caller that only wants to change the text body must
     * still pass the current preview and download state or they are overwritten.
     */
    public int updateMailTextBody(final long mailId, final String textBody, String preview, int textBodyDownloaded) {
        ContentValues cv = new ContentValues();
        cv.put("textbody", textBody);
        cv.put("preview", preview);
        cv.put("preview_downloaded", textBodyDownloaded);
        return contentResolver.update(RoomMailProvider.getSingleMailUri(authority, mailId), cv, null, null);
    }

    /**
     * Stores the local body location, download state and image flag together in one update, so
     * readers never see a new body location with an old state.
     */
    public int updateMailHTMLBody(final long mailId, final String localBodyUri, int mailBodyState, boolean hasImages) {

        ContentValues cv = new ContentValues();
        cv.put("body", localBodyUri);
        cv.put("bodyDownloaded", mailBodyState);
        cv.put("hasImages", hasImages);

        return contentResolver.update(RoomMailProvider.getSingleMailUri(authority, mailId), cv, null, null);
    }

    /**
     * Return a {@link Cursor} with information for the given mail id.
     *
     * @param mailId     id of the mail which information should be contained in the results.
     * @param projection The columns to be contained in the result set.
     * @return A {@link Cursor} with the results.
     */
    public BetterCursor getMail(final long mailId, final String[] projection) {
        // The caller's projection goes through QueryUtils.checkProjection with _id as the column
        // to check; a null projection is handed over the same way.
        String[] projectionToQuery = QueryUtils.checkProjection(projection, new String[]{"_id"});
        BetterCursor c = getMails(RoomMailProvider.getSingleMailUri(authority, mailId), projectionToQuery, null, null, null);
        return c != null ? new BetterCursor(c) : null;
    }

    /**
     * Return a {@link Mail} object with information for the given mail id.
     * <p>
     * Do not use this method to get a mail with extended information. For that use
     * {@link #getMailExtended(long)}.
     *
     * @param mailId id of the mail which information should be contained in the results.
     * @return The {@link Mail} object.
     */
    public Mail getMail(final long mailId) {
        // Returns null when the id matches no row or the provider returns no cursor; only the
        // first row is converted.
        Mail msg = null;
        BetterCursor c = null;

        try {
            c = getMail(mailId, null);
            if (c != null && c.moveToFirst()) {
                msg = MailConverter.parseRoomToSingleRow(c);
            }
        } finally {
            Io.closeQuietly(c);
        }
        return msg;
    }

    /**
     * Reads only the textbody column of the first row and returns null when there is no row. The
     * cursor is closed in every case.
     */
    public String getMailTextBody(final long mailId) {
        String result = null;
        BetterCursor c = null;
        try {
            c = getMail(mailId, null);
            if (c != null && c.moveToFirst()) {
                result = c.getString("textbody");
            }
        } finally {
            Io.closeQuietly(c);
        }
        return result;
    }

    /**
     * Sets folderId and clears isHidden for every row of the account whose remote uid is in
     * messageUids, going through the provider's moved-mail URI rather than the plain mail URI.
     */
    public int moveMessages(final long accountId, final String[] messageUids, final long newFolderId) {

        ContentValues cv = new ContentValues();
        cv.put("folderId", newFolderId);
        cv.put("isHidden", 0);

        Uri movedMailUri = RoomMailProvider.getMailMovedUri(authority);

        final StringBuilder where = new StringBuilder();
        // Immutable one-element list holding the account id, bound to the account_id placeholder
        // that comes before the IN clause in the where text.
        final List<String> parameters = Collections.singletonList(String.valueOf(accountId));

        where.append("account_id");
        where.append("=? AND ");
        where.append("remote_mail_uid");

        int updatedRows = 0;
        // One update per range returned by getSQLiteReadyRanges, reusing the same base where text
        // and account parameter; the counts are added. For example, two ranges that update 3 and 2
        // rows give 5.
        for (String[] range: QueryUtils.getSQLiteReadyRanges(messageUids)) {
            QueryUtils.QuerySelect select = QueryUtils.appendInClauseWithParams(range, where, parameters);
            updatedRows += this.contentResolver.update(movedMailUri, cv, select.getSelection(), select.getSelectionArgs());
        }
        return updatedRows;
    }

    /**
     * Same as moveMessages, except that rows are matched on the local _id column instead of the
     * remote uid; the ids are passed as strings.
     */
    public int moveMessagesById(final long accountId, final String[] ids, final long newFolderId) {
        ContentValues cv = new ContentValues();
        cv.put("folderId", newFolderId);
        cv.put("isHidden", 0);

        Uri movedMailUri = RoomMailProvider.getMailMovedUri(authority);

        final StringBuilder where = new StringBuilder();
        final List<String> parameters = Collections.singletonList(String.valueOf(accountId));

        where.append("account_id");
        where.append("=? AND ");
        where.append("_id");

        int updatedRows = 0;
        for (String[] range: QueryUtils.getSQLiteReadyRanges(ids)) {
            QueryUtils.QuerySelect select = QueryUtils.appendInClauseWithParams(range, where, parameters);
            updatedRows += this.contentResolver.update(movedMailUri, cv, select.getSelection(), select.getSelectionArgs());
        }
        return updatedRows;
    }

    /**
     * Returns the mail with the given id from the extended mail view.
     *
     * @param mailId     id of the mail which information should be contained in the results.
     * @param projection The columns to return.
     * @return The most detailed information that can be retrieved from the internal database.
     */
    public Cursor getMailExtended(final long mailId, String[] projection) {

        // The extended view is filtered on _id here instead of using a single-mail URI, because
        // the view is addressed only by its base URI.
        String selection = "_id=?";
        String[] selectionArgs = {Long.toString(mailId)};
        Uri baseUri = RoomMailProvider.getMailExtendedViewUri(authority);
        return contentResolver.query(baseUri, QueryUtils.checkProjection(projection, new String[]{"_id"}), selection, selectionArgs, null);
    }

    /**
     * Returns a {@link Mail} object containing the most detailed information that can be retrieved from the
     * internal database.
     * <p>
     * Please use this method instead of {@link #getMail(long, String[])} when you need to
     * access extended information of the mail.
     *
     * @param mailId id of the mail which information should be contained in the results.
     * @return The {@link Mail} object.
     */
    public Mail getMailExtended(final long mailId) {
        // Converted with the same MailConverter.parseRoomToSingleRow as getMail, but from the
        // extended view's columns. Returns null if no row matches.
        Mail msg = null;
        Cursor c = null;
        try {
            c = getMailExtended(mailId, null);
            if (c != null && c.moveToFirst()) {
                msg = MailConverter.parseRoomToSingleRow(c);
            }
        } finally {
            Io.closeQuietly(c);
        }

        return msg;
    }

    /**
     * @see #getMailsExtended(long[], String[], String) for more information.
     */
    public Cursor getMailsExtended(final long[] mailIds, String[] mailColumnNames) {
        return getMailsExtended(mailIds, mailColumnNames, null);
    }

    /**
     * Returns a {@link Cursor} with the most detailed information that can be retrieved from the internal database.
     *
     * @param mailIds         to query for.
     * @param mailColumnNames The columns to return.
     * @param orderBy         to order by. A {@code null} argument results in no sorting.
     * @return The most detailed information that can be retrieved from the internal database, or {@code null} if no
     * ids are given.
     * @see #getMailExtended(long)
     */
    @SuppressLint("Recycle")
    public Cursor getMailsExtended(final long[] mailIds, final String[] mailColumnNames, final String orderBy) {
        // Returns null for an empty array, unlike the List-returning overloads, which return an
        // empty list.
        if (mailIds.length == 0) {
            return null;
        }
        // QueryUtils.selectWithInClauseAppending builds the _id IN selection and calls the lambda,
        // which issues the query ordered by orderBy; the cursor it returns is handed back open and
        // the caller must close it.
        return QueryUtils.selectWithInClauseAppending(PrimitivesUtils.toArray(mailIds), "_id", null, selection -> {

            final Uri baseUri = RoomMailProvider.getMailExtendedViewUri(authority);
            String[] projection = QueryUtils.checkProjection(mailColumnNames, new String[]{"_id"});

            return contentResolver.query(baseUri, projection, selection.getSelection(), selection.getSelectionArgs(), orderBy);
        });
    }

    /**
     * Loads full-projection Mail objects from the plain mail table, not the extended view, so
     * columns that only the view provides are not available here.
     */
    @SuppressLint("Recycle")
    public List<Mail> getMails(final long[] mailIds) {
        return getMails(mailIds, RoomMailProvider.getMailFullProjection());
    }

    /**
     * Returns an empty list for an empty array and otherwise converts every returned row; the
     * cursor is closed even when conversion throws.
     */
    @SuppressLint("Recycle")
    public List<Mail> getMails(final long[] mailIds, String[] mailColumnNames) {
        // This guard returns before the provider is reached at all.
        if (mailIds.length == 0) {
            return Collections.emptyList();
        }
        Cursor cursor = null;
        try {
            cursor = QueryUtils.selectWithInClauseAppending(PrimitivesUtils.toArray(mailIds), "_id", null, selection -> {

                final Uri baseUri = RoomMailProvider.getMailUri(authority);
                String[] projection = QueryUtils.checkProjection(mailColumnNames, new String[]{"_id"});

                return contentResolver.query(baseUri, projection, selection.getSelection(), selection.getSelectionArgs(), null);
            });

            return MailConverter.parseToList(cursor);
        } finally {
            Io.closeQuietly(cursor);
        }
    }

    /**
     * Always queries the full mail projection from the extended view; orderBy is passed to every
     * query and may be null for unsorted rows.
     */
    @SuppressLint("Recycle")
    public List<Mail> getMailsExtended(final long[] mailIds, final String orderBy) {
        if (mailIds.length == 0) {
            return Collections.emptyList();
        }
        Cursor cursor = null;
        try {
            cursor = QueryUtils.selectWithInClauseAppending(PrimitivesUtils.toArray(mailIds), "_id", null, selection -> {

                final Uri baseUri = RoomMailProvider.getMailExtendedViewUri(authority);
                String[] projection = QueryUtils.checkProjection(RoomMailProvider.getMailFullProjection(), new String[]{"_id"});

                return contentResolver.query(baseUri, projection, selection.getSelection(), selection.getSelectionArgs(), orderBy);
            });
            return MailConverter.parseToList(cursor);
        } finally {
            Io.closeQuietly(cursor);
        }
    }

    /**
     * Matches by remote uid within one account and loads the full mail projection.
     */
    public List<Mail> getMails(long accountId, final String[] mailUids) {
        return getMails(accountId, mailUids, RoomMailProvider.getMailFullProjection());
    }

    /**
     * The account id goes in as the leading parameter, so the selection reads "account_id = ? AND
     * remote_mail_uid IN (...)", with the account id bound before the uids.
     */
    public List<Mail> getMails(long accountId, final String[] mailUids, String[] requestedProjection) {
        if (mailUids.length == 0) {
            return Collections.emptyList();
        }
        Cursor cursor = null;
        try {
            // selectWithInClauseAppending receives the uids, the column text ending in
            // remote_mail_uid and the account parameter list, and runs the lambda to get the
            // cursor.
            cursor = QueryUtils.selectWithInClauseAppending(mailUids, "account_id = ? AND remote_mail_uid", Collections.singletonList(String.valueOf(accountId)), selection -> {

                final Uri baseUri = RoomMailProvider.getMailUri(authority);
                String[] projection = QueryUtils.checkProjection(requestedProjection, new String[]{"_id"});

                return contentResolver.query(baseUri, projection, selection.getSelection(), selection.getSelectionArgs(), null);
            });
            return MailConverter.parseToList(cursor);
        } finally {
            Io.closeQuietly(cursor);
        }
    }

    /**
     * Returns hidden rows (isHidden = 1); the cursor stays open and the caller must close it.
     */
    public Cursor getSwipedMails(final long folderId, String[] mailColumnNames) {
        String selection;

        String[] projection;

        String[] selectionArgs;

        Uri baseUri;

        // The unified inbox id is not a real folder, so its rows are picked by folder type, inbox
        // or unknown, from the extended view, which has the folderType column.
        if (folderId == FolderTypes.UNIFIED_INBOX_FOLDER_ID) {
            projection = QueryUtils.checkProjection(mailColumnNames, new String[]{"_id", "isHidden", "folderType"});
            selection = "isHidden=? AND folderType IN (?,?)";
            selectionArgs = new String[]{String.valueOf(1), String.valueOf(FolderTypes.FOLDER_TYPE_INBOX), String.valueOf(FolderTypes.FOLDER_TYPE_UNKNOWN)};
            baseUri = RoomMailProvider.getMailExtendedViewUri(authority);

        } else {
            // Every other folder id queries the plain mail URI and adds folderId to the checked
            // projection.
            projection = QueryUtils.checkProjection(mailColumnNames, new String[]{"_id", "isHidden", "folderId"});
            selection = "isHidden=?";
            selectionArgs = new String[]{String.valueOf(1)};
            baseUri = RoomMailProvider.getMailUri(authority);
        }

        return getMails(baseUri, projection, selection, selectionArgs, null);
    }

    /**
     * Shows only non-hidden EMAIL rows in inbox or unknown-type folders across all accounts,
     * newest first, at most 25. The limit rides inside the sort-order string.
     */
    public Cursor getInboxMailsWithoutAds() {

        // The arguments are in placeholder order: two folder types, then isHidden 0, then the
        // EMAIL type text.
        String[] selectionArgs = {String.valueOf(FolderTypes.FOLDER_TYPE_INBOX), String.valueOf(FolderTypes.FOLDER_TYPE_UNKNOWN), String.valueOf(0), MessageType.EMAIL.getText()};

        Uri mailExtendedViewUri = RoomMailProvider.getMailExtendedViewUri(authority);
        return contentResolver.query(mailExtendedViewUri, null,
                "( folderType = ? OR folderType = ? ) AND isHidden = ? AND mailType = ?",
                selectionArgs, "internalDate DESC LIMIT 25");
    }

    /**
     * Returns the most moderately detailed obtainable representation of the mail contained in a folder.
     * This might not return all the mails but only the 25 most recent.
     */
    public Cursor getMailsForFolder(final long folderId, final long accountId) {
        // Only visible (isHidden = 0) EMAIL rows of this folder and account; the "LIMIT 25"
        // appended to the sort order is what caps the result.
        String selection = "folderId = ? AND account_id = ? AND mailType = ? AND isHidden = ?";
        String[] selectionArgs = {String.valueOf(folderId), String.valueOf(accountId),
                MessageType.EMAIL.getText(), String.valueOf(0)};

        Uri mailExtendedViewUri = RoomMailProvider.getMailExtendedViewUri(authority);
        return getMails(mailExtendedViewUri, null, selection, selectionArgs, "internalDate DESC LIMIT 25");
    }

    /**
     * Gets the favorites folder cursor for the given account.
     *
     * @return A cursor for the favorites mails.
     */
    public Cursor getFavoritesCursorForAccount(final long accountId) {

        // The starred flag is compared with "1" and hidden with "0", so ads and hidden mails are
        // left out; the cursor is returned open to the caller.
        String selection = "account_id = ? AND mailType = ? AND isHidden = ? AND isStarred = ?";

        String[] selectionArgs = new String[]{String.valueOf(accountId), MessageType.EMAIL.getText(),
                String.valueOf(0), String.valueOf(1)};

        String sortOrder = "internalDate DESC";

        final Uri baseUri = RoomMailProvider.getMailExtendedViewUri(authority);
        return getMails(baseUri, null, selection, selectionArgs, sortOrder);
    }

    /**
     * Returns the unread, visible mails newer than lastChecked in synced folders and inboxes.
     */
    private Cursor getNewMailsInSyncedFolder(final long accountId, long lastChecked) {
        // Besides folders with sync turned on, rows in folder types 0 and 6 are always included;
        // only unread, non-hidden EMAIL rows newer than lastChecked qualify.
        String selectionText = "account_id = ? AND (isSyncEnabled = 1 OR folderType = 0 OR folderType = 6 ) AND internalDate > ? AND isUnread = 1 AND mailType = ? AND isHidden = 0";

        String[] selectionArgs = new String[]{String.valueOf(accountId), String.valueOf(lastChecked),
                MessageType.EMAIL.getText()};

        String sortOrder = "internalDate DESC";

        return contentResolver.query(RoomMailProvider.getMailExtendedViewUri(authority), null, selectionText, selectionArgs, sortOrder);
    }

    /**
     * Runs the same selection, arguments and order as getNewMailsInSyncedFolder.
     */
    private Cursor getNewMailsInSyncedFolderNotNotifiedYet(final long accountId, long lastChecked) {

        String selectionText = "account_id = ? AND (isSyncEnabled = 1 OR folderType = 0 OR folderType = 6 ) AND internalDate > ? AND isUnread = 1 AND mailType = ? AND isHidden = 0";

        String[] selectionArgs = new String[]{String.valueOf(accountId), String.valueOf(lastChecked),
                MessageType.EMAIL.getText()};

        String sortOrder = "internalDate DESC";

        return contentResolver.query(RoomMailProvider.getMailExtendedViewUri(authority), null, selectionText, selectionArgs, sortOrder);
    }

    /**
     * Returns an empty mutable list when the provider gives no cursor; otherwise the converter's
     * list, newest first.
     */
    public List<ExtendedMail> getListOfNewMailsInSyncedFolderNotNotifiedYet(final long accountId, long lastChecked) {
        List<ExtendedMail> ret = new ArrayList<>();
        Cursor cursor = null;

        try {
            cursor = getNewMailsInSyncedFolderNotNotifiedYet(accountId, lastChecked);
            if (cursor != null) {
                ret = ExtendedMailConverter.parseToList(cursor);
            }
        } finally {
            Io.closeQuietly(cursor);
        }
        return ret;
    }

    /**
     * Takes only the account's id; the same cursor-to-ExtendedMail conversion and closing as the
     * not-notified variant.
     */
    public List<ExtendedMail> getListOfNewMailsInSyncedFolder(final Account account, long lastChecked) {
        List<ExtendedMail> ret = new ArrayList<>();
        Cursor cursor = null;

        try {
            cursor = getNewMailsInSyncedFolder(account.getId(), lastChecked);
            if (cursor != null) {
                ret = ExtendedMailConverter.parseToList(cursor);
            }
        } finally {
            Io.closeQuietly(cursor);
        }
        return ret;
    }

    /**
     * Sends an update with an empty ContentValues to the hidden-mail URI, selected by _id; the
     * return value is the provider's row count.
     */
    @Deprecated
    public int markMailAsNotified(long messageId) {
        ContentValues cv = new ContentValues();
        Uri singleUri = RoomMailProvider.getMailHiddenUri(authority);
        return contentResolver.update(singleUri, cv, "_id=?",
                new String[]{String.valueOf(messageId)});
    }

    /**
     * Deletes one row through the single-mail URI and returns the deleted-row count.
     */
    public int removeMail(final long id) {
        // Id 0 is accepted; only a negative id is turned away, logged, and answered with 0 without
        // touching the provider.
        if (id >= 0) {
            Uri singleUri = RoomMailProvider.getSingleMailUri(authority, id);
            return contentResolver.delete(singleUri,
                    null,
                    null);
        }
        Timber.e("Id < 0 !!!!!!!");

        return 0;
    }

    /**
     * Removes all mails for the given folder.
     *
     * @return the amount of deleted rows.
     */
    public int removeAllMailsForFolder(final long folderId, long accountId, boolean deleteAllMailsEvenLocalUnsyncedMails) {

        // Deletes in one batch and returns how many operations the commit reported; 0 if there is
        // no cursor or the batch fails.
        Cursor messagesCursor = null;

        try {

            // Passes getAdsFromInbox false and includeHiddenMessages true, so hidden rows are
            // deleted too, but rows whose mailType is not EMAIL are never selected and therefore
            // survive.
            messagesCursor = getAllMailsCursor(folderId, accountId, false, true, new String[]{"_id", "remote_mail_uid"}, -1, -1);

            // Starts as an empty array, so a null cursor or a failed commit yields a count of 0.
            ContentProviderResult[] results = {};


            if (messagesCursor != null) {
                try {
                    MailProviderBatchOperation mpbo = new MailProviderBatchOperation();
                    mpbo.reset();
                    while (messagesCursor.moveToNext()) {
                        String remoteMailUid = messagesCursor.getString(messagesCursor.getColumnIndex("remote_mail_uid"));
                        // Rows whose remote uid starts with this prefix are kept unless the flag
                        // asks for every mail; a null uid here would throw, since startsWith is
                        // called on it.
                        if (!deleteAllMailsEvenLocalUnsyncedMails && remoteMailUid.startsWith("K9LOCAL:")) {
                            continue;
                        }
                        mpbo.deleteMail(messagesCursor.getLong(messagesCursor.getColumnIndex("_id")));
                    }
                    results = mpbo.commit();
                } catch (OperationApplicationException | RemoteException e) {
                    Timber.e(e, "remove mails for folder fail");
                }
            }

            // The result is the number of batch results, one per queued delete, not a count of
            // rows reported by the provider.
            return results.length;
        } finally {
            Io.closeQuietly(messagesCursor);
        }
    }

    /**
     * Deletes every row, in any account or folder, whose remote uid equals messageUid, one
     * single-mail delete per row found.
     */
    public void removeMailsFromMailDb(String messageUid) {
        String[] projection = {"_id", "remote_mail_uid"};
        String selection = "remote_mail_uid=?";
        String[] selectionArgs = {messageUid};
        BetterCursor c = null;
        try {

            final Uri baseUri = RoomMailProvider.getMailUri(authority);
            c = getMails(baseUri, projection, selection, selectionArgs, null);
            if (c != null) {
                while (c.moveToNext()) {
                    long messageLocalId = c.getLong(c.getColumnIndex("_id"));
                    // Deletes happen while the query cursor is still open; each delete addresses
                    // one local id, so the number of deletes equals the number of matched rows.
                    contentResolver.delete(RoomMailProvider.getSingleMailUri(authority, messageLocalId), null, null);
                }
            }
        } finally {
            Io.closeQuietly(c);
        }
    }

    /**
     * Goes through the hidden-mail URI with an explicit _id selection rather than a single-mail
     * URI; isHidden is written as the given int.
     */
    public int setMessageHidden(final long messageId, final int isHidden) {
        ContentValues cv = new ContentValues();
        cv.put("isHidden", isHidden);
        final Uri singleUri = RoomMailProvider.getMailHiddenUri(authority);
        return contentResolver.update(singleUri, cv, "_id=?",
                new String[]{String.valueOf(messageId)});
    }

    /**
     * Marks the given ids as hidden.
     *
     * @see #setMessageHidden(long, int)
     */
    public int setMessageHidden(final long[] messageIds, final int isHidden) {
        // Array form of setMessageHidden: ids are boxed and split into ranges, with one update per
        // range and the counts summed.
        Uri singleUri = RoomMailProvider.getMailHiddenUri(authority);

        ContentValues cv = new ContentValues();
        cv.put("isHidden", isHidden);

        final StringBuilder where = new StringBuilder();

        where.append("_id");

        int updatedRows = 0;
        for (Long[] range: QueryUtils.getSQLiteReadyRanges(PrimitivesUtils.toArray(messageIds))) {
            // No leading parameters are passed because the where text holds only the _id column
            // before the IN clause.
            QueryUtils.QuerySelect select = QueryUtils.appendInClauseWithParams(range, where, null);
            updatedRows += contentResolver.update(singleUri, cv, select.getSelection(), select.getSelectionArgs());
        }
        return updatedRows;
    }

    /**
     * Clears dispositionNotificationExpected on one row, selected by _id on the general mail URI.
     */
    @Deprecated
    public int resetDispositionNotificationStatus(final long mailId) {

        ContentValues cv = new ContentValues();
        cv.put("dispositionNotificationExpected", false);
        return contentResolver.update(RoomMailProvider.getMailUri(authority), cv, "_id=? ", new String[]{String.valueOf(mailId)});
    }

    /**
     * Changes only the per-mail shouldShowPictures flag; the return value is the updated-row
     * count.
     */
    public int setShowPicturesForMail(final long mailId, final boolean showPictures) {
        ContentValues cv = new ContentValues();
        cv.put("shouldShowPictures", showPictures);

        return contentResolver.update(RoomMailProvider.getSingleMailUri(authority, mailId), cv, null, null);
    }

    /**
     * Remove all mails for all folders.
     */
    public void removeAllMails() {
        // Collects every _id in the mail table and deletes them in one batch; batch failures are
        // logged at info level and swallowed, so the caller cannot tell if anything was removed.
        Cursor c = null;
        try {
            String[] projection = {"_id"};
            c = getMails(RoomMailProvider.getMailUri(authority), projection, null, null, null);
            MailProviderBatchOperation mpbo = new MailProviderBatchOperation();
            mpbo.reset();
            // A null cursor skips the loop, and the empty batch is still committed.
            while (c != null && c.moveToNext()) {
                mpbo.deleteMail(c.getLong(c.getColumnIndex("_id")));
            }
            mpbo.commit();
        } catch (RemoteException | OperationApplicationException e) {
            Timber.i(e, "Ignored exception while removing all mails");
        } finally {
            Io.closeQuietly(c);
        }
    }

    /**
     * Gets the date of the oldest synced message in the folder or null if none exists.
     *
     * @return The date of the oldest Mail message, null otherwise.
     */
    private Long getSyncPointDateMillis(long accountId, long folderId, boolean includeHiddenMails) {
        // Returns the smallest internalDate among synced EMAIL rows of the folder and account, for
        // example 1000 when synced rows carry 1000, 2000 and 3000.
        String selection;
        String[] selectionArgs;

        if (includeHiddenMails) {
            selection = "folderId = ? AND account_id = ? AND mailType = ? AND isSynced= ?";
            selectionArgs = new String[]{String.valueOf(folderId), String.valueOf(accountId),
                    MessageType.EMAIL.getText(), String.valueOf(1)};

        } else {
            selection = "folderId = ? AND account_id = ? AND mailType = ? AND isHidden = ? AND " +
                    "isSynced= ?";
            selectionArgs = new String[]{String.valueOf(folderId), String.valueOf(accountId),
                    MessageType.EMAIL.getText(), String.valueOf(0), String.valueOf(1)};

        }

        // Sorting ascending with LIMIT 1 makes the first row the oldest one; with no matching row
        // the method returns null, not 0.
        String sortOrder = "internalDate ASC LIMIT 1";

        BetterCursor cursor = null;
        Long date = null;

        try {
            Uri baseUri = RoomMailProvider.getMailExtendedViewUri(authority);
            cursor = getMails(baseUri, null, selection, selectionArgs, sortOrder);
            if (cursor != null && cursor.moveToFirst()) {
                date = cursor.getLong("internalDate");
            }
        } finally {
            Io.closeQuietly(cursor);
        }
        return date;
    }

    /**
     * Matches only on remote uid, with no account or folder condition, so rows in every account
     * that share a uid are deleted.
     */
    public int deleteMailsByUuid(String[] messageUids) {
        final StringBuilder where = new StringBuilder();
        final List<String> parameters = new ArrayList<>();

        where.append("remote_mail_uid");

        int deletedRows = 0;
        for (String[] range: QueryUtils.getSQLiteReadyRanges(messageUids)) {
            QueryUtils.QuerySelect select = QueryUtils.appendInClauseWithParams(range, where, parameters);
            deletedRows += (contentResolver.delete(RoomMailProvider.getMailUri(authority), select.getSelection(), select.getSelectionArgs()));
        }

        return deletedRows;
    }

    /**
     * @param projection The columns to be contained in the result set.
     * @return A {@link Cursor} with the results.
     */
    public Cursor getMailCursor(final long folderId, final String messageUid, String[] projection) {
        // Folder and remote uid together select the row; the projection is checked against _id,
        // folderId and remote_mail_uid.
        String[] projectionToQuery = QueryUtils.checkProjection(projection, new String[]{"_id", "folderId", "remote_mail_uid"});
        String selection = "folderId=? AND remote_mail_uid=?";
        String[] selectionArgs = new String[]{String.valueOf(folderId), messageUid};
        Uri baseUri = RoomMailProvider.getMailUri(authority);
        return getMails(baseUri, projectionToQuery, selection, selectionArgs, null);
    }

    /**
     * Returns null when no cursor or no row comes back; only the first matching row is converted,
     * and the cursor is closed after that.
     */
    public Mail getMailFromAccount(final long accountId, final String messageUid, String[] mailColumnNames) {

        Mail email = null;
        Cursor emailCursor = getMailFromAccountCursor(accountId, messageUid, mailColumnNames);
        if (emailCursor != null) {
            try {
                if (emailCursor.moveToFirst()) {
                    email = MailConverter.parseRoomToSingleRow(emailCursor);
                }
            } finally {
                Io.closeQuietly(emailCursor);
            }
        }
        return email;
    }

    /**
     * Looks up by remote uid within an account, with no folder condition, on the plain mail URI.
     */
    private Cursor getMailFromAccountCursor(final long accountId, final String messageUid, String[] mailColumnNames) {
        String[] projectionToQuery = QueryUtils.checkProjection(mailColumnNames, new String[]{"_id", "folderId", "remote_mail_uid"});
        String selection = "remote_mail_uid = ? AND account_id = ?";
        String[] selectionArgs = new String[]{messageUid, String.valueOf(accountId)};
        Uri baseUri = RoomMailProvider.getMailUri(authority);
        return getMails(baseUri, projectionToQuery, selection, selectionArgs, null);
    }

    /**
     * Uses {@link ContentResolver#query(Uri, String[], String, String[], String)} to provide
     * additional convenience methods.
     *
     * @param uri       The uri to query.
     * @param projectio The columns to return.
     * @param selection The query restrictions.
     * @param args      The parameters to insert into selection.
     * @param sort      The query order.
     * @return The result set.
     */
    private BetterCursor getMails(final Uri uri, final String[] projectio, final String selection, final String[] args, final String sort) {
        // Every path in this class that returns a BetterCursor goes through here; a null cursor
        // from the resolver is passed on as null.
        Cursor c = this.contentResolver.query(uri, projectio, selection, args, sort);

        return c != null ? new BetterCursor(c) : null;
    }

    /**
     * Remote uids are matched against remote_mail_uid in the shared range loop.
     */
    public int updateMailStarredState(String[] messageUids, boolean isStarredNew) {
        return updateMailStarredState(messageUids, isStarredNew, "remote_mail_uid");
    }

    /**
     * Local ids are boxed into Long objects so both overloads can share the Object[]
     * implementation.
     */
    public int updateMailStarredState(long[] messageIds, boolean isStarredNew) {
        return updateMailStarredState(PrimitivesUtils.toArray(messageIds), isStarredNew, "_id");
    }

    /**
     * @param messageIds    Either a String array with Domain UIDs or Long array with db IDs depending on the value passed to argument dbColumnWithIdForSelection.
     * @param isStarredNew  the new state to be set to the given messages.
     * @param dbColumnWithIdForSelection either {@code _id} or {@code remote_mail_uid} depending on the values
     *                                   passed to {@code messageIds}
     * @return the amount of updated messages.
     */
    private int updateMailStarredState(Object[] messageIds, boolean isStarredNew, String dbColumnWithIdForSelection) {
        // The update goes to the starred-mail URI, so the provider can handle starring apart from
        // other mail updates.
        Uri starredMailUri = RoomMailProvider.getMailStarredUri(authority);
        ContentValues cv = new ContentValues();
        cv.put("isStarred", isStarredNew);

        final StringBuilder selectionBuilder = new StringBuilder();

        selectionBuilder.append(dbColumnWithIdForSelection);

        int updatedRows = 0;
        for (Object[] range: QueryUtils.getSQLiteReadyRanges(messageIds)) {
            QueryUtils.QuerySelect select = QueryUtils.appendInClauseWithParams(
                    range, selectionBuilder, null);
            updatedRows += contentResolver.update(starredMailUri, cv, select.getSelection(), select.getSelectionArgs());
        }
        return updatedRows;
    }

    /**
     * With notifyUpdates false the URI comes from getSingleMailUriWithNoUpdate, built from the
     * context rather than the stored authority.
     */
    public int updateMailStarredState(final long mailId, final boolean isStarredNew, boolean notifyUpdates) {
        Uri singleMailUri;

        if (notifyUpdates) {
            singleMailUri = RoomMailProvider.getSingleMailUri(authority, mailId);
        } else {
            // The column written is the same; only the target URI differs between the two
            // branches.
            singleMailUri = RoomMailProvider.getSingleMailUriWithNoUpdate(context, mailId);
        }

        ContentValues cv = new ContentValues();
        cv.put("isStarred", isStarredNew);
        return contentResolver.update(singleMailUri, cv, null, null);
    }

    /**
     * Overwrites every listed flag and folderId of one mail in a single update, so a caller must
     * pass the current value of any flag it does not mean to change.
     */
    public int updateMailFlags(Long messageID, boolean isFavorite, boolean isForwarden, boolean isAnswered, boolean isUnread, boolean notifyUpdates, long folderId, boolean isShopping, boolean isNewsletter, boolean isImportant, boolean isSocial, boolean isDating) {
        Uri singleMailUri;

        if (notifyUpdates) {
            // messageID is unboxed here, so a null id throws before any update.
            singleMailUri = RoomMailProvider.getSingleMailUri(authority, messageID.longValue());
        } else {
            singleMailUri = RoomMailProvider.getSingleMailUriWithNoUpdate(context, messageID.longValue());
        }

        ContentValues cv = new ContentValues();
        cv.put("isStarred", isFavorite);
        cv.put("isForwarded", isForwarden);
        cv.put("isAnswered", isAnswered);
        cv.put("isUnread", isUnread);
        cv.put("isShopping", isShopping);
        cv.put("isNewsletter", isNewsletter);
        cv.put("isImportant", isImportant);
        cv.put("isSocialMedia", isSocial);
        cv.put("isDating", isDating);
        cv.put("folderId", folderId);

        return contentResolver.update(singleMailUri, cv, null, null);
    }

    /**
     * Loads EMAIL-type rows of one folder and account, or also ads when showInboxAds is set; the
     * cursor is closed only after conversion.
     */
    public List<Mail> getMails(final long folderId, long accountId, final boolean showInboxAds, boolean showHidden) {

        Cursor c = getAllMailsCursor(folderId, accountId, showInboxAds, showHidden, null, -1, -1);

        if (c != null) {

            // A cursor that is not before its first row is moved to the first row and then one
            // step back, leaving it at position -1 so the converter sees every row.
            if (!c.isBeforeFirst()) {
                c.moveToFirst();
                c.moveToPrevious();
            }

            List<Mail> emails = MailConverter.parseToList(c);
            Io.closeQuietly(c);
            return emails;
        }
        return Collections.emptyList();
    }

    /**
     * Returns a set of currently saved Mails uids for this account and folder.
     *
     * @param folderId              the folder whose mail uids should be returned.
     * @param accountId             The account for which the uids should be returned.
     * @param includesInboxAds      whether inbox ads should be counted.
     * @param includeHiddenMessages whether hidden mails should be counted.
     * @return A set of the uids saved for mails on this folder and this account.
     */
    public Set<String> getMailUids(final long folderId, final long accountId, final boolean includesInboxAds, boolean includeHiddenMessages) {
        // LinkedHashSet keeps the query's newest-first order and drops duplicate uids.
        Set<String> set = new LinkedHashSet<>();
        Cursor cursor = null;

        try {
            cursor = getAllMailsCursor(folderId, accountId, includesInboxAds, includeHiddenMessages, new String[]{"remote_mail_uid"}, -1, -1);

            while (cursor != null && cursor.moveToNext()) {
                set.add(cursor.getString(cursor.getColumnIndex("remote_mail_uid")));
            }
            return set;
        } finally {
            Io.closeQuietly(cursor);
        }
    }

    /**
     * Like getMailUids, but for all folders of the account.
     */
    public Set<String> getMailUidsForAccount(final long accountId, final boolean includesInboxAds, boolean includeHiddenMessages) {
        Set<String> set = new LinkedHashSet<>();
        Cursor cursor = null;

        try {
            // Folder id -1 adds no folderId condition in the non-virtual branch, which filters
            // only when the id is greater than 0.
            cursor = getAllMailsCursor(-1, accountId, includesInboxAds, includeHiddenMessages, new String[]{"remote_mail_uid"}, -1, -1);

            while (cursor != null && cursor.moveToNext()) {
                set.add(cursor.getString(cursor.getColumnIndex("remote_mail_uid")));
            }
            return set;
        } finally {
            Io.closeQuietly(cursor);
        }
    }

    /**
     * Loads all mails with the given folderId and accountId as list items,
     * including the attachment items of mails that have attachments.
     *
     * @return a list of mail list items for each mail in the database that matches the given information.
     */
    public List<MailListMailItem> getAllMailsAsListItem(final long folderId, final long accountId,
                                                        final boolean getAdsFromInbox, final boolean includeHiddenMessages,
                                                        final boolean ignoreMailsNotInSync, final String[] projection,
                                                        final Set<MailFilter> additionalFilters, final int limit) {
        // ignoreMailsNotInSync goes to the onlyMailsInSync parameter, so only rows with isVisible
        // = 1 are returned when it is true; offset is -1, so no OFFSET is added.
        Cursor messagesCursor = getAllMailsCursor(
                folderId, accountId, ignoreMailsNotInSync, getAdsFromInbox, includeHiddenMessages, projection, additionalFilters, limit, -1);

        // Keyed by mail id in cursor order, which lets attachments be matched to their item later
        // and keeps the newest-first order for the result.
        Map<Long, MailListMailItem> listItems = new LinkedHashMap<>();
        List<Long> mailIdList = new ArrayList<>();

        try {
            if (messagesCursor != null && messagesCursor.moveToFirst()) {
                do {
                    MailListMailItem mailListItem = MailListMailItem.from(messagesCursor);

                    // Only mails flagged as having attachments are sent to the attachment
                    // provider, which keeps that second query limited to them.
                    if (mailListItem.getHasAttachments()) {
                        mailIdList.add(mailListItem.getId());
                    }

                    listItems.put(mailListItem.getId(), mailListItem);
                } while (messagesCursor.moveToNext());
            }

            if (!mailIdList.isEmpty()) {
                // One call loads the attachment items for all collected ids, and they are then
                // grouped by mail id. For example, items for mails 4, 4 and 9 become {4: two
                // items, 9: one item}.
                List<MailListAttachmentView.DataItem> attachments = attachmentProviderClient.getAttachmentItemForMails(mailIdList);
                Map<Long, List<MailListAttachmentView.DataItem>> collectedDataItemByMailId = collectMailAttachmentsByMailId(attachments);
                for (Map.Entry<Long, List<MailListAttachmentView.DataItem>> attachmentStrip : collectedDataItemByMailId.entrySet()) {
                    MailListMailItem mailListMailItem = listItems.get(attachmentStrip.getKey());
                    // Attachments whose mail id is not in the loaded list are skipped.
                    if (mailListMailItem != null) {
                        mailListMailItem.setAttachments(attachmentStrip.getValue());
                    }
                }
            }

            return new ArrayList<>(listItems.values());
        } finally {
            Io.closeQuietly(messagesCursor);
        }
    }

    /**
     * Groups attachment items by mail id, keeping the input order within each group; the map
     * itself has no defined key order.
     */
    private Map<Long, List<MailListAttachmentView.DataItem>> collectMailAttachmentsByMailId(List<MailListAttachmentView.DataItem> attachments) {
        final Map<Long, List<MailListAttachmentView.DataItem>> map = new HashMap<>();
        for (MailListAttachmentView.DataItem attach : attachments) {
            Long mailId = attach.getMailId();
            if (!map.containsKey(mailId)) {
                map.put(mailId, new ArrayList<>());
            }
            map.get(mailId).add(attach);
        }
        return map;
    }

    /**
     * Includes hidden rows but no ads, and returns one page in newest-first order; pageSize and
     * offset are appended to the sort order only when above 0.
     */
    public List<VirtualMailItem> getVirtualMailItemsWithOffset(long accountId, long folderId, int offset, int pageSize) {
        List<VirtualMailItem> resultList = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = getAllMailsCursor(folderId, accountId, false, true, new String[]{"remote_mail_uid", "isSynced"}, pageSize, offset);
            while (cursor != null && cursor.moveToNext()) {
                String remoteMailUid = cursor.getString(cursor.getColumnIndex("remote_mail_uid"));
                long isSynced = cursor.getLong(cursor.getColumnIndex("isSynced"));
                // isSynced is read as a long and any value above 0 counts as synced.
                resultList.add(new VirtualMailItem(remoteMailUid, isSynced > 0));
            }
        } finally {
            Io.closeQuietly(cursor);
        }
        return resultList;
    }

    /**
     * Public form without the in-sync filter and without extra filters. Its third argument is
     * getAdsFromInbox, while the private overload puts onlyMailsInSync in that position.
     */
    public Cursor getAllMailsCursor(final long folderId, final long accountId,
                                    final boolean getAdsFromInbox, boolean includeHiddenMessages,
                                    String[] mailColumnNames, int limit, int offset) {
        return getAllMailsCursor(folderId, accountId,
                false, getAdsFromInbox, includeHiddenMessages, mailColumnNames, Collections.emptySet(), limit, offset);
    }

    /**
     * Returns a {@link Cursor} for given folder and account id.
     * The options params can be setup in order to include/exclude certain information.
     *
     * @param folderId              pass -1 in order to include query mails from all folders of the given account
     * @param accountId             pass -1 in order to ignore the account column from the query.
     * @param onlyMailsInSync       whether only visible mails are to be included.
     * @param getAdsFromInbox       whether the ads to be included in the result
     * @param includeHiddenMessages whether the hidden mails to be included.
     *
     * @return the cursor of query.
     */
    private Cursor getAllMailsCursor(final long folderId, final long accountId,
                                     final boolean onlyMailsInSync,
                                     final boolean getAdsFromInbox, boolean includeHiddenMessages,
                                     String[] requestedProjection,
                                     final Set<MailFilter> additionalFilters, int limit, int offset) {

        // Builds one AND-joined selection; every condition that adds a "?" adds its argument to
        // selectionArgs at the same moment, so placeholders and values stay in step.
        final StringBuilder selection = new StringBuilder();
        final List<String> selectionArgs = new ArrayList<>();

        String[] projectionToQuery = null;
        // A null projection stays null, which makes the provider return all columns; a given
        // projection is extended with the columns needed for ad, hidden, folder and account
        // handling.
        if(requestedProjection != null) {
            Set<String> queryProjection = new HashSet<>(Arrays.asList(requestedProjection));

            //no matter what colums are requested we need those for ads filtering, as well for the account/folder parts.
            queryProjection.add("mailType");
            queryProjection.add("isHidden");
            queryProjection.add("folderType");
            queryProjection.add("account_id");
            queryProjection.add("folderId");
            queryProjection.add("date");
            queryProjection.add("internalDate");
            queryProjection.add("isStarred");
            queryProjection.add("isVisible");
            queryProjection.add("isNewsletter");
            queryProjection.add("trustedLogoId");

            // The HashSet removes duplicates but not column order, so callers read columns by name
            // rather than by position.
            projectionToQuery = queryProjection.toArray(new String[0]);
        }

        // Each block adds " AND " only when the selection already has text, so the first condition
        // never starts with a connector.
        if(onlyMailsInSync){
            selection.append("isVisible").append("=?");
            selectionArgs.add("1");
        }

        if (!getAdsFromInbox) {
            if (selection.length() > 0) {
                selection.append(" AND ");
            }
            selection.append("mailType").append("=?");
            selectionArgs.add(MessageType.EMAIL.getText());

        }

        if (!includeHiddenMessages) {
            if (selection.length() > 0) {
                selection.append(" AND ");
            }
            selection.append("isHidden").append("=?");
            selectionArgs.add("0");
        }

        // For a folder type the virtual folder provider supports, its expression is appended in
        // place of the folderId and account_id conditions, and no argument is added for that part.
        final int folderType = FolderHelper.getFolderServiceType(folderId);
        if (virtualFolderQueryProvider.isFolderTypeSupported(folderType)) {
            SqliteExpressionKt.appendToQuery(virtualFolderQueryProvider.getFolderQuery(folderType, accountId), selection);
        } else {
            // Ids of 0 or below, including -1, add no condition here, which widens the query to
            // all folders or all accounts. For example, folderId 5, accountId 2, ads excluded and
            // hidden excluded gives "mailType=? AND isHidden=? AND folderId=? AND account_id=?"
            // with args [EMAIL text, "0", "5", "2"].
            if (folderId > 0) {
                if (selection.length() > 0) {
                    selection.append(" AND ");
                }
                selection.append("folderId").append("=?");
                selectionArgs.add(String.valueOf(folderId));
            }

            if (accountId > 0) {
                if (selection.length() > 0) {
                    selection.append(" AND ");
                }
                selection.append("account_id").append("=?");
                selectionArgs.add(String.valueOf(accountId));
            }
        }

        // Each filter adds its own where fragment and exactly one argument, so every fragment must
        // hold exactly one placeholder.
        for (MailFilter additionalFilter : additionalFilters) {
            if (selection.length() > 0) {
                selection.append(" AND ");
            }
            selection.append(additionalFilter.getSqlWhere());
            selectionArgs.add(additionalFilter.getSqlArg());
        }

        Uri baseUri = RoomMailProvider.getMailExtendedViewUri(authority);
        String baseQuery = "internalDate DESC";

        String sortOrder = baseQuery;
        // LIMIT and OFFSET travel inside the sort-order string, since query takes no separate
        // limit. For example, limit 20 and offset 40 give "internalDate DESC LIMIT 20 OFFSET 40".
        if(limit > 0) {
            sortOrder = sortOrder + " LIMIT " + limit;
        }
        // An offset of 0 or below appends nothing.
        if (offset > 0) {
            sortOrder = sortOrder + " OFFSET " + offset;
        }

        return contentResolver.query(
                baseUri,
                projectionToQuery,
                selection.toString(),
                selectionArgs.toArray(new String[0]),
                sortOrder
        );
    }

    /**
     * Queries the database whether hidden inbox ads exist in the mail local database for this account.
     *
     * @return whether hidden ads exist.
     */
    public boolean areInboxAdsHidden(final long accountId) {
        // True as soon as one hidden non-EMAIL row exists for the account; the list projection is
        // loaded, but only the presence of a first row is checked.
        String[] proj = RoomMailProvider.getMailListProjection();
        String selection = "isHidden = ? AND mailType != ? AND account_id = ?";
        String[] selectionArgs = new String[]{String.valueOf(1), MessageType.EMAIL.getText(), String.valueOf(accountId)};

        Cursor c = null;
        try {
            c = contentResolver.query(RoomMailProvider.getMailExtendedViewUri(authority), proj, selection, selectionArgs, null);
            return c != null && c.moveToFirst();
        } finally {
            Io.closeQuietly(c);
        }
    }

    /**
     * Deletes the same rows that areInboxAdsHidden detects (hidden, non-EMAIL, this account) and
     * reports whether at least one was deleted.
     */
    public boolean deleteAllSwipedInboxAdsForAccount(long accountId) {
        String selection = "isHidden = ? AND mailType != ? AND account_id = ?";
        String[] selectionArgs = new String[]{String.valueOf(1), MessageType.EMAIL.getText(), String.valueOf(accountId)};

        final Uri baseUri = RoomMailProvider.getMailUri(authority);
        int affectedRows = contentResolver.delete(baseUri, selection, selectionArgs);
        return affectedRows > 0;
    }

    /**
     * @return - Cursor containing all messages which need body preview download.
     */
    public Cursor getAllMessagesWithPreviewToDownload(long accountId, long folderId) {

        // Returns rows whose preview_downloaded is 2 or 0, newest first, as an open cursor the
        // caller must close.
        String[] selectionArgs = new String[]{String.valueOf(accountId), String.valueOf(folderId)};
        String[] projection = new String[]{"_id", "mailBodyURI", "pgpType", "remote_mail_uid"};
        String selection = "account_id=? AND folderId=? AND (preview_downloaded=2 OR preview_downloaded=0)";

        Uri mailUri = RoomMailProvider.getMailUri(authority);
        return contentResolver.query(mailUri, projection, selection, selectionArgs, "internalDate DESC");
    }

    /**
     * @return Cursor - containing all messages out of the mailUids which have to be downloaded for the preview.
     */
    public Cursor getAllMessagesWithPreviewToDownload(long accountId, String[] mailUids) {

        // Same filter as the folder variant, but over remote uids within the account instead of
        // one folder.
        String[] projection = new String[]{"_id", "mailBodyURI", "pgpType", "remote_mail_uid"};

        final Uri mailUri = RoomMailProvider.getMailUri(authority);
        final List<Cursor> partialResult = new ArrayList<>();

        final StringBuilder selection = new StringBuilder();
        // Preview states 2 and 0 are written into the text as literals, leaving one placeholder
        // for the account before the uid IN clause.
        selection.append("account_id").append("=? AND (")
                .append("preview_downloaded").append("=").append(2)
                .append(" OR ")
                .append("preview_downloaded").append("=").append(0)
                .append(") AND ")
                .append("remote_mail_uid");

        //execute the query for multiple uid ranges
        final List<String> accountCondition = Collections.singletonList(String.valueOf(accountId));
        // One query per uid range, each sorted newest first on its own, so the merged cursor is
        // ordered only within each range.
        for (String[] chunk: QueryUtils.getSQLiteReadyRanges(mailUids)) {
            QueryUtils.QuerySelect querySelect = QueryUtils.appendInClauseWithParams(
                    chunk, selection, accountCondition);
            partialResult.add(contentResolver.query(
                    mailUri, projection, querySelect.getSelection(), querySelect.getSelectionArgs(), "internalDate DESC"));
        }

        // MergeCursor shows the range cursors one after another as a single cursor; closing it
        // closes them all.
        return new MergeCursor(partialResult.toArray(new Cursor[0]));
    }

    /**
     * Reads the body column of the cursor's current row, so the cursor must already point at a row
     * that has that column. A null value counts as missing.
     */
    public boolean isMailBodyFileMissing(Cursor mailCursor) {
        String bodyURIString = mailCursor.getString(mailCursor.getColumnIndex("body"));
        if (bodyURIString == null) return true;
        Uri bodyUri = Uri.parse(bodyURIString);
        if (bodyUri == null) return true;
        // The path part of the stored URI is checked as a local file; the method returns true when
        // that file does not exist.
        File emailBody = new File(bodyUri.getPath());
        return !emailBody.exists();
    }

    /**
     * Loads the most recent date of a email.
     *
     * @param accountId The account for which the timestamp should be calculated. If -100 all email accounts are considered.
     * @return The latest email date in ms, the current time if that date is 0, or 0 if there is no mail.
     */
    public long getMostRecentMailTimeStampForAccount(final long accountId) {
        // Reads the first internalDate in descending order, for the given account or for all
        // accounts when the id is -100.
        String[] projection = {"internalDate"};
        String sortOrder = "internalDate DESC";
        String selection = null;
        String[] selectionArgs = null;
        long timestamp = 0;

        Cursor cur = null;
        // Any other id, including -1, is bound as an account_id condition.
        if (accountId != -100) {
            selection = "account_id=?";
            selectionArgs = new String[]{String.valueOf(accountId)};
        }

        Uri mailUri = RoomMailProvider.getMailUri(authority);
        try {
            cur = contentResolver.query(mailUri, projection, selection, selectionArgs, sortOrder);
            if (cur != null && cur.moveToFirst()) {
                long foundTimestamp = cur.getLong(cur.getColumnIndex("internalDate"));
                timestamp = foundTimestamp;
                // A stored 0 is replaced by the current time, while no row at all leaves the
                // result at 0. For example, a newest value of 0 returns now, and an empty table
                // returns 0.
                if (timestamp == 0) {
                    timestamp = System.currentTimeMillis();
                }
                Timber.w("NOTE getMostRecentMailTimeStampForAccount, found timestamp %s", foundTimestamp);
            }
        } finally {
            Io.closeQuietly(cur);
        }
        return timestamp;
    }

    /**
     * Notifies observers of the extended view URI only, with no observer excluded.
     */
    public void notifyMailTableChanged() {
        context.getContentResolver().notifyChange(
                RoomMailProvider.getMailExtendedViewUri(authority),
                null);
    }

    /**
     * Returns newest-first mails from the extended view; when the provider gives no cursor, the
     * immutable empty list is returned.
     */
    public List<Mail> querySearchForMails(String searchQuery, long accountId) {
        // The search text is wrapped in % wildcards, the SQL LIKE pattern for a substring match,
        // before SearchMailSQLHelper builds the selection for the account.
        String param = "%" + searchQuery + "%";
        List<Mail> emails = Collections.emptyList();
        Cursor cursor = null;

        try {
            SqlParamData paraSqlHelper = SearchMailSQLHelper.getSearchSQLParamHelperFor(param, accountId);
            cursor = contentResolver.query(
                    RoomMailProvider.getMailExtendedViewUri(authority), null,
                    paraSqlHelper.getSelection(), paraSqlHelper.getSelectionArgs(), "internalDate DESC");
            if (cursor != null) {
                emails = MailConverter.parseToList(cursor);
            }
        } finally {
            Io.closeQuietly(cursor);
        }
        return emails;
    }

    /**
     * Unlike getAllMailsCursor, a non-virtual folder here allows both EMAIL and EMAIL_AD rows;
     * accountId is used only by the virtual folder expression.
     */
    public List<Mail> getMailsForFolder(
            long accountId, long folderServiceId, Set<MailFilter> additionalFilters) {

        List<Mail> emails = Collections.emptyList();
        Cursor cursor = null;

        List<String> parameters = new ArrayList<>();
        StringBuilder selection = new StringBuilder();
        int folderType = FolderHelper.getFolderServiceType(folderServiceId);
        // The virtual folder expression replaces the folder, hidden and type conditions entirely.
        if (virtualFolderQueryProvider.isFolderTypeSupported(folderType)) {
            SqliteExpressionKt.appendToQuery(virtualFolderQueryProvider.getFolderQuery(folderType, accountId), selection);
        } else {
            selection.append("folderId").append(" = ?");
            parameters.add(String.valueOf(folderServiceId));

            selection.append(" AND ").append("isHidden").append(" = ?");
            parameters.add("0");

            // The two type texts are quoted into the SQL directly, so they add no entry to
            // parameters.
            selection.append(" AND ").append("mailType").append(" IN ('")
                    .append(MessageType.EMAIL.getText()).append("', '")
                    .append(MessageType.EMAIL_AD.getText()).append("')");
        }

        // Each filter is always prefixed with " AND " and adds one argument after the folder
        // parameters.
        for (MailFilter additionalFilter : additionalFilters) {
            selection.append(" AND ").append(additionalFilter.getSqlWhere());
            parameters.add(additionalFilter.getSqlArg());
        }

        try {
            String sortOrder = "internalDate DESC";
            cursor = this.contentResolver.query(
                    RoomMailProvider.getMailExtendedViewUri(authority), null,
                    selection.toString(), parameters.toArray(new String[0]),
                    sortOrder
            );
            if (cursor != null) {
                emails = MailConverter.parseToList(cursor);
            }
        } finally {
            Io.closeQuietly(cursor);
        }
        return emails;
    }

    /**
     * Same selection as getMailsForFolder plus internalDate > timestamp, returning at most the 10
     * newest matching mails.
     */
    public List<Mail> getSortedMailsForFolder(
            long accountId, long folderId, Set<MailFilter> additionalFilters, long timestamp) {
        List<Mail> emails = Collections.emptyList();
        Cursor cursor = null;

        List<String> parameters = new ArrayList<>();
        StringBuilder selection = new StringBuilder();
        int folderType = FolderHelper.getFolderServiceType(folderId);
        if (virtualFolderQueryProvider.isFolderTypeSupported(folderType)) {
            SqliteExpressionKt.appendToQuery(virtualFolderQueryProvider.getFolderQuery(folderType, accountId), selection);
        } else {
            selection.append("folderId").append(" = ?");
            parameters.add(String.valueOf(folderId));

            selection.append(" AND ").append("isHidden").append(" = ?");
            parameters.add("0");

            selection.append(" AND ").append("mailType").append(" IN ('")
                    .append(MessageType.EMAIL.getText()).append("', '")
                    .append(MessageType.EMAIL_AD.getText()).append("')");
        }
        // The timestamp argument is added after the folder parameters and before any filter
        // arguments, in the same order as its placeholder in the text.
        selection.append(" AND ").append("internalDate").append(" > ?");
        parameters.add(String.valueOf(timestamp));

        for (MailFilter additionalFilter : additionalFilters) {
            selection.append(" AND ").append(additionalFilter.getSqlWhere());
            parameters.add(additionalFilter.getSqlArg());
        }

        try {
            // Newest first with LIMIT 10. For example, 15 newer mails give the 10 most recent.
            String sortOrder = "internalDate DESC LIMIT 10";
            cursor = this.contentResolver.query(
                    RoomMailProvider.getMailExtendedViewUri(authority),
                    null,
                    selection.toString(),
                    parameters.toArray(new String[0]),
                    sortOrder
            );
            if (cursor != null) {
                emails = MailConverter.parseToList(cursor);
            }
        } finally {
            Io.closeQuietly(cursor);
        }
        return emails;
    }

    /**
     * True if the folder holds at least one non-EMAIL row, hidden or not, in any account.
     */
    public boolean hasInboxAdsInFolder(long folderId) {
        String selection = "folderId = ? AND mailType != ?";
        String[] selectionArgs = new String[]{String.valueOf(folderId), MessageType.EMAIL.getText()};

        Cursor c = null;
        try {
            String sortOrder = "internalDate DESC LIMIT 25";
            c = contentResolver.query(RoomMailProvider.getMailExtendedViewUri(authority), null, selection, selectionArgs, sortOrder);
            return c != null && c.moveToFirst();
        } finally {
            Io.closeQuietly(c);
        }
    }

    /**
     * Uses the same folder selection as getMailsForFolder, without extra filters, and reads only
     * the newest row.
     */
    public long getMostRecentMailTimeStampForFolder(final long accountId, final long folderServiceId) {

        List<String> parameters = new ArrayList<>();
        StringBuilder selection = new StringBuilder();
        int folderType = FolderHelper.getFolderServiceType(folderServiceId);
        if (virtualFolderQueryProvider.isFolderTypeSupported(folderType)) {
            SqliteExpressionKt.appendToQuery(virtualFolderQueryProvider.getFolderQuery(folderType, accountId), selection);
        } else {
            selection.append("folderId").append(" = ?");
            parameters.add(String.valueOf(folderServiceId));

            selection.append(" AND ").append("isHidden").append(" = ?");
            parameters.add("0");

            selection.append(" AND ").append("mailType").append(" IN ('")
                    .append(MessageType.EMAIL.getText()).append("', '")
                    .append(MessageType.EMAIL_AD.getText()).append("')");
        }

        Cursor cursor = null;
        Mail mail = null;
        try {
            cursor = this.contentResolver.query(
                    RoomMailProvider.getMailExtendedViewUri(authority),
                    null,
                    selection.toString(),
                    parameters.toArray(new String[0]),
                    "internalDate DESC LIMIT 1"
            );
            if (cursor != null && cursor.moveToFirst()) {
                mail = MailConverter.parseRoomToSingleRow(cursor);
            }
        } finally {
            Io.closeQuietly(cursor);
        }
        // With no matching row the result is 0; otherwise the internal date of the one converted
        // mail.
        return mail != null ? mail.getInternalDate() : 0;
    }
}
