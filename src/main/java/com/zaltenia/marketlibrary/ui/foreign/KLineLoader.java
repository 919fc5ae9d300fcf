/*
 * Keeps the candles of one forex symbol, oldest first, and feeds the chart callback. load replaces
 * them with a fresh answer from the stock service's getKline; loadMore asks for count candles
 * ending at the oldest kept candle's min_time and puts the older ones in front. Both run the
 * request on io, handle the answer on the main thread, and send the MACD, BOLL, KDJ, RSI and
 * volume series before the candles callback. Only one request is live at a time, and release
 * cancels it and drops the callback.
 */
package com.zaltenia.marketlibrary.ui.foreign;

import com.zaltenia.marketlibrary.chart.MASlipCandleStickChart;
import com.zaltenia.marketlibrary.chart.SlipChart;
import com.zaltenia.marketlibrary.chart.entity.ChartItem;
import com.zaltenia.marketlibrary.chart.entity.ChartPoint;
import com.zaltenia.marketlibrary.data.model.HSCandle;
import com.zaltenia.marketlibrary.data.rest.StockRestClient;
import com.zaltenia.marketlibrary.data.utils.CandleJsonParser;
import com.zaltenia.marketlibrary.util.IndicatorCalculator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Loads the K lines (candles) of a forex symbol for ForexChartView, works out their indicators
 * and hands both to the callback on the main thread; loadMore fetches the candles before the
 * oldest one shown. Same api as the A-share ChartLoader (market/kline).
 */
public class KLineLoader {

    /**
     * Implemented by the chart view; this class calls it only from main-thread subscribers.
     */
    public interface KLineCallback {
        /** The candles of a fresh load, oldest first. */
        void onKLineLoaded(List<HSCandle> candles);

        /** The candles before those shown (load more), oldest first. */
        void onKLineWithPrevLoaded(List<HSCandle> candleData, List<HSCandle> indexData);

        /**
         * May return null; the loader then skips the load state updates.
         */
        MASlipCandleStickChart getChart();

        /**
         * This class only calls hideLoading, after a fresh load succeeds or fails; showing the
         * indicator is left to the caller.
         */
        void showLoading();

        void hideLoading();

        /** The MACD entries of the candles. */
        void setCandleEntries(List<ChartItem> candles);

        /** K, D, J at 0, 1, 2. */
        void setKdjData(List<List<ChartPoint>> data);

        /** RSI6, RSI12, RSI24 at 0, 1, 2. */
        void setRsiData(List<List<ChartPoint>> data);

        void setVolumeData(List<ChartPoint> data);

        /** Lower, mid, upper at 0, 1, 2. */
        void setBollData(List<List<ChartPoint>> data);
    }

    private KLineCallback callback;
    /**
     * Changed only on the main thread; the fresh-load callback gets a copy, not this list.
     */
    private final List<HSCandle> candles = new ArrayList<>();
    private Subscription subscription;

    public KLineLoader(KLineCallback callback) {
        this.callback = callback;
    }

    public void load(final String symbol, int period, int count, String endTime) {
        if (symbol == null) {
            return;
        }
        // Cancels any load or loadMore still running, so only this answer reaches the callback.
        unsubscribe();
        subscription = StockRestClient.getInstance().getService()
                .getKline(symbol, period, count, endTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String json) {
                        // release may have run before the answer arrived.
                        if (callback == null) {
                            return;
                        }
                        // A fresh load drops everything kept, including candles added by loadMore.
                        candles.clear();
                        candles.addAll(CandleJsonParser.parseCandles(json, symbol));
                        sendIndicators(candles);
                        // A copy, so the view cannot change the kept list.
                        callback.onKLineLoaded(new ArrayList<>(candles));
                        callback.hideLoading();
                    }
                }, failure());
    }

    public void loadMore(final String symbol, int period, int count) {
        // Needs a prior load with candles, because the end time comes from the oldest kept one.
        if (symbol == null || candles.isEmpty()) {
            return;
        }
        unsubscribe();
        String end = String.valueOf(candles.get(0).getMin_time());
        subscription = StockRestClient.getInstance().getService()
                .getKline(symbol, period, count, end)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String json) {
                        if (callback == null) {
                            return;
                        }
                        List<HSCandle> older = CandleJsonParser.parseCandles(json, symbol);
                        MASlipCandleStickChart chart = callback.getChart();
                        // Also reached when the answer holds no candles at all.
                        if (older.size() <= 1) {
                            // Only the oldest shown candle came back: there is nothing older.
                            if (chart != null) {
                                chart.setLoadState(SlipChart.STATE_LOADING_OVER);
                            }
                            return;
                        }
                        // The last one is the oldest shown candle; the charts drop it themselves.
                        candles.addAll(0, older.subList(0, older.size() - 1));
                        // Indicators are worked out over the fetched batch alone, duplicate
                        // included, not over the whole kept series.
                        sendIndicators(older);
                        // The same list goes as both arguments.
                        callback.onKLineWithPrevLoaded(older, older);
                        if (chart != null) {
                            chart.setLoadState(SlipChart.STATE_IDLE);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failed load more puts the chart back to idle so it can be tried again;
                        // the kept candles stay as they were.
                        if (callback != null && callback.getChart() != null) {
                            callback.getChart().setLoadState(SlipChart.STATE_IDLE);
                        }
                    }
                });
    }

    /**
     * After this the loader sends nothing; a later load still makes the request but drops the
     * answer at the callback check.
     */
    public void release() {
        unsubscribe();
        callback = null;
    }

    private void unsubscribe() {
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
    }

    /**
     * Called only with a non-null callback. The three-list calls follow the index order in
     * KLineCallback's comments, so reordering the arguments swaps the lines shown.
     */
    private void sendIndicators(List<HSCandle> list) {
        callback.setCandleEntries(new ArrayList<ChartItem>(IndicatorCalculator.getMacdData(list)));
        callback.setBollData(Arrays.asList(
                IndicatorCalculator.getIndicatorData(list, IndicatorCalculator.BOLL_LOWER),
                IndicatorCalculator.getIndicatorData(list, IndicatorCalculator.BOLL_MID),
                IndicatorCalculator.getIndicatorData(list, IndicatorCalculator.BOLL_UPPER)));
        callback.setKdjData(Arrays.asList(
                IndicatorCalculator.getIndicatorData(list, IndicatorCalculator.KDJ_K),
                IndicatorCalculator.getIndicatorData(list, IndicatorCalculator.KDJ_D),
                IndicatorCalculator.getIndicatorData(list, IndicatorCalculator.KDJ_J)));
        callback.setRsiData(Arrays.asList(
                IndicatorCalculator.getIndicatorData(list, IndicatorCalculator.RSI6),
                IndicatorCalculator.getIndicatorData(list, IndicatorCalculator.RSI12),
                IndicatorCalculator.getIndicatorData(list, IndicatorCalculator.RSI24)));
        List<ChartPoint> volumes = new ArrayList<>();
        for (HSCandle candle : list) {
            // One point per candle from its business_amount and min_time, in the list's order.
            volumes.add(new ChartPoint(candle.getBusiness_amount(), candle.getMin_time()));
        }
        callback.setVolumeData(volumes);
    }

    private Action1<Throwable> failure() {
        return new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Only hides loading; the candles from before stay kept and no data callback runs.
                if (callback != null) {
                    callback.hideLoading();
                }
            }
        };
    }
}
