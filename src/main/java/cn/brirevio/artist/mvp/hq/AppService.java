/*
 * Wraps four remote requests behind API proxies built by RxService.createApi and returns each one
 * as an RxJava 2 Observable after passing it through the inherited switchThread. The
 * app-configuration call starts from the login parameters of ApiParamsUtils and adds third_tag.
 * The article and DKB calls go to the host named by the system property wall.server, and the
 * statistics call goes to the Java API host. Each method returns null when the proxy yields no
 * Observable, so callers such as TradeContract's TradeingPresenter test for null before
 * subscribing.
 */
package cn.brirevio.artist.mvp.hq;

import io.reactivex.Observable;

import cn.brirevio.artist.api.ApiParamsUtils;
import cn.brirevio.artist.api.AppApi;
import cn.brirevio.artist.api.AppHostManager;
import cn.brirevio.artist.api.JavaApi;
import cn.brirevio.artist.api.TbjApi;
import cn.brirevio.artist.data.app.AppConfInfo;
import cn.brirevio.artist.model.hq.ArticleAboutKLineLists;
import cn.brirevio.artist.model.base.CoreDataResponse;
import cn.brirevio.artist.model.base.JavaCoreDataResponse;
import cn.brirevio.artist.model.hq.DKBInfo;
import cn.brirevio.artist.model.hq.HQYearStat;
import cn.brirevio.base.http.RxService;
import cn.brirevio.base.mvp.BaseService;

import java.util.Map;

public class AppService extends BaseService {


    public Observable<CoreDataResponse<AppConfInfo>> getAppConf() {
        Map<String, Object> params = ApiParamsUtils.getLoginParams();
        // third_tag is put into the map returned by getLoginParams, so that map has to be mutable
        // or this put throws.
        params.put("third_tag", 1);
        Observable<CoreDataResponse<AppConfInfo>> observable = RxService.createApi(AppApi.class, AppHostManager.getPhpApiHost()).getAppConf(params);
        if (null != observable)
            return switchThread(observable);
        return null;
    }

    public Observable<CoreDataResponse<ArticleAboutKLineLists>> getAboutArticle(Map<String, Object> params) {
        // The host is read from the wall.server system property on every call and falls back to a
        // fixed default when the property is unset; getDuoKongBiInfo below resolves it the same
        // way.
        Observable<CoreDataResponse<ArticleAboutKLineLists>> observable = RxService
                .createApi(TbjApi.class, System.getProperty("wall.server", "http://api.quotes.example"))
                .getAboutArticle(params);
        if (null != observable)
            return switchThread(observable);
        return null;
    }

    public Observable<CoreDataResponse<DKBInfo>> getDuoKongBiInfo(Map<String, Object> params) {
        Observable<CoreDataResponse<DKBInfo>> observable = RxService
                .createApi(TbjApi.class, System.getProperty("wall.server", "http://api.quotes.example"))
                .getDuoKongBiInfo(params);
        if (null != observable) return switchThread(observable);
        return null;
    }

    public Observable<JavaCoreDataResponse<HQYearStat>> getDataStat(Map<String, Object> params) {
        Observable<JavaCoreDataResponse<HQYearStat>> observable = RxService
                .createApi(JavaApi.class, AppHostManager.getJavaApiHost())
                .reqStat(params);

        if (null != observable)
            return switchThread(observable);
        return null;
    }

}
