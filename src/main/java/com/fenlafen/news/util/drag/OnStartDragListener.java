/*
 * Callback through which a row asks its owner to start dragging the given view holder.
 */
package com.fenlafen.news.util.drag;

import android.support.v7.widget.RecyclerView;

/**
 * Told when the user takes hold of a row to drag it.
 */
public interface OnStartDragListener {
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
