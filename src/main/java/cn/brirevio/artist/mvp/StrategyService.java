/*
 * Builds the HTTP requests for the financial calendar. Each call creates a WSNCApi client against
 * the base URL in the "wall.server" system property, falling back to a built-in default, and
 * passes the resulting observable through BaseService.switchThread. The detail and history calls
 * wrap the ticker into their own query maps.
 */
package cn.brirevio.artist.mvp;

import io.reactivex.Observable;

import cn.brirevio.artist.api.WSNCApi;
import cn.brirevio.artist.model.calendar.CalendarDetailResponse;
import cn.brirevio.artist.model.calendar.CalendarItemResponse;
import cn.brirevio.base.http.RxService;
import cn.brirevio.base.mvp.BaseService;
import cn.ixrelor.quote.entity.CalendarHistoryResponse;

import java.util.HashMap;
import java.util.Map;

/**
 *   @desc : 策略相关接口管理
 */
public class StrategyService extends BaseService {

    /**
     * The caller's map, with its start, end and optional importances, is sent unchanged.
     */
    public Observable<CalendarItemResponse> getCalendarEvents(Map<String, Object> params) {
        return switchThread(RxService.createApi(WSNCApi.class, System.getProperty("wall.server", "http://api-prod.qualeno.com"))
                .getCalendarEvents(params));
    }
    /**
     * Sends the ticker as "wscn_ticker" with the fixed ticker_type "finfo".
     */
    public Observable<CalendarDetailResponse> getCalendarDetail(String params) {
        Map<String, Object> queryParams = new HashMap<>();
        queryParams.put("wscn_ticker", params);
        queryParams.put("ticker_type", "finfo");
        return switchThread(RxService.createApi(WSNCApi.class, System.getProperty("wall.server", "http://api-prod.qualeno.com"))
                .getCalendarDetail(queryParams));
    }

    /**
     * Sends only the ticker, as "wscn_ticker", with no ticker_type.
     */
    public Observable<CalendarHistoryResponse> getCalendarHistory(String param) {
        Map<String, Object> queryParams = new HashMap<>();
        queryParams.put("wscn_ticker", param);
        return switchThread(RxService.createApi(WSNCApi.class, System.getProperty("wall.server", "http://api-prod.qualeno.com"))
                .getCalendarHistory(queryParams));
    }
}
