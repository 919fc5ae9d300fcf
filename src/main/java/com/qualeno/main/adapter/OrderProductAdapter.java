/*
 * Adapts a list of OrderProductEntity items to RecyclerView rows, using either a compact
 * single-price row or a selectable price row. The base adapter's binderItemHolder and
 * createListItemView hooks delegate to bindHolder and createItemHolder. On bind, the entity at the
 * position goes to the holder. For selectable rows, the checkbox is then wired so that a tap
 * leaves it checked and reports the row through onAdapterItemClick.
 */
package com.qualeno.main.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.brirevio.base.adapter.BaseRecycleAdapter;
import cn.brirevio.base.adapter.BaseRecycleViewHolder;

import com.qualeno.main.MainResources;
import com.qualeno.main.adapter.holder.PriceItemViewHolder;
import com.qualeno.main.adapter.holder.SinglePriceViewHolder;
import com.qualeno.main.model.order.OrderProductEntity;

public class OrderProductAdapter extends BaseRecycleAdapter {
    @Override
    public void binderItemHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseRecycleViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder createListItemView(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public void bindHolder(BaseRecycleViewHolder holder, int position) {
        // The cast assumes every element of mData is an OrderProductEntity. The holder fills its
        // views before the click listener is attached.
        holder.doBindData((OrderProductEntity) this.mData.get(position));
        if (holder instanceof PriceItemViewHolder) {
            final PriceItemViewHolder itemViewHolder = (PriceItemViewHolder) holder;
            itemViewHolder.cb.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // A tap on an already checked box would toggle it off, so it is forced back to
                    // checked before the click is reported.
                    itemViewHolder.cb.setChecked(true);
                    OrderProductAdapter.this.onAdapterItemClick(v, itemViewHolder);
                }
            });
        }
    }

    // A single product gets its own compact layout.
    public BaseRecycleViewHolder<OrderProductEntity> createItemHolder(ViewGroup parent, int viewType) {
        // viewType is ignored and the layout depends only on the list size, so with zero or two or
        // more items the checkbox layout is used.
        if (getListItemCount() == 1) {
            return new SinglePriceViewHolder(LayoutInflater.from(parent.getContext()).inflate(MainResources.LayoutRes.order_view_single_price, parent, false));
        }
        return new PriceItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(MainResources.LayoutRes.order_view_item_price, parent, false));
    }
}
