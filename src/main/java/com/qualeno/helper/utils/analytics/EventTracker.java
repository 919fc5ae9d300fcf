/*
 * Renames the base module's TraceUtils calls for page start, page end and events; as a subclass it
 * also offers TraceUtils's own static methods.
 */
package com.qualeno.helper.utils.analytics;

import android.content.Context;

import cn.brirevio.base.TraceUtils;

/** Page and event tracing of the news screens (the base module's TraceUtils). */
public class EventTracker extends TraceUtils {

    public static void onPageStart(Context context) {
        onResume(context);
    }

    public static void onPageEnd(Context context) {
        onPause(context);
    }

    public static void track(Context context, String eventId) {
        onEvent(context, eventId);
    }

    public static void onEvent(Context context, String eventId, String value) {
        // The single value goes under the fixed parameter name "value".
        onEvent(context, eventId, "value", value);
    }
}
