/*
 * Shows the channels not yet chosen from a BaseRecycleAdapter's data list. A tap removes the
 * tapped channel from that list, animates its removal and then passes the channel to the listener.
 * The channel is found again at tap time, because earlier removals shift positions after a row is
 * bound.
 */
package com.qualeno.global.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.qualeno.baseui.adapter.BaseRecycleAdapter;
import com.qualeno.global.R;
import com.qualeno.global.dialog.ChannelDialogFragment;
import com.qualeno.global.holder.UnSelectChannelViewHolder;
import com.qualeno.main.model.news.BaseChannelEntity;

/** The channels not chosen: a tap takes one out of this list and hands it to the click listener. */
public class UnselectedChannelAdapter extends BaseRecycleAdapter<BaseChannelEntity, UnSelectChannelViewHolder> {
    private ChannelDialogFragment.ChannelClickListener channelClickListener;

    public void setChannelClickListener(ChannelDialogFragment.ChannelClickListener listener) {
        this.channelClickListener = listener;
    }

    @Override
    public UnSelectChannelViewHolder createListItemView(ViewGroup parent, int viewType) {
        return new UnSelectChannelViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.global_item_channel, parent, false));
    }

    @Override
    public void binderItemHolder(UnSelectChannelViewHolder holder, int position) {
        final BaseChannelEntity channel = mData.get(position);
        holder.bindChannel(channel);
        holder.itemView.setOnClickListener(v -> {
            // Searches for the channel bound here rather than using the bound position, which
            // earlier taps may have shifted; -1 means the tap came after the channel was already
            // removed.
            int index = mData.indexOf(channel);
            if (index < 0) {
                return;
            }
            mData.remove(index);
            notifyItemRemoved(index);
            if (channelClickListener != null) {
                channelClickListener.onChannelClick(channel);
            }
        });
    }
}
