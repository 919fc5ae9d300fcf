/*
 * Stores a chart's entries in a java.util.List and passes each SeriesList call straight to it.
 */
package com.zaltenia.marketlibrary.chart.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A chart's entries kept in a list.
 */
public class ArrayStickList<T> implements SeriesList<T> {

    private final List<T> items;

    public ArrayStickList() {
        this.items = new ArrayList<T>();
    }

    public ArrayStickList(List<T> items) {
        // A null list becomes a new empty one; any other list is kept as given, so changes made
        // through it later show up here too.
        this.items = items == null ? new ArrayList<T>() : items;
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public T get(int index) {
        return items.get(index);
    }

    @Override
    public boolean add(T item) {
        return items.add(item);
    }

    @Override
    public boolean isEmpty() {
        return items.isEmpty();
    }

    public List<T> getItems() {
        // Returns the live list, not a copy.
        return items;
    }
}
