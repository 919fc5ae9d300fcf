/*
 * Binds a search result row's three TextViews to their ids and releases them in unbind. Any
 * missing id or wrong view type stops construction with the quoted field name.
 */
package com.qualeno.quotes.Main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.quotes.R;

public class SearchStockAdapter$SearchStockViewHolder_ViewBinding implements Unbinder {
    private SearchStockAdapter.SearchStockViewHolder target;

    @UiThread
    public SearchStockAdapter$SearchStockViewHolder_ViewBinding(SearchStockAdapter.SearchStockViewHolder target, View source) {
        this.target = target;

        target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
        target.symbol = Utils.findRequiredViewAsType(source, R.id.symbol, "field 'symbol'", TextView.class);
        // The add/added toggle is looked up as a plain TextView, which SearchStockAdapter relies
        // on to set both its text and its drawable.
        target.customChoose = Utils.findRequiredViewAsType(source, R.id.custom_choose, "field 'customChoose'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchStockAdapter.SearchStockViewHolder target = this.target;
        // unbind works once; a second call throws because the target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.text = null;
        target.symbol = null;
        target.customChoose = null;
    }
}
