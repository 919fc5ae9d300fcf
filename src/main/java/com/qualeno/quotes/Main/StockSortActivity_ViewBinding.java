/*
 * Wires StockSortActivity's view fields to the views in its layout and clears them again. The
 * constructor looks up each id in the source view and stores it in the matching field. unbind
 * nulls those same fields, and it can run only once per binding.
 */
package com.qualeno.quotes.Main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tubb.smrv.SwipeMenuRecyclerView;
import com.qualeno.baseui.customView.IconView;
import com.qualeno.baseui.widget.TitleBar;
import com.qualeno.quotes.R;

public class StockSortActivity_ViewBinding implements Unbinder {
    private StockSortActivity target;

    @UiThread
    public StockSortActivity_ViewBinding(StockSortActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted field description when the id is missing or
        // the view has the wrong type, so a layout change surfaces here rather than as a later
        // null.
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", SwipeMenuRecyclerView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", TitleBar.class);
        target.mCbCheckAll = Utils.findRequiredViewAsType(source, R.id.cb_check_all, "field 'mCbCheckAll'", CheckBox.class);
        target.mIcDeleteStock = Utils.findRequiredViewAsType(source, R.id.ic_delete_stock, "field 'mIcDeleteStock'", IconView.class);
        target.mTvDeleteStock = Utils.findRequiredViewAsType(source, R.id.tv_delete_stock, "field 'mTvDeleteStock'", TextView.class);
        target.mTvDeleteStockNum = Utils.findRequiredViewAsType(source, R.id.tv_delete_stock_num, "field 'mTvDeleteStockNum'", TextView.class);
        target.mRlDeleteStock = Utils.findRequiredViewAsType(source, R.id.rl_delete_stock, "field 'mRlDeleteStock'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StockSortActivity target = this.target;
        // A second unbind throws, because the target reference is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so any further unbind call sees null and stops.
        this.target = null;

        target.recycleView = null;
        target.titleBar = null;
        target.mCbCheckAll = null;
        target.mIcDeleteStock = null;
        target.mTvDeleteStock = null;
        target.mTvDeleteStockNum = null;
        target.mRlDeleteStock = null;
    }
}
