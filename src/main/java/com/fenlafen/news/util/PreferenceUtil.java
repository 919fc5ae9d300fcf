/*
 * Stores string arrays as one comma-joined preference through PreferenceHelper and reads them back
 * by splitting; getTags reads the chart time list under the key tag, with 1,2,3 when none is
 * stored.
 */
package com.fenlafen.news.util;

import android.text.TextUtils;

/**
 * Stored lists of the chart settings: the chosen chart times ("tag", comma separated).
 */
public class PreferenceUtil {
    private static final String TAGS = "tag";
    private static final String DEFAULT_TAGS = "1,2,3";

    public String[] getStringArray(String key, String fallback) {
        // split drops trailing empty parts, so "1,2," gives two items, while a stored empty text
        // gives one empty item rather than the fallback.
        return PreferenceHelper.getInstance().getString(key, fallback).split(",");
    }

    /** Stores the items (empty ones left out), comma separated. */
    public void putStringArray(String key, String[] values) {
        StringBuilder sb = new StringBuilder();
        // Skipping empty items keeps empty slots out of the stored text; a null array throws
        // NullPointerException.
        for (String v : values) {
            if (!TextUtils.isEmpty(v)) {
                sb.append(sb.length() == 0 ? "" : ",").append(v);
            }
        }
        PreferenceHelper.getInstance().putString(key, sb.toString());
    }

    /** The chosen chart times. */
    public String[] getTags() {
        return getStringArray(TAGS, DEFAULT_TAGS);
    }
}
