/*
 * Looks up SinglePriceViewHolder's amount view by id in the row and assigns it, keeping the holder
 * as target until unbind clears both.
 */
package com.qualeno.main.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.base.cusview.IconView;

import com.qualeno.main.MainResources;

public class SinglePriceViewHolder_ViewBinding implements Unbinder {
    private SinglePriceViewHolder target;

    @UiThread
    public SinglePriceViewHolder_ViewBinding(SinglePriceViewHolder target, View source) {
        this.target = target;
        target.amount = Utils.findRequiredViewAsType(source, MainResources.IdRes.amount, "field 'amount'", IconView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SinglePriceViewHolder target = this.target;
        // Unbinding twice throws, since the first call has already nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.amount = null;
    }
}
