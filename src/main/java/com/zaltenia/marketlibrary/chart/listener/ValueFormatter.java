/*
 * Formats untyped chart values to text, with separate methods for the x and y axes.
 */
package com.zaltenia.marketlibrary.chart.listener;

/**
 * Turns a position on the chart into the text of the value it stands for.
 */
public interface ValueFormatter {
    String formatXValue(Object value);

    String formatYValue(Object value);
}
