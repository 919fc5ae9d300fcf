package com.bigkoo.pickerview.listener;

/** Stand-in for Android-PickerView's (com.bigkoo:pickerview, not served) wheel selection callback. */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
