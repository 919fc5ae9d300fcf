package com.qualeno.baseui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** A list row that binds one item. */
public abstract class BaseRecycleViewHolder<D> extends RecyclerView.ViewHolder {

    /** The context of the row's view. */
    protected Context mContext;

    public BaseRecycleViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
    }

    public abstract void doBindData(D data);
}
