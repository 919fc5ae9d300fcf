package com.qualeno.main.event;

/**
 * Posted to make the strategy page reload.
 */
public class RefreshEvent {
}
