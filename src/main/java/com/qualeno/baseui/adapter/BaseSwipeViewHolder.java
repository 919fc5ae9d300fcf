/*
 * Base of the swipe rows: the constructor inflates one fixed row layout and looks up the swipe
 * layout and its right menu, which subclasses then use when they bind.
 */
package com.qualeno.baseui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qualeno.baseui.R;
import com.tubb.smrv.SwipeHorizontalMenuLayout;

/**
 * A list row that swipes left to show its menu: the row layout base_recycler_item_swipe holds the
 * swipe layout (sml) with the row's content (smContentView) and its right menu (smMenuViewRight).
 * The shipping address row is the app's only swipe row, so that layout holds its views.
 */
public abstract class BaseSwipeViewHolder<D> extends BaseRecycleViewHolder<D> {

    protected SwipeHorizontalMenuLayout horizontalMenuLayout;
    protected View smMenuViewRight;

    public BaseSwipeViewHolder(ViewGroup parent) {
        // The parent only supplies layout params; the row is not attached here, since the
        // RecyclerView attaches it.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.base_recycler_item_swipe, parent, false));
        doBindView(itemView);
    }

    /**
     * Runs from the constructor, before a subclass's own field initializers; an override must call
     * super to keep both views set.
     */
    protected void doBindView(View itemView) {
        horizontalMenuLayout = (SwipeHorizontalMenuLayout) itemView.findViewById(R.id.sml);
        smMenuViewRight = itemView.findViewById(R.id.smMenuViewRight);
    }
}
