/*
 * Base of the list rows: the constructor keeps the row view's context and binds its annotated
 * views at once, and a subclass fills the row from one item in doBindData.
 */
package com.qualeno.baseui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

/** A list row that binds one item. */
public abstract class BaseRecycleViewHolder<D> extends RecyclerView.ViewHolder {

    /** The context of the row's view. */
    protected Context mContext;
    /** The item the row shows now (rows that keep it set it when they bind). */
    protected Object content;

    public BaseRecycleViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        // Binds the row's views (its *_ViewBinding) before a subclass constructor uses them.
        ButterKnife.bind(this, itemView);
    }

    /**
     * Called for each item the row shows; a row is reused for other items, so every view should be
     * set afresh.
     */
    public abstract void doBindData(D data);
}
