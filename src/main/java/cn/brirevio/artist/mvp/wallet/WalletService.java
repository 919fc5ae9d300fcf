/*
 * Wraps the wallet and red-packet endpoints of AppApi so that screens get back a
 * ready-to-subscribe Observable. Every method follows the same three steps. It builds an AppApi
 * client for AppApi.HOST_URL through RxService, asks that client for the endpoint's Observable
 * with the caller's parameters, then schedules the network work on the io scheduler and delivers
 * results on the Android main thread. No state is kept between calls, so the methods can be called
 * in any order, and each call builds its own client.
 */
package cn.brirevio.artist.mvp.wallet;

import cn.brirevio.artist.api.AppApi;
import cn.brirevio.artist.model.PageContent;
import cn.brirevio.artist.model.base.CoreDataResponse;
import cn.brirevio.artist.model.wallet.DepositOrderInfo;
import cn.brirevio.artist.model.wallet.MyRedPacketInfo;
import cn.brirevio.artist.model.wallet.WalletInfo;
import cn.brirevio.artist.tools.RxService;

import okhttp3.MultipartBody;

import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WalletService {
    /**
     * The map goes to AppApi unchanged, since this class adds no keys of its own, and the history
     * arrives wrapped in PageContent.
     */
    public Observable<CoreDataResponse<PageContent<WalletInfo>>> getWalletHistories(Map<String,Object> stringObjectMap) {
        AppApi appApi = RxService.createApi(AppApi.class, AppApi.HOST_URL);
        Observable<CoreDataResponse<PageContent<WalletInfo>>> loginObservable = appApi.getWalletHistories(stringObjectMap);
        // A null Observable from AppApi is passed back as null rather than as an empty stream, so
        // callers must check the result before subscribing.
        if (loginObservable == null) return null;
        // subscribeOn moves the request off the calling thread onto the io pool, and observeOn
        // runs onNext, onError and onCompleted on the main thread, so subscribers may update views
        // directly. Nothing is sent until someone subscribes.
        return loginObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same three steps as the history call; the payload here is a single Double.
     */
    public Observable<CoreDataResponse<Double>> getWalletValidBalance(Map<String,Object> stringObjectMap) {
        AppApi appApi = RxService.createApi(AppApi.class, AppApi.HOST_URL);
        Observable<CoreDataResponse<Double>> loginObservable = appApi.getWalletValidBalance(stringObjectMap);
        if (loginObservable == null) return null;
        return loginObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CoreDataResponse<Object>> walletWithdraw(Map<String,Object> stringObjectMap) {
        AppApi appApi = RxService.createApi(AppApi.class, AppApi.HOST_URL);
        Observable<CoreDataResponse<Object>> loginObservable = appApi.walletWithdraw(stringObjectMap);
        if (loginObservable == null) return null;
        return loginObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The deposit response carries a DepositOrderInfo rather than the untyped Object used by the
     * withdraw call.
     */
    public Observable<CoreDataResponse<DepositOrderInfo>> walletDeposit(Map<String,Object> stringObjectMap) {
        AppApi appApi = RxService.createApi(AppApi.class, AppApi.HOST_URL);
        Observable<CoreDataResponse<DepositOrderInfo>> loginObservable = appApi.walletDeposit(stringObjectMap);
        if (loginObservable == null) return null;
        return loginObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Unlike the other methods, this takes a prebuilt multipart body, so the caller must assemble
     * every form field and file part.
     */
    public Observable<CoreDataResponse<Object>> paymentDepositTransfer(MultipartBody params) {
        AppApi appApi = RxService.createApi(AppApi.class, AppApi.HOST_URL);
        Observable<CoreDataResponse<Object>> loginObservable = appApi.paymentDepositTransfer(params);
        if (loginObservable == null) return null;
        return loginObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 领取红包
     *
     * @param stringObjectMap
     */
    public Observable<CoreDataResponse<Object>> bonusReceive(Map<String, Object> stringObjectMap) {
        AppApi appApi = RxService.createApi(AppApi.class, AppApi.HOST_URL);
        Observable<CoreDataResponse<Object>> loginObservable = appApi.bonusReceive(stringObjectMap);
        if (loginObservable == null) return null;
        return loginObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 兑换红包
     *
     * @param stringObjectMap
     */
    public Observable<CoreDataResponse<Object>> bonusExchange(Map<String, Object> stringObjectMap) {
        AppApi appApi = RxService.createApi(AppApi.class, AppApi.HOST_URL);
        Observable<CoreDataResponse<Object>> loginObservable = appApi.bonusExchange(stringObjectMap);
        if (loginObservable == null) return null;
        return loginObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 我的红包列表
     *
     * @param stringObjectMap
     */
    public Observable<CoreDataResponse<PageContent<MyRedPacketInfo>>> myBonusLists(Map<String, Object> stringObjectMap) {
        // Returns red packets in the same PageContent wrapper used for the wallet history.
        AppApi appApi = RxService.createApi(AppApi.class, AppApi.HOST_URL);
        Observable<CoreDataResponse<PageContent<MyRedPacketInfo>>> loginObservable = appApi.myBonusLists(stringObjectMap);
        if (loginObservable == null) return null;
        return loginObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
