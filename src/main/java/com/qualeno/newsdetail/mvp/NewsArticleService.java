/*
 * Builds the article-detail request by creating a UserApi client for ServerConfig.apiCnHost and
 * calling getArticleV2 with the given parameters. The result passes through the base service's
 * switchThread before it is returned.
 */
package com.qualeno.newsdetail.mvp;

import io.reactivex.Observable;

import cn.brirevio.base.http.RxService;
import cn.brirevio.base.mvp.BaseService;

import com.qualeno.main.api.ServerConfig;
import com.qualeno.main.api.UserApi;
import com.qualeno.newsdetail.model.V3DetailArticleInfo;

import java.util.Map;

public class NewsArticleService extends BaseService {
    Observable<V3DetailArticleInfo> reqNewDetail(Map<String, Object> params) {
        return switchThread(RxService.createApi(UserApi.class, ServerConfig.apiCnHost).getArticleV2(params));
    }
}
