/*
 * The same pull-to-refresh frame, but its list is a CustomSwipeRecyclerView.
 */
package com.qualeno.baseui.customView;

import android.content.Context;
import android.util.AttributeSet;

/** Pull-to-refresh frame around a paging list of swipe rows (CustomSwipeRecyclerView). */
public class PullToRefreshSwipeRecyclerView extends PullToRefreshCustomRecyclerView {

    public PullToRefreshSwipeRecyclerView(Context context) {
        super(context);
    }

    public PullToRefreshSwipeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshSwipeRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected CustomRecycleView createRecycleView(Context context) {
        // Runs inside the parent's constructor, so the list is of this type from the start.
        return new CustomSwipeRecyclerView(context);
    }

    @Override
    public CustomSwipeRecyclerView getCustomRecycleView() {
        // The cast holds because createRecycleView above returns this type.
        return (CustomSwipeRecyclerView) super.getCustomRecycleView();
    }
}
