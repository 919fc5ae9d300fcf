/*
 * Every method forwards to MobclickAgent.onEvent: the two-argument forms count an event, and the
 * three-argument forms count it under a label. onEvent, trackEvent and trackEventWithLabel behave
 * the same for the same arguments.
 */
package com.fenlafen.news.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * Counts what the user does (screens, taps) with the analytics service.
 */
public class AnalyticsUtils {

    public static void onEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }

    public static void onEvent(Context context, String eventId, String label) {
        MobclickAgent.onEvent(context, eventId, label);
    }

    public static void trackEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }

    public static void trackEvent(Context context, String eventId, String label) {
        MobclickAgent.onEvent(context, eventId, label);
    }

    /**
     * The same call as the three-argument onEvent and trackEvent.
     */
    public static void trackEventWithLabel(Context context, String eventId, String label) {
        MobclickAgent.onEvent(context, eventId, label);
    }
}
