package com.qualeno.helper.utils.event;

/** The app's notification ids (notification.EventCodes) under this name. */
public class EventCodes extends com.qualeno.helper.utils.notification.EventCodes {
}
