package cn.brirevio.artist.mvp.hq;

import io.reactivex.Observable;

import android.text.TextUtils;

import cn.brirevio.artist.api.ApiParamsUtils;
import cn.brirevio.artist.api.AppApi;
import cn.brirevio.artist.api.AppHostManager;
import cn.brirevio.artist.api.JavaApi;
import cn.brirevio.artist.api.TbjApi;
import cn.brirevio.artist.api.WSNCApi;
import cn.brirevio.artist.data.dao.OptionalInfo;
import cn.brirevio.artist.model.base.BasePageContent;
import cn.brirevio.artist.model.base.CoreDataResponse;
import cn.brirevio.artist.model.base.JavaCoreDataResponse;
import cn.brirevio.artist.model.hq.ClosePriceModel;
import cn.brirevio.artist.model.hq.MarketRankInfo;
import cn.brirevio.artist.model.hq.MinuteInfo;
import cn.brirevio.artist.model.hq.OpenAppSymbolInfo;
import cn.brirevio.artist.model.hq.PriceRemindInfo;
import cn.brirevio.artist.model.hq.QuoteInfo;
import cn.brirevio.artist.model.hq.SymbolItem;
import cn.brirevio.artist.model.hq.SymbolTypeInfo;
import cn.brirevio.base.ContextManager;
import cn.brirevio.base.http.RxService;
import cn.brirevio.base.mvp.BaseService;

import com.a.a.a.g;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Quote, symbol, price alert and watchlist requests spread over the PHP, Java, fixed and
 * BASE201904 hosts.
 */
public class HQService extends BaseService {

    /**
     * The first three methods return null when the API yields no observable; the later ones pass
     * the result straight to switchThread with no null check.
     */
    public Observable<JavaCoreDataResponse<List<QuoteInfo>>> reqKLineDatas(Map<String, Object> map) {
        Observable<JavaCoreDataResponse<List<QuoteInfo>>> observable =
                RxService.createApi(JavaApi.class, AppHostManager.getJavaApiHost()).reqKLineDatas(map);
        if (null != observable)
            return switchThread(observable);
        return null;
    }

    public Observable<JavaCoreDataResponse<List<QuoteInfo>>> reqKLine(Map<String, Object> map) {
        Observable<JavaCoreDataResponse<List<QuoteInfo>>> observable =
                RxService.createApi(JavaApi.class, AppHostManager.getJavaApiHost()).reqKLine(map);
        if (null != observable)
            return switchThread(observable);
        return null;
    }

    public Observable<JavaCoreDataResponse<List<MinuteInfo>>> reqMinuteData(Map<String, Object> map) {
        Observable<JavaCoreDataResponse<List<MinuteInfo>>> observable =
                RxService.createApi(JavaApi.class, AppHostManager.getJavaApiHost()).reqMinuteData(map);

        if (null != observable)
            return switchThread(observable);
        return null;
    }

    /**
     * Asks for page 1 with pre_page 1000, so one call fetches up to 1000 symbols; any past that
     * are not requested.
     */
    public Observable<CoreDataResponse<BasePageContent<SymbolItem>>> getQuoteSymbols() {
        Map<String, Object> params = ApiParamsUtils.getLoginParams();
        // Paging starts at 1 here, not 0.
        params.put("page", 1);
        params.put("pre_page", 1000);
        params.put("compulsion", "live");
        Observable<CoreDataResponse<BasePageContent<SymbolItem>>> observable = RxService
                .createApi(AppApi.class, AppHostManager.getPhpApiHost())
                .getQuoteSymbols(params);
        if (null != observable) return switchThread(observable);
        return null;

    }

    /**
     * Takes the symbol id as a bare argument instead of a parameter map.
     */
    public Observable<JavaCoreDataResponse<List<ClosePriceModel>>> reqPriceInfo(String symbolId) {
        return switchThread(RxService.createApi(JavaApi.class, AppHostManager.getJavaApiHost()).reqPriceInfo(symbolId));
    }

    /**
     * Unlike the other PHP calls this starts from an empty map, not the login parameters.
     */
    public Observable<CoreDataResponse<List<SymbolTypeInfo>>> getSymbolTypeInfo(String env) {
        Map<String, Object> params = new HashMap<>();
        params.put("env", env);
        params.put("distributor", 5);
        String distributor_channel = g.a(ContextManager.getInstance().getApplication());
        // An empty or null channel from g.a falls back to "official", so the key is never sent
        // empty.
        params.put("distributor_channel", TextUtils.isEmpty(distributor_channel) ? "official" : distributor_channel);
        return switchThread(RxService.createApi(AppApi.class, AppHostManager.getPhpApiHost()).getSymbolTypeInfo(params));
    }

    /**
     * Uses the BASE201904 host from ApiParamsUtils rather than AppHostManager.
     */
    public Observable<CoreDataResponse<List<OpenAppSymbolInfo>>> reqAppOpenSymbol(Map<String, Object> params) {
        return switchThread(RxService.createApi(WSNCApi.class, ApiParamsUtils.BASE201904).reqAppOpenSymbol(params));
    }

    public Observable<CoreDataResponse<String>> getOptionList(Map<String, Object> params) {
        return switchThread(RxService.createApi(TbjApi.class, "http://api.quotes.example").getOptionList(params));
    }

    public Observable<CoreDataResponse<Object>> updateOptionList(Map<String, Object> params) {
        return switchThread(RxService.createApi(TbjApi.class, "http://api.quotes.example").updateOptionList(params));
    }

    /**
     * Package-private, so only classes in this package can call it.
     */
    Observable<JavaCoreDataResponse<MarketRankInfo>> reqMarketRank(Map<String, Object> params) {
        return switchThread(RxService.createApi(JavaApi.class, AppHostManager.getJavaApiHost()).reqMarketRank(params));
    }

    public Observable<JavaCoreDataResponse<Object>> reqSetPriceRemind(Map<String, Object> params) {
        return switchThread(RxService.createApi(JavaApi.class, AppHostManager.getJavaApiHost()).reqSetPriceRemind(params));
    }

    public Observable<JavaCoreDataResponse<Object>> reqEditPriceRemind(Map<String, Object> params) {
        return switchThread(RxService.createApi(JavaApi.class, AppHostManager.getJavaApiHost()).reqEditPriceRemind(params));
    }

    public Observable<JavaCoreDataResponse<List<PriceRemindInfo>>> reqGetPriceRemind(Map<String, Object> params) {
        return switchThread(RxService.createApi(JavaApi.class, AppHostManager.getJavaApiHost()).reqGetPriceRemind(params));
    }

    public Observable<JavaCoreDataResponse<Object>> reqDelPriceRemind(Map<String, Object> params) {
        return switchThread(RxService.createApi(JavaApi.class, AppHostManager.getJavaApiHost()).reqDelPriceRemind(params));
    }

    /**
     * Reads the saved symbol list from the same host that setSymbolList writes to.
     */
    public Observable<CoreDataResponse<List<OptionalInfo>>> getSymbolList(Map<String, Object> params) {
        return switchThread(RxService.createApi(WSNCApi.class, ApiParamsUtils.BASE201904).getSymbolList(params));
    }

    public Observable<CoreDataResponse<Object>> setSymbolList(Map<String, Object> params) {
        return switchThread(RxService.createApi(WSNCApi.class, ApiParamsUtils.BASE201904).setSymbolList(params));
    }
}
