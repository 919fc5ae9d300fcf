package com.qualeno.live.subview.widget;

import android.support.v7.widget.RecyclerView;

import com.qualeno.sticky.StickyHeaderAdapter;
import com.qualeno.sticky.StickyHeaderDecoration;
import com.qualeno.sticky.StickyHeaderTouchListener;

/**
 * Touch handling for sticky headers that reads headers from the adapter given here instead of one
 * the base class would resolve.
 */
public class LiveHeaderOnTouchListener extends StickyHeaderTouchListener {

    StickyHeaderAdapter adapter;

    public LiveHeaderOnTouchListener(RecyclerView recyclerView, StickyHeaderDecoration decoration, StickyHeaderAdapter adapter) {
        super(recyclerView, decoration);
        this.adapter = adapter;
    }

    /**
     * Returns the adapter passed to the constructor; null if null was passed.
     */
    @Override
    public StickyHeaderAdapter getAdapter() {
        return adapter;
    }
}
