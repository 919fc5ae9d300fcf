/*
 * Retrofit interface for the A-share endpoints. Each call returns an RxJava Observable that sends
 * nothing until subscribed. Search answers are mapped straight to SearchEntity by the converter,
 * while the other answers stay raw text for the parsers. Retrofit leaves null query values out of
 * the URL, so getKline with a null endTime sends no end_time and gets the newest candles.
 */
package com.zaltenia.marketlibrary.data.rest;

import com.zaltenia.marketlibrary.data.model.SearchEntity;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * A-share market data: snapshots, sorted lists and search; snapshot and sort answer json text
 * (see OrderGroupParser).
 */
public interface StockService {

    /**
     * Sends the codes and wanted fields unchanged, and the answer stays raw text for parsing.
     */
    @GET("market/real")
    Observable<String> getSnapshot(@Query("en_prod_code") String codes, @Query("fields") String fields);

    /**
     * The paging values from and size are strings, so the caller formats the numbers itself; for
     * example, "0" and "20" are sent exactly as written. This form sends no sort_type, which
     * leaves the server's default order.
     */
    @GET("market/sort")
    Observable<String> getSortList(@Query("en_prod_code") String codes, @Query("sort_field_name") String sortField,
                                   @Query("data_count_from") String from, @Query("data_count") String size,
                                   @Query("fields") String fields);

    /** The same list in the given order of the sort field: "desc" (the default) or "asc". */
    @GET("market/sort")
    Observable<String> getSortList(@Query("en_prod_code") String codes, @Query("sort_field_name") String sortField,
                                   @Query("data_count_from") String from, @Query("data_count") String size,
                                   @Query("fields") String fields, @Query("sort_type") String sortType);

    /**
     * Unlike the other calls, this one takes a market as well as a code, and its answer is raw
     * text.
     */
    @GET("market/index")
    Observable<String> getIndexInfo(@Query("market") String market, @Query("prod_code") String code);

    /**
     * Returns at most size results, with the converter building SearchEntity directly from the
     * answer.
     */
    @GET("market/search")
    Observable<SearchEntity> search(@Query("q") String query, @Query("size") int size);

    /**
     * The same search with a page number added.
     */
    @GET("market/search")
    Observable<SearchEntity> searchPage(@Query("q") String query, @Query("size") int size, @Query("page") int page);

    /** The minute line of the symbol's last trading day (see CandleJsonParser). */
    @GET("market/trend")
    Observable<String> getTrend(@Query("prod_code") String code);

    /** The minute line of the symbol's last five trading days. */
    @GET("market/trend5day")
    Observable<String> getTrend5Day(@Query("prod_code") String code);

    /**
     * Candles of a period (1 = 1 minute .. 11 = month, see ChartLoader), at most count of them, the
     * newest first unless endTime (yyyyMMdd or yyyyMMddHHmm) asks for those up to that time.
     */
    @GET("market/kline")
    Observable<String> getKline(@Query("prod_code") String code, @Query("candle_period") int period,
                                @Query("data_count") int count, @Query("end_time") String endTime);
}
