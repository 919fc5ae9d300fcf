/*
 * Holds one past release of a calendar item; with no setters or constructor, its fields are filled
 * only by deserialization.
 */
package cn.brirevio.artist.data.calendar;

import java.io.Serializable;

/**
 * A past value of a finance calendar item: published, expected.
 */
public class FanacialHistoryItemInfo implements Serializable {

    private String datetime;
    /**
     * Stays 0 when the source omits it, while the text fields stay null.
     */
    private long timestamp;
    private String actual;
    private String consensus;

    public String getDatetime() {
        return datetime;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getActual() {
        return actual;
    }

    public String getConsensus() {
        return consensus;
    }

}
