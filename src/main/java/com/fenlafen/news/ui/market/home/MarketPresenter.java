/*
 * Two loaders feed one pipeline. loadQuotes fetches a channel's list from the server and
 * loadCustomQuotes takes the chosen quotes from Realm. show then fetches prices for all listed
 * symbols in one request, applies them, keeps the list as shown and hands it to the callback.
 * start polls on a fixed interval for the symbols the callback names and passes the price map to
 * onDataLoaded; stop ends only the polling. Loads and polls share one CompositeSubscription, which
 * release clears along with the callback, so later results are dropped.
 */
package com.fenlafen.news.ui.market.home;

import android.support.v7.widget.LinearLayoutManager;

import com.fenlafen.api.ServerAPI;
import com.fenlafen.news.api.ApiFactory;
import com.fenlafen.news.api.service.AdApi;
import com.fenlafen.news.model.MarketQuote;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Loads the quotes of a market (or the chosen ones) with their last prices, and, while started,
 * asks every few seconds for the prices of the rows on screen.
 */
public class MarketPresenter {
    /**
     * Used both as the delay before the first poll and as the period between polls.
     */
    private static final int POLL_SECONDS = 5;

    /** What a quote screen takes from the presenter; each screen uses its own part. */
    public interface QuotesCallback {
        default void showData(List data) {
        }

        default void onLoadFailed() {
        }

        default void updateQuotes(Map<String, MarketQuote> map) {
        }

        default LinearLayoutManager getLayoutManager() {
            return null;
        }

        /** The prices of these symbols (joined by "_") are polled. */
        default String getCurrentCategory() {
            return "";
        }

        default void onDataLoaded(Map<String, MarketQuote> quoteMap) {
        }
    }

    private QuotesCallback callback;
    /**
     * The last list handed to the callback, in its order; getRangeString maps row positions onto
     * it.
     */
    private final List<MarketQuote> shown = new ArrayList<>();
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Kept apart from subscriptions so stop can end polling without cancelling loads in flight.
     */
    private Subscription polling;

    public MarketPresenter(QuotesCallback callback) {
        this.callback = callback;
    }

    /** Sets the price and the change against the previous close from it. */
    static void applyPrice(MarketQuote quote, double price) {
        quote.setPrice(price);
        // A zero previous close leaves the change rate unchanged, which avoids dividing by zero;
        // price 105 over a close of 100 stores "5.0".
        if (quote.getPrevClose() != 0) {
            quote.setChangeRate(String.valueOf((price - quote.getPrevClose()) / quote.getPrevClose() * 100));
        }
    }

    private static double number(JsonObject o, String key) {
        // A missing or null key gives 0. The value is read as a string and then parsed, so JSON
        // numbers and quoted numbers both work.
        return o.has(key) && !o.get(key).isJsonNull() ? Double.parseDouble(o.get(key).getAsString()) : 0;
    }

    private static Observable<Map<String, MarketQuote>> prices(String symbols) {
        // The symbols are appended to the price path as given, already joined by "_".
        return ApiFactory.create(AdApi.class).request(ServerAPI.url(ServerAPI.market_item_price + symbols))
                .map(new Func1<String, Map<String, MarketQuote>>() {
                    @Override
                    public Map<String, MarketQuote> call(String json) {
                        Map<String, MarketQuote> map = new HashMap<>();
                        for (JsonElement e : new JsonParser().parse(json).getAsJsonObject().getAsJsonArray("results")) {
                            JsonObject o = e.getAsJsonObject();
                            MarketQuote q = new MarketQuote();
                            q.setSymbol(o.get("symbol").getAsString());
                            q.setPrice(number(o, "price"));
                            // Keyed by symbol, so if a symbol repeats, the later entry wins.
                            map.put(q.getSymbol(), q);
                        }
                        return map;
                    }
                });
    }

    private static String join(List<MarketQuote> quotes) {
        StringBuilder b = new StringBuilder();
        for (MarketQuote q : quotes) {
            // For example, quotes A, B, C give "A_B_C"; an empty list gives "".
            b.append(b.length() == 0 ? "" : "_").append(q.getSymbol());
        }
        return b.toString();
    }

    /** Shows the quotes with their prices, or reports the failure. */
    private void show(Observable<List<MarketQuote>> quotes) {
        subscriptions.add(quotes.flatMap(new Func1<List<MarketQuote>, Observable<List<MarketQuote>>>() {
            @Override
            public Observable<List<MarketQuote>> call(final List<MarketQuote> list) {
                // An empty list skips the price request, which would otherwise be sent with no
                // symbols.
                if (list.isEmpty()) {
                    return Observable.just(list);
                }
                return prices(join(list)).map(new Func1<Map<String, MarketQuote>, List<MarketQuote>>() {
                    @Override
                    public List<MarketQuote> call(Map<String, MarketQuote> map) {
                        for (MarketQuote q : list) {
                            // A symbol missing from the price response keeps the price it already
                            // had.
                            if (map.containsKey(q.getSymbol())) {
                                applyPrice(q, map.get(q.getSymbol()).getPrice());
                            }
                        }
                        return list;
                    }
                });
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<MarketQuote>>() {
                    @Override
                    public void call(List<MarketQuote> list) {
                        // shown is replaced only on success, so after a failed load the earlier
                        // positions still map to the earlier rows.
                        shown.clear();
                        shown.addAll(list);
                        if (callback != null) {
                            callback.showData(list);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (callback != null) {
                            callback.onLoadFailed();
                        }
                    }
                }));
    }

    /** The quotes of a market narrowed to those with the tag (all of them when tags is empty). */
    public void loadQuotes(String channel, String tags) {
        // For example, channel "forex" with tags "major" gives "forex&tags=major"; null or empty
        // tags give "forex".
        String query = channel + (tags == null || tags.isEmpty() ? "" : "&tags=" + tags);
        show(ApiFactory.create(AdApi.class).request(ServerAPI.url(ServerAPI.market_channel + query))
                .map(new Func1<String, List<MarketQuote>>() {
                    @Override
                    public List<MarketQuote> call(String json) {
                        List<MarketQuote> list = new ArrayList<>();
                        for (JsonElement e : new JsonParser().parse(json).getAsJsonObject().getAsJsonArray("results")) {
                            JsonObject o = e.getAsJsonObject();
                            MarketQuote q = new MarketQuote();
                            q.setTitle(o.get("title").getAsString());
                            q.setSymbol(o.get("symbol").getAsString());
                            q.setOpen(number(o, "open"));
                            q.setPrevClose(number(o, "prevClose"));
                            q.setHigh(number(o, "dayRangeHigh"));
                            q.setLow(number(o, "dayRangeLow"));
                            String format = o.has("numberFormat") ? o.get("numberFormat").getAsString() : "0";
                            // Precision is the number of digits after the point in numberFormat:
                            // "0.0000" gives 4, while a format with no point, or none at all,
                            // gives 0.
                            q.setPrecision(format.contains(".") ? format.length() - format.indexOf('.') - 1 : 0);
                            list.add(q);
                        }
                        return list;
                    }
                }));
    }

    /** The chosen quotes, in the user's order. */
    public void loadCustomQuotes() {
        Realm realm = Realm.getDefaultInstance();
        // copyFromRealm gives unmanaged copies, so prices can be applied to them outside a
        // transaction; sorting ascending by sort keeps the user's order.
        show(Observable.just((List<MarketQuote>) new ArrayList<>(
                realm.copyFromRealm(realm.where(MarketQuote.class).findAll().sort("sort")))));
    }

    /** The symbols of the shown rows from first to last, joined by "_". */
    public String getRangeString(int first, int last) {
        List<MarketQuote> range = new ArrayList<>();
        // Out-of-range bounds are clamped; first -2 and last 10 over 4 shown rows give the symbols
        // of rows 0 to 3.
        for (int i = Math.max(0, first); i <= last && i < shown.size(); i++) {
            range.add(shown.get(i));
        }
        return join(range);
    }

    public void start() {
        // Stopping first means repeated calls to start never leave two pollers running.
        stop();
        polling = Observable.interval(POLL_SECONDS, POLL_SECONDS, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long tick) {
                        // Asked on every tick, so the symbols polled follow whatever rows are on
                        // screen at that moment.
                        String symbols = callback == null ? "" : callback.getCurrentCategory();
                        if (symbols == null || symbols.isEmpty()) {
                            return;
                        }
                        // Each poll joins subscriptions, so release cancels polls still in flight;
                        // a failed poll is ignored and the next tick tries again.
                        subscriptions.add(prices(symbols).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Action1<Map<String, MarketQuote>>() {
                                    @Override
                                    public void call(Map<String, MarketQuote> map) {
                                        if (callback != null) {
                                            callback.onDataLoaded(map);
                                        }
                                    }
                                }, new Action1<Throwable>() {
                                    @Override
                                    public void call(Throwable throwable) {
                                    }
                                }));
                    }
                });
    }

    public void stop() {
        if (polling != null) {
            polling.unsubscribe();
            polling = null;
        }
    }

    public void release() {
        stop();
        subscriptions.clear();
        // Once the callback is null, any result still arriving is dropped; shown keeps its rows.
        callback = null;
    }

    public void destroy() {
        // Does the same as release.
        release();
    }
}
