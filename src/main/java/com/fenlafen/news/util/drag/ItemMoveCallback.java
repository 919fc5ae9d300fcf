/*
 * Sets ItemTouchHelper up for vertical reordering only: long press and swipe are off, so a drag
 * starts only when code calls the helper's startDrag. While dragging, each time the row crosses
 * another, the two adapter positions go to the ItemMoveListener, which moves the item in its data.
 */
package com.fenlafen.news.util.drag;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * Lets the rows of a list be dragged up and down; the adapter moves the item.
 */
public class ItemMoveCallback extends ItemTouchHelper.Callback {

    /** An adapter whose rows can be moved. */
    public interface ItemMoveListener {
        void onItemMove(int fromPosition, int toPosition);
    }

    private final ItemMoveListener listener;

    public ItemMoveCallback(ItemMoveListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Drag flags up and down with swipe flags 0, so onSwiped is never reached.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        listener.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        // true reports the move as done, so the helper keeps tracking the row from its new
        // position; the listener updates the data and the adapter.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
