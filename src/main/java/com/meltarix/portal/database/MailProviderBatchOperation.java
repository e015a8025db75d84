package com.meltarix.portal.database;

import android.content.ContentProviderOperation;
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
    private final Context context = ComponentProvider.getApplicationComponent().getApplicationContext();
    private final String authority = RoomMailProvider.getAuthority(context);
    private final ArrayList<ContentProviderOperation> operations = new ArrayList<>();

    public void reset() {
        operations.clear();
    }

    public void deleteMail(long id) {
        operations.add(ContentProviderOperation.newDelete(RoomMailProvider.getSingleMailUri(authority, id)).build());
    }

    /** Applies the collected operations in order and clears them; one result per operation. */
    public ContentProviderResult[] commit() throws OperationApplicationException, RemoteException {
        ContentProviderResult[] results = context.getContentResolver().applyBatch(authority, operations);
        reset();
        return results;
    }
}
