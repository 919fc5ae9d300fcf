/*
 * Base for list rows: the constructor inflates the layout, binds views with ButterKnife and runs
 * three init hooks, and bindData reaches subclass code through setData and then bindItem.
 */
package com.fenlafen.news.ui.base.itemview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * One row of a list: inflates its layout (getLayoutId, or getLayoutRes where a row names it so)
 * into the list, binds its views and is told its item (bindData, bindItem or setData, as the row
 * names it). It listens to the clicks its row hands it.
 */
public abstract class BaseItemView<T> implements View.OnClickListener {
    private final Context context;
    private final View view;

    public BaseItemView(Context context) {
        this(context, null);
    }

    public BaseItemView(Context context, ViewGroup parent) {
        this.context = context;
        // getLayoutRes runs inside this constructor, before subclass fields are set, so it must
        // return a constant; the default 0 is not a layout, so a subclass overrides it or
        // getLayoutId.
        this.view = LayoutInflater.from(context).inflate(getLayoutRes(), parent, false);
        ButterKnife.bind(this, view);
        // These hooks also run before subclass field initializers, which may then overwrite what
        // the hooks set.
        onInit();
        initView();
        initListeners();
    }

    protected int getLayoutId() {
        return 0;
    }

    protected int getLayoutRes() {
        return getLayoutId();
    }

    protected void onInit() {
    }

    protected void initView() {
    }

    protected void initListeners() {
    }

    /** The lists call this; a row that fills itself in setData or bindItem is reached from here. */
    public void bindData(T data) {
        // A subclass that overrides setData without calling super skips bindItem.
        setData(data);
    }

    public void bindItem(T item) {
    }

    public void setData(T item) {
        bindItem(item);
    }

    public void setState(T state) {
    }

    @Override
    public void onClick(View v) {
    }

    public View getView() {
        return view;
    }

    public View getItemView() {
        return view;
    }

    public View getContentView() {
        return view;
    }

    public View getRootView() {
        return view;
    }

    public Context getContext() {
        return context;
    }

    public Context getItemContext() {
        return context;
    }
}
