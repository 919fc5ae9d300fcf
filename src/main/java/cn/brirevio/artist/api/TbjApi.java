/*
 * Declares Retrofit calls with RxJava 2 Observables over the same CoreDataResponse envelope that
 * AppApi uses. The interface names no host, so the base URL comes from the Retrofit builder that
 * creates it.
 */
package cn.brirevio.artist.api;

import cn.brirevio.artist.model.base.CoreDataResponse;
import cn.brirevio.artist.model.hq.ArticleAboutKLineLists;
import cn.brirevio.artist.model.hq.DKBInfo;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * The quotes site's api: articles about a K-line, long/short ratios and the online optional
 * symbols.
 */
public interface TbjApi {

    @GET("api/article/aboutKLine")
    Observable<CoreDataResponse<ArticleAboutKLineLists>> getAboutArticle(@QueryMap Map<String, Object> params);

    @GET("api/market/duoKongBi")
    Observable<CoreDataResponse<DKBInfo>> getDuoKongBiInfo(@QueryMap Map<String, Object> params);

    /**
     * The optional list comes back as a single String payload rather than a typed list.
     */
    @GET("api/optional/list")
    Observable<CoreDataResponse<String>> getOptionList(@QueryMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/optional/update")
    Observable<CoreDataResponse<Object>> updateOptionList(@FieldMap Map<String, Object> params);
}
