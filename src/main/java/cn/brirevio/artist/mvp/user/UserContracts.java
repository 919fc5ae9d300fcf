/*
 * Presenters for the user account and wallet screens, each paired with the view interface it calls
 * back into. Each presenter method takes or builds a parameter map, gets an Observable from
 * UserService, WalletService or TradeService, and subscribes to it. A response with its success
 * flag set goes to a view callback with the data. A server refusal shows the server message,
 * through ToastUtils or the view's showToastMessage, and sometimes also calls a fail callback. A
 * transport failure goes through BaseObserver.onFail, which some methods extend with their own
 * fail callbacks. Only the two wallet list presenters keep state: a page counter that advances
 * after each successful load.
 */
package cn.brirevio.artist.mvp.user;

import cn.brirevio.artist.api.ApiParamsUtils;
import cn.brirevio.artist.model.PageContent;
import cn.brirevio.artist.model.account.BankCardModel;
import cn.brirevio.artist.model.account.H5AssetInfo;
import cn.brirevio.artist.model.account.RechargeModel;
import cn.brirevio.artist.model.account.RecordModel;
import cn.brirevio.artist.model.account.WithdrawInfoModel;
import cn.brirevio.artist.model.account.WithdrawModel;
import cn.brirevio.artist.model.base.CoreDataResponse;
import cn.brirevio.artist.model.user.H5RegisterModel;
import cn.brirevio.artist.model.user.MessageModel;
import cn.brirevio.artist.model.user.UpdateInfoModel;
import cn.brirevio.artist.model.user.UserInfoModel;
import cn.brirevio.artist.model.wallet.DepositOrderInfo;
import cn.brirevio.artist.model.wallet.MyRedPacketInfo;
import cn.brirevio.artist.model.wallet.WalletInfo;
import cn.brirevio.artist.mvp.BaseListView;
import cn.brirevio.artist.mvp.BaseObserver;
import cn.brirevio.artist.mvp.BaseView;
import cn.brirevio.artist.mvp.hq.TradeService;
import cn.brirevio.artist.mvp.wallet.WalletService;
import cn.brirevio.artist.tools.GsonHelper;
import cn.brirevio.artist.tools.SharePrefUtils;

import com.google.gson.Gson;
import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.helper.utils.toast.ToastUtils;

import okhttp3.MultipartBody;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

/**
 * Classes and interfaces declared inside an interface are implicitly public and static, so any
 * presenter here can be created without an outer instance. Each presenter is tied to one view
 * interface through its BasePresenter type argument.
 */
public interface UserContracts {
    //修改个人信息
    class UpdateUserInfoPresenter extends BasePresenter<IUpdateUserInfoView> {
        /**
         * Created once per presenter instance and used by both requests of this presenter.
         */
        UserService mModel = new UserService();

        /**
         * The raw List<Object> goes to reqCityDatas unchanged. A server refusal only shows the
         * message and makes no view callback. Transport failures get BaseObserver's default
         * handling only, because onFail is not overridden here.
         */
        public void getCityList(Map<String, Object> params) {
            final Observable<CoreDataResponse<List<Object>>> observable = mModel
                    .getCityList(params);
            if (observable != null) {
                // The presenter and the current view are handed to BaseObserver at subscription
                // time. getViewRef() is still called again inside each callback, because the null
                // checks show it can return null by the time the response arrives.
                observable.subscribe(new BaseObserver<CoreDataResponse<List<Object>>>(this, getViewRef()) {

                    @Override
                    public void onSuccess(CoreDataResponse<List<Object>> list) {
                        if (list != null) {
                            if (list.isSuccess()) {
                                // When getViewRef() returns null the result is dropped silently;
                                // every view call in this file is guarded the same way.
                                if (getViewRef() != null) {
                                    getViewRef().reqCityDatas(list.getData());
                                }
                            } else {
                                ToastUtils.show(list.getMsg());
                            }
                        }
                    }
                });
            }
        }

        /**
         * On success the returned UpdateInfoModel goes to the view. A server refusal only shows
         * the message and does not call updateUserInfoFail. Only the transport-failure path
         * reaches updateUserInfoFail.
         */
        public void updateUserInfo(final Map<String, Object> params) {
            final Observable<CoreDataResponse<UpdateInfoModel>> observable = mModel
                    .updateInfo(params);
            if (observable != null) {
                observable.subscribe(new BaseObserver<CoreDataResponse<UpdateInfoModel>>(this,getViewRef()) {

                    @Override
                    public void onSuccess(CoreDataResponse<UpdateInfoModel> resp) {
                        if (resp != null) {
                            if (resp.isSuccess()) {
                                if (getViewRef() != null) {
                                    getViewRef().updateUserInfo(resp.getData());
                                }
                            } else {
                                ToastUtils.show(resp.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFail(String e) {
                        // super.onFail runs before the view is told, so BaseObserver's own failure
                        // handling always happens first.
                        super.onFail(e);
                        if (getViewRef() != null) {
                            getViewRef().updateUserInfoFail();
                        }
                    }
                });
            }
        }

    }

    /**
     * updateUserInfoFail is called only from the transport-failure path of updateUserInfo, not
     * from a server refusal.
     */
    public interface IUpdateUserInfoView extends BaseView {

        void reqCityDatas(List<Object> data);

        void updateUserInfo(UpdateInfoModel model);

        void updateUserInfoFail();
    }

    //消息中心
    class MessagePresenter extends BasePresenter<IMessageView> {
        /**
         * Created with the presenter and used only by getMessageList.
         */
        UserService mModel = new UserService();

        /**
         * isClear plays no part in the request. No paging values are added here, so any must
         * already be in params. isClear is only passed back to the view, so the screen knows
         * whether the result or the failure belongs to a reload or an append.
         */
        public void getMessageList(final Map<String, Object> params, final boolean isClear) {
            final Observable<CoreDataResponse<List<MessageModel>>> observable = mModel
                    .messageList(params);
            if (observable != null) {
                observable.subscribe(new BaseObserver<CoreDataResponse<List<MessageModel>>>(this, getViewRef()) {

                    @Override
                    public void onSuccess(CoreDataResponse<List<MessageModel>> list) {
                        if (list != null) {
                            // A server refusal also calls getMessageListFail, after the toast. The
                            // view therefore hears about every outcome, server or transport, with
                            // the same isClear flag.
                            if (list.isSuccess()) {
                                if (getViewRef() != null) {
                                    getViewRef().getMessageList(list.getData(), isClear);
                                }
                            } else {
                                ToastUtils.show(list.getMsg());
                                if (getViewRef() != null) {
                                    getViewRef().getMessageListFail(isClear);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(String e) {
                        super.onFail(e);
                        if (getViewRef() != null) {
                            getViewRef().getMessageListFail(isClear);
                        }
                    }
                });
            }
        }

    }

    /**
     * Both callbacks receive the isClear value that was passed to getMessageList, unchanged.
     */
    public interface IMessageView extends BaseView {

        void getMessageList(List<MessageModel> list, boolean isClear);

        void getMessageListFail(boolean isClear);
    }

    //充值
    class RechargePresenter extends BasePresenter<IRechargeView> {
        /**
         * Used for the rate query and for reqRecharge; the wallet calls go through mWalletService
         * instead.
         */
        UserService mModel = new UserService();
        WalletService mWalletService = new WalletService();

        /**
         * The rate arrives as an untyped Object and is passed on as it is. A server refusal only
         * shows a toast, and transport failures get the default handling.
         */
        public void reqRechargeRate(Map<String, Object> params) {
            final Observable<CoreDataResponse<Object>> observable = mModel
                    .getRechargeRate(params);
            if (observable != null) {
                observable.subscribe(new BaseObserver<CoreDataResponse<Object>>(this, getViewRef()) {
                    @Override
                    public void onSuccess(CoreDataResponse<Object> resp) {
                        if (resp != null) {
                            if (resp.isSuccess()) {
                                if (getViewRef() != null) {
                                    getViewRef().getRechargeRate(resp.getData());
                                }
                            } else {
                                ToastUtils.show(resp.getMsg());
                            }
                        }
                    }
                });
            }
        }

        /**
         * showLoading is called before the request is built. Every path that reaches a callback
         * hides loading again: both server outcomes in onSuccess when the response is non-null,
         * and onFail.
         */
        public void walletDeposit(Map<String, Object> params) {
            if (getViewRef() != null) {
                getViewRef().showLoading();
            }
            final Observable<CoreDataResponse<DepositOrderInfo>> observable = mWalletService
                    .walletDeposit(params);
            if (observable != null) {
                observable.subscribe(new BaseObserver<CoreDataResponse<DepositOrderInfo>>(this, getViewRef()) {
                    @Override
                    public void onSuccess(CoreDataResponse<DepositOrderInfo> deposit) {
                        if (deposit != null) {
                            if (deposit.isSuccess()) {
                                if (getViewRef() != null) {
                                    getViewRef().walletDepositSucc(deposit.getData());
                                }
                            } else {
                                // A server refusal here goes through the view's own
                                // showToastMessage rather than ToastUtils. There is no separate
                                // failure callback for a deposit.
                                if (getViewRef() != null) {
                                    getViewRef().showToastMessage(deposit.getMsg());
                                }
                            }
                            // Runs after either server outcome, so loading is hidden once for each
                            // non-null response.
                            if (getViewRef() != null) {
                                getViewRef().hideLoading();
                            }

                        }
                    }

                    @Override
                    public void onFail(String e) {
                        super.onFail(e);
                        if (getViewRef() != null) {
                            getViewRef().hideLoading();
                        }
                    }
                });
            }
        }

        /**
         * Sends ApiParamsUtils' login parameters rather than caller params. The Double balance
         * goes to initCoinBalance, and a server refusal is shown through the view.
         */
        public void getWalletValidBalance() {
            final Observable<CoreDataResponse<Double>> observable = mWalletService
                    .getWalletValidBalance(ApiParamsUtils.getLoginParams());
            if (observable != null) {
                observable.subscribe(new BaseObserver<CoreDataResponse<Double>>(this, getViewRef()) {
                    @Override
                    public void onSuccess(CoreDataResponse<Double> resp) {
                        if (resp.isSuccess()) {
                            if (getViewRef() != null) {
                                getViewRef().initCoinBalance(resp.getData());
                            }
                        } else {
                            if (getViewRef() != null) {
                                getViewRef().showToastMessage(resp.getMsg());
                            }
                        }

                    }
                });
            }
        }

        /**
         * Uses the same loading pattern as walletDeposit, but hideLoading sits outside the null
         * check, so it runs for every onSuccess. A server refusal shows a toast and also calls
         * reqRechargeFail.
         */
        public void reqRecharge(Map<String, Object> params) {
            if (getViewRef() != null) {
                getViewRef().showLoading();
            }
            final Observable<CoreDataResponse<RechargeModel>> observable = mModel
                    .deposit(params);
            if (observable != null) {
                observable.subscribe(new BaseObserver<CoreDataResponse<RechargeModel>>(this, getViewRef()) {
                    @Override
                    public void onSuccess(CoreDataResponse<RechargeModel> resp) {
                        if (resp != null) {
                            if (resp.isSuccess()) {
                                if (getViewRef() != null) {
                                    getViewRef().reqRecharge(resp.getData());
                                }
                            } else {
                                ToastUtils.show(resp.getMsg());
                                if (getViewRef() != null) {
                                    getViewRef().reqRechargeFail();
                                }
                            }
                        }
                        if (getViewRef() != null) {
                            getViewRef().hideLoading();
                        }
                    }

                    @Override
                    public void onFail(String e) {
                        // A transport failure reaches reqRechargeFail just as a server refusal
                        // does, so the view gets one failure callback for both kinds of failure.
                        super.onFail(e);
                        if (getViewRef() != null) {
                            getViewRef().reqRechargeFail();
                            getViewRef().hideLoading();
                        }
                    }
                });
            }
        }
    }

    /**
     * reqRecharge and reqRechargeFail answer reqRecharge, getRechargeRate answers reqRechargeRate,
     * walletDepositSucc answers walletDeposit and initCoinBalance answers getWalletValidBalance.
     */
    public interface IRechargeView extends BaseView {

        void reqRecharge(RechargeModel model);

        void reqRechargeFail();

        void getRechargeRate(Object rate);

        void walletDepositSucc(DepositOrderInfo depositOrderInfo);

        void initCoinBalance(Double balance);
    }

    //提现
    class WithdrawPresenter extends BasePresenter<IWithdrawView> {
        /**
         * Used for the rate and info requests; the balance goes through mWalletService.
         */
        UserService mModel = new UserService();
        WalletService mWalletService = new WalletService();

        /**
         * Follows the same flow as RechargePresenter.getWalletValidBalance: login params are sent,
         * the Double balance goes to initCoinBalance, and a server message is shown through the
         * view otherwise.
         */
        public void getWalletValidBalance() {
            final Observable<CoreDataResponse<Double>> observable = mWalletService
                    .getWalletValidBalance(ApiParamsUtils.getLoginParams());
            if (observable != null) {
                observable.subscribe(new BaseObserver<CoreDataResponse<Double>>(this, getViewRef()) {
                    @Override
                    public void onSuccess(CoreDataResponse<Double> resp) {
                        if (resp.isSuccess()) {
                            if (getViewRef() != null) {
                                getViewRef().initCoinBalance(resp.getData());
                            }
                        } else {
                            if (getViewRef() != null) {
                                getViewRef().showToastMessage(resp.getMsg());
                            }
                        }

                    }
                });
            }
        }

        /**
         * The rate is passed on as an untyped Object. A server refusal only shows a toast.
         */
        public void reqWithdrawRate(Map<String, Object> params) {
            final Observable<CoreDataResponse<Object>> observable = mModel.withdrawRate(params);
            if (observable != null) {
                observable.subscribe(new BaseObserver<CoreDataResponse<Object>>(this, getViewRef()) {
                    @Override
                    public void onSuccess(CoreDataResponse<Object> resp) {
                        if (resp != null) {
                            if (resp.isSuccess()) {
                                if (getViewRef() != null) {
                                    getViewRef().reqWithdrawRate(resp.getData());
                                }
                            } else {
                                ToastUtils.show(resp.getMsg());
                            }
                        }
                    }
                });
            }
        }

        /**
         * On a server refusal the toast is shown, and the server status and message are also
         * passed to getWithdrawFail, so the view can branch on the status code.
         */
        public void reqWithdrawInfo(Map<String, Object> params) {
            final Observable<CoreDataResponse<WithdrawInfoModel>> observable = mModel
                    .getWithdrawInfo(params);
            if (observable != null) {
                observable.subscribe(new BaseObserver<CoreDataResponse<WithdrawInfoModel>>(this, getViewRef()) {
                    @Override
                    public void onSuccess(CoreDataResponse<WithdrawInfoModel> resp) {
                        if (resp != null) {
                            if (resp.isSuccess()) {
                                if (getViewRef() != null) {
                                    getViewRef().getWithdrawInfo(resp.getData());
                                }
                            } else {
                                ToastUtils.show(resp.getMsg());
                                if (getViewRef() != null) {
                                    getViewRef().getWithdrawFail(
                                            resp.getStatus(),
                                            resp.getMsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(String e) {
                        super.onFail(e);
                        if (getViewRef() != null) {
                            // No server status exists on a transport failure, so -1 is passed in
                            // its place.
                            getViewRef().getWithdrawFail(-1, "");
                        }
                    }
                });
            }
        }
    }

    /**
     * getWithdrawFail receives either a server status with its message or -1 from a transport
     * failure.
     */
    public interface IWithdrawView extends BaseView {

        void getWithdrawInfo(WithdrawInfoModel model);

        void getWithdrawFail(int status, String msg);

        void reqWithdrawRate(Object rate);

        void initCoinBalance(Double balance);
    }

    //递交申请提现
    class SubmitWithdrawPresenter extends BasePresenter<ISubmitWithdraw> {
        /**
         * Serves the form that submits a withdrawal. A withdrawal can go through
         * WalletService.walletWithdraw or UserService.withdraw, and the form's city list, bank
         * list and rate are loaded here too. None of these methods shows or hides loading.
         */
        UserService mModel = new UserService();
        WalletService mWalletService = new WalletService();

        /**
         * A success calls walletWithdrawSucc with no data. A server refusal goes to the view's
         * toast, and a transport failure gets only BaseObserver's default handling.
         */
        public void walletWithdraw(Map<String, Object> params) {
            final Observable<CoreDataResponse<Object>> observable = mWalletService
                    .walletWithdraw(params);
            if (observable != null) {
                observable.subscribe(new BaseObserver<CoreDataResponse<Object>>(this,getViewRef()) {
                    @Override
                    public void onSuccess(CoreDataResponse<Object> resp) {
                        if (resp != null) {
                            if (resp.isSuccess()) {
                                if (getViewRef() != null) {
                                    getViewRef().walletWithdrawSucc();
                                }
                            } else {
                                if (getViewRef() != null) {
                                    getViewRef().showToastMessage(resp.getMsg());
                                }
                            }
                        }
                    }
                });
            }
        }

        /**
         * The WithdrawModel returned on success goes to reqWithdraw. A server refusal (after a
         * toast) and a transport failure both end in reqWithdrawFail.
         */
        public void reqWithdraw(Map<String, Object> params) {
            final Observable<CoreDataResponse<WithdrawModel>> observable = mModel
                    .withdraw(params);
            if (observable != null) {
                observable.subscribe(new BaseObserver<CoreDataResponse<WithdrawModel>>(this, getViewRef()) {
                    @Override
                    public void onSuccess(CoreDataResponse<WithdrawModel> resp) {
                        if (resp != null) {
                            if (resp.isSuccess()) {
                                if (getViewRef() != null) {
                                    getViewRef().reqWithdraw(resp.getData());
                                }
                            } else {
                                ToastUtils.show(resp.getMsg());
                                if (getViewRef() != null) {
                                    getViewRef().reqWithdrawFail();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(String e) {
                        super.onFail(e);
                        if (getViewRef() != null) {
                            getViewRef().reqWithdrawFail();
                        }
                    }
                });
            }
        }

        /**
         * Same flow as UpdateUserInfoPresenter.getCityList, feeding this view's reqCityDatas.
         */
        public void getCityList(Map<String, Object> params) {
            final Observable<CoreDataResponse<List<Object>>> observable = mModel
                    .getCityList(params);
            if (observable != null) {
                observable.subscribe(new BaseObserver<CoreDataResponse<List<Object>>>(this, getViewRef()) {

                    @Override
                    public void onSuccess(CoreDataResponse<List<Object>> list) {
                        if (list != null) {
                            if (list.isSuccess()) {
                                if (getViewRef() != null) {
                                    getViewRef().reqCityDatas(list.getData());
                                }
                            } else {
                                ToastUtils.show(list.getMsg());
                            }
                        }
                    }
                });
            }
        }

        /**
         * Bank names arrive as List<String> and go straight to bankList. A server refusal only
         * shows a toast.
         */
        public void bankList(Map<String, Object> params) {
            final Observable<CoreDataResponse<List<String>>> observable = mModel
                    .bankList(params);
            if (observable != null) {
                observable.subscribe(new BaseObserver<CoreDataResponse<List<String>>>(this, getViewRef()) {

                    @Override
                    public void onSuccess(CoreDataResponse<List<String>> list) {
                        if (list != null) {
                            if (list.isSuccess()) {
                                if (getViewRef() != null) {
                                    getViewRef().bankList(list.getData());
                                }
                            } else {
                                ToastUtils.show(list.getMsg());
                            }
                        }
                    }
                });
            }
        }


        /**
         * Same flow as WithdrawPresenter.reqWithdrawRate, delivering to this view's
         * reqWithdrawRate.
         */
        public void reqWithdrawRate(Map<String, Object> params) {
            final Observable<CoreDataResponse<Object>> observable = mModel.withdrawRate(params);
            if (observable != null) {
                observable.subscribe(new BaseObserver<CoreDataResponse<Object>>(this, getViewRef()) {
                    @Override
                    public void onSuccess(CoreDataResponse<Object> resp) {
                        if (resp != null) {
                            if (resp.isSuccess()) {
                                if (getViewRef() != null) {
                                    getViewRef().reqWithdrawRate(resp.getData());
                                }
                            } else {
                                ToastUtils.show(resp.getMsg());
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * walletWithdrawSucc pairs with walletWithdraw, and reqWithdraw and reqWithdrawFail pair with
     * reqWithdraw. The other three callbacks feed the form's lists and rate.
     */
    public interface ISubmitWithdraw extends BaseView {
        void walletWithdrawSucc();

        void reqWithdraw(WithdrawModel model);

        void reqWithdrawFail();

        void reqCityDatas(List<Object> data);

        void bankList(List<String> data);

        void reqWithdrawRate(Object rate);
    }

    //提现记录
    class RecordPresenter extends BasePresenter<IRecordView> {
        /**
         * Used for both the record list and the cancel request. This presenter keeps no page
         * counter, so paging values must come in the caller's params.
         */
        UserService mModel = new UserService();

        /**
         * A success hands the list and isClear to reqRecordList. Server status 2032 calls
         * reqFinish with no toast, and any other refusal shows a toast with no view callback. A
         * transport failure calls reqFail(isClear). Example: status 2032 gives reqFinish only, and
         * status 5 gives just the toast.
         */
        public void getPaymentRecord(Map<String, Object> params, final boolean isClear) {
            final Observable<CoreDataResponse<List<RecordModel>>> observable = mModel
                    .getPaymentRecord(params);
            if (observable != null) {
                observable.subscribe(new BaseObserver<CoreDataResponse<List<RecordModel>>>(this, getViewRef()) {

                    @Override
                    public void onSuccess(CoreDataResponse<List<RecordModel>> list) {
                        if (list != null) {
                            if (list.isSuccess()) {
                                if (getViewRef() != null) {
                                    getViewRef().reqRecordList(list.getData(), isClear);
                                }
                            } else {
                                // 2032 is the only server status handled separately; it skips the
                                // toast and calls reqFinish instead.
                                if (list.getStatus() == 2032) {
                                    if (getViewRef() != null) {
                                        getViewRef().reqFinish();
                                    }
                                } else {
                                    ToastUtils.show(list.getMsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(String e) {
                        super.onFail(e);
                        if (getViewRef() != null) {
                            getViewRef().reqFail(isClear);
                        }
                    }
                });
            }
        }

        /**
         * Does nothing when model is null. Otherwise the record's order_no is sent with the login
         * parameters. On success the same RecordModel is handed back, so the view knows which
         * record was cancelled.
         */
        public void cancelWithdraw(final RecordModel model) {
            if (model != null) {
                Map<String, Object> params = ApiParamsUtils.getLoginParams();
                params.put("order_no", model.order_no);
                final Observable<CoreDataResponse<Object>> observable = mModel
                        .cancelWithdraw(params);
                if (observable != null) {
                    observable.subscribe(new BaseObserver<CoreDataResponse<Object>>(this, getViewRef()) {
                        @Override
                        public void onSuccess(CoreDataResponse<Object> resp) {
                            if (resp != null) {
                                if (resp.isSuccess()) {
                                    if (getViewRef() != null) {
                                        getViewRef().cancelWithdraw(model);
                                    }
                                } else {
                                    if (getViewRef() != null) {
                                        getViewRef().showToastMessage(resp.getMsg());
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFail(String e) {
                            // Only the default failure handling runs; the view has no
                            // cancel-failure callback.
                            super.onFail(e);
                        }
                    });
                }
            }
        }
    }

    /**
     * reqFinish takes no arguments, so the view is not told which load got status 2032. reqFail
     * carries isClear and is only reached on transport failure.
     */
    public interface IRecordView extends BaseView {

        void reqRecordList(List<RecordModel> list, boolean isClear);

        void reqFail(boolean isClear);

        void cancelWithdraw(RecordModel model);

        void reqFinish();
    }

    //获取银行卡信息
    class BankCardInfoPresenter extends BasePresenter<IGetBankCardInfo> {
        /**
         * Reads the user's bank card. Unlike the other presenters, it parses the raw response
         * itself instead of receiving a CoreDataResponse.
         */
        UserService mModel = new UserService();

        /**
         * checkUserCard returns an untyped Observable. The result is therefore re-serialised with
         * Gson and parsed into a JSONObject, so status, data and msg can be read by name.
         */
        public void getBankCard(Map<String, Object> params) {
            final Observable<Object> observable = mModel
                    .checkUserCard(params);
            if (observable != null) {
                // A plain rx Subscriber bypasses BaseObserver. onError and onCompleted are empty,
                // so a transport error produces no view callback and no message.
                observable.subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Object result) {
                        // A null result is ignored.
                        if (result != null) {
                            try {
                                // 原始响应转成 JSON，data 不是数组时才解析为银行卡
                                JSONObject jsonObject = new JSONObject(new Gson().toJson(result));
                                // getInt throws when status is missing or not numeric, and the
                                // catch below then swallows that. Status 0 is treated as success.
                                int status = jsonObject.getInt("status");
                                if (status == 0) {
                                    // Only a data object is converted to a BankCardModel. Example:
                                    // status 0 with data {...} reaches getUserBankCard, while
                                    // status 0 with data [] makes no call at all.
                                    if (!(jsonObject.get("data") instanceof JSONArray)) {
                                        BankCardModel bankCardModel = GsonHelper.toType(jsonObject.get("data").toString(),
                                                BankCardModel.class);
                                        if (getViewRef() != null) {
                                            getViewRef().getUserBankCard(bankCardModel);
                                        }
                                    }
                                } else {
                                    if (getViewRef() != null) {
                                        // getString throws when msg is missing, and the catch
                                        // below swallows that too, so no message appears.
                                        getViewRef().showToastMessage(jsonObject.getString("msg"));
                                    }
                                }
                            } catch (Exception e) {
                                // Parsing errors of any kind end here: the stack trace is printed
                                // and the view is not called.
                                e.printStackTrace();
                            }

                        }
                    }
                });
            }
        }
    }

    public interface IGetBankCardInfo extends BaseView {

        void getUserBankCard(BankCardModel bankCard);
    }

    /**
     * Submits bank card changes through UserService.walletValidBalance. The response data is not
     * read.
     */
    class UpdateBankCardPresenter extends BasePresenter<IUpdateBankCardInfo> {
        UserService mModel = new UserService();

        public void updateBankCard(final Map<String, Object> params) {
            final Observable<CoreDataResponse<Object>> observable = mModel
                    .walletValidBalance(params);
            if (observable != null) {
                observable.subscribe(new BaseObserver<CoreDataResponse<Object>>(this, getViewRef()) {
                    @Override
                    public void onSuccess(CoreDataResponse<Object> resp) {
                        if (resp != null) {
                            if (resp.isSuccess()) {
                                if (getViewRef() != null) {
                                    // The view receives the same map that was sent, not data from
                                    // the server, so it reflects exactly what was submitted.
                                    getViewRef().updateUserBankCard(params);
                                }
                            } else {
                                ToastUtils.show(resp.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFail(String e) {
                        // A transport failure gets no view callback beyond BaseObserver's default
                        // handling.
                        super.onFail(e);
                    }
                });
            }
        }
    }

    public interface IUpdateBankCardInfo extends BaseView {

        void updateUserBankCard(Map<String, Object> params);
    }

    /**
     * Sends the given multipart parts through UserService.uploadBase64Card.
     */
    class UploadBase64CardPresenter extends BasePresenter<IUploadBase64Crad> {
        UserService mModel = new UserService();

        /**
         * The parts are passed through unchanged; building them is the caller's job.
         */
        public void uploadBase64Card(List<MultipartBody.Part> parts) {
            final Observable<CoreDataResponse<Object>> observable = mModel
                    .uploadBase64Card(parts);
            if (observable != null) {
                observable.subscribe(new BaseObserver<CoreDataResponse<Object>>(this, getViewRef()) {
                    @Override
                    public void onSuccess(CoreDataResponse<Object> resp) {
                        if (resp != null) {
                            if (resp.isSuccess()) {
                                if (getViewRef() != null) {
                                    getViewRef().uploadSuccess();
                                }
                            } else {
                                ToastUtils.show(resp.getMsg());
                                if (getViewRef() != null) {
                                    // On a server refusal, the response data goes to uploadFail as
                                    // an untyped Object, after the toast.
                                    getViewRef().uploadFail(resp.getData());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(String e) {
                        super.onFail(e);
                        if (getViewRef() != null) {
                            // On a transport failure, uploadFail receives the failure message
                            // String instead. Its Object argument is therefore either server data
                            // or a String.
                            getViewRef().uploadFail(e);
                        }
                    }
                });
            }
        }


    }

    /**
     * uploadFail takes Object because it receives both the server's data and a failure message
     * String.
     */
    public interface IUploadBase64Crad extends BaseView {

        void uploadSuccess();

        void uploadFail(Object data);

    }

    //开户绑定等
    class H5RegisterPresenter extends BasePresenter<IH5RegisterView> {
        /**
         * Shared by the register, user-info and account-status calls. tradeFail is the
         * transport-failure callback for all three.
         */
        UserService mModel = new UserService();

        /**
         * Uses ApiParamsUtils' common parameters rather than the login ones, plus userid and
         * apikey.
         */
        public void h5Register(final String userid, final String apikey) {
            Map<String, Object> params = ApiParamsUtils.getCommonParams();
            params.put("userid", userid);
            params.put("apikey", apikey);
            final Observable<CoreDataResponse<H5RegisterModel>> observable = mModel.h5Register(params);
            if (observable != null) {
                observable.subscribe(new BaseObserver<CoreDataResponse<H5RegisterModel>>(this, getViewRef()) {
                    @Override
                    public void onSuccess(CoreDataResponse<H5RegisterModel> resp) {
                        // A null response matches neither branch and is ignored. Only a non-null
                        // refusal shows a toast.
                        if (resp != null && resp.isSuccess()) {

                                // These values are stored only when the server reports success,
                                // before the view navigates.
                                SharePrefUtils.putString("register_h5", "register_step",
                                        "open_account");
                                // All three entries go into the same register_h5 store. The userid
                                // and apikey are the method's own arguments, not values from the
                                // response.
                                SharePrefUtils.putString("register_h5", "register_userid",
                                        userid);
                                SharePrefUtils.putString("register_h5", "register_apikey",
                                        apikey);

                                if (getViewRef() != null) {
                                    // The view gets the response data only when the server
                                    // reported success.
                                    getViewRef().gotoH5Register(resp.getData());
                                }
                        } else if (resp != null) {
                            ToastUtils.show(resp.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String e) {
                        super.onFail(e);

                        if (getViewRef() != null) {
                            // A transport failure calls tradeFail, and nothing is written to the
                            // register_h5 store on this path.
                            getViewRef().tradeFail();
                        }
                    }
                });
            }
        }


        /**
         * On success the UserInfoModel goes to isUploadCard. hideLoading runs after every
         * onSuccess and in onFail, although this method never calls showLoading itself.
         */
        public void getUserInfo(final Map<String, Object> params) {
            final Observable<CoreDataResponse<UserInfoModel>> observable = mModel
                    .getUserInfo(params);
            if (observable != null) {
                observable.subscribe(new BaseObserver<CoreDataResponse<UserInfoModel>>(this, getViewRef()) {

                    @Override
                    public void onSuccess(CoreDataResponse<UserInfoModel> resp) {
                        if (resp != null) {
                            if (resp.isSuccess()) {
                                if (getViewRef() != null) {
                                    getViewRef().isUploadCard(resp.getData());
                                }
                            } else {
                                ToastUtils.show(resp.getMsg());
                            }
                        }
                        // Outside the null check, so loading is hidden even for a null response or
                        // a refusal.
                        if (getViewRef() != null) {
                            getViewRef().hideLoading();
                        }
                    }

                    @Override
                    public void onFail(String e) {
                        super.onFail(e);
                        if (getViewRef() != null) {
                            getViewRef().hideLoading();
                            getViewRef().tradeFail();
                        }
                    }
                });
            }
        }

        /**
         * A success calls existAccountMt4 without hiding loading. A refusal hides loading, calls
         * disRegisterMt4 when isUnOpenAccount() is true, and shows a toast only when isShowToast
         * is set. Example: isShowToast false on an unopened account gives hideLoading and
         * disRegisterMt4, but no toast.
         */
        public void checkMt4Status(Map<String, Object> params, final boolean isShowToast) {
            final Observable<CoreDataResponse<Object>> observable = mModel
                    .checkMt4Status(params);
            if (observable != null) {
                observable.subscribe(new BaseObserver<CoreDataResponse<Object>>(this, getViewRef()) {
                    @Override
                    public void onSuccess(CoreDataResponse<Object> resp) {
                        if (resp != null) {
                            if (resp.isSuccess()) {
                                if (getViewRef() != null) {
                                    getViewRef().existAccountMt4();
                                }
                            } else {
                                if (getViewRef() != null) {
                                    getViewRef().hideLoading();
                                }
                                if (resp.isUnOpenAccount()) {
                                    if (getViewRef() != null) {
                                        getViewRef().disRegisterMt4();
                                    }
                                }
                                // Only the toast depends on isShowToast; the view callbacks above
                                // run either way.
                                if (isShowToast) {
                                    ToastUtils.show(resp.getMsg());
                                }

                            }
                        }
                    }

                    @Override
                    public void onFail(String e) {
                        super.onFail(e);
                        if (getViewRef() != null) {
                            getViewRef().tradeFail();
                            getViewRef().hideLoading();
                        }
                    }
                });
            }
        }
    }

    /**
     * tradeFail is shared by the transport-failure paths of h5Register, getUserInfo and
     * checkMt4Status.
     */
    public interface IH5RegisterView extends BaseView {

        void gotoH5Register(H5RegisterModel model);

        void tradeFail();

        void isUploadCard(UserInfoModel resp);

        void existAccountMt4();

        void disRegisterMt4();
    }


    /**
     * 个人资金记录
     */
    class WalletDetailListPreseter extends BasePresenter<WalletDetailListView> {
        /**
         * The next page to request, starting at 1. A clearing load resets it, and each successful
         * response advances it by one, so a failed load asks for the same page again.
         */
        private int page = 1;
        /**
         * Fixed page size, sent under the key pagesize.
         */
        private int pageSize = 10;
        WalletService mModel = new WalletService();

        /**
         * 加载账户资金记录
         */
        public void getWalletHistories(final boolean isClear) {
            // A clearing load restarts at page 1. Example: isClear true sends page 1 and, on
            // success, page becomes 2; the next load with isClear false sends page 2 and moves it
            // to 3.
            if (isClear) {
                page = 1;
            }
            // page and pagesize are added to the login parameters before the request is built, so
            // the page value is read at send time.
            Map<String, Object> loginParams = ApiParamsUtils.getLoginParams();
            loginParams.put("page", page);
            loginParams.put("pagesize", pageSize);
            final Observable<CoreDataResponse<PageContent<WalletInfo>>> observable = mModel.getWalletHistories(loginParams);
            if (observable != null) {
                observable.subscribe(new BaseObserver<CoreDataResponse<PageContent<WalletInfo>>>(this, getViewRef()) {
                    @Override
                    public void onSuccess(CoreDataResponse<PageContent<WalletInfo>> coreData) {
                        if (coreData.isSuccess()) {
                            // The counter advances on any success, even when records is empty or
                            // data is null, so a further load asks for the next page anyway.
                            ++page;
                            if (getViewRef() != null) {
                                // A null data object reaches the view as a null list, not as an
                                // empty one.
                                getViewRef().onRespSucc(isClear, coreData.getData() != null ? coreData.getData().records : null);
                            }
                        } else {
                            if (getViewRef() != null) {
                                getViewRef().showToastMessage(coreData.getMsg());
                                // A server refusal reports the server status. The
                                // transport-failure path below passes -1 in its place.
                                getViewRef().onRespFail(isClear, coreData.getStatus());
                            }
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        super.onFail(message);
                        if (getViewRef() != null) {
                            getViewRef().onRespFail(isClear, -1);
                        }
                    }
                });
            }
        }

    }


    /**
     * 个人资金记录
     */
    public interface WalletDetailListView extends BaseListView<WalletInfo> {

    }

    /**
     * 我的红包
     */
    class MyRedPacketPresenter extends BasePresenter<IMyRedPacketView> {
        /**
         * Same paging counter as WalletDetailListPreseter: it starts at 1, is reset when isClear
         * is true, and advances after each successful load.
         */
        private int page = 1;
        WalletService mModel = new WalletService();

        /**
         * 红包记录
         *
         * @param isClear 是否从第一页重新加载
         */
        public void myBonusLists(final boolean isClear, int type) {
            if (isClear) {
                page = 1;
            }
            Map<String, Object> loginParams = ApiParamsUtils.getLoginParams();
            // type is sent as given. The page size is fixed at 10 here rather than kept in a
            // field.
            loginParams.put("type", type);
            loginParams.put("page", page);
            loginParams.put("pagesize", 10);
            final Observable<CoreDataResponse<PageContent<MyRedPacketInfo>>> observable = mModel.myBonusLists(loginParams);
            if (observable != null) {
                observable.subscribe(new BaseObserver<CoreDataResponse<PageContent<MyRedPacketInfo>>>(this, getViewRef()) {
                    @Override
                    public void onSuccess(CoreDataResponse<PageContent<MyRedPacketInfo>> coreData) {
                        // There is no onFail override here. A transport failure therefore reaches
                        // no view callback beyond BaseObserver's default handling, and page stays
                        // unchanged.
                        if (coreData.isSuccess()) {
                            ++page;
                            if (getViewRef() != null) {
                                getViewRef().onRespSucc(isClear, coreData.getData() != null ? coreData.getData().records : null);
                            }
                        } else {
                            if (getViewRef() != null) {
                                getViewRef().showToastMessage(coreData.getMsg());
                                getViewRef().onRespFail(isClear, coreData.getStatus());
                            }
                        }
                    }
                });
            }
        }

        /**
         * 红包兑换
         */
        public void bonusExchange(final MyRedPacketInfo info) {
            Map<String, Object> loginParams = ApiParamsUtils.getLoginParams();
            // info must be non-null, since its id is read to fill bid before anything is sent.
            loginParams.put("bid", info.id);
            final Observable<CoreDataResponse<Object>> observable = mModel.bonusExchange(loginParams);
            if (observable != null) {
                observable.subscribe(new BaseObserver<CoreDataResponse<Object>>(this, getViewRef()) {
                    @Override
                    public void onSuccess(CoreDataResponse<Object> coreData) {
                        if (coreData.isSuccess()) {
                            if (getViewRef() != null) {
                                // The same info object is handed back on success, so the view
                                // knows which packet was exchanged.
                                getViewRef().bonusExchangeSucc(info);
                            }
                        } else {
                            if (getViewRef() != null) {
                                getViewRef().showToastMessage(coreData.getMsg());
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * 我的红包
     */
    public interface IMyRedPacketView extends BaseListView<MyRedPacketInfo> {

        /**
         * 红包兑换成功后调用
         */
        void bonusExchangeSucc(MyRedPacketInfo info);
    }

    /**
     * 个人钱包
     */
    class CoinPursePresenter extends BasePresenter<ICoinPurseView> {
        /**
         * The asset data comes through TradeService and the balance through WalletService. The two
         * calls are independent of each other.
         */
        TradeService mTradeService = new TradeService();
        WalletService mService = new WalletService();

        /**
         * 获取h5账户资产
         */
        public void getH5Asset() {
            // Only the login parameters are sent; nothing is added.
            Map<String, Object> loginParams = ApiParamsUtils.getLoginParams();
            final Observable<CoreDataResponse<H5AssetInfo>> observable = mTradeService.getH5Asset(loginParams);
            if (observable != null) {
                observable.subscribe(new BaseObserver<CoreDataResponse<H5AssetInfo>>(this, getViewRef()) {

                    @Override
                    public void onSuccess(CoreDataResponse<H5AssetInfo> coreData) {
                        // The H5 asset data goes to the view only when the server reports
                        // success.
                        if (coreData != null && coreData.isSuccess()) {
                            if (getViewRef() != null) {
                                getViewRef().onH5AssetSucc(coreData.getData());
                            }
                        } else if (coreData != null) {
                            if (getViewRef() != null) {
                                getViewRef().showToastMessage(coreData.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        // Only the default failure handling runs; the view has no failure callback
                        // for the asset request.
                        super.onFail(message);
                    }
                });
            }

        }

        /**
         * 获取钱包可用余额接口
         */
        public void getWalletValidBalance() {
            // Same flow as the other getWalletValidBalance methods in this file, feeding this
            // view's initCoinBalance.
            final Observable<CoreDataResponse<Double>> observable = mService.getWalletValidBalance(ApiParamsUtils.getLoginParams());
            if (observable != null) {
                observable.subscribe(new BaseObserver<CoreDataResponse<Double>>(this, getViewRef()) {
                    @Override
                    public void onSuccess(CoreDataResponse<Double> coreData) {
                        if (coreData.isSuccess()) {
                            if (getViewRef() != null) {
                                getViewRef().initCoinBalance(coreData.getData());
                            }
                        } else {
                            if (getViewRef() != null) {
                                getViewRef().showToastMessage(coreData.getMsg());
                            }
                        }
                    }
                });
            }
        }

    }

    /**
     * 个人钱包
     */
    public interface ICoinPurseView extends BaseView {

        /**
         * 初始化钱包余额
         */
        void initCoinBalance(Double balance);


        /**
         * h5账户资产获取成功
         *
         * @param h5AssetInfo
         */
        void onH5AssetSucc(H5AssetInfo h5AssetInfo);
    }

    /**
     * 资金提现
     */
    class UserWithdrawPresenter extends BasePresenter<IWithdraw> {
        /**
         * The same two services as SubmitWithdrawPresenter: reqWithdraw uses this one, and
         * walletWithdraw uses mWalletService.
         */
        UserService mModel = new UserService();
        WalletService mWalletService = new WalletService();

        /**
         * Same outcomes as SubmitWithdrawPresenter.walletWithdraw, but loading is shown before the
         * request and hidden after any onSuccess or onFail.
         */
        public void walletWithdraw(Map<String, Object> params) {
            if (getViewRef() != null) {
                getViewRef().showLoading();
            }
            final Observable<CoreDataResponse<Object>> observable = mWalletService
                    .walletWithdraw(params);
            if (observable != null) {
                observable.subscribe(new BaseObserver<CoreDataResponse<Object>>(this, getViewRef()) {
                    @Override
                    public void onSuccess(CoreDataResponse<Object> resp) {
                        if (resp != null) {
                            if (resp.isSuccess()) {
                                if (getViewRef() != null) {
                                    getViewRef().walletWithdrawSucc();
                                }
                            } else {
                                if (getViewRef() != null) {
                                    getViewRef().showToastMessage(resp.getMsg());
                                }
                            }
                        }
                        // Outside the null check, so loading is hidden even for a null response.
                        if (getViewRef() != null) {
                            getViewRef().hideLoading();
                        }
                    }

                    @Override
                    public void onFail(String e) {
                        super.onFail(e);
                        if (getViewRef() != null) {
                            getViewRef().hideLoading();
                        }
                    }
                });
            }
        }

        /**
         * Loading is shown first. A success passes the WithdrawModel to reqWithdraw, while a
         * refusal (with a toast) and a transport failure both call reqWithdrawFail. Each outcome
         * that reaches a callback hides loading.
         */
        public void reqWithdraw(Map<String, Object> params) {
            if (getViewRef() != null) {
                getViewRef().showLoading();
            }
            final Observable<CoreDataResponse<WithdrawModel>> observable = mModel
                    .withdraw(params);
            if (observable != null) {
                observable.subscribe(new BaseObserver<CoreDataResponse<WithdrawModel>>(this, getViewRef()) {
                    @Override
                    public void onSuccess(CoreDataResponse<WithdrawModel> resp) {
                        if (resp != null) {
                            if (resp.isSuccess()) {
                                if (getViewRef() != null) {
                                    getViewRef().reqWithdraw(resp.getData());
                                }
                            } else {
                                ToastUtils.show(resp.getMsg());
                                if (getViewRef() != null) {
                                    getViewRef().reqWithdrawFail();
                                }
                            }
                        }
                        if (getViewRef() != null) {
                            getViewRef().hideLoading();
                        }
                    }

                    @Override
                    public void onFail(String e) {
                        super.onFail(e);
                        if (getViewRef() != null) {
                            getViewRef().reqWithdrawFail();
                            getViewRef().hideLoading();
                        }
                    }
                });
            }
        }
    }

    /**
     * The withdraw callbacks of ISubmitWithdraw without the form list and rate callbacks.
     */
    public interface IWithdraw extends BaseView {

        void reqWithdraw(WithdrawModel model);

        void reqWithdrawFail();

        void walletWithdrawSucc();
    }

    /**
     * The explicit public changes nothing, since members of an interface are already public and
     * static. This presenter sends a prepared MultipartBody through
     * WalletService.paymentDepositTransfer.
     */
    public class UploadWirtPresenter extends BasePresenter<IUploadWirtView> {
        WalletService mModel = new WalletService();

        public void paymentDepositTransfer(final MultipartBody body) {
            final Observable<CoreDataResponse<Object>> observable = mModel
                    .paymentDepositTransfer(body);
            if (observable != null) {
                observable.subscribe(new BaseObserver<CoreDataResponse<Object>>(this, getViewRef()) {
                    @Override
                    public void onSuccess(CoreDataResponse<Object> resp) {
                        if (resp != null) {
                            if (resp.isSuccess()) {
                                if (getViewRef() != null) {
                                    // On success the server message is shown as well, so this view
                                    // sees a message on both outcomes.
                                    getViewRef().uploadSucc();
                                    getViewRef().showToastMessage(resp.getMsg());
                                }
                            } else {
                                if (getViewRef() != null) {
                                    getViewRef().uploadFail();
                                    getViewRef().showToastMessage(resp.getMsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        super.onFail(message);
                        if (getViewRef() != null) {
                            // A transport failure calls uploadFail without passing any message
                            // itself.
                            getViewRef().uploadFail();
                        }
                    }
                });
            }
        }

    }

    /**
     * uploadSucc and uploadFail carry no data. Any message reaches the view separately through
     * showToastMessage.
     */
    public interface IUploadWirtView extends BaseView {

        void uploadSucc();

        void uploadFail();

    }
}
