/*
 * Declares the Retrofit endpoints of the account and content backend: app config, login and
 * registration, SMS and image codes, profile edits, favorites, ads, paid live access, push-token
 * registration and article lists. Each call returns an RxJava Observable, and most results arrive
 * in a CoreDataResponse wrapper, while getArticleV2 returns its model bare. Form calls send their
 * map as a urlencoded body and GET calls send it as query parameters. The four article calls also
 * send an apiversion:1.5 header.
 */
package com.qualeno.main.api;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import cn.brirevio.artist.model.base.CoreDataResponse;

import com.qualeno.account.model.HeadImgInfo;
import com.qualeno.account.model.ImgCodeInfo;
import com.qualeno.account.model.LoginInfo;
import com.qualeno.account.model.NickNameInfo;
import com.qualeno.advertisement.model.AdModel;
import com.qualeno.live.model.LiveInfo;
import com.qualeno.main.model.appconfig.ConfigInfo;
import com.qualeno.main.model.order.OrderProductEntity;
import com.qualeno.main.model.order.WXOrderUniqueInfo;
import com.qualeno.newsdetail.model.ArtcleFavoriteInfo;
import com.qualeno.newsdetail.model.ArticlesModel;
import com.qualeno.newsdetail.model.ProductArtModel;
import com.qualeno.newsdetail.model.V3DetailArticleInfo;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

import java.util.List;
import java.util.Map;

public interface UserApi {
    /**
     * This path and the quick_login path lack the leading slash the other mtapi paths have. They
     * are appended to the base URL's path instead of resolving from the host root, so they reach
     * the same place as the others only when the base URL has no path.
     */
    @FormUrlEncoded
    @POST("mtapi/v1/get_confs")
    Observable<CoreDataResponse<ConfigInfo>> getConfigs(@FieldMap Map<String, Object> params);

    //user
    @FormUrlEncoded
    @POST("/mtapi/v1/login")
    Observable<CoreDataResponse<LoginInfo>> login(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("mtapi/v1/quick_login")
    Observable<CoreDataResponse<LoginInfo>> quickLogin(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("/mtapi/v1/register")
    Observable<CoreDataResponse<Object>> register(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("/mtapi/v1/forget_passwd")
    Observable<CoreDataResponse<Object>> forgetPassword(@FieldMap Map<String, Object> params);

    @GET("/mtapi/v1/get_img_code")
    Observable<CoreDataResponse<ImgCodeInfo>> getImgCode(@QueryMap Map<String, Object> params);

    //发短信
    @GET("/mtapi/v1/get_sms_code_noimgcode")
    Observable<CoreDataResponse<Object>> getSmsCodeNoImg(@QueryMap Map<String, Object> params);

    /**
     * Differs from getSmsCodeNoImg above only in its path; both send the caller's map as query
     * parameters.
     */
    @GET("/mtapi/v1/get_sms_code")
    Observable<CoreDataResponse<Object>> getSmsCode(@QueryMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("/mtapi/v1/set_pwd")
    Observable<CoreDataResponse<Object>> setPassword(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("/mtapi/v1/set_nickname")
    Observable<CoreDataResponse<NickNameInfo>> setNickname(@FieldMap Map<String, Object> params);

    /**
     * Multipart rather than form-encoded: the caller builds every part, including the image file,
     * and Retrofit joins the list into one multipart body.
     */
    @Multipart
    @POST("/mtapi/v1/set_headimg")
    Observable<CoreDataResponse<HeadImgInfo>> setHeadImage(@Part List<MultipartBody.Part> parts);

    /**
     * Marking a favorite goes out as a GET, so its parameters appear in the URL query rather than
     * in a body, unlike the favorites list call below, which posts a form.
     */
    @GET("/mtapi/v1/set_favorite")
    Observable<CoreDataResponse<Object>> setFavorite(@QueryMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("/mtapi/v1/favorite")
    Observable<CoreDataResponse<List<ArtcleFavoriteInfo>>> getFavorites(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("/mtapi/v1/getad")
    Observable<CoreDataResponse<List<AdModel>>> getAdModels(@FieldMap Map<String, Object> params);

    //live
    @GET("/wx/getLivePrices")
    Observable<CoreDataResponse<List<OrderProductEntity>>> getLivePrices(@QueryMap Map<String, Object> params);

    /**
     * The live payment calls sit under /wx at the host root. The prices call returns a list of
     * products, this order call returns the order's identifying info, and getLiveInfo fetches the
     * live's details.
     */
    @FormUrlEncoded
    @POST("/wx/LiveOpenOrder")
    Observable<CoreDataResponse<WXOrderUniqueInfo>> createLiveOrder(@FieldMap Map<String, Object> params);

    @GET("/wx/getLiveInfo")
    Observable<CoreDataResponse<LiveInfo>> getLiveInfo(@QueryMap Map<String, Object> params);

    //pushToken
    @FormUrlEncoded
    @POST("/mtapi/v1/pushToken")
    Observable<CoreDataResponse<Object>> pushToken(@FieldMap Map<String, Object> params);

    ///////////////////////////////////////////////////////////////////////////
    //板块文章
    ///////////////////////////////////////////////////////////////////////////
    @FormUrlEncoded
    @Headers("apiversion:1.5")
    @POST("/get_new_variety_articles")
    Observable<CoreDataResponse<ProductArtModel>> getNewVarietyArticles(@FieldMap Map<String, Object> params);

    ///////////////////////////////////////////////////////////////////////////
    //分析师文章
    ///////////////////////////////////////////////////////////////////////////
    @FormUrlEncoded
    @Headers("apiversion:1.5")
    @POST("/get_new_analyst_articles")
    Observable<CoreDataResponse<ProductArtModel>> getNewAnalystArticles(@FieldMap Map<String, Object> params);

    ///////////////////////////////////////////////////////////////////////////
    //全部文章
    ///////////////////////////////////////////////////////////////////////////
    @FormUrlEncoded
    @Headers("apiversion:1.5")
    @POST("/get_new_articles")
    Observable<CoreDataResponse<List<ArticlesModel>>> getNewArticles(@FieldMap Map<String, Object> params);

    ///////////////////////////////////////////////////////////////////////////
    //文章内容 新接口
    ///////////////////////////////////////////////////////////////////////////
    @GET("/get_article_v2")
    @Headers("apiversion:1.5")
    Observable<V3DetailArticleInfo> getArticleV2(@QueryMap Map<String,Object> params);
}
