/*
 * Queues inserts, updates and deletes for the mail and folder tables of the app's Room mail
 * provider and applies them with a single applyBatch call. Every method but commit only appends a
 * ContentProviderOperation to the shared list, so nothing reaches the database until commit runs;
 * commit then clears the list, so one instance can collect batch after batch. Folder changes all
 * pass through updateFolder, which selects the folder row by its _id.
 */
package com.meltarix.portal.database;

import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.content.ContentProviderResult;
import android.content.Context;
import android.content.OperationApplicationException;
import android.os.RemoteException;

import com.meltarix.portal.android.database.room.RoomMailProvider;
import com.meltarix.portal.injection.ComponentProvider;

import java.util.ArrayList;

/**
 * Collects mail provider operations and applies them together.
 */
public class MailProviderBatchOperation {
    /**
     * Must stay above authority, which is derived from this context when the object is built.
     */
    private final Context context = ComponentProvider.getApplicationComponent().getApplicationContext();
    private final String authority = RoomMailProvider.getAuthority(context);
    private final ArrayList<ContentProviderOperation> operations = new ArrayList<>();

    public void reset() {
        operations.clear();
    }

    public void deleteMail(long id) {
        operations.add(ContentProviderOperation.newDelete(RoomMailProvider.getSingleMailUri(authority, id)).build());
    }

    public void addMail(ContentValues values) {
        operations.add(ContentProviderOperation.newInsert(RoomMailProvider.getMailUri(authority)).withValues(values).build());
    }

    /** Rewrites the server's flags and state of the account's mail with this uri in the folder. */
    public void updateMail(String mailUri, long folderId, long accountId, boolean isUnread, boolean isForwarded,
                           boolean isAnswered, boolean isStarred, int syncStatus, boolean hasAttachments,
                           boolean hasNonInlineAttachments, String dispositionNotificationUri,
                           String denyDispositionNotificationUri, boolean isShopping, String mailBodyUri,
                           boolean isSynced, boolean isVisible) {
        ContentValues values = new ContentValues();
        values.put("isUnread", isUnread);
        values.put("isForwarded", isForwarded);
        values.put("isAnswered", isAnswered);
        values.put("isStarred", isStarred);
        values.put("syncStatus", syncStatus);
        values.put("hasAttachments", hasAttachments);
        values.put("hasNonInlineAttachments", hasNonInlineAttachments);
        // Only a flag is stored: true when the server gave a disposition-notification uri or a
        // deny uri, false when both are null; the uris themselves are not written.
        values.put("dispositionNotificationExpected", dispositionNotificationUri != null || denyDispositionNotificationUri != null);
        values.put("isShopping", isShopping);
        values.put("mailBodyURI", mailBodyUri);
        values.put("isSynced", isSynced);
        values.put("isVisible", isVisible);
        // Matches by remote uid, folder and account instead of row id, so zero rows change when no
        // such mail is stored; the ids are bound as strings.
        operations.add(ContentProviderOperation.newUpdate(RoomMailProvider.getMailUri(authority)).withValues(values)
                .withSelection("remote_mail_uid=? AND folderId=? AND account_id=?",
                        new String[]{mailUri, String.valueOf(folderId), String.valueOf(accountId)}).build());
    }

    public void setRefreshingState(long folderId, boolean refreshing) {
        ContentValues values = new ContentValues();
        values.put("isRefreshing", refreshing);
        updateFolder(folderId, values);
    }

    /** Sets a count column of the folder, e.g. "unreadMailCount". */
    public void setFolderCount(long folderId, String countColumn, int count) {
        ContentValues values = new ContentValues();
        values.put(countColumn, count);
        // countColumn must name a column of the folder table; the value replaces the stored count
        // rather than adding to it.
        updateFolder(folderId, values);
    }

    private void updateFolder(long folderId, ContentValues values) {
        operations.add(ContentProviderOperation.newUpdate(RoomMailProvider.getFolderUri(authority)).withValues(values)
                .withSelection("_id=?", new String[]{String.valueOf(folderId)}).build());
    }

    /** Applies the collected operations in order and clears them; one result per operation. */
    public ContentProviderResult[] commit() throws OperationApplicationException, RemoteException {
        // If applyBatch throws, reset is skipped and the queued operations remain, so a later
        // commit sends them again unless reset is called first.
        ContentProviderResult[] results = context.getContentResolver().applyBatch(authority, operations);
        reset();
        return results;
    }
}
