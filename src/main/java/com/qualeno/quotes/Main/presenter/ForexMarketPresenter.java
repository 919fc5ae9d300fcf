/*
 * Drives the forex detail screen by fetching the symbol's quote list and passing its first entry
 * to the view. loadData starts the notification lookup alongside the quote fetch. The watchlist
 * state reaches the view through the WatchlistPresenter hooks, mapped here to updateCustomStock.
 */
package com.qualeno.quotes.Main.presenter;

import com.qualeno.quotes.Main.view.ForexListView;
import com.zaltenia.marketlibrary.data.api.HSApiHelper;
import com.zaltenia.marketlibrary.data.callback.HSCallback;
import com.zaltenia.marketlibrary.entity.forex.ForexListEntity;

import java.util.List;

/**
 * Loads the quote of the forex (commodity, index, ...) detail screen, whether it has price
 * notifications and whether it is in the user's watchlist (the chosen stocks), and adds it to or
 * removes it from the watchlist.
 */
public class ForexMarketPresenter extends WatchlistPresenter<ForexListView<ForexListEntity>> {

    public ForexMarketPresenter(String symbol) {
        super(symbol);
    }

    public void loadData() {
        HSApiHelper.loadForexList(symbol, new HSCallback<List<ForexListEntity>>() {
            @Override
            public void onSuccess(List<ForexListEntity> data) {
                // A null or empty list, or a detached view, leaves the screen as it was.
                if (getViewRef() != null && data != null && !data.isEmpty()) {
                    getViewRef().onDataLoaded(data.get(0));
                }
            }
        });
        loadNotificationSupport();
    }

    @Override
    protected void showNotificationSupport(ForexListView<ForexListEntity> view, boolean support) {
        view.setNtfIconVisible(support);
    }

    @Override
    protected void showInWatchlist(ForexListView<ForexListEntity> view, boolean inList) {
        view.updateCustomStock(inList);
    }
}
