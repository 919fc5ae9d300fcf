/*
 * A stick entry that has both a value range and a date.
 */
package com.zaltenia.marketlibrary.chart.entity;

/**
 * One stick of a stick chart: its range and its date (yyyyMMdd or yyyyMMddHHmm as a number).
 */
public interface ChartItem extends RangeEntry {
    long getDate();
}
