/*
 * Talks to the notification api through a service built per call with a token header, observes the
 * answers on the main thread and reports them to NotificationView. load reads the config with the
 * saved token, parses it and shows the quote, the optional items and the switch status.
 * setRecentDay checks the typed span before asking for the recent high or low, and postSettings
 * uses the token passed in rather than the saved one. Status arguments use 0 for success and 1 for
 * failure throughout, and every callback calls the view directly.
 */
package com.zaltenia.marketlibrary.ui.notification;

import android.content.Context;

import com.zaltenia.marketlibrary.data.rest.interf.NtfApiService;
import com.zaltenia.marketlibrary.data.utils.NotifyJsonParser;
import com.zaltenia.marketlibrary.entity.notification.NtfInfoPostEntity;
import com.zaltenia.marketlibrary.entity.notification.NtfLowHighPriceEntity;
import com.zaltenia.marketlibrary.entity.notification.NtfPostBodyEntity;
import com.zaltenia.marketlibrary.entity.notification.NtfSwitchStatusEntity;
import com.zaltenia.marketlibrary.network.RetrofitFactory;
import com.zaltenia.marketlibrary.util.NumberFormatter;
import com.zaltenia.marketlibrary.util.PrefsManager;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Price alerts of one symbol: loads its quote and alert settings, the extreme price of the last
 * days the user types (at most MAX_DAYS), and saves the settings with the user's token.
 */
public class NotificationPresenter {

    /** The longest span of days a recent high or low may cover. */
    static final int MAX_DAYS = 250;

    public interface NotificationView {
        void showSwitchStatus(int status, NtfSwitchStatusEntity switchStatusEntity);

        void showLowPrice(NtfLowHighPriceEntity ntfLowHighPriceEntity);

        void showHighPrice(NtfLowHighPriceEntity ntfLowHighPriceEntity);

        void onPostResult(int status, NtfInfoPostEntity ntfInfoPostEntity);

        Context getContext();

        void setRecentHighDay(String s);

        void setRecentLowDay(String s);

        void showStockQuote(String stockName, String price, String rate, int precision, double currentPrice);

        void setOptionalItemsVisible(boolean isVisible);

        void clearRecentHighPrice(boolean clear);

        void clearRecentLowPrice(boolean clear);
    }

    private final NotificationView view;
    private final String symbol;

    public NotificationPresenter(NotificationView view, String symbol) {
        this.view = view;
        this.symbol = symbol;
    }

    /**
     * A new service is created for each request, carrying the token in a request header.
     */
    private NtfApiService service(String token) {
        Map<String, String> headers = new HashMap<>();
        headers.put("X-Ivanka-Token", token);
        return RetrofitFactory.create(NtfApiService.class, NtfApiService.BASE_URL, headers);
    }

    /**
     * The token saved in preferences, or the preferences default when none is stored.
     */
    private String token() {
        return PrefsManager.getInstance().getString("token", "");
    }

    /** Shows the symbol's quote and its alert settings (status 1 when they can't be had). */
    public void load() {
        service(token()).getNotifyConfig(symbol)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String json) {
                        NtfSwitchStatusEntity entity = NotifyJsonParser.parseSwitchStatus(json, symbol);
                        // A config that doesn't parse counts as a failure, the same as a network
                        // error below, and shows no quote.
                        if (entity == null) {
                            view.showSwitchStatus(1, null);
                            return;
                        }
                        NtfSwitchStatusEntity.Data data = entity.getData();
                        // The last price is shown in its plain string form and the change rate
                        // with two decimals; the price change goes as the fifth argument.
                        view.showStockQuote(data.getProd_name(), String.valueOf(data.getLast_px()),
                                NumberFormatter.format(data.getPx_change_rate(), 2), data.getPrice_precision(), data.getPx_change());
                        // Optional items appear only when the securities type is "stock", in any
                        // letter case.
                        view.setOptionalItemsVisible("stock".equalsIgnoreCase(data.getSecurities_type()));
                        view.showSwitchStatus(0, entity);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.showSwitchStatus(1, null);
                    }
                });
    }

    /**
     * The user typed the span of days of the recent high (type 0) or low (type 1): an empty or zero
     * span clears the price, a span over MAX_DAYS is cut to it, else its extreme price is shown.
     */
    public void setRecentDay(CharSequence s, final int type) {
        int days;
        try {
            // Surrounding spaces are trimmed; text that isn't a whole number, including one too
            // large for an int, counts as 0.
            days = s == null || s.toString().trim().isEmpty() ? 0 : Integer.parseInt(s.toString().trim());
        } catch (NumberFormatException e) {
            days = 0;
        }
        // A zero or negative span, such as "-5" or "abc", clears the shown price of that type and
        // sends no request.
        if (days <= 0) {
            if (type == 0) {
                view.clearRecentHighPrice(true);
            } else {
                view.clearRecentLowPrice(true);
            }
            return;
        }
        // A span such as 300 is written back as 250 into the day field of that type, and no price
        // is asked for at this point.
        if (days > MAX_DAYS) {
            if (type == 0) {
                view.setRecentHighDay(String.valueOf(MAX_DAYS));
            } else {
                view.setRecentLowDay(String.valueOf(MAX_DAYS));
            }
            return;
        }
        service(token()).getRecentPrice(symbol, days)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<NtfLowHighPriceEntity>() {
                    @Override
                    public void call(NtfLowHighPriceEntity entity) {
                        // An answer without data leaves the shown price as it was, and so does a
                        // failed request.
                        if (entity == null || entity.getData() == null) {
                            return;
                        }
                        if (type == 0) {
                            view.showHighPrice(entity);
                        } else {
                            view.showLowPrice(entity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }

    /** Saves the settings with the user's token: status 0 with the answer, 1 when it failed. */
    public void postSettings(String token, NtfPostBodyEntity body) {
        // Every outcome reaches onPostResult: 0 with the parsed answer, or 1 with null when the
        // request fails.
        service(token).postSettings(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<NtfInfoPostEntity>() {
                    @Override
                    public void call(NtfInfoPostEntity entity) {
                        view.onPostResult(0, entity);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.onPostResult(1, null);
                    }
                });
    }
}
