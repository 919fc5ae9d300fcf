/*
 * Retrofit interface for two GET quote-chart endpoints (kline and history) on a separate host,
 * each sending its map as query parameters and returning an untyped Observable body.
 */
package cn.brirevio.artist.api;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import java.util.Map;

import rx.Observable;

public interface StoreJavaApi {
    /**
     * Ends in a slash, so the slash-less method paths append to it. It is overridden by the same
     * wall.server property as the store hosts.
     */
    String HOST_URL = System.getProperty("wall.server", "http://java.mallhost.example:8900") + "/";

    //k线图
    @GET("api/quote/kline")
    Observable<Object> storeStickDatas(@QueryMap Map<String, Object> params);

    //分时图
    @GET("api/quote/history")
    Observable<Object> storeLineDatas(@QueryMap Map<String, Object> params);
}
