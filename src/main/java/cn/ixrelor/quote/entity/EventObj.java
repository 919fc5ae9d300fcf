/*
 * A plain holder of one event, plus a mark rectangle that drawing code fills in.
 */
package cn.ixrelor.quote.entity;

import android.graphics.RectF;

/**
 * An event marked on the minute chart: its time (seconds) and title; rectF is where its mark was
 * last drawn, to find the clicked events.
 */
public class EventObj {
    private long timestamp;
    private String title;
    /**
     * Null until the event's mark is first drawn, so a hit test has to skip events that have none.
     */
    public transient RectF rectF;

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
