package com.qualeno.quotes.Main.view;

import com.qualeno.quotes.Main.model.StockListEntity;

/**
 * The stock search screen as its presenter sees it.
 */
public interface QuotesSearchView {

    /** The stocks found for the last query. */
    void onSearchResult(StockListEntity routerStockEntity);

    /** The query that is being searched. */
    void onQueryChanged(String key);
}
