/*
 * Adapter decorator that exposes the wrapped adapter's rows unchanged at their own positions and,
 * when showFooter is on, one extra footer row at position wrapped.getItemCount(). Changes in the
 * wrapped adapter are forwarded through a data observer, so callers keep notifying the wrapped
 * adapter only. The footer holder is created by RecyclerView when needed; setFinished and
 * setEmptyText store state and push it into that holder if it exists, and onCreateViewHolder and
 * onBindViewHolder apply it again.
 */
package com.qualeno.baseui.widget.endless;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import cn.brirevio.base.cusview.DefaultFooterViewHolder;

import com.qualeno.baseui.adapter.BaseRecycleAdapter;

/**
 * Wraps a list adapter and adds the load-more footer row after it: "loading" while more pages may
 * follow, "no more" once the list is finished.
 */
public class EndlessRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Must differ from every view type of the wrapped adapter, or one of its rows would be created
     * as a footer.
     */
    private static final int TYPE_FOOTER = Integer.MAX_VALUE - 1;

    private final RecyclerView.Adapter wrapped;
    private boolean showFooter = true;
    private boolean finished;
    /**
     * Only the most recently created footer holder is kept; it is null until the footer row is
     * first created.
     */
    private DefaultFooterViewHolder footer;
    private CharSequence emptyText;

    @SuppressWarnings("unchecked")
    public EndlessRecyclerAdapter(RecyclerView.Adapter wrapped) {
        this.wrapped = wrapped;
        // Wrapped positions equal outer positions because the footer sits after them all, so range
        // events pass through as they are; full changes and moves become a full refresh.
        wrapped.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    public RecyclerView.Adapter getWrappedAdapter() {
        return wrapped;
    }

    public int getWrappedItemCount() {
        // Head views of a BaseRecycleAdapter count in its item count but are not list items; e.g.
        // 2 heads and 12 items in total give 10.
        return wrapped.getItemCount() - getHeadCount();
    }

    public int getHeadCount() {
        return wrapped instanceof BaseRecycleAdapter ? ((BaseRecycleAdapter) wrapped).getHeadViewSize() : 0;
    }

    /** True while the wrapped list has no items. */
    public boolean isEmptyView() {
        return getWrappedItemCount() <= 0;
    }

    public void setShowFooter(boolean show) {
        showFooter = show;
        notifyDataSetChanged();
    }

    /** Marks the list finished (footer "no more") or not (footer "loading"). */
    public void setFinished(boolean finished) {
        this.finished = finished;
        bindFooter();
    }

    /** What the footer says when the list is finished with no items at all. */
    public void setEmptyText(CharSequence text) {
        emptyText = text;
        bindFooter();
    }

    private void bindFooter() {
        if (footer == null) {
            return;
        }
        footer.isRecyclerEnd(!finished);
        android.view.View done = footer.getView().findViewById(cn.brirevio.base.R.id.load_finish);
        // Falls back to base_load_finish whenever the list is unfinished, has items, or has no
        // empty text set, so setting the text to null restores the standard string.
        if (done instanceof android.widget.TextView) {
            ((android.widget.TextView) done).setText(finished && isEmptyView() && emptyText != null
                    ? emptyText : done.getContext().getString(cn.brirevio.base.R.string.base_load_finish));
        }
    }

    public boolean isFinished() {
        return finished;
    }

    @Override
    public int getItemCount() {
        // Counts head views too, since wrapped.getItemCount() includes them.
        return wrapped.getItemCount() + (showFooter ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // The footer index equals the wrapped count; e.g. 10 wrapped rows put the footer at
        // position 10, the 11th row.
        if (showFooter && position == wrapped.getItemCount()) {
            return TYPE_FOOTER;
        }
        return wrapped.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            footer = new DefaultFooterViewHolder(parent);
            bindFooter();
            return new RecyclerView.ViewHolder(footer.getView()) {
            };
        }
        return wrapped.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_FOOTER) {
            // Rebinds on every bind so the text follows changes in emptiness since the footer was
            // created.
            bindFooter();
            return;
        }
        wrapped.onBindViewHolder(holder, position);
    }
}
