package com.qualeno.live.mvp;

import io.reactivex.Observable;

import cn.brirevio.base.http.RxService;
import cn.brirevio.base.mvp.BaseService;

import com.qualeno.live.mvp.model.NewsFlashInfo;
import com.qualeno.live.mvp.model.WSCNDataResponse;

import java.util.List;
import java.util.Map;

/**
 * Second-version service for the news flash list, using LiveApi on its own fixed host.
 */
public class LiveServiceV2 extends BaseService {
    /**
     * Package-private, so only classes in this package can call it. Results come wrapped in
     * WSCNDataResponse.
     */
    Observable<WSCNDataResponse<List<NewsFlashInfo>>> reqNewFlashList(Map<String, Object> params) {
        return switchThread(RxService.createApi(LiveApi.class, "http://api.example")
                .reqNewFlashList(params));
    }
}
