/*
 * Subclasses SwitchTabEvent without adding anything, so a receiver of SwitchTabEvent also gets
 * this event with the same two indexes.
 */
package com.qualeno.account.main.event;

/**
 * The tab switch that ads and web pages post; MainActivity receives it as a SwitchTabEvent.
 */
public class MainTabSwitchEvent extends SwitchTabEvent {

    public MainTabSwitchEvent(int tabIndex, int subIndex) {
        super(tabIndex, subIndex);
    }
}
