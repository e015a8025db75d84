/*
 * Wraps a non-null cursor and adds getters that look a column up by name. A column the cursor
 * lacks throws IllegalArgumentException.
 */
package com.meltarix.portal.android.lib.cursorutil;

import android.database.Cursor;
import android.database.CursorWrapper;

/** A cursor that reads columns by name. */
public class BetterCursor extends CursorWrapper {

    /** Takes a cursor; none (null) is refused with an IllegalArgumentException. */
    public BetterCursor(Cursor cursor) {
        // The null check runs inside the super call because nothing may come before super in a
        // constructor.
        super(requireCursor(cursor));
    }

    private static Cursor requireCursor(Cursor cursor) {
        if (cursor == null) {
            throw new IllegalArgumentException("no cursor");
        }
        return cursor;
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
        // Any non-zero integer reads as true, e.g. 2 or -1.
        return getInt(getColumnIndexOrThrow(column)) != 0;
    }
}
