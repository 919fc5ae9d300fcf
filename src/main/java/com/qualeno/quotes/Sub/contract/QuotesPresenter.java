/*
 * Requests a change-rate ranking of the MARKETS stocks from StockRestClient, parses it with
 * OrderGroupParser, maps each stock to a QutesItemEntity, and stores the list in Model with a
 * title before telling the attached QuotesView. Only one request is live at a time: a new load or
 * detachViewRef unsubscribes the previous one. Model.items is rebuilt only by reset(), so a caller
 * must call it after an update to get the title row followed by the quotes.
 */
package com.qualeno.quotes.Sub.contract;

import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.quotes.Sub.model.HeaderItem;
import com.qualeno.quotes.Sub.model.QutesItemEntity;
import com.zaltenia.marketlibrary.data.model.HSStockEntity;
import com.zaltenia.marketlibrary.data.rest.StockRestClient;
import com.zaltenia.marketlibrary.data.utils.OrderGroupParser;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Loads the A-share ranking by change rate (gainers first, or losers first) into its model: a
 * title row, then the stocks. A failed request keeps the rows shown.
 */
public class QuotesPresenter extends BasePresenter<QuotesView> {

    static final int SIZE = 20;
    static final String MARKETS = "SS.esa,SZ.esa";

    /** The rows of the list: what reset() makes of the last loaded ranking. */
    public static class Model {
        public List<Object> items = new ArrayList<>();
        String title = "";
        List<QutesItemEntity> quotes = new ArrayList<>();
        /**
         * Set by showLoading and cleared when a request succeeds or fails.
         */
        boolean loading;

        /**
         * Replaces items instead of clearing it, so a list already handed to an adapter keeps its
         * old contents until it gets the new one. Example: title T and three quotes give
         * [HeaderItem(T), q1, q2, q3].
         */
        public void reset() {
            items = new ArrayList<>();
            items.add(new HeaderItem(title));
            items.addAll(quotes);
        }
    }

    private final Model model = new Model();
    private Subscription request;

    public Model getModel() {
        return model;
    }

    public void showLoading(boolean loading) {
        model.loading = loading;
    }

    /** Gainers first when ascending (the title "涨幅榜"), else losers first. */
    public void loadRanking(final boolean ascending) {
        // Cancelling the earlier request keeps a slower older response from overwriting the newer
        // ranking.
        if (request != null) {
            request.unsubscribe();
        }
        // The flag is inverted into the sort order: true sends "desc", putting the largest change
        // rates first, which matches the gainers title set on success.
        request = StockRestClient.getInstance().getService()
                .getSortList(MARKETS, "px_change_rate", "0", String.valueOf(SIZE),
                        "prod_name,px_change_rate,last_px,px_change,preclose_px,price_precision,trade_status", ascending ? "desc" : "asc")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String json) {
                        List<QutesItemEntity> quotes = new ArrayList<>();
                        for (HSStockEntity stock : OrderGroupParser.parseSortList(json, "sort", 0)) {
                            quotes.add(item(stock));
                        }
                        model.quotes = quotes;
                        model.title = ascending ? "涨幅榜" : "跌幅榜";
                        model.loading = false;
                        // The view may have detached while the request ran; the model is still
                        // updated and stays readable through getModel.
                        if (getViewRef() != null) {
                            getViewRef().onDataUpdated(model);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On failure only the loading flag clears; quotes and title keep the
                        // previous ranking and the view is not told.
                        model.loading = false;
                    }
                });
    }

    static QutesItemEntity item(HSStockEntity stock) {
        QutesItemEntity item = new QutesItemEntity();
        item.symbol = stock.getProd_code();
        item.title = stock.getProd_name();
        item.type = "stock";
        // A price precision of zero or less falls back to two decimals, so precision 0 formats
        // with scale 2 and precision 3 with scale 3; the percent always uses scale 2.
        int scale = stock.getPrice_precision() > 0 ? stock.getPrice_precision() : 2;
        item.currentPrice = com.zaltenia.marketlibrary.util.NumberFormatter.format(stock.getLast_px(), scale);
        item.prevClose = com.zaltenia.marketlibrary.util.NumberFormatter.format(stock.getPreclose_px(), scale);
        item.diff = com.zaltenia.marketlibrary.util.NumberFormatter.format(stock.getPx_change(), scale);
        item.diffPercent = com.zaltenia.marketlibrary.util.NumberFormatter.format(stock.getPx_change_rate(), 2) + "%";
        return item;
    }

    @Override
    public void detachViewRef() {
        // Unsubscribing first stops a pending response from reaching a view that is being
        // detached.
        if (request != null) {
            request.unsubscribe();
        }
        super.detachViewRef();
    }
}
