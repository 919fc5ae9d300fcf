/*
 * Requests the FIELDS of one symbol from the forex service on the io scheduler, parses the text
 * with ForexJsonParser.parseForexInfo on the main thread, and passes a non-null result to the
 * callback. Each load cancels the one before, and release cancels the last and drops the callback,
 * after which answers go nowhere.
 */
package com.zaltenia.marketlibrary.ui.foreign;

import com.zaltenia.marketlibrary.data.rest.ForexRestClient;
import com.zaltenia.marketlibrary.data.utils.ForexJsonParser;
import com.zaltenia.marketlibrary.entity.forex.ForexInfoEntity;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Loads the quote of one forex symbol for the detail and full-screen views and hands it to the
 * callback on the main thread.
 */
public class ForexDetailPresenter {

    /**
     * Comma-joined names matching the fields of ForexInfoEntity one for one.
     */
    private static final String FIELDS = "prod_name,last_px,px_change,px_change_rate,preclose_px,open_px,"
            + "high_px,low_px,buy,sell,week_52_high,week_52_low,price_precision,trade_status,update_time";

    private ForexDetailPresenterCallback callback;
    private Subscription subscription;

    public ForexDetailPresenter(ForexDetailPresenterCallback callback) {
        this.callback = callback;
    }

    public void load(String symbol) {
        // Cancelling first keeps a slower answer for an earlier symbol from reaching the callback
        // after a newer load.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        subscription = ForexRestClient.getInstance().getService().getForexList(symbol, FIELDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String json) {
                        ForexInfoEntity entity = ForexJsonParser.parseForexInfo(json);
                        // callback is null after release; a null parse result is dropped without
                        // telling the view.
                        if (entity != null && callback != null) {
                            callback.setForeInfoRealData(entity);
                        }
                    }
                }, new Action1<Throwable>() {
                    // Failures give no callback, so the view keeps whatever quote it showed last.
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }

    public void release() {
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
        callback = null;
    }

    public interface ForexDetailPresenterCallback {
        void setForeInfoRealData(ForexInfoEntity data);
    }
}
