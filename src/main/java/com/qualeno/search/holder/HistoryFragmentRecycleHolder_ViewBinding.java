/*
 * Wires the history row holder's text and delete-icon fields to views in the row layout, and
 * clears them again on unbind. The holder's fields are only usable after this constructor has run.
 */
package com.qualeno.search.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.main.MainResources;

public class HistoryFragmentRecycleHolder_ViewBinding implements Unbinder {
    private HistoryFragmentRecycleHolder target;

    @UiThread
    public HistoryFragmentRecycleHolder_ViewBinding(HistoryFragmentRecycleHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, so a layout change
        // fails here at bind time.
        target.tv_fill_text = Utils.findRequiredViewAsType(source, MainResources.IdRes2.fill_text, "field 'tv_fill_text'", TextView.class);
        target.iv_delete = Utils.findRequiredViewAsType(source, MainResources.IdRes2.delete, "field 'iv_delete'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HistoryFragmentRecycleHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a second unbind fails at the check above
        // instead of running twice.
        this.target = null;

        target.tv_fill_text = null;
        target.iv_delete = null;
    }
}
