/*
 * Turns each user account request into an Observable. Every public method passes its parameter
 * map, or its multipart parts, unchanged to the AppApi call of the same name at AppApi.HOST_URL,
 * and returns the result through switchThread. The class has no fields and no shared state, so
 * calls are independent and may come in any order. It never subscribes itself, leaving
 * subscription and error handling to the caller.
 */
package cn.brirevio.artist.mvp.user;

import cn.brirevio.artist.api.AppApi;
import cn.brirevio.artist.model.account.RechargeModel;
import cn.brirevio.artist.model.account.RecordModel;
import cn.brirevio.artist.model.account.TradeOverview;
import cn.brirevio.artist.model.account.TradeSymbols;
import cn.brirevio.artist.model.account.TradeTrend;
import cn.brirevio.artist.model.account.WithdrawInfoModel;
import cn.brirevio.artist.model.account.WithdrawModel;
import cn.brirevio.artist.model.base.CoreDataResponse;
import cn.brirevio.artist.model.user.H5RegisterModel;
import cn.brirevio.artist.model.user.MessageModel;
import cn.brirevio.artist.model.user.UpdateInfoModel;
import cn.brirevio.artist.model.user.UserInfoModel;
import cn.brirevio.artist.tools.RxService;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The user's requests of the trade module (profile, messages, deposits, withdrawals, bank card,
 * trade statistics), like the module's other services: a fresh AppApi each call, work on the io
 * scheduler and the answer on the main thread.
 */
public class UserService {

    /**
     * subscribeOn moves the subscription work to the io scheduler, off the main thread, and
     * observeOn delivers results and errors on the Android main thread, so subscribers may update
     * views directly. A null Observable passes through as null rather than failing here.
     */
    private static <T> Observable<T> switchThread(Observable<T> observable) {
        return observable == null ? null : observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The map's keys and values go to the API as given; this layer adds, checks and removes none
     * of them.
     */
    public Observable<CoreDataResponse<List<MessageModel>>> messageList(Map<String, Object> params) {
        return switchThread(RxService.createApi(AppApi.class, AppApi.HOST_URL).messageList(params));
    }

    /**
     * The list items come back as plain Object, so callers must convert each entry themselves.
     */
    public Observable<CoreDataResponse<List<Object>>> getCityList(Map<String, Object> params) {
        return switchThread(RxService.createApi(AppApi.class, AppApi.HOST_URL).getCityList(params));
    }

    public Observable<CoreDataResponse<List<RecordModel>>> getPaymentRecord(Map<String, Object> params) {
        return switchThread(RxService.createApi(AppApi.class, AppApi.HOST_URL).getPaymentRecord(params));
    }

    public Observable<CoreDataResponse<List<String>>> bankList(Map<String, Object> params) {
        return switchThread(RxService.createApi(AppApi.class, AppApi.HOST_URL).bankList(params));
    }

    /**
     * This call and the next four type their payload as Object, leaving its shape for the caller
     * to read.
     */
    public Observable<CoreDataResponse<Object>> cancelWithdraw(Map<String, Object> params) {
        return switchThread(RxService.createApi(AppApi.class, AppApi.HOST_URL).cancelWithdraw(params));
    }

    public Observable<CoreDataResponse<Object>> checkMt4Status(Map<String, Object> params) {
        return switchThread(RxService.createApi(AppApi.class, AppApi.HOST_URL).checkMt4Status(params));
    }

    public Observable<CoreDataResponse<Object>> getRechargeRate(Map<String, Object> params) {
        return switchThread(RxService.createApi(AppApi.class, AppApi.HOST_URL).getRechargeRate(params));
    }

    public Observable<CoreDataResponse<Object>> walletValidBalance(Map<String, Object> params) {
        return switchThread(RxService.createApi(AppApi.class, AppApi.HOST_URL).walletValidBalance(params));
    }

    public Observable<CoreDataResponse<Object>> withdrawRate(Map<String, Object> params) {
        return switchThread(RxService.createApi(AppApi.class, AppApi.HOST_URL).withdrawRate(params));
    }

    public Observable<CoreDataResponse<List<TradeSymbols>>> tradeSymbols(Map<String, Object> params) {
        return switchThread(RxService.createApi(AppApi.class, AppApi.HOST_URL).tradeSymbols(params));
    }

    public Observable<CoreDataResponse<List<TradeTrend>>> tradeTrend(Map<String, Object> params) {
        return switchThread(RxService.createApi(AppApi.class, AppApi.HOST_URL).tradeTrend(params));
    }

    public Observable<CoreDataResponse<TradeOverview>> getUserTradeOverview(Map<String, Object> params) {
        return switchThread(RxService.createApi(AppApi.class, AppApi.HOST_URL).getUserTradeOverview(params));
    }

    /**
     * Like the other typed calls, the model arrives inside CoreDataResponse, and a failed request
     * reaches the subscriber as onError on the main thread.
     */
    public Observable<CoreDataResponse<RechargeModel>> deposit(Map<String, Object> params) {
        return switchThread(RxService.createApi(AppApi.class, AppApi.HOST_URL).deposit(params));
    }

    public Observable<CoreDataResponse<UpdateInfoModel>> updateInfo(Map<String, Object> params) {
        return switchThread(RxService.createApi(AppApi.class, AppApi.HOST_URL).updateInfo(params));
    }

    public Observable<CoreDataResponse<UserInfoModel>> getUserInfo(Map<String, Object> params) {
        return switchThread(RxService.createApi(AppApi.class, AppApi.HOST_URL).getUserInfo(params));
    }

    /**
     * getWithdrawInfo and withdraw are separate requests; nothing here ties one to the other, so
     * any order between them is for the caller to keep.
     */
    public Observable<CoreDataResponse<WithdrawInfoModel>> getWithdrawInfo(Map<String, Object> params) {
        return switchThread(RxService.createApi(AppApi.class, AppApi.HOST_URL).getWithdrawInfo(params));
    }

    public Observable<CoreDataResponse<WithdrawModel>> withdraw(Map<String, Object> params) {
        return switchThread(RxService.createApi(AppApi.class, AppApi.HOST_URL).withdraw(params));
    }

    /**
     * This is the only call without the CoreDataResponse wrapper: the subscriber gets the response
     * body as a bare Object, with nothing unwrapped for it.
     */
    public Observable<Object> checkUserCard(Map<String, Object> params) {
        return switchThread(RxService.createApi(AppApi.class, AppApi.HOST_URL).checkUserCard(params));
    }

    public Observable<CoreDataResponse<H5RegisterModel>> h5Register(Map<String, Object> params) {
        return switchThread(RxService.createApi(AppApi.class, AppApi.HOST_URL).h5Register(params));
    }

    /**
     * Takes prepared multipart parts instead of a map, so the caller builds each part, file or
     * text, before calling.
     */
    public Observable<CoreDataResponse<Object>> uploadBase64Card(List<MultipartBody.Part> parts) {
        return switchThread(RxService.createApi(AppApi.class, AppApi.HOST_URL).uploadBase64Card(parts));
    }
}
