/*
 * Static footer row: it only inflates marketdetail_bottom_item, and both bindData and onClick do
 * nothing, so everything it shows comes from the layout.
 */
package com.fenlafen.news.ui.market.detail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.fenlafen.news.R;
import com.fenlafen.news.ui.base.itemview.BaseItemView;

public class MarketDetailBottomItemView extends BaseItemView<String> {
    public MarketDetailBottomItemView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    public MarketDetailBottomItemView(Context context) {
        super(context);
    }

    @Override
    public void bindData(String s) {
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.marketdetail_bottom_item;
    }

    @Override
    public void onClick(View v) {

    }
}
