/*
 * Holds one symbol's day prices as doubles.
 */
package cn.brirevio.artist.model.hq;

import java.io.Serializable;

/**
 * Prices of one symbol for the day from the Java quote api: open, high, low, the last close, and whether it trades now.
 */
public class ClosePriceModel implements Serializable {

    private String symbol;
    /**
     * Primitive doubles default to 0 when the source omits them, and 0 cannot be told apart from a
     * real zero price.
     */
    private double ask;
    private double bid;
    private double todayOpen;
    private double todayHigh;
    private double todayLow;
    private double yesterdayClose;
    /**
     * Stays 0 when absent.
     */
    private int digits;
    private boolean workingTime;

    public String getSymbol() {
        return symbol;
    }

    public double getAsk() {
        return ask;
    }

    public double getBid() {
        return bid;
    }

    public double getTodayOpen() {
        return todayOpen;
    }

    public double getTodayHigh() {
        return todayHigh;
    }

    public double getTodayLow() {
        return todayLow;
    }

    public double getYesterdayClose() {
        return yesterdayClose;
    }

    public int getDigits() {
        return digits;
    }

    public boolean isWorkingTime() {
        return workingTime;
    }

    /**
     * todayHigh and todayLow are the only fields with setters, so they are the only values a
     * holder can change after parsing.
     */
    public void setTodayHigh(double todayHigh) {
        this.todayHigh = todayHigh;
    }

    public void setTodayLow(double todayLow) {
        this.todayLow = todayLow;
    }

}
