/*
 * Row source for ListAdapter: holds its items in an Items list, reports view types and counts, and
 * creates and binds row holders; ListAdapter calls createHolder and onBindViewHolder with
 * positions already shifted past its headers.
 */
package com.fenlafen.news.ui.base.adapter;

import android.content.Context;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of one kind of list: holds the items and makes and fills a row for each (a row holder
 * made by onCreateViewHolder, or onCreateItemHolder where the list names it so). ListAdapter shows
 * them in a RecyclerView.
 */
public abstract class BaseAdapter<T> {

    /** The items of a list, in order. */
    public static class Items<T> extends ArrayList<T> {
        public T getItem(int position) {
            return get(position);
        }

        /** Replaces the items with those of the list. */
        public void setList(List<T> items) {
            // Because it clears first, passing the list itself to setList would leave it empty,
            // since nothing remains to copy.
            clear();
            addAll(items);
        }
    }

    private final Context context;
    private final Items<T> data = new Items<>();

    public BaseAdapter(Context context) {
        this.context = context;
    }

    /**
     * Defaults to onCreateItemHolder, which returns null, so a subclass must override one of the
     * two or RecyclerView gets no holder.
     */
    protected BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateItemHolder(parent, viewType);
    }

    protected BaseViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        return null;
    }

    public abstract void onBindViewHolder(BaseViewHolder holder, int position);

    public int getItemViewType(int position) {
        return 0;
    }

    public Items<T> getData() {
        return data;
    }

    public int getCount() {
        return data.size();
    }

    public void setData(List<T> items) {
        data.clear();
        data.addAll(items);
    }

    public Context getContext() {
        return context;
    }

    /**
     * Package-private bridge that lets ListAdapter, in the same package, reach the protected
     * factory.
     */
    BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder(parent, viewType);
    }
}
