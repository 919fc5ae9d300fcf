/*
 * Carries a single flag fixed at construction; receivers read it through isScrolledPastTitle to
 * tell which way the list crossed the title.
 */
package com.qualeno.newsdetail.event;

/**
 * Posted by the feed when its list scrolls past (or back above) the banner title.
 */
public class ScrollPastTitleEvent {
    private final boolean scrolledPastTitle;

    public ScrollPastTitleEvent(boolean scrolledPastTitle) {
        this.scrolledPastTitle = scrolledPastTitle;
    }

    public boolean isScrolledPastTitle() {
        return scrolledPastTitle;
    }
}
