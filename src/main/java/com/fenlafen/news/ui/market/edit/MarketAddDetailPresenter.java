/*
 * Leaves the loading to a MarketPresenter whose callback passes results and failures on to the
 * view while the view is attached. detachView clears the view and releases the MarketPresenter,
 * which cancels its requests and drops the callback.
 */
package com.fenlafen.news.ui.market.edit;

import com.fenlafen.news.ui.base.view.ListDataView;
import com.fenlafen.news.ui.market.home.MarketPresenter;

import java.util.List;

/**
 * Loads the quotes of a market (narrowed by its tags) that the user can add to the chosen ones.
 */
public class MarketAddDetailPresenter {

    public interface MarketAddDetailView extends ListDataView {
    }

    private MarketAddDetailView view;
    private final MarketPresenter quotes;

    public MarketAddDetailPresenter(MarketAddDetailView view) {
        this.view = view;
        quotes = new MarketPresenter(new MarketPresenter.QuotesCallback() {
            @Override
            public void showData(List data) {
                if (MarketAddDetailPresenter.this.view != null) {
                    MarketAddDetailPresenter.this.view.showData(data);
                }
            }

            @Override
            public void onLoadFailed() {
                if (MarketAddDetailPresenter.this.view != null) {
                    MarketAddDetailPresenter.this.view.onLoadFailed();
                }
            }
        });
    }

    /** A market key "channel" or "channel,tags" (as the market list names them). */
    public void loadMarkets(String channel) {
        // For example, "forex,major" loads channel forex with tags major; "forex" alone, or a key
        // with more than one comma, passes null tags, which loadQuotes treats as no narrowing.
        String[] key = channel.split(",");
        quotes.loadQuotes(key[0], key.length == 2 ? key[1] : null);
    }

    public void loadMarkets(String channel, String tags) {
        quotes.loadQuotes(channel, tags);
    }

    public void detachView() {
        view = null;
        quotes.release();
    }
}
