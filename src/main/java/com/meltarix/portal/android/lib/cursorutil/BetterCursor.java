package com.meltarix.portal.android.lib.cursorutil;

import android.database.Cursor;
import android.database.CursorWrapper;

/** A cursor that reads columns by name. */
public class BetterCursor extends CursorWrapper {

    public BetterCursor(Cursor cursor) {
        super(cursor);
    }

    public String getString(String column) {
        return getString(getColumnIndexOrThrow(column));
    }

    public long getLong(String column) {
        return getLong(getColumnIndexOrThrow(column));
    }

    public int getInt(String column) {
        return getInt(getColumnIndexOrThrow(column));
    }

    public boolean getBoolean(String column) {
        return getInt(getColumnIndexOrThrow(column)) != 0;
    }
}
