/*
 * Reads and writes SharedPreferences of the application held by ContextManager, opened privately
 * by name on every call. Overloads without a file name pass DEFAULT to the three-argument form,
 * and the one-argument getters default to an empty string or 0. Writes use apply, so later reads
 * see them at once while the disk write finishes in the background.
 */
package com.qualeno.helper.utils;

import android.content.Context;
import android.content.SharedPreferences;

import cn.brirevio.base.ContextManager;

/**
 * Preferences of the news screens: a key alone lives in the default file "config"; a file name
 * and a key name another file.
 */
public class PrefsUtils {
    /**
     * The file of every call that names none, including getLong and putLong, which have no form
     * taking a file.
     */
    private static final String DEFAULT = "config";

    /**
     * Called anew for each read and write; the framework keeps one cached preferences object per
     * name, so repeated calls do not reload the file.
     */
    public static SharedPreferences getSp(String name) {
        return ContextManager.getInstance().getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * An absent key gives "", not null.
     */
    public static String getString(String key) {
        return getString(DEFAULT, key, "");
    }

    public static String getString(String key, String defValue) {
        return getString(DEFAULT, key, defValue);
    }

    public static String getString(String name, String key, String defValue) {
        return getSp(name).getString(key, defValue);
    }

    public static void putString(String key, String value) {
        putString(DEFAULT, key, value);
    }

    public static void putString(String name, String key, String value) {
        getSp(name).edit().putString(key, value).apply();
    }

    /**
     * An absent key gives 0; use the two-argument form where 0 is a real stored value.
     */
    public static int getInt(String key) {
        return getInt(DEFAULT, key, 0);
    }

    public static int getInt(String key, int defValue) {
        return getInt(DEFAULT, key, defValue);
    }

    public static int getInt(String name, String key, int defValue) {
        return getSp(name).getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        putInt(DEFAULT, key, value);
    }

    public static void putInt(String name, String key, int value) {
        getSp(name).edit().putInt(key, value).apply();
    }

    public static long getLong(String key, long defValue) {
        return getSp(DEFAULT).getLong(key, defValue);
    }

    public static void putLong(String key, long value) {
        getSp(DEFAULT).edit().putLong(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getBoolean(DEFAULT, key, defValue);
    }

    public static boolean getBoolean(String name, String key, boolean defValue) {
        return getSp(name).getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        putBoolean(DEFAULT, key, value);
    }

    public static void putBoolean(String name, String key, boolean value) {
        getSp(name).edit().putBoolean(key, value).apply();
    }
}
