/*
 * Stand-in for makeramen's DragSortAdapter (com.makeramen:dragsortadapter, which the registry does
 * not serve): a RecyclerView adapter whose rows are reordered by dragging. A drag started by a
 * row's startDrag() moves it, as it passes other rows, through the adapter's move().
 */
package com.makeramen.dragsortadapter;

import android.content.ClipData;
import android.graphics.Point;
import android.support.v7.widget.RecyclerView;
import android.view.DragEvent;
import android.view.View;

import java.lang.ref.WeakReference;

public abstract class DragSortAdapter<VH extends DragSortAdapter.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final WeakReference<RecyclerView> recyclerViewRef;
    private long draggingId = RecyclerView.NO_ID;

    public DragSortAdapter(RecyclerView recyclerView) {
        setHasStableIds(true);
        recyclerViewRef = new WeakReference<>(recyclerView);
        recyclerView.setOnDragListener(new View.OnDragListener() {
            @Override
            public boolean onDrag(View v, DragEvent event) {
                return handleDrag(event);
            }
        });
    }

    /** The position of the row with this stable id, or -1. */
    public abstract int getPositionForId(long id);

    /** Moves a row's item; true when it moved. */
    public abstract boolean move(int fromPosition, int toPosition);

    public long getDraggingId() {
        return draggingId;
    }

    private boolean handleDrag(DragEvent event) {
        RecyclerView rv = recyclerViewRef.get();
        if (rv == null || !(event.getLocalState() instanceof Long)) {
            return false;
        }
        long id = (Long) event.getLocalState();
        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                draggingId = id;
                return true;
            case DragEvent.ACTION_DRAG_LOCATION:
                View under = rv.findChildViewUnder(event.getX(), event.getY());
                int to = under == null ? RecyclerView.NO_POSITION : rv.getChildAdapterPosition(under);
                int from = getPositionForId(id);
                if (to != RecyclerView.NO_POSITION && from >= 0 && from != to && move(from, to)) {
                    notifyItemMoved(from, to);
                }
                return true;
            case DragEvent.ACTION_DRAG_ENDED:
                draggingId = RecyclerView.NO_ID;
                notifyDataSetChanged();
                return true;
            default:
                return true;
        }
    }

    public abstract static class ViewHolder extends RecyclerView.ViewHolder {
        private final DragSortAdapter<?> adapter;

        public ViewHolder(DragSortAdapter<?> adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
        }

        /** Starts dragging this row. */
        public final void startDrag() {
            // Holds the shadow at the row's centre here; the library places it at the last point
            // touched on the row.
            Point touch = new Point(itemView.getWidth() / 2, itemView.getHeight() / 2);
            itemView.startDrag(ClipData.newPlainText("", ""), getShadowBuilder(itemView, touch), Long.valueOf(getItemId()), 0);
        }

        public View.DragShadowBuilder getShadowBuilder(View itemView, Point touchPoint) {
            return new NoForegroundShadowBuilder(itemView, touchPoint);
        }
    }
}
