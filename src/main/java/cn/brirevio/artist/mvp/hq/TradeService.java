/*
 * Wraps the trading endpoints of AppApi (assets, account, variety info, opening, pending orders,
 * closing, updating and listing trades) in Observables that subscribe on the RxJava IO scheduler
 * and deliver on the Android main thread. Each method forwards the caller's parameter map
 * unchanged to the matching AppApi call built by RxService for AppApi.HOST_URL. The class has no
 * fields, so its calls need no particular order. Every method returns null when the API gives no
 * observable, so callers must check before subscribing.
 */
package cn.brirevio.artist.mvp.hq;

import cn.brirevio.artist.api.AppApi;
import cn.brirevio.artist.model.account.ForeignExchangeModel;
import cn.brirevio.artist.model.account.H5AssetInfo;
import cn.brirevio.artist.model.base.CoreDataResponse;
import cn.brirevio.artist.model.quote.DetailVariesInfo;
import cn.brirevio.artist.model.quote.ForeignOrderModel;
import cn.brirevio.artist.model.quote.HistoryOrderModel;
import cn.brirevio.artist.model.quote.PendinigOrderModel;
import cn.brirevio.artist.model.quote.PositionDetailInfo;
import cn.brirevio.artist.model.quote.TradeDatas;
import cn.brirevio.artist.model.quote.VarietiesInfo;
import cn.brirevio.artist.tools.RxService;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TradeService {

    /**
     * 查询H5资产
     */
    public Observable<CoreDataResponse<H5AssetInfo>> getH5Asset(Map<String, Object> params) {

        // The API proxy is obtained on each call; no instance is kept in this class.
        Observable<CoreDataResponse<H5AssetInfo>> observableBase = RxService.createApi(AppApi.class, AppApi.HOST_URL).getH5Asset(params);
        if (observableBase != null) {
            // subscribeOn moves the request onto the IO scheduler, and observeOn delivers the
            // result and any error on the main thread, so subscribers can update views directly.
            return observableBase.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
        return null;
    }

    /**
     * 获取变种信息
     */
    public Observable<CoreDataResponse<VarietiesInfo>> getDetailVarietieInfo(Map<String, Object> params) {

        // Calls getVarietiesInfo and returns VarietiesInfo. The DetailVariesInfo type comes from
        // getDetailVarietieInfoNew below, which uses a different endpoint.
        Observable<CoreDataResponse<VarietiesInfo>> observableBase = RxService.createApi(AppApi.class, AppApi.HOST_URL).getVarietiesInfo(params);
        if (observableBase != null) {
            return observableBase.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
        return null;
    }

    /**
     * 获取变种详细信息
     */
    public Observable<CoreDataResponse<DetailVariesInfo>> getDetailVarietieInfoNew(Map<String, Object> params) {

        // Uses the separate getVarietiesInfoNew endpoint. The two variety methods return different
        // types and are not interchangeable.
        Observable<CoreDataResponse<DetailVariesInfo>> observableBase = RxService.createApi(AppApi.class, AppApi.HOST_URL).getVarietiesInfoNew(params);
        if (observableBase != null) {
            return observableBase.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
        return null;
    }

    /**
     * 外汇账户信息
     */
    public Observable<CoreDataResponse<ForeignExchangeModel>> foreignExchangeAxxount(Map<String, Object> params) {
        // Returns the account data typed as ForeignExchangeModel; the parameter map is passed
        // through unchanged.
        Observable<CoreDataResponse<ForeignExchangeModel>> observable = RxService.createApi(AppApi.class, AppApi.HOST_URL).foreignExchangeAxxount(params);
        if (observable != null) {
            return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }
        return null;
    }

    /**
     * 外汇开仓
     */
    public Observable<CoreDataResponse<ForeignOrderModel>> openTrader(Map<String, Object> params) {

        // Opening a trade returns a typed ForeignOrderModel, unlike closeTrader, whose data is
        // untyped Object.
        Observable<CoreDataResponse<ForeignOrderModel>> observable = RxService.createApi(AppApi.class, AppApi.HOST_URL).openTrader(params);
        if (observable != null) {
            return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }
        return null;
    }

    /**
     * 挂单
     */
    public Observable<CoreDataResponse<PendinigOrderModel>> pendingOrder(Map<String, Object> params) {

        // Placing a pending order returns a PendinigOrderModel, while modifying or deleting one
        // returns only status with Object data.
        Observable<CoreDataResponse<PendinigOrderModel>> observable = RxService.createApi(AppApi.class, AppApi.HOST_URL).pendingOrder(params);
        if (observable != null) {
            return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }
        return null;
    }

    /**
     * 修改挂单
     */
    public Observable<CoreDataResponse<Object>> pendingModify(Map<String, Object> params) {

        // With Object data, callers can rely only on the response's status, such as isSuccess and
        // getMsg.
        Observable<CoreDataResponse<Object>> observable = RxService.createApi(AppApi.class, AppApi.HOST_URL).pendingModify(params);
        if (observable != null) {
            return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }
        return null;
    }

    /**
     * 删除挂单
     */
    public Observable<CoreDataResponse<Object>> pendingDelete(Map<String, Object> params) {

        // Status-only response, the same as pendingModify.
        Observable<CoreDataResponse<Object>> observable = RxService.createApi(AppApi.class, AppApi.HOST_URL).pendingDelete(params);
        if (observable != null) {
            return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }
        return null;
    }

    /**
     * 平仓
     */
    public Observable<CoreDataResponse<Object>> closeTrader(Map<String, Object> params) {

        // Closing returns only status; no position data comes back typed in this response.
        Observable<CoreDataResponse<Object>> observable = RxService.createApi(AppApi.class, AppApi.HOST_URL).closeTrader(params);
        if (observable != null) {
            return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }
        return null;
    }

    /**
     * 修改持仓单状态
     */
    public Observable<CoreDataResponse<Object>> updateTrader(Map<String, Object> params) {
        // Also returns untyped Object data, so only the status is usable.
        Observable<CoreDataResponse<Object>> observable = RxService.createApi(AppApi.class, AppApi.HOST_URL).updateTrader(params);
        if (observable != null) {
            return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }
        return null;
    }

    /**
     * 查询持仓详情
     */
    public Observable<CoreDataResponse<PositionDetailInfo>> getTradeDetail(Map<String, Object> params) {
        // Returns one PositionDetailInfo, as opposed to the aggregate TradeDatas of getAllTrades.
        Observable<CoreDataResponse<PositionDetailInfo>> observable = RxService.createApi(AppApi.class, AppApi.HOST_URL).getTradeDetail(params);
        if (observable != null) {
            return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }
        return null;
    }

    /**
     * 查询所有单子
     */
    public Observable<CoreDataResponse<TradeDatas>> getAllTrades(Map<String, Object> params) {

        // Returns a single TradeDatas object rather than a list, so how the trades are grouped is
        // defined by that model.
        Observable<CoreDataResponse<TradeDatas>> observable = RxService.createApi(AppApi.class, AppApi.HOST_URL).getAllTrades(params);
        if (observable != null) {
            return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }
        return null;
    }

    /**
     * 交易记录
     */
    public Observable<CoreDataResponse<List<HistoryOrderModel>>> getTradeRecord(Map<String, Object> params) {

        // Trade records come back as a plain, unpaged List of HistoryOrderModel.
        Observable<CoreDataResponse<List<HistoryOrderModel>>> observable = RxService.createApi(AppApi.class, AppApi.HOST_URL).getTradeRecord(params);
        if (observable != null) {
            return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }
        // As in every method here, null is returned when the API yields no observable.
        return null;
    }

}
