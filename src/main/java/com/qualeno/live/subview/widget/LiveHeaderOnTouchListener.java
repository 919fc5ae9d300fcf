/*
 * Touch listener for sticky RecyclerView headers whose getAdapter override hands the base listener
 * the adapter that was passed to its constructor.
 */
package com.qualeno.live.subview.widget;

import android.support.v7.widget.RecyclerView;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersTouchListener;

public class LiveHeaderOnTouchListener extends StickyRecyclerHeadersTouchListener {

    StickyRecyclerHeadersAdapter adapter;

    public LiveHeaderOnTouchListener(RecyclerView recyclerView, StickyRecyclerHeadersDecoration decoration, StickyRecyclerHeadersAdapter adapter) {
        super(recyclerView, decoration);
        this.adapter = adapter;
    }

    /**
     * Returns the adapter stored at construction, which is null if null was passed in.
     */
    @Override
    public StickyRecyclerHeadersAdapter getAdapter() {
        return adapter;
    }
}
