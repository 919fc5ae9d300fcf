/*
 * An immutable event: the flag is fixed at construction and is read only through isNightMode.
 */
package com.qualeno.newsdetail.event;

/**
 * Tells the news tabs whether the page on show wants the night (light-text) colours.
 */
public class NewsDetailEvent {
    private final boolean nightMode;

    public NewsDetailEvent(boolean nightMode) {
        this.nightMode = nightMode;
    }

    public boolean isNightMode() {
        return nightMode;
    }
}
