/*
 * Carries two mutable indexes, and a receiver may read them after the event was posted.
 */
package com.qualeno.account.main.event;

/**
 * Asks MainActivity to show the tab tabIndex and, inside it, the page subIndex.
 */
public class SwitchTabEvent {
    public int tabIndex;
    public int subIndex;

    public SwitchTabEvent(int tabIndex, int subIndex) {
        this.tabIndex = tabIndex;
        this.subIndex = subIndex;
    }
}
