/*
 * Sticky-header touch listener whose getAdapter returns the adapter handed to its constructor, so
 * every caller of getAdapter gets that adapter.
 */
package com.qualeno.live.widget;

import android.support.v7.widget.RecyclerView;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersTouchListener;

public class LiveHeaderOnTouchListener extends StickyRecyclerHeadersTouchListener{
    /**
     * Set only by the constructor; it stays null if null was passed.
     */
    StickyRecyclerHeadersAdapter adapter;

    public LiveHeaderOnTouchListener(RecyclerView recyclerView, StickyRecyclerHeadersDecoration decor,StickyRecyclerHeadersAdapter adapter) {
        super(recyclerView, decor);
        this.adapter=adapter;

    }

    @Override
    public StickyRecyclerHeadersAdapter getAdapter() {

        return adapter;
    }
}
