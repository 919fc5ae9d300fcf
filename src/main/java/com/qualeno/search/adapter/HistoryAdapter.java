/*
 * Shows search history strings as rows inflated from the drop layout. Each row keeps its string as
 * the itemView tag before HistoryFragmentRecycleHolder.bindHistoryItem fills it, so code holding
 * only the view can read the text back.
 */
package com.qualeno.search.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.brirevio.base.adapter.BaseRecycleAdapter;

import com.qualeno.main.MainResources;
import com.qualeno.search.holder.HistoryFragmentRecycleHolder;

public class HistoryAdapter extends BaseRecycleAdapter {
    @Override
    public void binderItemHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((HistoryFragmentRecycleHolder)holder,position);
    }

    @Override
    public RecyclerView.ViewHolder createListItemView(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }

    public void bindHolder(HistoryFragmentRecycleHolder holder, int position) {
        String historyItem = (String) mData.get(position);
        holder.itemView.setTag(historyItem);
        holder.bindHistoryItem(historyItem);
    }

    public HistoryFragmentRecycleHolder createHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false keeps the layout params meant for the
        // RecyclerView, which attaches the view itself later.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(MainResources.LayoutRes.search_drop, parent, false);
        return new HistoryFragmentRecycleHolder(inflate);
    }

}
