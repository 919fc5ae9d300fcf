/*
 * Creates a MyOrderViewHolder on the order row layout for each row and hands it that position's
 * MyOrderEntity; the data list and its change notices live in BaseRecycleAdapter.
 */
package com.qualeno.order.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.qualeno.baseui.adapter.BaseRecycleAdapter;
import com.qualeno.order.R;
import com.qualeno.order.holder.MyOrderViewHolder;
import com.qualeno.order.model.MyOrderEntity;

/** The rows of the my orders list. */
public class MyOrderAdapter extends BaseRecycleAdapter<MyOrderEntity, MyOrderViewHolder> {

    @Override
    public MyOrderViewHolder createListItemView(ViewGroup parent, int viewType) {
        return new MyOrderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.order_recycler_item_order, parent, false));
    }

    @Override
    public void binderItemHolder(MyOrderViewHolder holder, int position) {
        // The holder fills the whole row from the entity.
        holder.bindOrder(mData.get(position));
    }
}
