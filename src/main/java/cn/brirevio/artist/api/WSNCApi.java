/*
 * Declares the Retrofit calls for the finance calendar (event list, one item's detail, its
 * history) and for the user's online optional symbols, which are read, opened and written back.
 * Each method returns a cold Observable, so no request is sent until something subscribes.
 */
package cn.brirevio.artist.api;

import cn.brirevio.artist.data.dao.OptionalInfo;
import cn.brirevio.artist.model.base.CoreDataResponse;
import cn.brirevio.artist.model.calendar.CalendarDetailResponse;
import cn.brirevio.artist.model.calendar.CalendarItemResponse;
import cn.brirevio.artist.model.hq.OpenAppSymbolInfo;
import cn.ixrelor.quote.entity.CalendarHistoryResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * The news site's api: the finance calendar, and the user's optional symbols kept online
 * (ApiParamsUtils.BASE201904).
 */
public interface WSNCApi {

    @GET("apiv1/finfo/calendars")
    Observable<CalendarItemResponse> getCalendarEvents(@QueryMap Map<String, Object> params);

    @GET("apiv1/finfo/calendar/detail")
    Observable<CalendarDetailResponse> getCalendarDetail(@QueryMap Map<String, Object> params);

    @GET("apiv1/finfo/calendar/history")
    Observable<CalendarHistoryResponse> getCalendarHistory(@QueryMap Map<String, Object> params);

    /**
     * Every entry of params is appended as a query parameter, and a path with no leading slash
     * resolves against the Retrofit base URL.
     */
    @GET("symbol/list")
    Observable<CoreDataResponse<List<OptionalInfo>>> getSymbolList(@QueryMap Map<String, Object> params);

    @GET("symbol/open")
    Observable<CoreDataResponse<List<OpenAppSymbolInfo>>> reqAppOpenSymbol(@QueryMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("symbol/set")
    Observable<CoreDataResponse<Object>> setSymbolList(@FieldMap Map<String, Object> params);
}
