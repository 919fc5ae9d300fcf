/*
 * Wraps each follow-trading endpoint of the AppApi interface in an Observable that subscribes on
 * the RxJava IO scheduler and delivers results on the Android main thread. Every method does the
 * same three steps: build the API proxy from RxService for AppApi.HOST_URL, pass the caller's
 * parameter map straight through, and attach the two schedulers. The class has no fields, so its
 * methods can be called in any order and from any instance. Each method returns null when the API
 * call yields no observable, so callers must null-check before subscribing.
 */
package cn.brirevio.artist.mvp.documentary;

import cn.brirevio.artist.api.AppApi;
import cn.brirevio.artist.model.PageContent;
import cn.brirevio.artist.model.base.CoreDataResponse;
import cn.brirevio.artist.model.docu.ActiveCopyInfo;
import cn.brirevio.artist.model.docu.CopyingInfo;
import cn.brirevio.artist.model.docu.GensuiInfo;
import cn.brirevio.artist.model.docu.GensuiPandect;
import cn.brirevio.artist.model.docu.HistoryTradeInfo;
import cn.brirevio.artist.model.docu.MasterListInfo;
import cn.brirevio.artist.model.docu.MasterTradingInfo;
import cn.brirevio.artist.model.docu.MasterTradingProfileInfo;
import cn.brirevio.artist.model.docu.MonthProfitInfo;
import cn.brirevio.artist.model.docu.MonthTradeSymbolInfo;
import cn.brirevio.artist.model.docu.PastCopyInfo;
import cn.brirevio.artist.model.docu.PastInfo;
import cn.brirevio.artist.tools.RxService;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DocumentaryService {

    /**
     *获取交易员列表
     */
    public Observable<CoreDataResponse<MasterListInfo>> getMasterList(){
        // createApi is called on every request and no proxy is kept in a field. This list endpoint
        // takes no parameter map, unlike every other method here.
        Observable<CoreDataResponse<MasterListInfo>> observable = RxService.createApi(AppApi.class, AppApi.HOST_URL).getMasterList();
        if (observable != null) {
            // subscribeOn moves the subscription, and so the request, onto the IO scheduler so the
            // main thread does not block. observeOn then hands onNext, onError and onCompleted to
            // the Android main thread, where subscribers may touch views.
            return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }
        // A null return is part of this class's contract because every method does the same. In
        // that case nothing is subscribed or scheduled.
        return null;
    }

    /**
     * 交易员资料页面
     */
    public Observable<CoreDataResponse<MasterTradingProfileInfo>> getMasterProfileInfo(Map<String, Object> map) {
        // The map is forwarded unchanged. Any keys the endpoint needs must already be in it, since
        // no parameters are added here.
        Observable<CoreDataResponse<MasterTradingProfileInfo>> observableBase = RxService.createApi(AppApi.class, AppApi.HOST_URL).getMasterProfileInfo(map);
        if (observableBase != null) {
            return observableBase.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
        return null;
    }

    /**
     * 月均盈利
     */
    public Observable<CoreDataResponse<List<MonthProfitInfo>>> getMonthProfitRates(Map<String, Object> map) {
        // The payload is an unpaged List of MonthProfitInfo, unlike the PageContent wrappers used
        // by the position and history lists below.
        Observable<CoreDataResponse<List<MonthProfitInfo>>> observableBase = RxService.createApi(AppApi.class, AppApi.HOST_URL).getMonthProfitRates(map);
        if (observableBase != null) {
            return observableBase.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
        return null;
    }

    /**
     * 月均交易
     */
    public Observable<CoreDataResponse<MonthTradeSymbolInfo>> getMonthTradeSymbols(Map<String, Object> map) {
        Observable<CoreDataResponse<MonthTradeSymbolInfo>> observableBase = RxService.createApi(AppApi.class, AppApi.HOST_URL).getMonthTradeSymbols(map);
        if (observableBase != null) {
            return observableBase.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
        return null;
    }

    /**
     * 当前持仓
     */
    public Observable<CoreDataResponse<PageContent<MasterTradingInfo>>> getMasterTradingList(Map<String, Object> map) {
        // Paged result: any page or size keys must be put in the map by the caller, because this
        // method adds none.
        Observable<CoreDataResponse<PageContent<MasterTradingInfo>>> observableBase = RxService.createApi(AppApi.class, AppApi.HOST_URL)
                .getMasterTradingList(map);
        if (observableBase != null) {
            return observableBase.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
        return null;
    }

    /**
     * 历史持仓
     */
    public Observable<CoreDataResponse<PageContent<HistoryTradeInfo>>> getMasterHistoryList(Map<String, Object> map) {
        Observable<CoreDataResponse<PageContent<HistoryTradeInfo>>> observableBase = RxService.createApi(AppApi.class, AppApi.HOST_URL).getMasterHistoryList(map);
        if (observableBase != null) {
            return observableBase.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
        return null;
    }


    /**
     * 检测是否可跟单
     */
    public Observable<CoreDataResponse<GensuiInfo>> valid_copy(Map<String, Object> map) {
        // The method only passes on what the endpoint returns, as GensuiInfo. This class does not
        // call master_copy afterwards or enforce any order between the two.
        Observable<CoreDataResponse<GensuiInfo>> observableBase = RxService.createApi(AppApi.class, AppApi.HOST_URL).valid_copy(map);
        if (observableBase != null) {
            return observableBase.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
        return null;
    }

    /**
     * 跟单方法
     */
    public Observable<CoreDataResponse<Object>> master_copy(Map<String, Object> map){
        // The data type is Object, so subscribers can rely only on the response's status fields
        // and not on a typed payload.
        Observable<CoreDataResponse<Object>> observableBase = RxService.createApi(AppApi.class, AppApi.HOST_URL).master_copy(map);
        if (observableBase != null) {
            return observableBase.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
        return null;
    }

    /**
     * 取消跟单方法
     */
    public Observable<CoreDataResponse<Object>> master_uncopy(Map<String, Object> map){
        // Same shape as master_copy; the two differ only in the AppApi method they call.
        Observable<CoreDataResponse<Object>> observableBase = RxService.createApi(AppApi.class, AppApi.HOST_URL).master_uncopy(map);
        if (observableBase != null) {
            return observableBase.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
        return null;
    }


    /**
     * 跟单摘要
     */
    public Observable<CoreDataResponse<GensuiPandect>> getPandect(Map<String, Object> map) {
        // The call chain is split over two lines but builds the request the same way as the other
        // methods.
        Observable<CoreDataResponse<GensuiPandect>> observableBase = RxService.createApi(AppApi.class, AppApi.HOST_URL)
                .getPandect(map);
        if (observableBase != null) {
            return observableBase.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
        return null;
    }

    /**
     * 当前跟单
     */
    public Observable<CoreDataResponse<List<CopyingInfo>>> getActiveCopys(Map<String, Object> map) {
        // Returns a List of CopyingInfo. getCopyingList below uses a different endpoint and
        // element type (ActiveCopyInfo), so the two are not interchangeable.
        Observable<CoreDataResponse<List<CopyingInfo>>> observableBase = RxService.createApi(AppApi.class, AppApi.HOST_URL)
                .getActiveCopys(map);
        if (observableBase != null) {
            return observableBase.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
        return null;
    }
    /**
     * 历史跟单
     */
    public Observable<CoreDataResponse<List<PastInfo>>> getPastCopys(Map<String, Object> map) {
        // Unpaged List of PastInfo, whereas getPastList returns a PageContent of PastCopyInfo.
        Observable<CoreDataResponse<List<PastInfo>>> observableBase = RxService.createApi(AppApi.class, AppApi.HOST_URL)
                .getPastCopys(map);
        if (observableBase != null) {
            return observableBase.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
        return null;
    }

    /**
     * 跟单中列表
     */
    public Observable<CoreDataResponse<List<ActiveCopyInfo>>> getCopyingList(Map<String, Object> map) {
        Observable<CoreDataResponse<List<ActiveCopyInfo>>> observableBase = RxService.createApi(AppApi.class, AppApi.HOST_URL)
                .getCopyingList(map);
        if (observableBase != null) {
            return observableBase.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
        return null;
    }

    /**
     * 已跟单列表
     */
    public Observable<CoreDataResponse<PageContent<PastCopyInfo>>> getPastList(Map<String, Object> map) {
        // The only copy-record list here wrapped in PageContent, so callers page through it with
        // keys they put in the map.
        Observable<CoreDataResponse<PageContent<PastCopyInfo>>> observableBase = RxService.createApi(AppApi.class, AppApi.HOST_URL)
                .getPastList(map);
        if (observableBase != null) {
            return observableBase.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
        // As in every method above, null reaches the caller when the API yields no observable.
        return null;
    }

}
