/*
 * Requests the start-screen ad. With an ad, the view shows it and jumpToMain is scheduled
 * AD_SECONDS later. jumpToMain runs at once when the response has no ad images or the request
 * fails. The request and the timer share one CompositeSubscription, so detach, which also clears
 * the view, cancels whichever is still pending. Every callback checks the view, so nothing happens
 * after detach.
 */
package com.fenlafen.news.ui.main.splash;

import com.fenlafen.api.ServerAPI;
import com.fenlafen.news.api.ApiFactory;
import com.fenlafen.news.api.service.AdApi;
import com.fenlafen.news.entity.StartScreenData;
import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Asks for the start screen's ad: with one, the ad shows for three seconds before the main screen;
 * without one (or when the request fails), the main screen opens at once.
 */
public class SplashPresenter {
    /**
     * Seconds the ad stays up before the main screen opens.
     */
    private static final int AD_SECONDS = 3;

    private SplashContract.SplashView view;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public SplashPresenter(SplashContract.SplashView view) {
        this.view = view;
    }

    public void start() {
        Subscription s = ApiFactory.create(AdApi.class).request(ServerAPI.url(ServerAPI.app_splash_ad))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String json) {
                        StartScreenData data = new Gson().fromJson(json, StartScreenData.class);
                        // A null parse result is treated the same as a response without an ad.
                        StartScreenData.AdEntity ad = data == null ? null : data.getAd();
                        if (view == null) {
                            return;
                        }
                        // An ad with a null or empty image list counts as none, so the view is
                        // never asked to show an empty ad.
                        if (ad == null || ad.getImgs() == null || ad.getImgs().isEmpty()) {
                            view.jumpToMain();
                            return;
                        }
                        view.showAd(ad);
                        // The timer joins the same set, so detach cancels it too; it is observed
                        // on the main thread because Observable.timer emits on the computation
                        // scheduler by default.
                        subscriptions.add(Observable.timer(AD_SECONDS, TimeUnit.SECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Action1<Long>() {
                                    @Override
                                    public void call(Long tick) {
                                        if (view != null) {
                                            view.jumpToMain();
                                        }
                                    }
                                }));
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (view != null) {
                            view.jumpToMain();
                        }
                    }
                });
        // Added so that detach can cancel the ad request while it is still in flight.
        subscriptions.add(s);
    }

    public void detach() {
        view = null;
        subscriptions.clear();
    }
}
