package com.meltarix.portal.database;

import android.database.Cursor;
import android.database.MergeCursor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Helpers for provider selections with IN lists, split into ranges that stay below SQLite's limit
 * of bound parameters.
 */
public final class QueryUtils {

    /** Elements of one IN list; with a few leading parameters this stays below SQLite's 999. */
    public static final int MAX_RANGE = 950;

    private QueryUtils() {
    }

    /** A selection with its arguments. */
    public static final class QuerySelect {
        private final String selection;
        private final String[] selectionArgs;

        QuerySelect(String selection, String[] selectionArgs) {
            this.selection = selection;
            this.selectionArgs = selectionArgs;
        }

        public String getSelection() {
            return selection;
        }

        public String[] getSelectionArgs() {
            return selectionArgs;
        }
    }

    /** Runs one query for a range. */
    public interface RangeQuery {
        Cursor query(QuerySelect select);
    }

    /**
     * The requested columns plus the required ones; null (all columns) stays null.
     */
    public static String[] checkProjection(String[] requested, String[] required) {
        if (requested == null) {
            return null;
        }
        Set<String> columns = new LinkedHashSet<>(Arrays.asList(requested));
        columns.addAll(Arrays.asList(required));
        return columns.toArray(new String[0]);
    }

    /** The items in consecutive ranges of at most MAX_RANGE; none for an empty array. */
    public static <T> Iterable<T[]> getSQLiteReadyRanges(T[] items) {
        List<T[]> ranges = new ArrayList<>();
        for (int from = 0; from < items.length; from += MAX_RANGE) {
            ranges.add(Arrays.copyOfRange(items, from, Math.min(items.length, from + MAX_RANGE)));
        }
        return ranges;
    }

    /**
     * "where IN (?,...)" with the leading parameters first and then the range, e.g. "account_id=?
     * AND remote_mail_uid" with [7] and [a, b] gives "account_id=? AND remote_mail_uid IN (?,?)"
     * with [7, a, b]. The builder itself is left unchanged, so it can be reused for every range.
     */
    public static <T> QuerySelect appendInClauseWithParams(T[] range, StringBuilder where, List<String> leadingParams) {
        StringBuilder selection = new StringBuilder(where).append(" IN (");
        List<String> args = leadingParams == null ? new ArrayList<>() : new ArrayList<>(leadingParams);
        for (int i = 0; i < range.length; i++) {
            selection.append(i == 0 ? "?" : ",?");
            args.add(String.valueOf(range[i]));
        }
        selection.append(')');
        return new QuerySelect(selection.toString(), args.toArray(new String[0]));
    }

    /** Runs the query for each range of ids and returns the results as one cursor. */
    public static <T> Cursor selectWithInClauseAppending(T[] ids, String column, List<String> leadingParams,
                                                         RangeQuery query) {
        List<Cursor> cursors = new ArrayList<>();
        for (T[] range : getSQLiteReadyRanges(ids)) {
            Cursor cursor = query.query(appendInClauseWithParams(range, new StringBuilder(column), leadingParams));
            if (cursor != null) {
                cursors.add(cursor);
            }
        }
        return new MergeCursor(cursors.toArray(new Cursor[0]));
    }
}
