/*
 * Retrofit calls for ads and raw pages; each returns an RxJava Observable that does nothing until
 * it is subscribed.
 */
package com.fenlafen.news.api.service;

import retrofit2.http.GET;
import retrofit2.http.Url;
import com.fenlafen.news.entity.SpreadAd;

import rx.Observable;

/**
 * Requests of the news app that go to a full url (an ad's impression report, a page of data).
 */
public interface AdApi {
    @GET
    Observable<String> request(@Url String url);

    @GET
    Observable<String> reportImpression(@Url String url);

    /** The account-opening ad of the header. */
    @GET("v2/spread_ad")
    Observable<SpreadAd> getSpreadAd();
}
