package com.qualeno.live.widget;

import android.support.v7.widget.RecyclerView;

import com.e.a.b_2;
import com.e.a.c_2;
import com.e.a.d_2;

/**
 * Supplies the adapter given at construction to the base touch handling.
 */
public class LiveHeaderOnTouchListener extends d_2{
    b_2 adapter;

    public LiveHeaderOnTouchListener(RecyclerView recyclerView, c_2 decor,b_2 adapter) {
        super(recyclerView, decor);
        this.adapter=adapter;

    }

    @Override
    public b_2 getAdapter() {

        return adapter;
    }
}
