/*
 * Holds one point of a line: a float value and a long date, both changeable in place.
 */
package com.zaltenia.marketlibrary.chart.entity;

/**
 * One point of a line: its value and its date (as a number, e.g. yyyyMMddHHmm).
 */
public class ChartPoint {

    private float value;
    private long date;

    public ChartPoint(float value, long date) {
        this.value = value;
        this.date = date;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }
}
