// Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent): events are not sent anywhere.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

/**
 * Each method here is empty; Umeng's agent records these sessions and events and uploads them.
 */
public class MobclickAgent {
    public static class UMAnalyticsConfig {
        public final Context context;
        public final String appKey;
        public final String channel;

        public UMAnalyticsConfig(Context context, String appKey, String channel) {
            this.context = context;
            this.appKey = appKey;
            this.channel = channel;
        }
    }

    public static void startWithConfigure(UMAnalyticsConfig config) {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void onEvent(Context context, String eventId, String label) {
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
    }
}
