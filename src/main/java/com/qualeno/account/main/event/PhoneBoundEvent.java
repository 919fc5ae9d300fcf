package com.qualeno.account.main.event;

/**
 * Posted on the default EventBus after a login or after a phone number was bound.
 */
public class PhoneBoundEvent {
}
