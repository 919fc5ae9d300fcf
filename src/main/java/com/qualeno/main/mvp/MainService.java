/*
 * Exposes the network calls for the presenters in MainContract as package-private methods, so only
 * code in this package can reach them.
 */
package com.qualeno.main.mvp;

import io.reactivex.Observable;

import cn.brirevio.artist.model.base.CoreDataResponse;
import cn.brirevio.base.http.RxService;
import cn.brirevio.base.mvp.BaseService;

import com.qualeno.live.model.LiveInfo;
import com.qualeno.main.api.ServerConfig;
import com.qualeno.main.api.NewsApi;
import com.qualeno.main.api.UserApi;
import com.qualeno.main.model.order.OrderProductEntity;
import com.qualeno.main.model.order.OrderResultEntity;
import com.qualeno.main.model.order.WXOrderUniqueInfo;
import com.qualeno.main.model.order.WXPayEntity;

import java.util.List;
import java.util.Map;

/**
 * Each call builds its API through RxService and wraps it with switchThread; order creation and
 * payment results use apiHost, while cooperation products, live orders and live info use
 * backupApiHost.
 */
public class MainService extends BaseService {

    /**
     * Returns the raw payment reply rather than a CoreDataResponse wrapper, which is why its
     * caller only checks the body for null.
     */
    Observable<WXPayEntity> getUnifiedOrder(Map<String, Object> params) {
        return switchThread(RxService.createApi(NewsApi.class, ServerConfig.apiHost).createUnifiedOrder(params));
    }


    /**
     * Fetches payment order status through the same API interface and host as getUnifiedOrder.
     */
    Observable<OrderResultEntity> getOrderResult(Map<String, Object> params) {
        return switchThread(RxService.createApi(NewsApi.class, ServerConfig.apiHost).getPayOrder(params));
    }

    /**
     * The cooperation product list comes from the getLivePrices endpoint of UserApi.
     */
    Observable<CoreDataResponse<List<OrderProductEntity>>> getCooperationProduct(Map<String, Object> params) {
        return switchThread(RxService.createApi(UserApi.class, ServerConfig.backupApiHost).getLivePrices(params));
    }

    /**
     * Creates a live order whose reply carries the prepay info used to start payment.
     */
    Observable<CoreDataResponse<WXOrderUniqueInfo>> reqLiveOpenOrder(Map<String, Object> params) {
        return switchThread(RxService.createApi(UserApi.class, ServerConfig.backupApiHost).createLiveOrder(params));
    }

    Observable<CoreDataResponse<LiveInfo>> reqLiveInfo(Map<String, Object> params) {
        return switchThread(RxService.createApi(UserApi.class, ServerConfig.backupApiHost).getLiveInfo(params));
    }
}
