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

    @GET("market/real")
    Observable<String> getSnapshot(@Query("en_prod_code") String codes, @Query("fields") String fields);

    @GET("market/sort")
    Observable<String> getSortList(@Query("en_prod_code") String codes, @Query("sort_field_name") String sortField,
                                   @Query("data_count_from") String from, @Query("data_count") String size,
                                   @Query("fields") String fields);

    /** The same list in the given order of the sort field: "desc" (the default) or "asc". */
    @GET("market/sort")
    Observable<String> getSortList(@Query("en_prod_code") String codes, @Query("sort_field_name") String sortField,
                                   @Query("data_count_from") String from, @Query("data_count") String size,
                                   @Query("fields") String fields, @Query("sort_type") String sortType);

    @GET("market/index")
    Observable<String> getIndexInfo(@Query("market") String market, @Query("prod_code") String code);

    @GET("market/search")
    Observable<SearchEntity> search(@Query("q") String query, @Query("size") int size);

    @GET("market/search")
    Observable<SearchEntity> searchPage(@Query("q") String query, @Query("size") int size, @Query("page") int page);
}
