/*
 * The high and low values a chart uses to find its value range.
 */
package com.zaltenia.marketlibrary.chart.entity;

/**
 * An entry that spans a range of values: the chart's value range is made of these.
 */
public interface RangeEntry {
    double getHigh();

    double getLow();
}
