/*
 * Feeds MarketQuote items from the adapter's data into a list with a single row type.
 * onCreateViewHolder wraps a new MarketDetailItemView in a MarketDetailHolder, and
 * onBindViewHolder fills that row from the item at the same position.
 */
package com.fenlafen.news.ui.market.edit;

import android.content.Context;
import android.view.ViewGroup;

import com.fenlafen.news.model.MarketQuote;
import com.fenlafen.news.ui.base.adapter.BaseAdapter;
import com.fenlafen.news.ui.base.adapter.BaseViewHolder;
import com.fenlafen.news.ui.base.itemview.BaseItemView;
import com.fenlafen.news.ui.market.home.MarketDetailItemView;

public class MarketAddDetailAdapter extends BaseAdapter<MarketQuote> {

    public MarketAddDetailAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MarketDetailHolder(new MarketDetailItemView(parent.getContext(), parent));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The unchecked cast holds only because onCreateViewHolder returns nothing but
        // MarketDetailHolder, whatever the viewType. Adding a second row type would need a type
        // check here first.
        MarketDetailHolder detailHolder = (MarketDetailHolder) holder;
        MarketDetailItemView itemView = detailHolder.getItemView();
        itemView.bindData(getData().getItem(position));

    }

    public static class MarketDetailHolder extends BaseViewHolder<MarketDetailItemView> {

        public MarketDetailHolder(BaseItemView itemView) {
            super(itemView);
        }

    }

}
