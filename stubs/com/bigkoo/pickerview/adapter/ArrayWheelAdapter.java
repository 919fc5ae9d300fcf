package com.bigkoo.pickerview.adapter;

import java.util.List;

/** Stand-in for Android-PickerView's (com.bigkoo:pickerview, not served) list-backed wheel adapter. */
public class ArrayWheelAdapter<T> implements WheelAdapter<T> {
    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int index) {
        // Out of range gives null in this stub, unlike the library's adapter, which returns an
        // empty string.
        return index >= 0 && index < getItemsCount() ? items.get(index) : null;
    }

    @Override
    public int indexOf(T o) {
        return items == null ? -1 : items.indexOf(o);
    }
}
