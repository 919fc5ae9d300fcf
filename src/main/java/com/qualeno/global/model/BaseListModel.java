/*
 * Holds the items loaded so far and the cursor of the next page; each page is appended with
 * addList, and clear empties both for a fresh load.
 */
package com.qualeno.global.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of a cursor-paged list: the subclass names the list field (getResults/setResults);
 * next_cursor is the cursor of the following page, empty or "0" when there is none.
 */
public abstract class BaseListModel<T> {
    public String next_cursor;

    public abstract List<T> getResults();

    public abstract void setResults(List<T> results);

    /** How many items the whole list has; the items loaded unless the answer says more. */
    public long getTotalCount() {
        // With no list yet the count is 0.
        return getResults() == null ? 0 : getResults().size();
    }

    /** Page size asked for. */
    public int getLimit() {
        return 20;
    }

    public String getNextCursor() {
        // Returns null as "", so the cursor can go into a request without a null check.
        return next_cursor == null ? "" : next_cursor;
    }

    /** True when the last page has been loaded. */
    public boolean isTouchEnd() {
        // Null, empty and "0" all mean there are no more pages.
        return TextUtils.isEmpty(next_cursor) || "0".equals(next_cursor);
    }

    /** Appends a page to the results. */
    public void addList(List<T> list) {
        if (getResults() == null) {
            // Creates the list through setResults on the first page, so getResults isn't null
            // after addList.
            setResults(new ArrayList<T>());
        }
        if (list != null) {
            getResults().addAll(list);
        }
    }

    /** Empties the results and the cursor, so the next load starts from the first page. */
    public void clear() {
        if (getResults() != null) {
            getResults().clear();
        }
        next_cursor = null;
    }
}
