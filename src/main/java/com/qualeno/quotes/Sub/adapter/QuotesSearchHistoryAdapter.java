/*
 * Binds each saved search entry to a row whose icon toggles the symbol in the user's chosen stocks
 * through StockSelector, and whose tap opens the quote detail through QuoteMarketRouteHandler. The
 * icon state is read from the selector at bind time and again after each toggle, and is also
 * written back to the entity's add flag.
 */
package com.qualeno.quotes.Sub.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qualeno.baseui.adapter.BaseRecycleAdapter;
import com.qualeno.baseui.customView.IconView;
import com.qualeno.quotes.Main.helper.StockSelector;
import com.qualeno.quotes.QuoteMarketRouteHandler;
import com.qualeno.quotes.R;
import com.qualeno.quotes.Sub.model.QuotesSearchHistoryEntity;

/**
 * Rows of the search history: name and symbol, a mark that adds the quote to or removes it from
 * the user's choice; a tap opens the quote.
 */
public class QuotesSearchHistoryAdapter extends BaseRecycleAdapter<QuotesSearchHistoryEntity, QuotesSearchHistoryAdapter.QuotesSearchHistoryViewHolder> {

    @Override
    public QuotesSearchHistoryViewHolder createListItemView(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.quotes_recycler_item_search_history, parent, false);
        return new QuotesSearchHistoryViewHolder(view);
    }

    @Override
    public void binderItemHolder(final QuotesSearchHistoryViewHolder holder, int position) {
        final QuotesSearchHistoryEntity entity = mData.get(position);
        holder.mTvStockName.setText(entity.getStockName());
        holder.mTvStockSymbol.setText(entity.getSymbol());
        // Each bind makes its own selector and replaces both click listeners, so a recycled holder
        // always acts on its current entity.
        final StockSelector selector = new StockSelector(entity.getSymbol(), null);
        holder.setAdded(selector.isSelected(entity.getSymbol()));
        holder.mIcChangeSymbol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selector.toggle();
                // After toggling, the state is read back from the selector rather than flipped
                // locally, so icon and entity show what the selector reports.
                entity.setAdd(selector.isSelected(entity.getSymbol()));
                holder.setAdded(entity.isAdd());
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored security type is passed on, so a history entry reopens the same
                // detail screen it was first opened in.
                QuoteMarketRouteHandler.startQuoteDetail(v.getContext(), entity.getSymbol(), entity.getSecurityType());
            }
        });
    }

    public static class QuotesSearchHistoryViewHolder extends android.support.v7.widget.RecyclerView.ViewHolder {
        TextView mTvStockName;
        TextView mTvStockSymbol;
        IconView mIcChangeSymbol;

        public QuotesSearchHistoryViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind assigns the view fields, which binding and setAdded rely on.
            ButterKnife.bind(this, itemView);
        }

        void setAdded(boolean added) {
            // Switches the icon glyph between the checked and add strings and mirrors the same
            // state in the selected flag for styling.
            mIcChangeSymbol.setText(added ? R.string.quotes_icon_checked : R.string.quotes_icon_add);
            mIcChangeSymbol.setSelected(added);
        }
    }
}
