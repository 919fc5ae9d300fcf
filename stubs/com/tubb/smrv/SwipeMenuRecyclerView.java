/*
 * Stand-in for SwipeMenuRecyclerView of the swipemenu-recyclerview library (com.tubb.smrv), which no
 * registry serves: a RecyclerView whose rows are SwipeHorizontalMenuLayouts.
 */
package com.tubb.smrv;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * Adds no swipe or touch handling; it acts as a plain RecyclerView.
 */
public class SwipeMenuRecyclerView extends RecyclerView {

    public SwipeMenuRecyclerView(Context context) {
        super(context);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
