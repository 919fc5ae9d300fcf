/*
 * Stand-in for the ItemClickSupport helper (com.itemclick.support), which no registry serves:
 * item click and long click listeners for a RecyclerView, set on each attached child view.
 */
package com.itemclick.support;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ItemClickSupport {

    public interface OnItemClickListener {
        void onItemClick(RecyclerView parent, int position, View v);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(RecyclerView parent, int position, View v);
    }

    /** The helper of each RecyclerView it was added to. */
    private static final java.util.Map<RecyclerView, ItemClickSupport> ADDED = new java.util.WeakHashMap<>();

    private final RecyclerView recyclerView;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    private final View.OnClickListener onClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(v);
                onItemClickListener.onItemClick(recyclerView, holder.getAdapterPosition(), v);
            }
        }
    };

    private final View.OnLongClickListener onLongClick = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            if (onItemLongClickListener != null) {
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(v);
                return onItemLongClickListener.onItemLongClick(recyclerView, holder.getAdapterPosition(), v);
            }
            return false;
        }
    };

    private final RecyclerView.OnChildAttachStateChangeListener attachListener =
            new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(View view) {
                    if (onItemClickListener != null) {
                        view.setOnClickListener(onClick);
                    }
                    if (onItemLongClickListener != null) {
                        view.setOnLongClickListener(onLongClick);
                    }
                }

                @Override
                public void onChildViewDetachedFromWindow(View view) {
                }
            };

    private ItemClickSupport(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        ADDED.put(recyclerView, this);
        recyclerView.addOnChildAttachStateChangeListener(attachListener);
    }

    public static ItemClickSupport addTo(RecyclerView view) {
        ItemClickSupport support = ADDED.get(view);
        return support != null ? support : new ItemClickSupport(view);
    }

    public static ItemClickSupport removeFrom(RecyclerView view) {
        ItemClickSupport support = ADDED.remove(view);
        if (support != null) {
            view.removeOnChildAttachStateChangeListener(support.attachListener);
        }
        // Null here even when a helper was removed; the widely copied snippet returns the removed
        // helper.
        return null;
    }

    public ItemClickSupport setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
        return this;
    }

    public ItemClickSupport setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
        return this;
    }
}
