/*
 * Holds a stick's high, low and date along with its colour, which ColoredSlipStickChart uses to
 * fill the stick.
 */
package com.zaltenia.marketlibrary.chart.entity;

/**
 * A stick drawn in its own colour (a volume bar takes the colour of its candle).
 */
public class ColoredStickEntry implements ChartItem {

    private double high;
    private double low;
    private long date;
    private int color;

    public ColoredStickEntry(double high, double low, long date, int color) {
        this.high = high;
        this.low = low;
        this.date = date;
        this.color = color;
    }

    @Override
    public double getHigh() {
        return high;
    }

    @Override
    public double getLow() {
        return low;
    }

    @Override
    public long getDate() {
        return date;
    }

    public int getColor() {
        return color;
    }

    /**
     * The colour is the only value that can change after construction.
     */
    public void setColor(int color) {
        this.color = color;
    }
}
