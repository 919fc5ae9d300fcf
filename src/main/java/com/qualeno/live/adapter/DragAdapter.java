/*
 * Drag-reorder grid adapter built on OtherAdapter. exchange moves a channel inside the shared list
 * and remembers the drop slot. The next getView of that slot draws it empty and selected, unless
 * setShowDropItem(true) was called first.
 */
package com.qualeno.live.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualeno.live.R;
import com.qualeno.live.model.NewChannelItem;

import java.util.List;

/**
 * The chosen channels in the drag grid. The first cell is fixed; a long press drags a cell and
 * exchange() moves it to where it is dropped. While a channel flies in, the last cell is left
 * blank (setVisible(false)).
 */
public class DragAdapter extends OtherAdapter {
    private boolean isItemShow = false;
    private boolean isChanged = false;
    /**
     * Drop slot of the last exchange; stays -1 until one happens.
     */
    private int holdPosition = -1;

    public DragAdapter(Context context, List<NewChannelItem> channelList) {
        super(context, channelList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        TextView itemText = view.findViewById(R.id.text_item);
        if (position == 0) {
            // Position 0 is always drawn disabled, so the first channel cannot be picked.
            itemText.setEnabled(false);
        }
        // isChanged is cleared after one blank render, so only the first redraw after a move hides
        // the dropped cell.
        if (isChanged && position == holdPosition && !isItemShow) {
            itemText.setText("");
            itemText.setSelected(true);
            isChanged = false;
        }
        // The base class has already blanked the text of this cell; here it is also marked
        // selected.
        if (!isVisible() && position == channelList.size() - 1) {
            itemText.setSelected(true);
        }
        return view;
    }

    /**
     * Moves the dragged channel from dragPosition to dropPosition.
     */
    public void exchange(int dragPosition, int dropPosition) {
        if (dragPosition < 0 || dropPosition < 0 || dragPosition >= channelList.size() || dropPosition >= channelList.size()) {
            return;
        }
        holdPosition = dropPosition;
        // Remove then insert shifts the cells in between: dragging 1 to 3 in [A,B,C,D] gives
        // [A,C,D,B].
        NewChannelItem dragItem = channelList.remove(dragPosition);
        channelList.add(dropPosition, dragItem);
        isChanged = true;
        notifyDataSetChanged();
    }

    public void setShowDropItem(boolean show) {
        isItemShow = show;
    }
}
