package com.qualeno.account.main.event;

/**
 * Posted on the default EventBus by LoginManager.logout.
 */
public class LogoutEvent {
}
