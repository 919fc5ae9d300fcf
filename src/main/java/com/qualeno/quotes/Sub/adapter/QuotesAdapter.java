/*
 * Adapts a mixed list of HeaderItem and QutesItemEntity objects to a RecyclerView and to the
 * sticky-headers library. The row type follows from each object's class, so the data alone decides
 * which view holder is built. For the sticky header, a row's header id is the list index of the
 * nearest HeaderItem at or above it, and that same index is used to bind the header view, so all
 * rows under one title share one header.
 */
package com.qualeno.quotes.Sub.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualeno.baseui.adapter.BaseRecycleAdapter;
import com.qualeno.quotes.R;
import com.qualeno.quotes.Sub.adapter.viewholder.HeaderViewHolder;
import com.qualeno.quotes.Sub.model.HeaderItem;
import com.qualeno.quotes.Sub.model.QutesItemEntity;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

/**
 * Rows of a quotes list: section titles (sticking to the top while their section scrolls) and
 * quotes with their price and change, red when up and green when down.
 */
public class QuotesAdapter extends BaseRecycleAdapter<Object, RecyclerView.ViewHolder>
        implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    /**
     * View type codes from getListItemViewType; createListItemView checks only TYPE_HEADER, so any
     * other value inflates a quote row.
     */
    static final int TYPE_HEADER = 1;
    static final int TYPE_QUOTE = 2;

    private boolean footerVisible;

    public void setFooterVisible(boolean footerVisible) {
        this.footerVisible = footerVisible;
    }

    public boolean isFooterVisible() {
        return footerVisible;
    }

    @Override
    public int getListItemViewType(int position) {
        return mData.get(position) instanceof HeaderItem ? TYPE_HEADER : TYPE_QUOTE;
    }

    @Override
    public RecyclerView.ViewHolder createListItemView(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_HEADER) {
            return new HeaderViewHolder(inflater.inflate(R.layout.quotes_recycler_item_header, parent, false));
        }
        return new QuoteViewHolder(inflater.inflate(R.layout.quotes_recycler_item_quote, parent, false));
    }

    @Override
    public void binderItemHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = mData.get(position);
        // Any non-header holder is cast to QuoteViewHolder and its item to QutesItemEntity, so
        // mData may hold only these two kinds.
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).doBindData(item);
        } else {
            ((QuoteViewHolder) holder).bind((QutesItemEntity) item);
        }
    }

    /** The header of a row: the index of the title row above it. */
    @Override
    public long getHeaderId(int position) {
        // Scans upward from the row, clamped to the last index so an out-of-range position cannot
        // read past the end. Example: titles at 0 and 5, row 7 gets id 5 and row 3 gets id 0; with
        // no title above, -1.
        for (int i = Math.min(position, mData.size() - 1); i >= 0; i--) {
            if (mData.get(i) instanceof HeaderItem) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.quotes_recycler_item_header, parent, false));
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header id doubles as the index of the title row bound into the sticky header; -1
        // leaves the holder unbound.
        long header = getHeaderId(position);
        if (header >= 0) {
            ((HeaderViewHolder) holder).doBindData(mData.get((int) header));
        }
    }

    static class QuoteViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView symbol;
        final TextView price;
        final TextView change;

        QuoteViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_name);
            symbol = (TextView) itemView.findViewById(R.id.tv_symbol);
            price = (TextView) itemView.findViewById(R.id.tv_last_px);
            change = (TextView) itemView.findViewById(R.id.tv_change_rate);
        }

        void bind(QutesItemEntity item) {
            name.setText(item.title);
            symbol.setText(item.symbol);
            price.setText(item.currentPrice);
            change.setText(item.viewChangeRate());
            // Direction comes from the sign of the diff text: a leading minus marks a fall, while
            // null or unsigned text, including zero, counts as a rise.
            boolean down = item.diff != null && item.diff.startsWith("-");
            change.setTextColor(down ? Color.parseColor("#22C761") : Color.parseColor("#F44242"));
        }
    }
}
