/*
 * Subclasses own the item list through getResults and setResults; this class only reads that list
 * for a default total and tracks the paging cursor.
 */
package com.qualeno.rpc.model;

import android.text.TextUtils;

import java.util.List;

/**
 * A page of a list answer; each list entity names the field that holds the items. next_cursor is
 * the cursor of the following page, empty or "0" after the last one.
 */
public abstract class ListResponse<T> {
    public String next_cursor;

    public abstract List<T> getResults();

    public abstract void setResults(List<T> results);

    public String getNextCursor() {
        // Never null, so it can go straight into a request parameter.
        return next_cursor == null ? "" : next_cursor;
    }

    /** The count of all items of the list on the server; the size of this page unless told. */
    public long getTotalCount() {
        List<T> results = getResults();
        return results == null ? 0 : results.size();
    }

    /** True when the last page has been loaded. */
    public boolean isTouchEnd() {
        // null, "" and "0" all mean there is no further page; any other cursor, even whitespace,
        // means more.
        return TextUtils.isEmpty(next_cursor) || "0".equals(next_cursor);
    }
}
