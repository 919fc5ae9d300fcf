/*
 * Requests minute lines or candles as JSON strings over RxJava, on an io thread with the answer
 * observed on the main thread, then parses them and drives the listener's layouts and indicator
 * panels. loadTab picks the request from the tab and cancels any earlier one; for candle tabs it
 * replaces the kept candle list. loadMore then extends that list at its front, using the oldest
 * candle's time as the end of the next query. setSymbol must come before loadTab, and loadMore
 * works only after a candle tab has loaded. detachView cancels the pending request and clears the
 * listener, and every callback checks the listener first.
 */
package com.zaltenia.marketlibrary.ui.national;

import android.view.View;

import com.zaltenia.marketlibrary.chart.MASlipCandleStickChart;
import com.zaltenia.marketlibrary.chart.SlipChart;
import com.zaltenia.marketlibrary.chart.entity.ChartItem;
import com.zaltenia.marketlibrary.chart.entity.ChartPoint;
import com.zaltenia.marketlibrary.chart.type.ChartType;
import com.zaltenia.marketlibrary.data.model.HSCandle;
import com.zaltenia.marketlibrary.data.model.HSTrendEntity;
import com.zaltenia.marketlibrary.data.rest.StockRestClient;
import com.zaltenia.marketlibrary.data.utils.CandleJsonParser;
import com.zaltenia.marketlibrary.util.ChartDataBuilder;
import com.zaltenia.marketlibrary.util.IndicatorCalculator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Loads the charts of an A-share market view from the market data api: the minute line of one
 * day or five for the first two tabs, else the candles of the tab's period, and older candles
 * when the candle chart is slid back to its start. What it loads goes to its view, which it
 * forgets while detached.
 */
public class ChartLoader {

    /** The view the loaded charts go to. */
    public interface ChartLoaderListener {
        void setTrendData(HSTrendEntity hsTrendEntity, ChartType chartType);

        void setCandleData(List<HSCandle> candleSet);

        void setProgressBarVisibility(int visibility);

        void setTrendLayoutVisibility(int visibility, ChartType chartType);

        void setKLineLayoutVisibility(int visibility);

        void setErrorLayoutVisibility(int visibility);

        void setEmptyViewVisibility(int visibility);

        MASlipCandleStickChart getChart();

        void refreshAllCharts(List<HSCandle> candles, List<HSCandle> volCandles);

        void setMacdData(List<ChartItem> dataSet);

        void setMaData(List<List<ChartPoint>> data);

        void setRsiData(List<List<ChartPoint>> data);

        void setKdjData(List<List<ChartPoint>> data);

        void setObvData(List<ChartPoint> data);
    }

    /**
     * The candle period of each tab (day, week, month, then 5, 15, 30 and 60 minutes), as the api
     * numbers them (as the forex chart does): 1 = 1 minute, 2 = 5 minutes .. 5 = 60 minutes,
     * 6 = 2 hours, 7 = 4 hours, 8 = day, 10 = week, 11 = month.
     */
    private static final int[] PERIODS = {0, 0, 8, 10, 11, 2, 3, 4, 5};

    private ChartLoaderListener view;
    /**
     * How many candles each request asks for, both on the first load of a tab and on every load of
     * older ones.
     */
    private final int candleCount;
    private String symbol;
    /**
     * Remembered so loadMore queries the same period as the tab on screen; it is stored even when
     * no symbol is set yet.
     */
    private int tab;
    /**
     * All candles of the current candle tab, oldest first: index 0 supplies the end time of the
     * next older query, and loadMore grows the list at the front.
     */
    private final List<HSCandle> candles = new ArrayList<>();
    /**
     * The latest request, cancelled by detachView and by the next loadTab.
     */
    private Subscription subscription;

    public ChartLoader(ChartLoaderListener view, int candleCount) {
        this.view = view;
        this.candleCount = candleCount;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void attachView(ChartLoaderListener view) {
        this.view = view;
    }

    /**
     * Unsubscribing first keeps a pending answer from reaching the old view; the null check in
     * each callback covers answers already on their way.
     */
    public void detachView() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        this.view = null;
    }

    /** Loads the chart of the tab: 0 the day's minute line, 1 five days', 2 to 8 candles. */
    public void loadTab(int tab) {
        this.tab = tab;
        // Without a symbol there is nothing to ask for, but the tab is already kept, so a later
        // call made after the symbol is set can load it.
        if (symbol == null) {
            return;
        }
        // Cancelling the earlier request keeps a slow answer for a previous tab from replacing
        // what the new tab shows.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        if (tab == 0 || tab == 1) {
            final ChartType type = tab == 0 ? ChartType.TREND : ChartType.TREND5DAY;
            Observable<String> request = tab == 0
                    ? StockRestClient.getInstance().getService().getTrend(symbol)
                    : StockRestClient.getInstance().getService().getTrend5Day(symbol);
            subscription = request.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<String>() {
                        @Override
                        public void call(String json) {
                            if (view == null) {
                                return;
                            }
                            HSTrendEntity trend = CandleJsonParser.parseTrend(json, symbol);
                            view.setProgressBarVisibility(View.GONE);
                            view.setErrorLayoutVisibility(View.GONE);
                            // An empty minute line still goes to the view, with the empty view
                            // shown over it.
                            view.setEmptyViewVisibility(trend.getListEntity().isEmpty() ? View.VISIBLE : View.GONE);
                            view.setTrendData(trend, type);
                            view.setKLineLayoutVisibility(View.GONE);
                            view.setTrendLayoutVisibility(View.VISIBLE, type);
                        }
                    }, failure());
        } else {
            // Here the tab must be 2 to 8, the indexes for which PERIODS holds real periods;
            // unlike loadMore, no end time is passed.
            subscription = StockRestClient.getInstance().getService()
                    .getKline(symbol, PERIODS[tab], candleCount, null)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<String>() {
                        @Override
                        public void call(String json) {
                            if (view == null) {
                                return;
                            }
                            // A fresh load replaces the kept candles instead of adding to them, so
                            // loadMore starts from the oldest candle of this answer.
                            candles.clear();
                            candles.addAll(CandleJsonParser.parseCandles(json, symbol));
                            view.setProgressBarVisibility(View.GONE);
                            view.setErrorLayoutVisibility(View.GONE);
                            view.setEmptyViewVisibility(candles.isEmpty() ? View.VISIBLE : View.GONE);
                            sendIndicators(candles);
                            // The view gets a copy, so later front insertions by loadMore don't
                            // change the list it holds.
                            view.setCandleData(new ArrayList<>(candles));
                            view.setTrendLayoutVisibility(View.GONE, null);
                            view.setKLineLayoutVisibility(View.VISIBLE);
                        }
                    }, failure());
        }
    }

    /**
     * Loads the candles before the oldest one shown (the answer ends with that one) and hands
     * them to the charts, which put them in front of what they show.
     */
    public void loadMore(int dataCount) {
        // Older candles need an anchor, so nothing is sent without a symbol, before a candle tab
        // has loaded, or on the minute-line tabs.
        if (symbol == null || candles.isEmpty() || tab < 2) {
            return;
        }
        // The oldest kept candle's min_time becomes the end of the query, and the same candleCount
        // is asked for as on the first load.
        String end = String.valueOf(candles.get(0).getMin_time());
        // Stored so that a later loadTab or detachView cancels this request too.
        subscription = StockRestClient.getInstance().getService()
                .getKline(symbol, PERIODS[tab], candleCount, end)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String json) {
                        if (view == null) {
                            return;
                        }
                        List<HSCandle> older = CandleJsonParser.parseCandles(json, symbol);
                        MASlipCandleStickChart chart = view.getChart();
                        // With 0 or 1 candles back, the chart is marked as loaded out; the kept
                        // list and the indicators stay as they were.
                        if (older.size() <= 1) {
                            // Only the oldest shown candle came back: there is nothing older.
                            if (chart != null) {
                                chart.setLoadState(SlipChart.STATE_LOADING_OVER);
                            }
                            return;
                        }
                        // The last candle of the answer duplicates candles.get(0) and is left out:
                        // with 101 candles back, 100 go in front, and the new first one anchors
                        // the next query.
                        candles.addAll(0, older.subList(0, older.size() - 1));
                        sendIndicators(older);
                        // The same list serves as both the candle and the volume data of
                        // refreshAllCharts.
                        view.refreshAllCharts(older, older);
                        if (chart != null) {
                            chart.setLoadState(SlipChart.STATE_IDLE);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (view == null) {
                            return;
                        }
                        MASlipCandleStickChart chart = view.getChart();
                        if (chart != null) {
                            chart.setLoadState(SlipChart.STATE_IDLE);
                        }
                    }
                });
    }

    /** The indicators of the candles, worked out here, in the order the views read them. */
    private void sendIndicators(List<HSCandle> list) {
        // The MACD items are copied into a fresh list before they reach the view.
        List<ChartItem> macd = new ArrayList<ChartItem>(IndicatorCalculator.getMacdData(list));
        view.setMacdData(macd);
        // setMaData receives the three Bollinger lines in the order lower, mid, upper; KDJ and RSI
        // follow the same pattern of three lines in a fixed order.
        view.setMaData(Arrays.asList(
                IndicatorCalculator.getIndicatorData(list, IndicatorCalculator.BOLL_LOWER),
                IndicatorCalculator.getIndicatorData(list, IndicatorCalculator.BOLL_MID),
                IndicatorCalculator.getIndicatorData(list, IndicatorCalculator.BOLL_UPPER)));
        view.setKdjData(Arrays.asList(
                IndicatorCalculator.getIndicatorData(list, IndicatorCalculator.KDJ_K),
                IndicatorCalculator.getIndicatorData(list, IndicatorCalculator.KDJ_D),
                IndicatorCalculator.getIndicatorData(list, IndicatorCalculator.KDJ_J)));
        view.setRsiData(Arrays.asList(
                IndicatorCalculator.getIndicatorData(list, IndicatorCalculator.RSI6),
                IndicatorCalculator.getIndicatorData(list, IndicatorCalculator.RSI12),
                IndicatorCalculator.getIndicatorData(list, IndicatorCalculator.RSI24)));
        // OBV passes through buildObvPoints so that its missing points carry OBV_INVALID instead
        // of the shared invalid mark.
        view.setObvData(ChartDataBuilder.buildObvPoints(IndicatorCalculator.getIndicatorData(list, IndicatorCalculator.OBV)));
    }

    /**
     * Shared by both branches of loadTab: it hides the progress bar and shows the error layout,
     * leaving the chart layouts and the empty view as they were.
     */
    private Action1<Throwable> failure() {
        return new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (view != null) {
                    view.setProgressBarVisibility(View.GONE);
                    view.setErrorLayoutVisibility(View.VISIBLE);
                }
            }
        };
    }
}
