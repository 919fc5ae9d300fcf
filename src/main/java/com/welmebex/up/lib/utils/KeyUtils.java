/*
 * Builds PayEase order numbers from a merchant id and the current local time.
 */
package com.welmebex.up.lib.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Order numbers of the PayEase plugin. */
public class KeyUtils {

    /** The merchant id followed by the current time, "yyyyMMdd-mid-HHmmss". */
    public static String createOrderID(String mid) {
        // One Date feeds both formats, so the date and time parts come from the same instant;
        // Locale.US keeps the digits ASCII whatever the device language is.
        Date now = new Date();
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(now) + "-" + mid + "-"
                + new SimpleDateFormat("HHmmss", Locale.US).format(now);
    }
}
