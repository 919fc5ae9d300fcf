package cn.brirevio.base.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/** The list adapter (com.qualeno.baseui.adapter.BaseRecycleAdapter) under this name. */
public abstract class BaseRecycleAdapter<D, VH extends RecyclerView.ViewHolder> extends com.qualeno.baseui.adapter.BaseRecycleAdapter<D, VH> {
    /** The search keywords that result rows mark in their text. */
    protected String editText;

    public void setEditTextColor(String editText) {
        this.editText = editText;
    }

    /** Hands a click inside a row (a control of its own) on to the row's item click handling. */
    protected void onAdapterItemClick(View view, RecyclerView.ViewHolder holder) {
        holder.itemView.performClick();
    }
}
