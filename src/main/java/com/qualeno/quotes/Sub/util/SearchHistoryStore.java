/*
 * Stores the history as one JSON array under a single preference key; every add reads the whole
 * list, edits it and writes it back. getHistory never returns null: an unset, cleared or
 * unreadable value gives an empty list.
 */
package com.qualeno.quotes.Sub.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qualeno.helper.utils.PrefsUtils;
import com.qualeno.quotes.Sub.model.QuotesSearchHistoryEntity;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The quotes the user opened from a search, newest first, at most MAX of them, kept in the app's
 * preferences.
 */
public final class SearchHistoryStore {

    static final String KEY = "quotes_search_history";
    static final int MAX = 10;

    private SearchHistoryStore() {
    }

    public static ArrayList<QuotesSearchHistoryEntity> getHistory() {
        String json = PrefsUtils.getString(KEY, "");
        ArrayList<QuotesSearchHistoryEntity> history = null;
        // clearHistory writes an empty string, which lands here and skips parsing.
        if (!json.isEmpty()) {
            try {
                history = new Gson().fromJson(json, new TypeToken<ArrayList<QuotesSearchHistoryEntity>>() {
                }.getType());
            } catch (RuntimeException e) {
                history = null;
            }
        }
        return history == null ? new ArrayList<QuotesSearchHistoryEntity>() : history;
    }

    /** Puts the quote first, dropping an older entry of the same symbol and the oldest beyond MAX. */
    public static void add(QuotesSearchHistoryEntity entity) {
        if (entity == null || entity.getSymbol() == null) {
            return;
        }
        ArrayList<QuotesSearchHistoryEntity> history = getHistory();
        for (Iterator<QuotesSearchHistoryEntity> it = history.iterator(); it.hasNext(); ) {
            // Matching is by exact symbol, so at most one entry per symbol survives.
            if (entity.getSymbol().equals(it.next().getSymbol())) {
                it.remove();
            }
        }
        history.add(0, entity);
        // Trims from the end, the oldest side: with 10 entries and a new symbol, the list grows to
        // 11 and the last entry is dropped.
        while (history.size() > MAX) {
            history.remove(history.size() - 1);
        }
        PrefsUtils.putString(KEY, new Gson().toJson(history));
    }

    public static void clearHistory() {
        PrefsUtils.putString(KEY, "");
    }
}
