/*
 * The values can be set only through the full constructor and read only through getters, so a
 * built candle never changes. The no-argument constructor leaves every field at zero. The
 * snake_case field names match the column names that CandleJsonParser looks up.
 */
package com.zaltenia.marketlibrary.data.model;

/**
 * One candle of the market data api's kline answer: its time (yyyyMMdd for a day or longer,
 * yyyyMMddHHmm for minutes), its prices and its volume in shares.
 */
public class HSCandle {

    /**
     * The time's digits are read as one long and are not epoch milliseconds. Two values written in
     * the same pattern therefore sort in time order, but a day value and a minute value are not
     * comparable.
     */
    private long min_time;
    private double open_px;
    private double high_px;
    private double low_px;
    private double close_px;
    /**
     * Volume is a long, and the prices are doubles that are not rounded.
     */
    private long business_amount;

    public HSCandle() {
    }

    public HSCandle(long minTime, double open, double high, double low, double close, long amount) {
        this.min_time = minTime;
        this.open_px = open;
        this.high_px = high;
        this.low_px = low;
        this.close_px = close;
        this.business_amount = amount;
    }

    public long getMin_time() {
        return min_time;
    }

    public double getOpen_px() {
        return open_px;
    }

    public double getHigh_px() {
        return high_px;
    }

    public double getLow_px() {
        return low_px;
    }

    public double getClose_px() {
        return close_px;
    }

    public long getBusiness_amount() {
        return business_amount;
    }
}
