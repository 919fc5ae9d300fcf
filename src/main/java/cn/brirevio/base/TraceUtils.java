/*
 * Writes page resumes, pauses and events as debug log lines under the TraceUtils tag; nothing is
 * sent anywhere.
 */
package cn.brirevio.base;

import android.content.Context;
import android.util.Log;

/**
 * Page and event tracing of the trade screens. No analytics SDK is linked here, so the page
 * changes and events go to the log.
 */
public class TraceUtils {
    private static final String TAG = "TraceUtils";

    public static void onResume(Context context) {
        Log.d(TAG, "resume " + name(context));
    }

    public static void onPause(Context context) {
        Log.d(TAG, "pause " + name(context));
    }

    public static void onEvent(Context context, String eventId) {
        // The context is not used for events.
        Log.d(TAG, "event " + eventId);
    }

    public static void onEvent(Context context, String eventId, String key, String value) {
        Log.d(TAG, "event " + eventId + " " + key + "=" + value);
    }

    private static String name(Context context) {
        // The context's class name, e.g. "resume CustomServiceWebView"; a null context logs
        // "null".
        return context == null ? "null" : context.getClass().getSimpleName();
    }
}
