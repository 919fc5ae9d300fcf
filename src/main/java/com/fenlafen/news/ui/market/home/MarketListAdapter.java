/*
 * Binds MarketQuote rows from BaseAdapter's data to MarketItemView, passing the channel and the
 * percent-or-amount flag. updateVisibleQuotes writes polled prices into the rows in place through
 * MarketPresenter.applyPrice. Neither it nor toggleChangeMode notifies the adapter, so the caller
 * must refresh the list.
 */
package com.fenlafen.news.ui.market.home;

import android.content.Context;
import android.view.ViewGroup;

import com.fenlafen.news.model.MarketQuote;
import com.fenlafen.news.ui.base.adapter.BaseAdapter;
import com.fenlafen.news.ui.base.adapter.BaseViewHolder;

import java.util.Map;

/**
 * The quote rows of one market; the change shows in percent or, switched, in amount.
 */
public class MarketListAdapter extends BaseAdapter<MarketQuote> {
    private final String channel;
    /**
     * Read only at bind time, so a toggle shows on rows bound after it.
     */
    private boolean showPercent = true;

    public MarketListAdapter(Context context, String channel) {
        super(context);
        this.channel = channel;
    }

    @Override
    protected BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<>(new MarketItemView(parent.getContext(), parent, channel));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ((MarketItemView) holder.getItemView()).bindQuote(getData().getItem(position), showPercent);
    }

    public void toggleChangeMode() {
        showPercent = !showPercent;
    }

    /** The rows from first to last take the price of their symbol from the map, where it has one. */
    public void updateVisibleQuotes(int first, int last, Map<String, MarketQuote> map) {
        // first is clamped at 0 and last at the row count; for example, -1..20 over 5 rows touches
        // rows 0..4.
        for (int i = Math.max(0, first); i <= last && i < getCount(); i++) {
            MarketQuote row = getData().getItem(i);
            MarketQuote update = map.get(row.getSymbol());
            if (update != null) {
                MarketPresenter.applyPrice(row, update.getPrice());
            }
        }
    }
}
