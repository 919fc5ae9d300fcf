/*
 * Holds one bar's prices as floats, with its time and mark as text.
 */
package cn.brirevio.artist.model.hq;

import java.io.Serializable;

/**
 * One K-line bar from the Java quote api, with its buy/sell mark (flag).
 */
public class QuoteInfo implements Serializable {

    private float open;
    private float high;
    private float low;
    private float close;
    /**
     * Kept as text, not an enum.
     */
    private String flag;
    private String timeStr;

    public float getOpen() {
        return open;
    }

    public float getHigh() {
        return high;
    }

    public float getLow() {
        return low;
    }

    public float getClose() {
        return close;
    }

    public String getFlag() {
        return flag;
    }

    public String getTimeStr() {
        return timeStr;
    }

}
