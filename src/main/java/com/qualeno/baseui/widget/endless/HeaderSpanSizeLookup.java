package com.qualeno.baseui.widget.endless;

import android.support.v7.widget.GridLayoutManager;

/**
 * Makes header and footer rows span the full grid while the adapter reports an empty view.
 */
public class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    private int mSpanSize = 1;
    private EndlessRecyclerAdapter adapter;

    public HeaderSpanSizeLookup(int spanSize) {
        mSpanSize = spanSize;

    }

    public void setAdapter(EndlessRecyclerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getSpanSize(int position) {
        // With no empty view, every position spans the full mSpanSize. The adapter must be set
        // before layout or this throws.
        if (!adapter.isEmptyView()) return mSpanSize;
        // A position counts as head only when it is below the head count, and only when there
        // is at least one head.
        boolean isHead = adapter.getHeadCount() > 0 && position < adapter.getHeadCount();
        // With 2 heads and 5 wrapped items, positions 7 and above are tail.
        boolean isTail = position >= adapter.getWrappedItemCount() + adapter.getHeadCount();
        return isHead || isTail ? mSpanSize : 1;
    }
}
