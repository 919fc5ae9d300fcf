/*
 * Binds OrderItemView's label and icon fields to views in its inflated layout, and clears them on
 * unbind.
 */
package com.qualeno.search.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.base.cusview.IconView;

import com.qualeno.main.MainResources;

public class OrderItemView_ViewBinding implements Unbinder {
    private OrderItemView target;

    @UiThread
    public OrderItemView_ViewBinding(OrderItemView target) {
        // The view is its own root, so it serves both as the target and as the place to search.
        this(target, target);
    }

    @UiThread
    public OrderItemView_ViewBinding(OrderItemView target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type.
        target.contentTv = Utils.findRequiredViewAsType(source, MainResources.IdRes2.contentTv, "field 'contentTv'", TextView.class);
        target.iconTv = Utils.findRequiredViewAsType(source, MainResources.IdRes2.iconTv, "field 'iconTv'", IconView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderItemView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means a repeated unbind throws at the check above.
        this.target = null;

        target.contentTv = null;
        target.iconTv = null;
    }
}
