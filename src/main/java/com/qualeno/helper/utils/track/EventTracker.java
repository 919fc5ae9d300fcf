package com.qualeno.helper.utils.track;

/** Page and event tracing (com.qualeno.helper.utils.analytics.EventTracker) under this name. */
public class EventTracker extends com.qualeno.helper.utils.analytics.EventTracker {
}
