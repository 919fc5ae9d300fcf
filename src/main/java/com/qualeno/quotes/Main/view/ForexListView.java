/*
 * Implemented by the forex detail screen; ForexMarketPresenter calls it with its results.
 */
package com.qualeno.quotes.Main.view;

/**
 * The forex detail screen as its presenter sees it: the loaded quote, whether price
 * notifications can be set for it, and whether it is in the user's watchlist.
 */
public interface ForexListView<T> {
    void onDataLoaded(T entity);

    void setNtfIconVisible(boolean show);

    void updateCustomStock(boolean inWatchlist);
}
