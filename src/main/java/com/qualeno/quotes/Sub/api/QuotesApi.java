/*
 * Retrofit interface for the quotes endpoints, each returning an RxJava 1 Observable that sends
 * its request when subscribed; callers choose the schedulers. Factory builds an implementation
 * bound to ApiUrls.apiUrl through RetrofitFactory.
 */
package com.qualeno.quotes.Sub.api;

import com.qualeno.global.config.ApiUrls;
import com.qualeno.quotes.Main.model.QuotesHotPropertyListEntity;
import com.qualeno.quotes.Main.model.SortEntity;
import com.qualeno.quotes.Main.model.StockListEntity;
import com.qualeno.quotes.Sub.model.AMoneyFlowEntity;
import com.qualeno.quotes.Sub.model.LinkNewsListEntity;
import com.qualeno.quotes.Sub.model.StockArticleListEntity;
import com.zaltenia.marketlibrary.network.RetrofitFactory;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The quotes endpoints of the market data api (ApiUrls.apiUrl).
 */
public interface QuotesApi {

    /** Stocks whose symbol or name holds the query, at most limit of them. */
    @GET("search/stocks")
    Observable<StockListEntity> searchStocks(@Query("q") String query, @Query("limit") int limit);

    /** The most followed assets. */
    @GET("quotes/hot")
    Observable<QuotesHotPropertyListEntity> hotProperties();

    /** The user's chosen stocks, in the user's order. */
    @GET("quotes/custom")
    Observable<List<SortEntity>> customStocks();

    /** Keeps only the given stocks (comma separated), in that order; answers the list kept. */
    @FormUrlEncoded
    @POST("quotes/custom")
    Observable<List<SortEntity>> saveCustomStocks(@Field("symbols") String symbols);

    /** The news, announcements or reports (type news, announcement, report) of a stock, newest first. */
    @GET("stocks/articles")
    Observable<StockArticleListEntity> stockArticles(@Query("symbol") String symbol, @Query("type") String type);

    /** The news linked to a quote (forex, commodity, index, ...), newest first. */
    @GET("quotes/news")
    Observable<LinkNewsListEntity> linkNews(@Query("symbol") String symbol);

    /** The money flow of a stock over its last days. */
    @GET("stocks/money_flow")
    Observable<AMoneyFlowEntity> moneyFlow(@Query("symbol") String symbol);

    /**
     * Holds the creation call; the private constructor prevents instances, so
     * QuotesApi.Factory.create() is the entry point.
     */
    final class Factory {
        private Factory() {
        }

        /**
         * Each call builds a new implementation; the fragments here call it once per load rather
         * than keeping one.
         */
        public static QuotesApi create() {
            return RetrofitFactory.create(QuotesApi.class, ApiUrls.apiUrl);
        }
    }
}
