package cn.brirevio.base.adapter;

import android.view.View;

/** The list row (com.qualeno.baseui.adapter.BaseRecycleViewHolder) under this name. */
public abstract class BaseRecycleViewHolder<D> extends com.qualeno.baseui.adapter.BaseRecycleViewHolder<D> {

    public BaseRecycleViewHolder(View itemView) {
        super(itemView);
    }
}
