/*
 * Declares the Retrofit endpoints of the quote service, each returning an RxJava 2 Observable of a
 * JavaCoreDataResponse envelope. GET calls send their map as query parameters and POST calls send
 * it as a form body. The remind calls set, edit, delete and list price alerts, and the market
 * calls fetch K-lines, minute series, ranks, yearly stats and closing prices.
 */
package cn.brirevio.artist.api;

import cn.brirevio.artist.model.base.JavaCoreDataResponse;
import cn.brirevio.artist.model.hq.ClosePriceModel;
import cn.brirevio.artist.model.hq.HQYearStat;
import cn.brirevio.artist.model.hq.MarketRankInfo;
import cn.brirevio.artist.model.hq.MinuteInfo;
import cn.brirevio.artist.model.hq.PriceRemindInfo;
import cn.brirevio.artist.model.hq.QuoteInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The Java quote api (AppHostManager.getJavaApiHost()): K-lines, minute data, closing prices,
 * ranks and price alerts.
 */
public interface JavaApi {

    @FormUrlEncoded
    @POST("api/rest/remind/delete")
    Observable<JavaCoreDataResponse<Object>> reqDelPriceRemind(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/rest/remind/edit")
    Observable<JavaCoreDataResponse<Object>> reqEditPriceRemind(@FieldMap Map<String, Object> params);

    @GET("api/rest/remind/list")
    Observable<JavaCoreDataResponse<List<PriceRemindInfo>>> reqGetPriceRemind(@QueryMap Map<String, Object> params);

    /**
     * kline and klineData both return lists of QuoteInfo from different paths.
     */
    @GET("api/rest/market/kline")
    Observable<JavaCoreDataResponse<List<QuoteInfo>>> reqKLine(@QueryMap Map<String, Object> params);

    @GET("api/rest/market/klineData")
    Observable<JavaCoreDataResponse<List<QuoteInfo>>> reqKLineDatas(@QueryMap Map<String, Object> params);

    @GET("api/rest/market/rank")
    Observable<JavaCoreDataResponse<MarketRankInfo>> reqMarketRank(@QueryMap Map<String, Object> params);

    @GET("api/rest/market/minuteData")
    Observable<JavaCoreDataResponse<List<MinuteInfo>>> reqMinuteData(@QueryMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/rest/remind/set")
    Observable<JavaCoreDataResponse<Object>> reqSetPriceRemind(@FieldMap Map<String, Object> params);

    @GET("api/rest/market/stat")
    Observable<JavaCoreDataResponse<HQYearStat>> reqStat(@QueryMap Map<String, Object> params);

    /**
     * Takes one string, sent as the "symbols" query parameter; Retrofit leaves a null value out of
     * the URL.
     */
    @GET("api/rest/market/closePrice")
    Observable<JavaCoreDataResponse<List<ClosePriceModel>>> reqPriceInfo(@Query("symbols") String symbolId);
}
