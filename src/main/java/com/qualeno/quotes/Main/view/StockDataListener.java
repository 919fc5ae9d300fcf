/*
 * Callbacks a presenter makes into the market detail screen, typed by the security class T, each
 * reporting one fact once it is known.
 */
package com.qualeno.quotes.Main.view;

/**
 * The market detail screen as its presenter sees it: the loaded security, whether it has price
 * notifications, and whether the user follows it.
 */
public interface StockDataListener<T> {
    void onStockLoaded(T stock);

    /** Whether price notifications can be set for the security. */
    void onChanged(boolean isSupport);

    void onFollowChanged(boolean isFollow);
}
