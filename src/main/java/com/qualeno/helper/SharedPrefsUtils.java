/*
 * Forwards to the base module's SharePrefUtils and fills in the file name: the string and int
 * writers and the string reader use DEFAULT_FILE, while getInt2 and putBoolean2 take the file from
 * the caller.
 */
package com.qualeno.helper;

import cn.brirevio.base.SharePrefUtils;

/**
 * Preferences by file and key; the calls without a file name use the app's default file.
 */
public final class SharedPrefsUtils {
    /** The file of the calls that name none. */
    public static final String DEFAULT_FILE = "app_config";

    private SharedPrefsUtils() {
    }

    public static void putString2(String key, String value) {
        SharePrefUtils.putString(DEFAULT_FILE, key, value);
    }

    public static String getStringWithDefault(String key, String defValue) {
        return SharePrefUtils.getString(DEFAULT_FILE, key, defValue);
    }

    public static void putInt2(String key, int value) {
        SharePrefUtils.putInt(DEFAULT_FILE, key, value);
    }

    /**
     * Reads from the named file, so a value written by putInt2 is found here only when file is
     * DEFAULT_FILE.
     */
    public static int getInt2(String file, String key, int defValue) {
        return SharePrefUtils.getInt(file, key, defValue);
    }

    public static void putBoolean2(String file, String key, boolean value) {
        SharePrefUtils.putBoolean(file, key, value);
    }
}
