/*
 * Holds one period's open, high, low and close prices with its date; the range the charts scale to
 * comes from the high and low alone. Setters change the entry in place, and since the charts read
 * these values while drawing, a change shows on the next redraw.
 */
package com.zaltenia.marketlibrary.chart.entity;

/**
 * A candle: open, high, low and close of one period.
 */
public class CandleEntry implements ChartItem {

    private double open;
    private double high;
    private double low;
    private double close;
    private long date;

    public CandleEntry(double open, double high, double low, double close, long date) {
        this.open = open;
        this.high = high;
        this.low = low;
        this.close = close;
        this.date = date;
    }

    public double getOpen() {
        return open;
    }

    public void setOpen(double open) {
        this.open = open;
    }

    @Override
    public double getHigh() {
        return high;
    }

    public void setHigh(double high) {
        this.high = high;
    }

    @Override
    public double getLow() {
        return low;
    }

    public void setLow(double low) {
        this.low = low;
    }

    public double getClose() {
        return close;
    }

    public void setClose(double close) {
        this.close = close;
    }

    @Override
    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }
}
