/*
 * Holds the MACD values of one date: DEA, DIFF and the MACD bar. Its high and low are derived, so
 * a chart that scales to them fits all three values.
 */
package com.zaltenia.marketlibrary.chart.entity;

/**
 * One MACD point: DEA, DIFF and the MACD bar; its range spans the three.
 */
public class IndicatorEntry implements ChartItem {

    private double dea;
    private double diff;
    private double macd;
    private long date;

    public IndicatorEntry(double dea, double diff, double macd, long date) {
        this.dea = dea;
        this.diff = diff;
        this.macd = macd;
        this.date = date;
    }

    public double getDea() {
        return dea;
    }

    public double getDiff() {
        return diff;
    }

    public double getMacd() {
        return macd;
    }

    @Override
    public double getHigh() {
        // Example: DEA 0.2, DIFF 0.5 and MACD -0.6 give a high of 0.5 and a low of -0.6.
        return Math.max(Math.max(dea, diff), macd);
    }

    @Override
    public double getLow() {
        return Math.min(Math.min(dea, diff), macd);
    }

    @Override
    public long getDate() {
        return date;
    }
}
