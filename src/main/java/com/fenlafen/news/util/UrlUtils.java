/*
 * Treats null, empty, and the text null with any surrounding spaces as no address; isEmpty
 * short-circuits, so trim never sees null.
 */
package com.fenlafen.news.util;

import android.text.TextUtils;

/**
 * Checks of addresses.
 */
public class UrlUtils {

    /** Whether there is no address (null, empty, or the text "null"). */
    public static boolean isEmpty(String url) {
        return TextUtils.isEmpty(url) || "null".equals(url.trim());
    }
}
