/*
 * Retrofit interface whose four methods all hit the same market/real endpoint. Each answers raw
 * json text as an RxJava Observable, and ForexJsonParser turns that text into rows. The methods
 * differ only in name and in the optional sort_type.
 */
package com.zaltenia.marketlibrary.data.rest;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Forex, commodity and index market data; every answer is json text (see ForexJsonParser).
 */
public interface ForexService {

    @GET("market/real")
    Observable<String> getForexList(@Query("en_prod_code") String codes, @Query("fields") String fields);

    /**
     * Adds sort_type to the same request. Retrofit omits a null query value, so a null sortType
     * sends the plain list request.
     */
    @GET("market/real")
    Observable<String> getSortedForexList(@Query("en_prod_code") String codes, @Query("fields") String fields,
                                          @Query("sort_type") String sortType);

    /**
     * Builds the same request as getForexList. Its answer goes to parseComposeList, which also
     * needs this codes string to order the results.
     */
    @GET("market/real")
    Observable<String> getComposeList(@Query("en_prod_code") String codes, @Query("fields") String fields);

    @GET("market/real")
    Observable<String> getHeadTabList(@Query("en_prod_code") String codes, @Query("fields") String fields);
}
