/*
 * In-memory ordered list of stored items that can be reordered by adjacent swaps and trimmed by
 * equals-based removal.
 */
package com.fenlafen.news.ui.base.adapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The stored items a list shows, in their order, which the user can change.
 */
public class RealmDataAdapter<T> {
    private final List<T> data = new ArrayList<>();

    public void setData(List<T> items) {
        data.clear();
        data.addAll(items);
    }

    public List<T> getData() {
        return data;
    }

    public int getCount() {
        return data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    /**
     * Moves one item by adjacent swaps and keeps the others in order: moving from 1 to 3 turns
     * [a,b,c,d] into [a,c,d,b], and equal indexes change nothing.
     */
    public void move(int from, int to) {
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(data, i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(data, i, i - 1);
            }
        }
    }

    /**
     * Drops only the first equal item.
     */
    public void remove(T item) {
        data.remove(item);
    }
}
