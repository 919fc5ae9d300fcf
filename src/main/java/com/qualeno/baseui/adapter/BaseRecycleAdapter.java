/*
 * Orders rows as headers first, then data items, then footers. Header and footer slots are encoded
 * as view types near Integer.MIN_VALUE, away from the small types subclasses return.
 * onCreateViewHolder decodes those types back to the stored views and otherwise calls
 * createListItemView. onBindViewHolder skips fixed views and subtracts the header count before
 * calling binderItemHolder. Every data, header or footer change calls notifyDataSetChanged, so no
 * per-item animations run.
 */
package com.qualeno.baseui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter with header and footer views before and after the items. Subclasses create and bind
 * the item rows; a click on a row goes to the AdapterItemClickListener with its item and position.
 */
public abstract class BaseRecycleAdapter<D, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Header k gets type MIN_VALUE + k, and footer k gets MIN_VALUE + 1000 + k. The two ranges
     * stay apart while there are fewer than 1000 headers.
     */
    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1000;

    /**
     * setData keeps the caller's list itself, so later changes to that list show after the next
     * notify.
     */
    protected List<D> mData = new ArrayList<>();
    private final List<View> headers = new ArrayList<>();
    private final List<View> footers = new ArrayList<>();
    protected AdapterItemClickListener<D> adapterItemClickListener;

    public interface AdapterItemClickListener<D> {
        void onViewClick(View view, D item, int position);
    }

    public abstract VH createListItemView(ViewGroup parent, int viewType);

    public abstract void binderItemHolder(VH holder, int position);

    /** The type of the item at a data position; 0 unless a subclass has several row kinds. */
    public int getListItemViewType(int position) {
        return 0;
    }

    public void setData(List<D> data) {
        mData = data == null ? new ArrayList<D>() : data;
        notifyDataSetChanged();
    }

    public void setList(List<D> data) {
        setData(data);
    }

    public void addData(List<D> data) {
        if (data != null) {
            mData.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void clearData() {
        mData.clear();
        notifyDataSetChanged();
    }

    public List<D> getData() {
        return mData;
    }

    /**
     * An out-of-range position gives null instead of an exception. Positions here are data indexes
     * and do not count headers.
     */
    public D getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public D getItemAtPosition(int position) {
        return getItem(position);
    }

    public int getListItemCount() {
        return mData.size();
    }

    /** True when the list holds no items (headers and footers aside). */
    public boolean isEmpty() {
        return mData.isEmpty();
    }

    public void addHeader(View view) {
        headers.add(view);
        notifyDataSetChanged();
    }

    public void addFooter(View view) {
        footers.add(view);
        notifyDataSetChanged();
    }

    public int getHeadViewSize() {
        return headers.size();
    }

    /** Redraws every row. */
    public void notifyItemChanged() {
        notifyDataSetChanged();
    }

    public void setAdapterItemClickListener(AdapterItemClickListener<D> listener) {
        this.adapterItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // Example: 1 header, 5 items and 2 footers give 8 rows.
        return headers.size() + mData.size() + footers.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) {
            return TYPE_HEADER + position;
        }
        // p is the data index. Example with 2 headers and 3 items: position 2 is item 0, and
        // position 5 gives p 3, which is footer 0.
        int p = position - headers.size();
        if (p >= mData.size()) {
            return TYPE_FOOTER + p - mData.size();
        }
        return getListItemViewType(p);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type outside the header and footer ranges goes to createListItemView, so subclass
        // types must stay clear of those ranges.
        if (viewType >= TYPE_HEADER && viewType < TYPE_HEADER + headers.size()) {
            return new FixedHolder(headers.get(viewType - TYPE_HEADER));
        }
        if (viewType >= TYPE_FOOTER && viewType < TYPE_FOOTER + footers.size()) {
            return new FixedHolder(footers.get(viewType - TYPE_FOOTER));
        }
        return createListItemView(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FixedHolder) {
            return;
        }
        // p is captured by the click listener, so a click reports the data index the row was bound
        // with.
        final int p = position - headers.size();
        binderItemHolder((VH) holder, p);
        if (adapterItemClickListener != null) {
            // The listener is read at bind time; setting it later affects only rows bound
            // afterwards.
            holder.itemView.setOnClickListener(v -> adapterItemClickListener.onViewClick(v, getItem(p), p));
        }
    }

    private static final class FixedHolder extends RecyclerView.ViewHolder {
        FixedHolder(View view) {
            super(view);
            // A view can have only one parent, so it is detached from any earlier parent before
            // the RecyclerView adds it.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            // A view without layout params gets full width and wrapped height.
            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new RecyclerView.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            }
        }
    }

    private View emptyView;

    /** The view that stands for the list while it has no items; null for none. */
    public void setEmptyView(View view) {
        // Stored here and returned by getEmptyView.
        this.emptyView = view;
    }

    public View getEmptyView() {
        return emptyView;
    }

    private View loadingView;

    /** The view that stands for the list while its first page loads; null for none. */
    public void setLoadingView(View view) {
        this.loadingView = view;
    }
}
