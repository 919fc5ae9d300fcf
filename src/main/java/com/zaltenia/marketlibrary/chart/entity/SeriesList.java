/*
 * The minimal list operations the charts use on their entries.
 */
package com.zaltenia.marketlibrary.chart.entity;

/**
 * The entries of one chart, in date order.
 */
public interface SeriesList<T> {
    int size();

    T get(int index);

    boolean add(T item);

    boolean isEmpty();
}
