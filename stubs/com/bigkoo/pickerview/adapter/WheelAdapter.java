package com.bigkoo.pickerview.adapter;

/** Stand-in for Android-PickerView's (com.bigkoo:pickerview, not served) wheel adapter. */
public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
