package com.bigkoo.pickerview.listener;

import android.view.View;

/** Stand-in for Android-PickerView's (com.bigkoo:pickerview, not served) callback on a picker's own layout. */
public interface CustomListener {
    void customLayout(View v);
}
