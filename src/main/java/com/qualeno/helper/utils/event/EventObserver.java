package com.qualeno.helper.utils.event;

import com.qualeno.helper.utils.notification.Observer;

/** Receives the notifications it registered for with EventCenter. */
public interface EventObserver extends Observer {
}
