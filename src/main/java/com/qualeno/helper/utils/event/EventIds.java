/*
 * Holds only DELETE_SEARCH_HISTORY, whose value is notification.EventCodes.DELETE_HISTORY, so both
 * names post the same event.
 */
package com.qualeno.helper.utils.event;

/**
 * Ids of the events posted through EventCenter.
 */
public final class EventIds {
    /** A search history entry's delete button was tapped; the payload is the entry. */
    public static final int DELETE_SEARCH_HISTORY = com.qualeno.helper.utils.notification.EventCodes.DELETE_HISTORY;

    private EventIds() {
    }
}
