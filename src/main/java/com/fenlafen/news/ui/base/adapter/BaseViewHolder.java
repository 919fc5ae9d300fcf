/*
 * Wraps a BaseItemView as a RecyclerView holder and gives RecyclerView the item view's inflated
 * view.
 */
package com.fenlafen.news.ui.base.adapter;

import android.support.v7.widget.RecyclerView;

import com.fenlafen.news.ui.base.itemview.BaseItemView;

/**
 * The holder of one row of a list: keeps the row's item view.
 */
public class BaseViewHolder<V extends BaseItemView> extends RecyclerView.ViewHolder {
    private final BaseItemView itemView;

    public BaseViewHolder(BaseItemView itemView) {
        super(itemView.getView());
        this.itemView = itemView;
    }

    /**
     * V is only the caller's claim; a wrong V fails with ClassCastException where the result is
     * used.
     */
    @SuppressWarnings("unchecked")
    public V getItemView() {
        return (V) itemView;
    }
}
