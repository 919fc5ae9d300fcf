/*
 * Reads and writes the library's ints and strings in one private SharedPreferences file named by
 * NAME. The file is fetched through MarketContext's context on every call, so MarketContext must
 * be initialised before any call, or an IllegalStateException is thrown.
 */
package com.zaltenia.marketlibrary.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.zaltenia.marketlibrary.MarketContext;

/**
 * The market library's own preferences (chart settings, the host app's token and app type), in
 * the context given to MarketContext.
 */
public final class PrefsManager {

    static final String NAME = "market_library";

    /**
     * Created with the class and holds no state, since the preferences are looked up on each call.
     */
    private static final PrefsManager INSTANCE = new PrefsManager();

    private PrefsManager() {
    }

    public static PrefsManager getInstance() {
        return INSTANCE;
    }

    /**
     * The context is looked up per call, so a context set later takes effect at the next call.
     */
    private SharedPreferences prefs() {
        Context context = MarketContext.getInstance().getContext();
        if (context == null) {
            throw new IllegalStateException("MarketContext.init(context) was not called");
        }
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public void putString(String key, String value) {
        // apply() writes to disk in the background, and a following get already sees the new
        // value.
        prefs().edit().putString(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }
}
