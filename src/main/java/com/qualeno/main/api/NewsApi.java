/*
 * Declares the Retrofit endpoints for the news service: channels, article lists and details,
 * page-view counting, ads, search, live briefs and payment orders. Each method returns an RxJava
 * Observable that makes the HTTP call when subscribed. Most responses arrive wrapped in
 * WSBaseModel, while the two payment calls return their entities bare. Callers pass their filters
 * as maps, which Retrofit turns into query parameters, or into a form body where @FieldMap is
 * used.
 */
package com.qualeno.main.api;

import io.reactivex.Observable;

import cn.brirevio.artist.model.base.WSBaseModel;

import com.qualeno.advertisement.model.ad.AdListEntity;
import com.qualeno.live.model.NewsLiveListEntity;
import com.qualeno.main.model.news.ChannelEntity;
import com.qualeno.main.model.news.NewsDetailEntity;
import com.qualeno.main.model.news.NewsListEntity;
import com.qualeno.main.model.order.OrderResultEntity;
import com.qualeno.main.model.order.WXPayEntity;
import com.qualeno.search.model.ArticleListEntity;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import java.util.Map;

/**
 * Paths that begin with a slash resolve against the host root and drop any path in the base URL,
 * while the others are appended to it. Query text written into a path, such as extract=1 or
 * pv_source=android, is sent on every call along with the map.
 */
public interface NewsApi {
    //版块,示例 板块接口
    @GET("/apiv1/channel/channels")
    Observable<WSBaseModel<ChannelEntity>> getChannels(@QueryMap Map<String, Object> params);

    //资讯详情
    @GET("apiv1/content/articles/{nid}?extract=1")
    Observable<WSBaseModel<NewsDetailEntity>> getNewsDetail(@Path("nid") String nid);

    //咨询阅读量
    @POST("apiv1/udata/pageview/articles/{nid}/inc?pv_source=android")
    Observable<WSBaseModel<String>> incrementPageView(@Path("nid") String nid);

    //文章列表,示例 文章列表接口
    @GET("/apiv1/content/fabricate-articles")
    Observable<WSBaseModel<NewsListEntity>> getFabricatedArticles(@QueryMap Map<String, Object> params);

    //广告
    @GET("apiv1/advertising/ads")
    Observable<WSBaseModel<AdListEntity>> getAds(@QueryMap Map<String, Object> params);

    //资讯搜索列表
    @GET("apiv1/search/article")
    Observable<WSBaseModel<ArticleListEntity>> searchArticles(@QueryMap Map<String, Object> params);

    //根据模块id获取快讯列表
    @GET("apiv1/content/lives")
    Observable<WSBaseModel<NewsLiveListEntity>> getLives(@QueryMap Map<String, Object> params);

    //单条快讯
    @GET("apiv1/content/lives/{id}")
    Observable<WSBaseModel<com.qualeno.live.model.LiveEntity>> getLive(@Path("id") String id, @QueryMap Map<String, Object> params);

    //快讯搜索列表
    @GET("apiv1/search/live")
    Observable<WSBaseModel<NewsLiveListEntity>> searchLives(@QueryMap Map<String, Object> params);

    //创建微信支付订单
    @FormUrlEncoded
    @POST("apiv1/store2/pay/unifiedorder")
    Observable<WXPayEntity> createUnifiedOrder(@FieldMap Map<String, Object> params);

    //获取订单
    @GET("apiv1/store/pay/order")
    Observable<OrderResultEntity> getPayOrder(@QueryMap Map<String, Object> params);
}
