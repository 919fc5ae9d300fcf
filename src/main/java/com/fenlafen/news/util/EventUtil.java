/*
 * Forwards a chart setting event, with its id and label, unchanged to AnalyticsUtils.onEvent.
 */
package com.fenlafen.news.util;

import android.content.Context;

/**
 * Counts a chart setting the user chose, with the analytics service.
 */
public class EventUtil {

    public static void onEvent(Context context, String eventId, String label) {
        AnalyticsUtils.onEvent(context, eventId, label);
    }
}
