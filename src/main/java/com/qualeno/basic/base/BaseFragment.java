/*
 * Fragment template: the layout is inflated without attaching, views are bound in onViewCreated,
 * then initViews and initView run. Visibility is recomputed on resume, pause, hint change and
 * hidden change, and updateVisibility turns the result into callbacks only when it flips.
 * Subscriptions are cleared with the view, while the binder is released in onDestroy.
 */
package com.qualeno.basic.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import com.trello.rxlifecycle.components.support.RxFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base fragment of the fenlafen screens: the layout from getLayoutId, bound with ButterKnife, then
 * initViews and initView. onVisibleToUser, onUserVisible / onUserInvisible follow what the user sees (resumed, hinted visible and
 * not hidden); firstTime is true the first time it becomes visible. The views stay bound until the
 * fragment itself is destroyed: the lists still use theirs after super.onDestroyView().
 */
public abstract class BaseFragment extends RxFragment {
    private Unbinder unbinder;
    /**
     * Last reported visibility; it starts false, so the first visible state always produces
     * callbacks.
     */
    private boolean visible;
    private boolean firstVisible = true;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the FragmentManager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        initViews();
        initView();
    }

    protected abstract int getLayoutId();

    protected void initViews() {
    }

    protected void initView() {
    }

    /** Told each time the fragment becomes visible to the user or stops being so. */
    protected void onVisibleToUser(boolean isVisibleToUser) {
    }

    protected void onUserVisible(boolean firstTime) {
    }

    protected void onUserInvisible() {
    }

    protected void addSubscription(Subscription subscription) {
        if (subscription != null) {
            subscriptions.add(subscription);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateVisibility();
    }

    @Override
    public void onPause() {
        super.onPause();
        updateVisibility();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateVisibility();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisibility();
    }

    private void updateVisibility() {
        // All three conditions must hold; a hint set before the fragment is resumed gives false
        // here, and the callbacks wait for onResume.
        boolean now = isResumed() && getUserVisibleHint() && !isHidden();
        // Repeated events with no change produce no callbacks, so each flip is reported once.
        if (now == visible) {
            return;
        }
        visible = now;
        // onVisibleToUser runs before the more specific callback in both directions.
        onVisibleToUser(now);
        if (now) {
            // firstVisible is cleared before onUserVisible runs, so it is true exactly once over
            // the fragment's life, even across view recreations.
            boolean first = firstVisible;
            firstVisible = false;
            onUserVisible(first);
        } else {
            onUserInvisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear() rather than unsubscribe keeps the composite usable, so subscriptions added after
        // the view is recreated still work.
        subscriptions.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
