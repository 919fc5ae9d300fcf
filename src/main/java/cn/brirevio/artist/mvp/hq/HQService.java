/*
 * Gathers the quote-side requests: K-line and minute data, closing prices, symbol lists and types,
 * watchlists, market rank and price alerts. Each request is created with createApi for one of
 * AppApi, JavaApi, TbjApi or WSNCApi against that API's host, and the caller's map is forwarded as
 * the request parameters. Most methods return RxJava 2 Observables passed through the inherited
 * switchThread. Four methods instead use the RxJava 1 RxService from the tools package and route
 * through the private switchThread1, which subscribes on the io scheduler and delivers on the
 * Android main thread. The two reqPriceInfo overloads differ in client, host and result model.
 */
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
import cn.brirevio.artist.model.quote.OnlineOptionalInfo;
import cn.brirevio.base.ContextManager;
import cn.brirevio.base.http.RxService;
import cn.brirevio.base.mvp.BaseService;

import com.meituan.android.walle.WalleChannelReader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HQService extends BaseService {

    /**
     * reqKLineDatas and reqKLine call two different JavaApi endpoints with the same result type;
     * neither adds anything to the caller's map.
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
     * Callers pass nothing in, so every call asks for page 1 with pre_page 1000 and compulsion
     * live, on top of the login parameters.
     */
    public Observable<CoreDataResponse<BasePageContent<SymbolItem>>> getQuoteSymbols() {
        Map<String, Object> params = ApiParamsUtils.getLoginParams();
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
     * Takes a bare symbol id and answers in the hq ClosePriceModel; the map-taking overload
     * further down answers in the quote package's model over RxJava 1.
     */
    public Observable<JavaCoreDataResponse<List<ClosePriceModel>>> reqPriceInfo(String symbolId) {
        return switchThread(RxService.createApi(JavaApi.class, AppHostManager.getJavaApiHost()).reqPriceInfo(symbolId));
    }

    public Observable<CoreDataResponse<List<SymbolTypeInfo>>> getSymbolTypeInfo(String env) {
        // A fresh map is built rather than the login set, so no login keys are sent with this
        // request: only env from the caller, a fixed distributor and the install channel.
        Map<String, Object> params = new HashMap<>();
        params.put("env", env);
        params.put("distributor", 5);
        // The channel is read through WalleChannelReader from the application held by
        // ContextManager.
        String distributor_channel = WalleChannelReader.getChannel(ContextManager.getInstance().getApplication());
        // An empty or null channel from the channel reader falls back to "official", so the key is never sent
        // empty.
        params.put("distributor_channel", TextUtils.isEmpty(distributor_channel) ? "official" : distributor_channel);
        return switchThread(RxService.createApi(AppApi.class, AppHostManager.getPhpApiHost()).getSymbolTypeInfo(params));
    }

    public Observable<CoreDataResponse<List<OpenAppSymbolInfo>>> reqAppOpenSymbol(Map<String, Object> params) {
        // reqAppOpenSymbol, getSymbolList and setSymbolList share the WSNCApi proxy at
        // ApiParamsUtils.BASE201904; TradeContract's syncOptionals writes the watchlist through
        // setSymbolList.
        return switchThread(RxService.createApi(WSNCApi.class, ApiParamsUtils.BASE201904).reqAppOpenSymbol(params));
    }

    public Observable<CoreDataResponse<String>> getOptionList(Map<String, Object> params) {
        // getOptionList and updateOptionList resolve the TbjApi host from wall.server, the same
        // lookup AppService uses for its article and DKB calls.
        return switchThread(RxService.createApi(TbjApi.class, System.getProperty("wall.server", "http://api.quotes.example")).getOptionList(params));
    }

    public Observable<CoreDataResponse<Object>> updateOptionList(Map<String, Object> params) {
        return switchThread(RxService.createApi(TbjApi.class, System.getProperty("wall.server", "http://api.quotes.example")).updateOptionList(params));
    }

    /**
     * Package-private, unlike its neighbours, so this market rank request can be reached from
     * classes in this package alone.
     */
    Observable<JavaCoreDataResponse<MarketRankInfo>> reqMarketRank(Map<String, Object> params) {
        return switchThread(RxService.createApi(JavaApi.class, AppHostManager.getJavaApiHost()).reqMarketRank(params));
    }

    public Observable<JavaCoreDataResponse<Object>> reqSetPriceRemind(Map<String, Object> params) {
        // The four price-alert calls (set, edit, get, delete) all go to the Java API host with the
        // caller's map; only the get call carries a typed list back, the others answer with
        // Object.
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

    public Observable<CoreDataResponse<List<OptionalInfo>>> getSymbolList(Map<String, Object> params) {
        return switchThread(RxService.createApi(WSNCApi.class, ApiParamsUtils.BASE201904).getSymbolList(params));
    }

    public Observable<CoreDataResponse<Object>> setSymbolList(Map<String, Object> params) {
        return switchThread(RxService.createApi(WSNCApi.class, ApiParamsUtils.BASE201904).setSymbolList(params));
    }

    /**
     * Closing prices of the quote screen (rx1 presenters of NewQuoteContract).
     */
    public rx.Observable<CoreDataResponse<List<cn.brirevio.artist.model.quote.ClosePriceModel>>> reqPriceInfo(Map<String, Object> params) {
        // Built against AppApi.HOST_URL instead of the host manager, and returned as an RxJava 1
        // Observable so the NewQuoteContract presenters can subscribe to it.
        return switchThread1(cn.brirevio.artist.tools.RxService.createApi(AppApi.class, AppApi.HOST_URL).reqPriceInfo(params));
    }

    /**
     * The user's optional symbols kept online, as the JSON text of a list of {name, code}.
     */
    public rx.Observable<CoreDataResponse<OnlineOptionalInfo>> getOnlineOptionals(Map<String, Object> params) {
        return switchThread1(cn.brirevio.artist.tools.RxService.createApi(AppApi.class, AppApi.HOST_URL).getOnlineOptionals(params));
    }

    /**
     * Stores the user's optional symbols online ("json_val").
     */
    public rx.Observable<CoreDataResponse<Object>> syncOptionals(Map<String, Object> params) {
        // The caller supplies json_val; this method adds nothing to the map before sending it.
        return switchThread1(cn.brirevio.artist.tools.RxService.createApi(AppApi.class, AppApi.HOST_URL).syncOptionals(params));
    }

    /** The price ranges (day, week, month, year) of a symbol. */
    public Observable<CoreDataResponse<cn.brirevio.artist.model.quote.DPriceModel>> dPrice(Map<String, Object> params) {
        Observable<CoreDataResponse<cn.brirevio.artist.model.quote.DPriceModel>> observable =
                RxService.createApi(AppApi.class, AppApi.HOST_URL).dPrice(params);
        // dPrice is the one RxJava 2 call on AppApi.HOST_URL; a null proxy result gives null back,
        // as in the other wrappers.
        return observable == null ? null : switchThread(observable);
    }

    /** The type of each symbol, under "security". */
    public rx.Observable<CoreDataResponse<Map<String, Object>>> getDianChaInfo(Map<String, Object> params) {
        return switchThread1(cn.brirevio.artist.tools.RxService.createApi(AppApi.class, AppApi.HOST_URL).getDianChaInfo(params));
    }

    private static <T> rx.Observable<T> switchThread1(rx.Observable<T> observable) {
        // A null source gives null back, so the rx1 methods keep the same null-in, null-out
        // contract. Otherwise the work subscribes on the io scheduler and results arrive on the
        // Android main thread, so subscribers may touch views directly.
        return observable == null ? null : observable.subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }
}
