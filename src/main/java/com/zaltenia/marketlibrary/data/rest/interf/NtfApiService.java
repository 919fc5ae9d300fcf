/*
 * Retrofit interface for price alerts. Reading and saving the settings share the notify/config
 * path, one by GET and one by POST. The settings read back stay raw text for NotifyJsonParser,
 * while the recent range and the save result map straight to entity classes. The getNotifyConfig
 * parameter is named market but is sent as the symbol query.
 */
package com.zaltenia.marketlibrary.data.rest.interf;

import com.qualeno.global.config.ApiUrls;
import com.zaltenia.marketlibrary.entity.notification.NtfInfoPostEntity;
import com.zaltenia.marketlibrary.entity.notification.NtfLowHighPriceEntity;
import com.zaltenia.marketlibrary.entity.notification.NtfPostBodyEntity;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The price alert service of the market data api; requests carry the user's token in the
 * X-Ivanka-Token header.
 */
public interface NtfApiService {

    /**
     * As an interface constant, BASE_URL takes ApiUrls.apiUrl once, when the interface is
     * initialized.
     */
    String BASE_URL = ApiUrls.apiUrl;

    /** The alert settings of the symbol, as json text (see NotifyJsonParser). */
    @GET("notify/config")
    Observable<String> getNotifyConfig(@Query("symbol") String market);

    /** The lowest and highest price of the symbol over its last days. */
    @GET("notify/recent")
    Observable<NtfLowHighPriceEntity> getRecentPrice(@Query("symbol") String symbol, @Query("days") int days);

    /** Saves the alert settings. */
    @POST("notify/config")
    Observable<NtfInfoPostEntity> postSettings(@Body NtfPostBodyEntity body);
}
