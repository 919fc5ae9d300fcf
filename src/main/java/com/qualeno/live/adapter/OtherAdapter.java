/*
 * List adapter over a caller-owned list of channels that inflates one text cell per item. addItem
 * and setRemove edit that list and redraw. setVisible(false) blanks the last cell on the next
 * redraw.
 */
package com.qualeno.live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qualeno.live.R;
import com.qualeno.live.model.NewChannelItem;

import java.util.List;

/**
 * The channels not chosen yet. While a channel flies in, the last cell is left blank
 * (setVisible(false)).
 */
public class OtherAdapter extends BaseAdapter {
    private final Context context;
    /**
     * The caller's list is stored, not copied, so edits made here show in the caller's list and in
     * getChannnelLst.
     */
    protected final List<NewChannelItem> channelList;
    private boolean isVisible = true;

    public OtherAdapter(Context context, List<NewChannelItem> channelList) {
        this.context = context;
        this.channelList = channelList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return channelList == null ? 0 : channelList.size();
    }

    @Override
    public NewChannelItem getItem(int position) {
        // Returns null for a null list or an out-of-range position.
        return channelList == null || position < 0 || position >= channelList.size() ? null : channelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new cell is inflated on every call and convertView is never reused, so text or
        // selection set on an earlier cell cannot carry over.
        View view = LayoutInflater.from(context).inflate(R.layout.live_channel_item, parent, false);
        TextView itemText = view.findViewById(R.id.text_item);
        itemText.setText(getItem(position).getName());
        if (!isVisible && position == channelList.size() - 1) {
            itemText.setText("");
        }
        return view;
    }

    public void addItem(NewChannelItem channel) {
        channelList.add(channel);
        notifyDataSetChanged();
    }

    /**
     * An out-of-range position removes nothing but still triggers a redraw.
     */
    public void setRemove(int position) {
        if (position >= 0 && position < channelList.size()) {
            channelList.remove(position);
        }
        notifyDataSetChanged();
    }

    public List<NewChannelItem> getChannnelLst() {
        return channelList;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public void setVisible(boolean visible) {
        // Does not redraw by itself; the blank cell appears on the next notifyDataSetChanged or
        // getView.
        isVisible = visible;
    }
}
