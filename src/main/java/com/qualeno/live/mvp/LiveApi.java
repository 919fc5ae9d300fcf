package com.qualeno.live.mvp;

import cn.brirevio.artist.data.calendar.FanacialHistoryItemInfo;
import cn.brirevio.artist.model.calendar.FinancialDataIInfoList;
import cn.brirevio.artist.model.calendar.FinancialEventInfoList;

import cn.brirevio.artist.model.base.WSBaseModel;

import com.qualeno.live.model.FinancialDetailItemInfo;
import com.qualeno.live.model.NewsLiveListEntity;
import com.qualeno.live.mvp.model.NewsFlashInfo;
import com.qualeno.live.mvp.model.WSCNDataResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import java.util.List;
import java.util.Map;

public interface LiveApi {

    String LiveTestHost = "http://live-api-test.example";
    String LiveHost = "http://live-api.example";

    /**
     * Paging and filter values travel as query parameters built from the map.
     */
    @GET("/api/v1/getBriefLists")
    Observable<WSCNDataResponse<List<NewsFlashInfo>>> reqNewFlashList(@QueryMap Map<String, Object> params);

    /** Economic data releases of one day ("date" yyyyMMdd). */
    @GET("/api/v1/calendar/data")
    Observable<FinancialDataIInfoList> reqFinanceData(@Query("date") String date);

    /** Financial events of one day ("date" yyyyMMdd). */
    @GET("/api/v1/calendar/events")
    Observable<FinancialEventInfoList> reqFinanceEvents(@Query("date") String date);

    /** Description of one data series (frequency, institution, impact, paraphrase). */
    @GET("/api/v1/calendar/detail")
    Observable<WSCNDataResponse<FinancialDetailItemInfo>> reqFinanceDataDetail(@Query("cate_id") String cateId);

    /** Past releases of one data series, newest first. */
    @GET("/api/v1/calendar/history")
    Observable<WSCNDataResponse<List<FanacialHistoryItemInfo>>> reqFinanceHistory(@Query("cate_id") String cateId);

    /** Live items of a channel, paged by cursor (as NewsApi.getLives). */
    @GET("apiv1/content/lives")
    Observable<WSBaseModel<NewsLiveListEntity>> getLives(@QueryMap Map<String, Object> params);

    /** Live items found by keyword or up to a day (as NewsApi.searchLives). */
    @GET("apiv1/search/live")
    Observable<WSBaseModel<NewsLiveListEntity>> searchLives(@QueryMap Map<String, Object> params);
}
