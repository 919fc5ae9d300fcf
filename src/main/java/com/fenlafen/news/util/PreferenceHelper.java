/*
 * Keeps app settings in one private SharedPreferences file named by NAME, reached through a lazily
 * made singleton. Each read or write looks the file up again from the application held by
 * ContextManager, so the helper keeps no context of its own.
 */
package com.fenlafen.news.util;

import android.content.Context;
import android.content.SharedPreferences;

import cn.brirevio.base.ContextManager;

/**
 * The app's stored settings (such as the article text size), in the application's preferences.
 */
public class PreferenceHelper {
    private static final String NAME = "fenlafen_settings";
    private static PreferenceHelper instance;

    private PreferenceHelper() {
    }

    /**
     * synchronized keeps two threads from each making an instance.
     */
    public static synchronized PreferenceHelper getInstance() {
        if (instance == null) {
            instance = new PreferenceHelper();
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return ContextManager.getInstance().getApplication().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public void putInt(String key, int value) {
        // apply updates memory at once and writes to disk in the background, so a following get
        // already sees the new value.
        prefs().edit().putInt(key, value).apply();
    }

    public int getInt(String key, int fallback) {
        return prefs().getInt(key, fallback);
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public String getString(String key, String fallback) {
        return prefs().getString(key, fallback);
    }
}
