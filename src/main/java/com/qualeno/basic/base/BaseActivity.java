/*
 * Activity template: onCreate stores the saved state, sets the layout, binds views and runs the
 * empty hooks in a fixed order, so subclasses override only the hooks they need and can rely on
 * bound views in each. Subscriptions are collected in one CompositeSubscription and cleared in
 * onDestroy.
 */
package com.qualeno.basic.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base activity of the fenlafen screens: the layout from getLayoutId, bound with ButterKnife, then
 * init, initView, initViews, initData, initListeners in that order, and restoreCurrentTab once created (onPostCreate). Subscriptions added with
 * addSubscription end with the activity. The bound views stay bound to the end: the screens still
 * use them after super.onDestroy().
 */
public abstract class BaseActivity extends AppCompatActivity {
    private Bundle savedState;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored before any hook runs, so init through initListeners and restoreCurrentTab can
        // read it via getSavedState(); it is null on a fresh start.
        savedState = savedInstanceState;
        setContentView(getLayoutId());
        // Binding comes after setContentView, since the views must exist to be found.
        ButterKnife.bind(this);
        init();
        initView();
        initViews();
        initData();
        initListeners();
    }

    /** The fragments have their views by now, so a restored tab can reach them. */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        restoreCurrentTab();
    }

    protected abstract int getLayoutId();

    protected void init() {
    }

    protected void initView() {
    }

    protected void initViews() {
    }

    protected void initData() {
    }

    protected void initListeners() {
    }

    /** Brings back the state saved before a recreation; getSavedState() holds it. */
    protected void restoreCurrentTab() {
    }

    protected Bundle getSavedState() {
        return savedState;
    }

    protected void addSubscription(Subscription subscription) {
        // Null subscriptions are ignored, so callers can pass a result that may be absent.
        if (subscription != null) {
            subscriptions.add(subscription);
        }
    }

    @Override
    protected void onDestroy() {
        // clear() unsubscribes everything before the activity is torn down.
        subscriptions.clear();
        super.onDestroy();
    }
}
