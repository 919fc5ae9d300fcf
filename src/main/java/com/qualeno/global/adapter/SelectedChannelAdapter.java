/*
 * Drives the drag-sortable list of chosen channels over a list the caller owns, which the adapter
 * changes in place. Drags reorder it through move, and a tap on a row's delete icon removes the
 * channel and passes it to the listener. DragSortAdapter finds rows by id, so item ids come from
 * each channel object's identity, and getPositionForId maps an id back to its current index.
 */
package com.qualeno.global.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.makeramen.dragsortadapter.DragSortAdapter;
import com.qualeno.global.R;
import com.qualeno.global.dialog.ChannelDialogFragment;
import com.qualeno.global.holder.ChannelViewHolder;
import com.qualeno.main.model.news.BaseChannelEntity;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The chosen channels, in order: a row is dragged to another place (sticky channels stay where they
 * are), and its delete icon takes it out of the list and hands it to the click listener.
 */
public class SelectedChannelAdapter<T extends BaseChannelEntity> extends DragSortAdapter<ChannelViewHolder> {
    /**
     * Shared with the caller, not copied, so the caller sees every move and delete.
     */
    private final ArrayList<T> channels;
    private ChannelDialogFragment.ChannelClickListener channelClickListener;

    public SelectedChannelAdapter(RecyclerView recyclerView, ArrayList<T> channels) {
        super(recyclerView);
        this.channels = channels;
    }

    public void setChannelClickListener(ChannelDialogFragment.ChannelClickListener listener) {
        this.channelClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    @Override
    public long getItemId(int position) {
        // The id follows the channel object rather than its position, so a row keeps its id as it
        // is dragged.
        return System.identityHashCode(channels.get(position));
    }

    @Override
    public int getPositionForId(long id) {
        // A linear search that returns -1 when no channel has this id.
        for (int i = 0; i < channels.size(); i++) {
            if (System.identityHashCode(channels.get(i)) == id) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean move(int fromPosition, int toPosition) {
        // Refuses out-of-range positions and any move from or onto a sticky channel, so sticky
        // channels keep their places; false tells the drag library that nothing moved.
        if (fromPosition < 0 || toPosition < 0 || fromPosition >= channels.size() || toPosition >= channels.size()
                || channels.get(fromPosition).is_sticky || channels.get(toPosition).is_sticky) {
            return false;
        }
        // Removing and then inserting at toPosition shifts the rows between, e.g. moving 1 to 3 in
        // [a, b, c, d] gives [a, c, d, b].
        T moved = channels.remove(fromPosition);
        channels.add(toPosition, moved);
        return true;
    }

    @Override
    public ChannelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChannelViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.global_item_channel, parent, false));
    }

    @Override
    public void onBindViewHolder(final ChannelViewHolder holder, int position) {
        final T channel = channels.get(position);
        holder.bindChannel(channel);
        holder.rightIcon.setOnClickListener(v -> {
            // Looks the channel up again at tap time, since drags and earlier deletions may have
            // moved it after this row was bound; -1 means it is already gone.
            int index = channels.indexOf(channel);
            if (index < 0 || channel.is_sticky) {
                return;
            }
            channels.remove(index);
            // Notifying just this removal lets the list animate it; the listener hears of the
            // channel only after it has left the list.
            notifyItemRemoved(index);
            if (channelClickListener != null) {
                channelClickListener.onChannelClick(channel);
            }
        });
    }
}
