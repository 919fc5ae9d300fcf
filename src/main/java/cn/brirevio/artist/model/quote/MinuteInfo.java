/*
 * Holds one chart point, read only through getters.
 */
package cn.brirevio.artist.model.quote;

/**
 * One point of the minute chart: the price and its time.
 */
public class MinuteInfo {

    private float price;
    /**
     * Stays 0 when the source omits it.
     */
    private long time;

    public float getPrice() {
        return price;
    }

    public long getTime() {
        return time;
    }
}
