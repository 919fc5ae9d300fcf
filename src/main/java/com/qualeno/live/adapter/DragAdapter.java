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
 * The chosen channels in the drag grid. The first cell is fixed; a long press drags a cell and
 * exchange() moves it to where it is dropped. While a channel flies in, the last cell is left
 * blank (setVisible(false)).
 */
public class DragAdapter extends BaseAdapter {
    private final Context context;
    private final List<NewChannelItem> channelList;
    private boolean isItemShow = false;
    private boolean isChanged = false;
    private boolean isVisible = true;
    private int holdPosition = -1;

    public DragAdapter(Context context, List<NewChannelItem> channelList) {
        this.context = context;
        this.channelList = channelList;
    }

    @Override
    public int getCount() {
        return channelList == null ? 0 : channelList.size();
    }

    @Override
    public NewChannelItem getItem(int position) {
        return channelList == null || position < 0 || position >= channelList.size() ? null : channelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.live_channel_item, parent, false);
        TextView itemText = view.findViewById(R.id.text_item);
        itemText.setText(getItem(position).getName());
        if (position == 0) {
            itemText.setEnabled(false);
        }
        if (isChanged && position == holdPosition && !isItemShow) {
            itemText.setText("");
            itemText.setSelected(true);
            isChanged = false;
        }
        if (!isVisible && position == channelList.size() - 1) {
            itemText.setText("");
            itemText.setSelected(true);
        }
        return view;
    }

    public void addItem(NewChannelItem channel) {
        channelList.add(channel);
        notifyDataSetChanged();
    }

    /**
     * Moves the dragged channel from dragPosition to dropPosition.
     */
    public void exchange(int dragPosition, int dropPosition) {
        if (dragPosition < 0 || dropPosition < 0 || dragPosition >= channelList.size() || dropPosition >= channelList.size()) {
            return;
        }
        holdPosition = dropPosition;
        NewChannelItem dragItem = channelList.remove(dragPosition);
        channelList.add(dropPosition, dragItem);
        isChanged = true;
        notifyDataSetChanged();
    }

    public List<NewChannelItem> getChannnelLst() {
        return channelList;
    }

    /**
     * Takes the channel at position out of the chosen list.
     */
    public void setRemove(int position) {
        if (position >= 0 && position < channelList.size()) {
            channelList.remove(position);
        }
        notifyDataSetChanged();
    }

    public boolean isVisible() {
        return isVisible;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }

    public void setShowDropItem(boolean show) {
        isItemShow = show;
    }
}
