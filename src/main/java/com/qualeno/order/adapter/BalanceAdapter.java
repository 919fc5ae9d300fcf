/*
 * Supplies both the balance rows and, through the sticky-headers library, a month header for each
 * run of rows that share a header id. The library asks getHeaderId for every position and creates
 * or binds a header view through the two header methods. Positions are adapter positions, so the
 * base adapter's head views count in them.
 */
package com.qualeno.order.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualeno.baseui.adapter.BaseRecycleAdapter;
import com.qualeno.order.R;
import com.qualeno.order.holder.BalanceDetailViewHolder;
import com.qualeno.order.model.BalanceDetailEntity;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

/**
 * The rows of the balance detail list, under a sticky header per month ("yyyy年MM月") of their
 * change time; the header rows (the balance) get no month header.
 */
public class BalanceAdapter extends BaseRecycleAdapter<BalanceDetailEntity, BalanceDetailViewHolder>
        implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    @Override
    public BalanceDetailViewHolder createListItemView(ViewGroup parent, int viewType) {
        return new BalanceDetailViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.order_recycler_item_balance, parent, false));
    }

    @Override
    public void binderItemHolder(BalanceDetailViewHolder holder, int position) {
        holder.bindEntity(mData.get(position));
    }

    /**
     * Turns an adapter position into a data index by subtracting the base adapter's head views;
     * positions on a head view or past the end of the data give null.
     */
    private BalanceDetailEntity entityAt(int adapterPosition) {
        int p = adapterPosition - getHeadViewSize();
        return p >= 0 && p < mData.size() ? mData.get(p) : null;
    }

    @Override
    public long getHeaderId(int position) {
        BalanceDetailEntity entity = entityAt(position);
        // A head view or an out-of-range position has no month, so it gets -1.
        return entity == null ? -1 : entity.getHeaderId();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract; the root of
        // the inflated layout is used directly as a TextView when the header is bound.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.order_view_balance_month, parent, false)) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The id packs a month as year*100+month, so /100 gives the year and %100 the month; a
        // negative id shows an empty header.
        long id = getHeaderId(position);
        ((TextView) holder.itemView).setText(id < 0 ? "" : (id / 100) + "年" + (id % 100) + "月");
    }
}
