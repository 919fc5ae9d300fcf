/*
 * Searches stocks by a trimmed query and hands at most LIMIT results to the view. Each call
 * records lastQuery and cancels the running request, and deliver drops any result whose query no
 * longer matches lastQuery. The view is told the new query before any result arrives.
 * StockSelector.load runs first so that the chosen set is fresh when the results are shown.
 */
package com.qualeno.quotes.Main.presenter;

import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.quotes.Main.helper.StockSelector;
import com.qualeno.quotes.Main.model.StockListEntity;
import com.qualeno.quotes.Main.view.QuotesSearchView;
import com.qualeno.quotes.Sub.api.QuotesApi;

import java.util.ArrayList;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Searches the stocks for the typed query. An empty query clears the results without asking the
 * server; an answer to an older query that arrives late is dropped; a failed request leaves the
 * results as they were.
 */
public class QuotesSearchPresenter extends BasePresenter<QuotesSearchView> {

    /**
     * The most results asked of the server per search.
     */
    static final int LIMIT = 20;

    private Subscription request;
    private String lastQuery;

    public void search(String key) {
        // A null key is treated as empty, and "  ab " is searched as "ab".
        final String query = key == null ? "" : key.trim();
        // Set before the request starts, so an answer to an earlier query fails the check in
        // deliver.
        lastQuery = query;
        if (request != null) {
            request.unsubscribe();
        }
        if (getViewRef() != null) {
            getViewRef().onQueryChanged(query);
        }
        if (query.isEmpty()) {
            StockListEntity empty = new StockListEntity();
            empty.setResults(new ArrayList<>());
            // Delivered at once on the calling thread, with no request started.
            deliver(query, empty);
            return;
        }
        request = StockSelector.load().flatMap(custom -> QuotesApi.Factory.create().searchStocks(query, LIMIT))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<StockListEntity>() {
                    @Override
                    public void call(StockListEntity entity) {
                        if (entity.getResults() == null) {
                            entity.setResults(new ArrayList<>());
                        }
                        deliver(query, entity);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }

    private void deliver(String query, StockListEntity entity) {
        if (query.equals(lastQuery) && getViewRef() != null) {
            getViewRef().onSearchResult(entity);
        }
    }

    @Override
    public void detachViewRef() {
        if (request != null) {
            request.unsubscribe();
        }
        super.detachViewRef();
    }
}
