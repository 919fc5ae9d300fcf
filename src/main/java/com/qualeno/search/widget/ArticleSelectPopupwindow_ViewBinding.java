/*
 * Connects the sort popup's two row fields and three click targets to views in its content layout,
 * and detaches them again. Each click target forwards to a popup method through a debouncing
 * listener. The clicked view is kept in a field so that unbind can remove its listener.
 */
package com.qualeno.search.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualeno.main.MainResources;

public class ArticleSelectPopupwindow_ViewBinding implements Unbinder {
    private ArticleSelectPopupwindow target;
    private View view2131493377;
    private View view2131493376;
    private View view2131493384;

    @UiThread
    public ArticleSelectPopupwindow_ViewBinding(final ArticleSelectPopupwindow target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, MainResources.IdRes2.orderByTimeTv, "field 'orderByTimeTv' and method 'responseToOrderByTime'");
        // The view is found once and then cast, because the same view is both a field and a click
        // source.
        target.orderByTimeTv = Utils.castView(view, MainResources.IdRes2.orderByTimeTv, "field 'orderByTimeTv'", OrderItemView.class);
        view2131493377 = view;
        // Butter Knife's debouncing listener ignores further clicks until a re-enable posted to
        // the main thread runs, so a quick double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.responseToOrderByTime();
            }
        });
        view = Utils.findRequiredView(source, MainResources.IdRes2.orderByRelativeTv, "field 'orderByRelativeTv' and method 'responseToRelative'");
        target.orderByRelativeTv = Utils.castView(view, MainResources.IdRes2.orderByRelativeTv, "field 'orderByRelativeTv'", OrderItemView.class);
        view2131493376 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.responseToRelative();
            }
        });
        // This view gets only a click handler and no field; tapping it just dismisses the popup.
        view = Utils.findRequiredView(source, MainResources.IdRes2.parent, "method 'cancel'");
        view2131493384 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancel();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ArticleSelectPopupwindow target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so a second unbind fails at the check above instead of
        // touching null views.
        this.target = null;

        target.orderByTimeTv = null;
        target.orderByRelativeTv = null;

        view2131493377.setOnClickListener(null);
        view2131493377 = null;
        view2131493376.setOnClickListener(null);
        view2131493376 = null;
        view2131493384.setOnClickListener(null);
        view2131493384 = null;
    }
}
