/*
 * Adapter that merges header views, a BaseAdapter's rows and footer views into one RecyclerView
 * list; it maps positions and view types so that headers and footers get negative types and the
 * source sees only its own positions.
 */
package com.fenlafen.news.ui.base.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Shows the rows of a BaseAdapter in a RecyclerView, with header views (a banner) before them and
 * footer views (a loading or retry row) after them.
 */
public class ListAdapter<T extends BaseAdapter> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Footer i gets type -1000 - i and header i gets -2000 - i, so the source's own types must
     * stay above -1000 to be told apart.
     */
    private static final int TYPE_FOOTER_BASE = -1000;
    private static final int TYPE_HEADER_BASE = -2000;
    private final T source;
    private final List<View> headers = new java.util.ArrayList<>();
    private final List<View> footers = new java.util.ArrayList<>();

    public ListAdapter(T source) {
        this.source = source;
    }

    public void addHeaderView(View header) {
        headers.add(header);
        notifyDataSetChanged();
    }

    public void addFooterView(View footer) {
        footers.add(footer);
        notifyDataSetChanged();
    }

    /** Shows a page of items: page 0 replaces those shown, a later page is added after them. */
    @SuppressWarnings("unchecked")
    public void setData(List list, int page) {
        if (page == 0) {
            source.getData().clear();
        }
        source.getData().addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // With one header, five items and one footer, position 0 gives -2000, position 3 gives the
        // source type of item 2, and position 6 gives -1000.
        if (position < headers.size()) {
            return TYPE_HEADER_BASE - position;
        }
        position -= headers.size();
        if (position >= source.getCount()) {
            return TYPE_FOOTER_BASE - (position - source.getCount());
        }
        return source.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Headers are checked first because their types are also below -1000.
        if (viewType <= TYPE_HEADER_BASE) {
            return new RecyclerView.ViewHolder(headers.get(TYPE_HEADER_BASE - viewType)) {
            };
        }
        if (viewType <= TYPE_FOOTER_BASE) {
            return new RecyclerView.ViewHolder(footers.get(TYPE_FOOTER_BASE - viewType)) {
            };
        }
        return source.createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header and footer holders are plain ViewHolders with their view already set, so only
        // source rows are bound.
        if (holder instanceof BaseViewHolder) {
            source.onBindViewHolder((BaseViewHolder) holder, position - headers.size());
        }
    }

    @Override
    public int getItemCount() {
        return headers.size() + source.getCount() + footers.size();
    }
}
