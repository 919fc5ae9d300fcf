/*
 * Keeps the reading history as one JSON array string in the preferences file PREFS under KEY,
 * which Gson parses on every read. Each change reads the whole list through all(), edits it in
 * memory and writes it back whole with save(). All public methods are synchronized on the class,
 * so two changes can't interleave between the read and the write.
 */
package com.qualeno.find.Main.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qualeno.data.entity.NewsReadEntity;
import com.qualeno.helper.utils.PrefsUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The reading history, kept on the device: the articles read, newest first, each once (reading it
 * again moves it to the top), at most MAX of them.
 */
public final class NewsReadHistory {
    static final String PREFS = "news_read_history";
    static final String KEY = "articles";
    static final int MAX = 200;
    private static final Gson GSON = new Gson();

    private NewsReadHistory() {
    }

    public static synchronized List<NewsReadEntity> all() {
        // A missing or empty value means no history yet and gives a fresh empty list that callers
        // may change.
        String json = PrefsUtils.getString(PREFS, KEY, "");
        if (json == null || json.isEmpty()) {
            return new ArrayList<>();
        }
        List<NewsReadEntity> list = GSON.fromJson(json, new TypeToken<List<NewsReadEntity>>() {
        }.getType());
        // Gson yields null for a JSON "null" body; turning it into an empty list spares callers a
        // null check.
        return list == null ? new ArrayList<>() : list;
    }

    public static synchronized void add(NewsReadEntity read) {
        if (read == null || read.id == null) {
            return;
        }
        List<NewsReadEntity> list = all();
        // Dropping the entry with the same id before inserting at 0 keeps each article once, e.g.
        // [b, a, c] plus a becomes [a, b, c].
        drop(list, read.id);
        list.add(0, read);
        // Trims from the tail, where the oldest entries are, so the 201st distinct article pushes
        // the oldest out.
        while (list.size() > MAX) {
            list.remove(list.size() - 1);
        }
        save(list);
    }

    public static synchronized void remove(String id) {
        List<NewsReadEntity> list = all();
        drop(list, id);
        save(list);
    }

    public static synchronized void clear() {
        save(new ArrayList<>());
    }

    private static void drop(List<NewsReadEntity> list, String id) {
        for (Iterator<NewsReadEntity> it = list.iterator(); it.hasNext(); ) {
            // A null id matches nothing, so remove(null) saves the list unchanged.
            if (id != null && id.equals(it.next().id)) {
                it.remove();
            }
        }
    }

    private static void save(List<NewsReadEntity> list) {
        PrefsUtils.putString(PREFS, KEY, GSON.toJson(list));
    }
}
