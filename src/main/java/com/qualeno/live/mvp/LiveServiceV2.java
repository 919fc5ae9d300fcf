/*
 * Wraps the financial calendar and news flash endpoints: each method hands its one argument to the
 * API built by api and wraps the result with the base class's thread switching.
 */
package com.qualeno.live.mvp;

import io.reactivex.Observable;

import cn.brirevio.base.http.RxService;
import cn.brirevio.base.mvp.BaseService;

import cn.brirevio.artist.data.calendar.FanacialHistoryItemInfo;
import cn.brirevio.artist.model.calendar.FinancialDataIInfoList;
import cn.brirevio.artist.model.calendar.FinancialEventInfoList;

import com.qualeno.live.model.FinancialDetailItemInfo;
import com.qualeno.live.mvp.model.NewsFlashInfo;
import com.qualeno.live.mvp.model.WSCNDataResponse;

import java.util.List;
import java.util.Map;

public class LiveServiceV2 extends BaseService {
    /**
     * Request methods here are package-private, so only classes in this package can call them.
     */
    Observable<WSCNDataResponse<List<NewsFlashInfo>>> reqNewFlashList(Map<String, Object> params) {
        return switchThread(api().reqNewFlashList(params));
    }

    Observable<FinancialDataIInfoList> reqFinanceData(String date) {
        return switchThread(api().reqFinanceData(date));
    }

    Observable<FinancialEventInfoList> reqFinanceEvents(String date) {
        return switchThread(api().reqFinanceEvents(date));
    }

    Observable<WSCNDataResponse<FinancialDetailItemInfo>> reqFinanceDataDetail(String cateId) {
        return switchThread(api().reqFinanceDataDetail(cateId));
    }

    Observable<WSCNDataResponse<List<FanacialHistoryItemInfo>>> reqFinanceHistory(String cateId) {
        return switchThread(api().reqFinanceHistory(cateId));
    }

    /**
     * The host is read from the system property wall.server on every call, with a built-in default
     * when it is unset and a slash appended; changing the property affects later requests.
     */
    private LiveApi api() {
        return RxService.createApi(LiveApi.class, System.getProperty("wall.server", "http://api.example") + "/");
    }
}
