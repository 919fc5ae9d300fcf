/*
 * Attaches the six views of a swipeable stock sort row to its holder's fields and nulls them in
 * unbind. The row has a content area, a right-side menu that serves as the delete area, a title, a
 * symbol, the swipe layout and a checkbox. Each lookup stops with the quoted field name if the id
 * is missing or has the wrong type.
 */
package com.qualeno.quotes.Main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tubb.smrv.SwipeHorizontalMenuLayout;
import com.qualeno.quotes.R;

public class StockSortAdapter$StockSortViewHolder_ViewBinding implements Unbinder {
    private StockSortAdapter.StockSortViewHolder target;

    @UiThread
    public StockSortAdapter$StockSortViewHolder_ViewBinding(StockSortAdapter.StockSortViewHolder target, View source) {
        this.target = target;

        target.textData = Utils.findRequiredViewAsType(source, R.id.title, "field 'textData'", TextView.class);
        target.mainLayout = Utils.findRequiredViewAsType(source, R.id.smContentView, "field 'mainLayout'", RelativeLayout.class);
        // Uses findRequiredView without a type, so deleteLayout is a plain View and any view class
        // in the layout is accepted.
        target.deleteLayout = Utils.findRequiredView(source, R.id.smMenuViewRight, "field 'deleteLayout'");
        target.symbolTv = Utils.findRequiredViewAsType(source, R.id.symbol, "field 'symbolTv'", TextView.class);
        // The swipe container that holds the content and menu views above.
        target.sml = Utils.findRequiredViewAsType(source, R.id.sml, "field 'sml'", SwipeHorizontalMenuLayout.class);
        target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'mCheckBox'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StockSortAdapter.StockSortViewHolder target = this.target;
        // unbind runs once; afterwards target is null and a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textData = null;
        target.mainLayout = null;
        target.deleteLayout = null;
        target.symbolTv = null;
        target.sml = null;
        target.mCheckBox = null;
    }
}
