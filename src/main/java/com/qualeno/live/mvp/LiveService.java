/*
 * Sends the live feed and live search requests with the caller's parameter map as given, wrapped
 * by the base class's thread switching.
 */
package com.qualeno.live.mvp;

import io.reactivex.Observable;

import cn.brirevio.artist.model.base.WSBaseModel;
import cn.brirevio.base.http.RxService;
import cn.brirevio.base.mvp.BaseService;

import com.qualeno.live.model.NewsLiveListEntity;
import com.qualeno.main.api.ServerConfig;

import java.util.Map;

/**
 * Builds live feed requests (LiveApi) against ServerConfig.apiHost. switchThread applies the base class's
 * thread switching.
 */
public class LiveService extends BaseService {
    public Observable<WSBaseModel<NewsLiveListEntity>> getNewsLive(Map<String, Object> params) {

        return switchThread(RxService.createApi(LiveApi.class, ServerConfig.apiHost)
                .getLives(params));

    }

    /**
     * SearchPresenter fills this map from a Bundle, so every value it sends is a string.
     */
    public Observable<WSBaseModel<NewsLiveListEntity>> reqSearchLiveNews(Map<String, Object> params) {
        return switchThread(RxService.createApi(LiveApi.class, ServerConfig.apiHost)
                .searchLives(params));
    }

}
