/*
 * Wraps each news endpoint of NewsApi as an RxJava Observable. Every method builds a NewsApi
 * client with RxService.createApi against ServerConfig.apiHost, calls one endpoint, and passes the
 * result through the inherited switchThread before returning it. The presenters in NewsContract
 * subscribe to the returned Observable after checking it for null.
 */
package com.qualeno.main.mvp;

import io.reactivex.Observable;

import cn.brirevio.artist.model.base.WSBaseModel;
import cn.brirevio.base.GoldReqParamsUtils;
import cn.brirevio.base.http.RxService;
import cn.brirevio.base.mvp.BaseService;

import com.qualeno.advertisement.model.ad.AdListEntity;
import com.qualeno.main.api.NewsApi;
import com.qualeno.main.api.ServerConfig;
import com.qualeno.main.model.news.ChannelEntity;
import com.qualeno.main.model.news.NewsDetailEntity;
import com.qualeno.main.model.news.NewsListEntity;
import com.qualeno.search.model.ArticleListEntity;

import java.util.Map;

public class NewsService extends BaseService {

    public Observable<WSBaseModel<ChannelEntity>> getChannels() {
        // Only the common request parameters are sent, so the channel list depends on no caller
        // input.
        return switchThread(RxService.createApi(NewsApi.class, ServerConfig.apiHost).getChannels(GoldReqParamsUtils.getCommonParams()));
    }

    /**
     * The caller builds the whole parameter map; the presenters fill cursor, limit, channel and,
     * for some lists, accept.
     */
    public Observable<WSBaseModel<NewsListEntity>> getFabricateArticles(Map<String,Object> params){
        return switchThread(RxService.createApi(NewsApi.class, ServerConfig.apiHost).getFabricatedArticles(params));
    }

    public Observable<WSBaseModel<NewsDetailEntity>> getNewDetail(String title) {
        return switchThread(RxService.createApi(NewsApi.class, ServerConfig.apiHost).getNewsDetail(title));
    }

    public Observable<WSBaseModel<String>> getPageViewArticle(String id) {
        return switchThread(RxService.createApi(NewsApi.class, ServerConfig.apiHost).incrementPageView(id));
    }

    public Observable<WSBaseModel<AdListEntity>> getNewsDetailAd(Map<String,Object> params){
        return switchThread(RxService.createApi(NewsApi.class, ServerConfig.apiHost).getAds(params));
    }

    public Observable<WSBaseModel<ArticleListEntity>> getSearchArticle(Map<String,Object> params){
        return switchThread(RxService.createApi(NewsApi.class, ServerConfig.apiHost).searchArticles(params));
    }
}
