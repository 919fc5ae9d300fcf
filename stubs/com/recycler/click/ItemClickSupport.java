/*
 * Reports row taps with their adapter position; unlike the widely copied snippet, it offers no
 * long clicks or removeFrom, and it sets the row listener even while none is registered.
 */
package com.recycler.click;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Stand-in for the ItemClickSupport helper (a widely copied RecyclerView snippet, not served by a
 * registry): attaches one click listener to a RecyclerView that reports the adapter position of the
 * tapped row.
 */
public class ItemClickSupport {
    public interface OnItemClickListener {
        void onItemClick(RecyclerView recyclerView, int position, View v);
    }

    private static final java.util.Map<RecyclerView, ItemClickSupport> ATTACHED = new java.util.WeakHashMap<>();
    private final RecyclerView recyclerView;
    private OnItemClickListener onItemClickListener;

    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(v);
                onItemClickListener.onItemClick(recyclerView, holder.getAdapterPosition(), v);
            }
        }
    };

    private final RecyclerView.OnChildAttachStateChangeListener attachListener =
            new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(View view) {
                    view.setOnClickListener(clickListener);
                }

                @Override
                public void onChildViewDetachedFromWindow(View view) {
                }
            };

    private ItemClickSupport(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnChildAttachStateChangeListener(attachListener);
    }

    public static ItemClickSupport addTo(RecyclerView view) {
        ItemClickSupport support = ATTACHED.get(view);
        if (support == null) {
            support = new ItemClickSupport(view);
            ATTACHED.put(view, support);
        }
        return support;
    }

    public ItemClickSupport setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
        return this;
    }
}
