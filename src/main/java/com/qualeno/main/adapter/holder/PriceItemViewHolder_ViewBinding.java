/*
 * Connects PriceItemViewHolder's four view fields to the views found by id in the row, and later
 * clears them. The constructor keeps the holder as target and looks up each view in source,
 * requiring it to exist with the expected type. unbind nulls the same fields and the target, so it
 * succeeds only once.
 */
package com.qualeno.main.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.base.cusview.IconView;

import com.qualeno.main.MainResources;

public class PriceItemViewHolder_ViewBinding implements Unbinder {
    private PriceItemViewHolder target;

    @UiThread
    public PriceItemViewHolder_ViewBinding(PriceItemViewHolder target, View source) {
        this.target = target;
        // findRequiredViewAsType fails with the quoted field name when an id is missing or the
        // view has another type, so a layout lacking any of these ids cannot bind.
        target.showPrice = Utils.findRequiredViewAsType(source, MainResources.IdRes.showPrice, "field 'showPrice'", IconView.class);
        target.showOriginPrice = Utils.findRequiredViewAsType(source, MainResources.IdRes.showOriginPrice, "field 'showOriginPrice'", TextView.class);
        target.discountParent = Utils.findRequiredViewAsType(source, MainResources.IdRes.discount_parent, "field 'discountParent'", LinearLayout.class);
        target.cb = Utils.findRequiredViewAsType(source, MainResources.IdRes.cb, "field 'cb'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PriceItemViewHolder target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.showPrice = null;
        target.showOriginPrice = null;
        target.discountParent = null;
        target.cb = null;
    }
}
