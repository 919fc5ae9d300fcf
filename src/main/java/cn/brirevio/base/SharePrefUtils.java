/*
 * Static wrappers around SharedPreferences: each call looks up the named private preference file,
 * then reads one key with a default or writes one key. Readers without a default use null, 0 and
 * false.
 */
package cn.brirevio.base;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the app's named preference files (user_info, setting_info, config, ...) through
 * the application that ContextManager holds. A missing string reads as null.
 */
public class SharePrefUtils {

    public static SharedPreferences getSp(String name) {
        // Fetched on every call; the framework hands back the same instance for the same name.
        return ContextManager.getInstance().getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static String getString(String name, String key) {
        // A key stored as another type throws ClassCastException rather than returning the
        // default.
        return getSp(name).getString(key, null);
    }

    public static String getString(String name, String key, String defValue) {
        return getSp(name).getString(key, defValue);
    }

    public static void putString(String name, String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // sees the new value.
        getSp(name).edit().putString(key, value).apply();
    }

    public static int getInt(String name, String key) {
        return getSp(name).getInt(key, 0);
    }

    public static int getInt(String name, String key, int defValue) {
        return getSp(name).getInt(key, defValue);
    }

    public static void putInt(String name, String key, int value) {
        getSp(name).edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(String name, String key) {
        return getSp(name).getBoolean(key, false);
    }

    public static boolean getBoolean(String name, String key, boolean defValue) {
        return getSp(name).getBoolean(key, defValue);
    }

    public static void putBoolean(String name, String key, boolean value) {
        getSp(name).edit().putBoolean(key, value).apply();
    }
}
