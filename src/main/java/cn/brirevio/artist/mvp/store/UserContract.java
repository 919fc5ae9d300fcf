/*
 * Groups, for each account screen of the store, a view interface and a presenter that sends
 * requests and routes the replies back to the screen. Each presenter owns its own StoreService,
 * asks it for an rx Observable of StoreDataResponse, and subscribes with a BaseObserver built from
 * the presenter and its current view. Replies mostly branch three ways. A successful reply,
 * sometimes only if it also carries data, goes to a view callback. An expired session goes to
 * handlerSessionDisable. Any other refusal becomes a toast and, in some methods, a failure
 * callback. Transport errors arrive in onFail, which first defers to BaseObserver and then usually
 * hides the loading indicator or reports failure.
 */
package cn.brirevio.artist.mvp.store;

import cn.brirevio.artist.model.base.StoreDataResponse;
import cn.brirevio.artist.model.store.StorePageContentResp;
import cn.brirevio.artist.model.store.order.FullPositionOrderInfo;
import cn.brirevio.artist.model.store.order.PositionOrderInfo;
import cn.brirevio.artist.model.store.user.AccountAmountInfo;
import cn.brirevio.artist.model.store.user.BankInfo;
import cn.brirevio.artist.model.store.user.CityInfo;
import cn.brirevio.artist.model.store.user.FundPasswordSatuesInfo;
import cn.brirevio.artist.model.store.user.HistoryPrepayInfo;
import cn.brirevio.artist.model.store.user.ImgCodeInfo;
import cn.brirevio.artist.model.store.user.ProvinceInfo;
import cn.brirevio.artist.model.store.user.RechargeRecordInfo;
import cn.brirevio.artist.model.store.user.SessionInfo;
import cn.brirevio.artist.model.store.user.ShippingAddressInfo;
import cn.brirevio.artist.model.store.user.StoreCouponInfo;
import cn.brirevio.artist.model.store.user.TicketInfo;
import cn.brirevio.artist.model.store.user.UserInfo;
import cn.brirevio.artist.mvp.BaseListView;
import cn.brirevio.artist.mvp.BaseObserver;
import cn.brirevio.artist.mvp.BaseView;

import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.helper.utils.toast.ToastUtils;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Members declared inside an interface are implicitly public and static, so each nested presenter
 * can be created with a plain new, without an outer instance. Each nested view interface can be
 * implemented on its own.
 */
public interface UserContract {
    /**
     * 注册
     */
    interface IRegisterView extends BaseView {
        /**
         * Called only when the reply is successful and carries a non-null ImgCodeInfo; a
         * successful reply without data reaches no callback.
         */
        void onGetImgCodeSucc(ImgCodeInfo imgCodeInfo); //获取图片验证码成功
        void onGetSMSCodeSucc(); //获取短信验证码成功
        void onRegisterSucc(SessionInfo info); //注册成功
        /**
         * Sent by the SMS and registration requests when the server refuses for a reason other
         * than an expired session. The image-code request and transport failures never send it, so
         * a screen that waits on it must also handle those paths.
         */
        void onReqFail(); //请求失败
    }

    /**
     * 注册
     */
    class RegisterPresenter extends BasePresenter<IRegisterView> {

        /**
         * Each presenter instance creates its own StoreService here and keeps it for its lifetime;
         * no other presenter in this document shares it.
         */
        StoreService mModel = new StoreService();

        /**
         * Fetches an image verification code. A loading indicator is shown first and hidden in
         * both the success and the failure handler. The result reaches the screen only through
         * onGetImgCodeSucc, a session-expiry call or a toast.
         */
        public void ReqGetImgCode(Map<String, Object> params) {

            // The view may be missing when this is called, so showing the indicator is skipped
            // rather than failing.
            if (getViewRef() != null) {
                ((IRegisterView) getViewRef()).showLoading();
            }
            // When the model hands back no Observable, nothing is subscribed and no handler below
            // ever runs for this call.
            Observable<StoreDataResponse<ImgCodeInfo>> observable = mModel.independentGetImgCode(params);
            if (observable != null) {
                // The BaseObserver gets this presenter and the view reference as it stands at
                // subscription time. Inside the handlers the view is read again through
                // getViewRef(), because it may be null by the time the reply arrives.
                observable.subscribe(new BaseObserver<StoreDataResponse<ImgCodeInfo>>(this, getViewRef()) {
                    @Override
                    public void onSuccess(StoreDataResponse<ImgCodeInfo> storeResp) {
                        // A null reply skips every branch below. Only the final hideLoading still
                        // runs, so the indicator closes even then.
                        if (storeResp != null) {
                            if (storeResp.isSuccess()) {
                                // Success alone is not enough here: without a payload the screen
                                // gets no callback and no message, only the hidden indicator.
                                if (storeResp.getRetData() != null) {
                                    if (getViewRef() != null) {
                                        ((IRegisterView) getViewRef()).onGetImgCodeSucc(storeResp.getRetData());
                                    }
                                }
                            } else {
                                // An expired session is checked before the generic message, so the
                                // screen's session handling replaces the server text rather than
                                // adding a toast to it.
                                if (storeResp.isSessionInvalid()) {
                                    if (getViewRef() != null) {
                                        ((IRegisterView) getViewRef()).handlerSessionDisable();
                                    }
                                } else {
                                    // The server's own message is shown. In this method no failure
                                    // callback follows, so the screen only learns of the refusal
                                    // through the toast.
                                    ToastUtils.show(storeResp.getMsg());
                                }
                            }
                        }
                        // Sits outside the null and success checks, so it runs for every reply
                        // that reaches onSuccess, whatever the outcome.
                        if (getViewRef() != null) {
                            ((IRegisterView) getViewRef()).hideLoading();
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        // BaseObserver's own failure handling runs first; the toast and the hidden
                        // indicator follow only when a view is still attached.
                        super.onFail(message);
                        if (getViewRef() != null) {
                            // The toast is shown only while a view exists. The SMS request below
                            // shows its failure toast even without a view.
                            ToastUtils.show(message);
                            ((IRegisterView) getViewRef()).hideLoading();
                        }
                    }
                });
            }
        }

        /**
         * Requests an SMS code for registration through Independentsend, not the smsSend call used
         * for password recovery. The reply body is typed Object and is never read; only the
         * success flag and the message matter.
         */
        public void ReqSMSCoder(Map<String, Object> params) {

            if (getViewRef() != null) {
                ((IRegisterView) getViewRef()).showLoading();
            }
            Observable<StoreDataResponse<Object>> observable = mModel.Independentsend(params);
            if (observable != null) {
                observable.subscribe(new BaseObserver<StoreDataResponse<Object>>(this, getViewRef()) {
                    @Override
                    public void onSuccess(StoreDataResponse<Object> storeResp) {
                        if (storeResp != null) {
                            // Success is judged by the flag alone, since there is no payload to
                            // check.
                            if (storeResp.isSuccess()) {
                                if (getViewRef() != null) {
                                    ((IRegisterView) getViewRef()).onGetSMSCodeSucc();
                                }
                            } else {
                                if (storeResp.isSessionInvalid()) {
                                    if (getViewRef() != null) {
                                        ((IRegisterView) getViewRef()).handlerSessionDisable();
                                    }
                                } else {
                                    // After a generic refusal the screen hears of it twice, once
                                    // as a toast of the server message and once through onReqFail.
                                    ToastUtils.show(storeResp.getMsg());
                                    if (getViewRef() != null) {
                                        ((IRegisterView) getViewRef()).onReqFail();
                                    }
                                }
                            }
                        }
                        if (getViewRef() != null) {
                            ((IRegisterView) getViewRef()).hideLoading();
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        super.onFail(message);
                        // ToastUtils is a static helper that does not go through the view, so the
                        // failure text is shown even when no view is attached.
                        ToastUtils.show(message);
                        if (getViewRef() != null) {
                            ((IRegisterView) getViewRef()).hideLoading();
                        }
                    }
                });
            }
        }

        /**
         * Submits the registration form and hands the returned SessionInfo to the screen. Loading,
         * session expiry and refusal follow the same pattern as the SMS request, including the
         * onReqFail call on a generic refusal.
         */
        public void ReqRegister(Map<String, Object> params) {

            if (getViewRef() != null) {
                ((IRegisterView) getViewRef()).showLoading();
            }
            Observable<StoreDataResponse<SessionInfo>> observable = mModel.independentRegister(params);
            if (observable != null) {
                observable.subscribe(new BaseObserver<StoreDataResponse<SessionInfo>>(this, getViewRef()) {
                    @Override
                    public void onSuccess(StoreDataResponse<SessionInfo> storeResp) {
                        if (storeResp != null) {
                            if (storeResp.isSuccess()) {
                                // A successful reply with a null SessionInfo ends silently, with
                                // only the indicator hidden; onRegisterSucc always receives a
                                // non-null value.
                                if (storeResp.getRetData() != null) {
                                    if (getViewRef() != null) {
                                        ((IRegisterView) getViewRef()).onRegisterSucc(storeResp.getRetData());
                                    }
                                }
                            } else {
                                if (storeResp.isSessionInvalid()) {
                                    if (getViewRef() != null) {
                                        ((IRegisterView) getViewRef()).handlerSessionDisable();
                                    }
                                } else {
                                    // A toast plus onReqFail, so the screen can undo any state it
                                    // changed before submitting.
                                    ToastUtils.show(storeResp.getMsg());
                                    if (getViewRef() != null) {
                                        ((IRegisterView) getViewRef()).onReqFail();
                                    }
                                }

                            }
                        }
                        if (getViewRef() != null) {
                            ((IRegisterView) getViewRef()).hideLoading();
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        super.onFail(message);
                        if (getViewRef() != null) {
                            ToastUtils.show(message);
                            ((IRegisterView) getViewRef()).hideLoading();
                        }
                    }
                });
            }
        }
    }

    /**
     * 登录
     */
    interface ILoginView extends BaseView {
        void onLoginSucc(SessionInfo info);

        void onLoginFail();
    }

    /**
     * 登录
     */
    class LoginPresenter extends BasePresenter<ILoginView> {

        StoreService mModel = new StoreService();

        /**
         * Logs in with the given parameters. showLoading is called on getViewRef() without a null
         * check, so a view must be attached when this method is called.
         */
        public void ReqLogin(Map<String, Object> params) {

            getViewRef().showLoading();

            Observable<StoreDataResponse<SessionInfo>> observable = mModel.login(params);
            if (observable != null) {
                // The branch structure matches registration: a SessionInfo payload goes to
                // onLoginSucc and an expired session goes to handlerSessionDisable.
                observable.subscribe(new BaseObserver<StoreDataResponse<SessionInfo>>(this, getViewRef()) {
                    @Override
                    public void onSuccess(StoreDataResponse<SessionInfo> storeResp) {
                        if (storeResp != null) {
                            if (storeResp.isSuccess()) {
                                if (storeResp.getRetData() != null) {
                                    if (getViewRef() != null) {
                                        ((ILoginView) getViewRef()).onLoginSucc(storeResp.getRetData());
                                    }
                                }
                            } else {
                                if (storeResp.isSessionInvalid()) {
                                    if (getViewRef() != null) {
                                        ((ILoginView) getViewRef()).handlerSessionDisable();
                                    }
                                } else {
                                    // A refused login shows only the server message; no view
                                    // callback follows.
                                    ToastUtils.show(storeResp.getMsg());
                                }

                            }
                        }
                        // Runs after any reply that reaches onSuccess, so the indicator opened at
                        // the start closes whether the login worked or not.
                        if (getViewRef() != null) {
                            ((ILoginView) getViewRef()).hideLoading();
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        super.onFail(message);
                        if (getViewRef() != null) {
                            // The transport failure text is shown and the indicator hidden only
                            // while a view is attached.
                            ToastUtils.show(message);
                            ((ILoginView) getViewRef()).hideLoading();
                        }
                    }
                });
            }
        }
    }

    /**
     * 找回登录密码
     */
    interface IRetrieveLoginPasswordView extends BaseView {
        /**
         * Signals that the recovery SMS was accepted by the server; no data comes with it.
         */
        void OnReqSMSSucc(); //获取短信验证码成功

        /**
         * Signals that the server accepted the new login password.
         */
        void onRetrieveSucc();//找回登录密码成功
    }

    /**
     * 找回登录密码
     */
    class RetrieveLoginPasswordPresenter extends BasePresenter<IRetrieveLoginPasswordView> {

        StoreService mModel = new StoreService();

        /**
         * Sends the SMS code for password recovery. Like login, it calls showLoading directly, so
         * a view must be attached at call time.
         */
        public void reqSmsSend(Map<String, Object> params) {

            getViewRef().showLoading();

            Observable<StoreDataResponse<Object>> observable = mModel.smsSend(params);
            if (observable != null) {
                observable.subscribe(new BaseObserver<StoreDataResponse<Object>>(this, getViewRef()) {
                    @Override
                    public void onSuccess(StoreDataResponse<Object> storeResp) {
                        if (storeResp != null) {
                            // Success is decided by the flag alone; the Object payload is ignored.
                            if (storeResp.isSuccess()) {
                                if (getViewRef() != null) {
                                    ((IRetrieveLoginPasswordView) getViewRef()).OnReqSMSSucc();
                                }
                            } else {
                                if (storeResp.isSessionInvalid()) {
                                    if (getViewRef() != null) {
                                        ((IRetrieveLoginPasswordView) getViewRef()).handlerSessionDisable();
                                    }
                                } else {
                                    ToastUtils.show(storeResp.getMsg());
                                }

                            }
                            // In this presenter the indicator is hidden inside the non-null block,
                            // after the outcome has been sent to the view.
                            if (getViewRef() != null) {
                                ((IRetrieveLoginPasswordView) getViewRef()).hideLoading();
                            }
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        super.onFail(message);
                        // On transport failure the indicator is hidden before the toast appears,
                        // which is the reverse of the order used in the other onFail handlers.
                        if (getViewRef() != null) {
                            ((IRetrieveLoginPasswordView) getViewRef()).hideLoading();
                            ToastUtils.show(message);
                        }
                    }
                });
            }
        }

        /**
         * Submits the recovery form through retrieveLoginPassworld. Success, session expiry and
         * refusal are dispatched exactly as in reqSmsSend, but onRetrieveSucc is the success
         * callback.
         */
        public void reqRetrieveLoginPassword(Map<String, Object> params) {

            getViewRef().showLoading();

            Observable<StoreDataResponse<Object>> observable = mModel.retrieveLoginPassworld(params);
            if (observable != null) {
                observable.subscribe(new BaseObserver<StoreDataResponse<Object>>(this, getViewRef()) {
                    @Override
                    public void onSuccess(StoreDataResponse<Object> storeResp) {
                        if (storeResp != null) {
                            // The reply carries no data the screen needs, so the flag alone
                            // triggers onRetrieveSucc.
                            if (storeResp.isSuccess()) {
                                if (getViewRef() != null) {
                                    ((IRetrieveLoginPasswordView) getViewRef()).onRetrieveSucc();
                                }
                            } else {
                                if (storeResp.isSessionInvalid()) {
                                    if (getViewRef() != null) {
                                        ((IRetrieveLoginPasswordView) getViewRef()).handlerSessionDisable();
                                    }
                                } else {
                                    ToastUtils.show(storeResp.getMsg());
                                }

                            }
                            if (getViewRef() != null) {
                                ((IRetrieveLoginPasswordView) getViewRef()).hideLoading();
                            }
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        super.onFail(message);
                        if (getViewRef() != null) {
                            // Unlike reqSmsSend, this handler shows the toast first and hides the
                            // indicator afterwards.
                            ToastUtils.show(message);
                            ((IRetrieveLoginPasswordView) getViewRef()).hideLoading();
                        }
                    }
                });
            }
        }
    }

    /**
     * 完成实名认证
     */

    interface IVerifiedAdvanceView extends BaseView {
        /**
         * The only callback this screen receives; failures are reported through the base view's
         * toast and session methods.
         */
        void onFinishVerifiedSucc(); //完成实名认证
    }

    /**
     * Submits the second, advanced real-name verification step through realnameAdvance.
     */
    class FinishVerifiedPresenter extends BasePresenter<IVerifiedAdvanceView> {

        StoreService mModel = new StoreService();

        /**
         * Shows the indicator when a view is attached, then subscribes. Success calls
         * onFinishVerifiedSucc; any other reply is routed to session handling or a view toast.
         */
        public void RequestinishVerified(Map<String, Object> params) {

            if (getViewRef() != null) {
                ((IVerifiedAdvanceView) getViewRef()).showLoading();
            }

            Observable<StoreDataResponse<Object>> observable = mModel.realnameAdvance(params);
            if (observable != null) {
                observable.subscribe(new BaseObserver<StoreDataResponse<Object>>(this, getViewRef()) {
                    @Override
                    public void onSuccess(StoreDataResponse<Object> storeResp) {
                        // The indicator is hidden before any outcome is dispatched. A callback
                        // that opens another screen therefore starts with no spinner left on this
                        // one.
                        if (getViewRef() != null) {
                            ((IVerifiedAdvanceView) getViewRef()).hideLoading();
                        }

                        // There is no null check on the reply before it is read here, unlike the
                        // earlier presenters.
                        if (storeResp.isSuccess()) {
                            if (getViewRef() != null) {
                                ((IVerifiedAdvanceView) getViewRef()).onFinishVerifiedSucc();
                            }
                        } else {
                            if (storeResp.isSessionInvalid()) {
                                if (getViewRef() != null) {
                                    ((IVerifiedAdvanceView) getViewRef()).handlerSessionDisable();
                                }
                            } else {

                                // The message goes through the view's showToastMessage, not
                                // ToastUtils, so it is dropped when no view is attached.
                                if (getViewRef() != null) {
                                    ((IVerifiedAdvanceView) getViewRef()).showToastMessage(storeResp.getMsg());
                                }
                            }

                        }
                    }

                    @Override
                    public void onFail(String message) {
                        super.onFail(message);
                        // A fixed label is put before the failure text. A message "timeout" is
                        // shown as that label followed by ":timeout". The toast uses ToastUtils,
                        // so it appears whether or not a view is attached.
                        ToastUtils.show("网络异常:" + message);
                        if (getViewRef() != null) {
                            ((IVerifiedAdvanceView) getViewRef()).hideLoading();
                        }
                    }
                });
            }

        }
    }

    /**
     * 实名认证
     */
    interface IVerifiedView extends BaseView {

        /**
         * Receives the TicketInfo returned by the first real-name request; it is never null when
         * called.
         */
        void onRequestVerifiedSucc(TicketInfo info); // 获取实名认证信息成功后

        /**
         * Receives the user's profile; reqUserInfo calls it only when the payload is non-null.
         */
        void onUserInfoSucc(UserInfo info);//获取用户信息

        /**
         * Receives the bank list; ReqBankList calls it only when the list object is non-null,
         * though the list may be empty.
         */
        void onGetBankListSucc(List<BankInfo> bankInfoList); //获取银行列表
    }

    /**
     * Drives the first real-name screen, which needs three separate requests: the verification
     * ticket, the bank list and the user profile. None waits for another, so their callbacks may
     * arrive in any order.
     */
    class VerifiedPresenter extends BasePresenter<IVerifiedView> {

        StoreService mModel = new StoreService();

        /**
         * Sends the real-name data through realname and expects a TicketInfo back. The indicator
         * is hidden first, and then the reply is dispatched.
         */
        public void RequestVerified(Map<String, Object> params) {

            if (getViewRef() != null) {
                ((IVerifiedView) getViewRef()).showLoading();
            }
            Observable<StoreDataResponse<TicketInfo>> observable = mModel.realname(params);
            if (observable != null) {
                observable.subscribe(new BaseObserver<StoreDataResponse<TicketInfo>>(this, getViewRef()) {
                    @Override
                    public void onSuccess(StoreDataResponse<TicketInfo> storeResp) {
                        if (getViewRef() != null) {
                            ((IVerifiedView) getViewRef()).hideLoading();
                        }

                        if (storeResp.isSuccess()) {
                            // A successful reply without a ticket is treated as a failure. The
                            // view shows a fixed message instead of calling onRequestVerifiedSucc.
                            if (storeResp.getRetData() != null) {

                                if (getViewRef() != null) {
                                    ((IVerifiedView) getViewRef()).onRequestVerifiedSucc(storeResp.getRetData());
                                }

                            } else {
                                if (getViewRef() != null) {
                                    ((IVerifiedView) getViewRef()).showToastMessage("获取session失败");
                                }
                            }
                        } else {
                            // A non-success reply either triggers session handling or shows the
                            // server message through the view.
                            if (storeResp.isSessionInvalid()) {
                                if (getViewRef() != null) {
                                    ((IVerifiedView) getViewRef()).handlerSessionDisable();
                                }
                            } else {

                                if (getViewRef() != null) {
                                    ((IVerifiedView) getViewRef()).showToastMessage(storeResp.getMsg());
                                }
                            }

                        }
                    }

                    @Override
                    public void onFail(String message) {
                        // A transport failure only hides the indicator. No message is shown here,
                        // so any user-facing text has to come from BaseObserver's own handling.
                        super.onFail(message);
                        if (getViewRef() != null) {
                            ((IVerifiedView) getViewRef()).hideLoading();
                        }
                    }
                });
            }

        }

        /**
         * Loads the bank list with no loading indicator, so it can run alongside RequestVerified
         * without closing that request's spinner early.
         */
        public void ReqBankList(Map<String, Object> params) {

            Observable<StoreDataResponse<List<BankInfo>>> observable = mModel.banklist(params);
            if (observable != null) {
                observable.subscribe(new BaseObserver<StoreDataResponse<List<BankInfo>>>(this, getViewRef()) {
                    @Override
                    public void onSuccess(StoreDataResponse<List<BankInfo>> storeResp) {

                        if (storeResp.isSuccess()) {
                            // A null list is reported with a fixed view message. An empty but
                            // non-null list still goes to onGetBankListSucc.
                            if (storeResp.getRetData() != null) {

                                if (getViewRef() != null) {
                                    ((IVerifiedView) getViewRef()).onGetBankListSucc(storeResp.getRetData());
                                }

                            } else {
                                if (getViewRef() != null) {
                                    ((IVerifiedView) getViewRef()).showToastMessage("获取银行列表错误");
                                }
                            }
                        } else {
                            if (storeResp.isSessionInvalid()) {
                                if (getViewRef() != null) {
                                    ((IVerifiedView) getViewRef()).handlerSessionDisable();
                                }
                            } else {

                                if (getViewRef() != null) {
                                    ((IVerifiedView) getViewRef()).showToastMessage(storeResp.getMsg());
                                }
                            }

                        }
                    }

                    @Override
                    public void onFail(String message) {
                        // This handler does not call super.onFail, so BaseObserver's own failure
                        // handling is not invoked. The raw failure text goes straight to the view.
                        if (getViewRef() != null) {
                            ((IVerifiedView) getViewRef()).showToastMessage(message);
                        }
                    }
                });
            }
        }

        /**
         * Fetches the user profile for the verification screen, with an indicator that is hidden
         * as soon as a reply arrives.
         */
        public void reqUserInfo(Map<String, Object> params) {

            if (getViewRef() != null) ((IVerifiedView) getViewRef()).showLoading();

            Observable<StoreDataResponse<UserInfo>> observable = mModel.getUserInfo(params);
            if (observable != null) {
                observable.subscribe(new BaseObserver<StoreDataResponse<UserInfo>>(this, getViewRef()) {
                    @Override
                    public void onSuccess(StoreDataResponse<UserInfo> storeResp) {
                        // Hidden before the reply is examined, so it closes even for a null reply.
                        if (getViewRef() != null) {
                            ((IVerifiedView) getViewRef()).hideLoading();
                        }
                        if (storeResp != null) {
                            if (storeResp.isSuccess()) {
                                if (storeResp.getRetData() != null) {
                                    if (getViewRef() != null) {
                                        ((IVerifiedView) getViewRef()).onUserInfoSucc(storeResp.getRetData());
                                    }
                                } else {
                                    // A successful reply without a profile is shown as a fixed
                                    // toast through ToastUtils, not through the view.
                                    ToastUtils.show("获取用户信息失败");
                                }

                            } else {
                                if (storeResp.isSessionInvalid()) {
                                    if (getViewRef() != null) {
                                        ((IVerifiedView) getViewRef()).handlerSessionDisable();
                                    }
                                } else {
                                    // A generic refusal shows the server message and sends no
                                    // failure callback.
                                    ToastUtils.show(storeResp.getMsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        super.onFail(message);
                        // The transport failure text is shown even when no view is attached; the
                        // indicator is hidden only when one is.
                        ToastUtils.show(message);
                        if (getViewRef() != null) {
                            ((IVerifiedView) getViewRef()).hideLoading();
                        }
                    }
                });
            }
        }
    }

    /**
     * 省市选择列表
     */

    interface IProvinceCityListView extends BaseView {

        /**
         * Receives the province list; it is called only with a non-null list.
         */
        void onProvinceSucc(List<ProvinceInfo> list);

        /**
         * The boolean is the caller's isShow argument to reqCityList, passed back unchanged, so
         * the screen can decide whether to reset its city selection.
         */
        void onCitySucc(List<CityInfo> list, boolean isResetCityList);
    }

    /**
     * Loads province and city lists for address forms. Neither request shows a loading indicator,
     * and transport failures are left to BaseObserver alone.
     */
    class ProvinceCityListPresenter extends BasePresenter<IProvinceCityListView> {

        StoreService mModel = new StoreService();

        /**
         * Requests every province. A null list is reported with a view message, an expired session
         * goes to session handling and other refusals become a toast.
         */
        public void reqProvinceList(Map<String, Object> params) {

            Observable<StoreDataResponse<List<ProvinceInfo>>> observable = mModel.provincelist(params);
            if (observable != null) {
                observable.subscribe(new BaseObserver<StoreDataResponse<List<ProvinceInfo>>>(this, getViewRef()) {
                    @Override
                    public void onSuccess(StoreDataResponse<List<ProvinceInfo>> storeResp) {
                        if (storeResp != null) {
                            if (storeResp.isSuccess()) {
                                if (storeResp.getRetData() != null) {
                                    if (getViewRef() != null) {
                                        ((IProvinceCityListView) getViewRef()).onProvinceSucc(storeResp.getRetData());
                                    }
                                } else {
                                    // A successful reply with no list is reported through the view
                                    // with a fixed text, so the message is lost if the view is
                                    // gone.
                                    if (getViewRef() != null) {
                                        ((IProvinceCityListView) getViewRef()).showToastMessage("获取省份列表错误");
                                    }
                                }
                            } else {
                                if (storeResp.isSessionInvalid()) {
                                    if (getViewRef() != null) {
                                        ((IProvinceCityListView) getViewRef()).handlerSessionDisable();
                                    }
                                } else {
                                    ToastUtils.show(storeResp.getMsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        // Only BaseObserver handles a transport failure here; the screen gets no
                        // callback.
                        super.onFail(message);
                    }
                });
            }
        }

        /**
         * Requests the cities selected by params. The isShow flag is captured by the anonymous
         * observer, because a lambda or inner class may only read effectively final locals, and it
         * is echoed back in onCitySucc.
         */
        public void reqCityList(Map<String, Object> params, boolean isShow) {

            Observable<StoreDataResponse<List<CityInfo>>> observable = mModel.citylist(params);
            if (observable != null) {
                observable.subscribe(new BaseObserver<StoreDataResponse<List<CityInfo>>>(this, getViewRef()) {
                    @Override
                    public void onSuccess(StoreDataResponse<List<CityInfo>> storeResp) {
                        if (storeResp != null) {
                            if (storeResp.isSuccess()) {
                                if (storeResp.getRetData() != null) {
                                    // A call with isShow true that returns three cities reaches
                                    // the view as onCitySucc(thoseThree, true). A null list
                                    // produces no callback and no message.
                                    if (getViewRef() != null) {
                                        ((IProvinceCityListView) getViewRef()).onCitySucc(storeResp.getRetData(), isShow);
                                    }
                                }
                            } else {
                                if (storeResp.isSessionInvalid()) {
                                    if (getViewRef() != null) {
                                        ((IProvinceCityListView) getViewRef()).handlerSessionDisable();
                                    }
                                } else {
                                    // A generic refusal is shown as a toast; the screen gets no
                                    // callback for it.
                                    ToastUtils.show(storeResp.getMsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        super.onFail(message);
                    }
                });
            }
        }
    }

    /**
     * 收货地址管理
     */
    interface IAddressManagerView extends BaseListView<ShippingAddressInfo> {

        /**
         * Called after the server confirms that an address was deleted. Reloading the list is left
         * to the screen.
         */
        void onDelSucc(); //删除成功后

        /**
         * Called after the server confirms the new default address. The list is not refreshed
         * here.
         */
        void onSetDefault(); //设为默认地址
    }

    /**
     * Manages the saved shipping addresses: listing them, deleting one and marking one as the
     * default. List results go through the BaseListView callbacks, and deletes and defaults use
     * the two callbacks above.
     */
    class AddressManagerPresenter extends BasePresenter<IAddressManagerView> {

        StoreService mModel = new StoreService();

        /**
         * Loads all addresses in one request. There is no paging parameter of its own, so
         * onRespSucc and onRespFail always receive true as their first argument. showLoading is
         * called without a null check, so a view must be attached.
         */
        public void reqList(Map<String, Object> params) {

            getViewRef().showLoading();
            Observable<StoreDataResponse<List<ShippingAddressInfo>>> observable = mModel.getUserAddrList(params);
            if (observable != null) {
                observable.subscribe(new BaseObserver<StoreDataResponse<List<ShippingAddressInfo>>>(this, getViewRef()) {
                    @Override
                    public void onSuccess(StoreDataResponse<List<ShippingAddressInfo>> storeResp) {

                        if (storeResp != null) {
                            if (storeResp.isSuccess()) {
                                if (getViewRef() != null) {
                                    // The payload is forwarded without a null check, so the view
                                    // must accept a null list when the server sends none.
                                    getViewRef().onRespSucc(true, storeResp.getRetData());
                                }
                            } else {
                                if (storeResp.isSessionInvalid()) {
                                    if (getViewRef() != null) {
                                        getViewRef().handlerSessionDisable();
                                    }
                                } else {
                                    ToastUtils.show(storeResp.getMsg());
                                    // After the toast, the list view gets the server's status
                                    // code, which lets it tell this case apart from a transport
                                    // failure.
                                    if (getViewRef() != null) {
                                        ((IAddressManagerView) getViewRef()).onRespFail(true, storeResp.getStatus());
                                    }
                                }

                            }
                        }
                        if (getViewRef() != null) {
                            ((IAddressManagerView) getViewRef()).hideLoading();
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        super.onFail(message);
                        // A transport failure is reported with status -1, which separates it from
                        // any status the server returned in the branch above.
                        if (getViewRef() != null) {
                            ((IAddressManagerView) getViewRef()).hideLoading();
                            ((IAddressManagerView) getViewRef()).onRespFail(true, -1);
                        }
                    }
                });
            }
        }


        /**
         * Deletes one address. Any non-success reply, an expired session included, is shown only
         * as a toast of the server message; handlerSessionDisable is never called from here.
         */
        public void reqDel(Map<String, Object> params) {

            getViewRef().showLoading();

            Observable<StoreDataResponse<Object>> observable = mModel.delUserAddr(params);
            if (observable != null) {
                observable.subscribe(new BaseObserver<StoreDataResponse<Object>>(this, getViewRef()) {
                    @Override
                    public void onSuccess(StoreDataResponse<Object> storeResp) {

                        if (storeResp != null) {
                            if (storeResp.isSuccess()) {
                                if (getViewRef() != null) {
                                    ((IAddressManagerView) getViewRef()).onDelSucc();
                                }
                            } else {
                                ToastUtils.show(storeResp.getMsg());
                            }
                        }
                        // Runs after every reply that reaches onSuccess, null included.
                        if (getViewRef() != null) {
                            ((IAddressManagerView) getViewRef()).hideLoading();
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        super.onFail(message);
                        if (getViewRef() != null) {
                            ((IAddressManagerView) getViewRef()).hideLoading();
                        }
                    }
                });
            }
        }


        /**
         * Marks an address as the default. Its branching matches reqDel: success calls
         * onSetDefault, and any refusal is only a toast.
         */
        public void reqSetDefault(Map<String, Object> params) {

            getViewRef().showLoading();

            Observable<StoreDataResponse<Object>> observable = mModel.saveDefaultUserAddr(params);
            if (observable != null) {
                observable.subscribe(new BaseObserver<StoreDataResponse<Object>>(this, getViewRef()) {
                    @Override
                    public void onSuccess(StoreDataResponse<Object> storeResp) {

                        if (storeResp != null) {
                            if (storeResp.isSuccess()) {
                                if (getViewRef() != null) {
                                    ((IAddressManagerView) getViewRef()).onSetDefault();
                                }
                            } else {
                                ToastUtils.show(storeResp.getMsg());
                            }
                        }
                        if (getViewRef() != null) {
                            ((IAddressManagerView) getViewRef()).hideLoading();
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        super.onFail(message);
                        if (getViewRef() != null) {
                            ((IAddressManagerView) getViewRef()).hideLoading();
                        }
                    }
                });
            }
        }
    }

    /**
     * 设置安全密码
     */

    interface IPwdActionView extends BaseView {

        /**
         * Receives the fund-password status payload as returned, which may be null on a successful
         * reply.
         */
        void isSetFundPwd(FundPasswordSatuesInfo info);//是否设置安全密码
    }

    /**
     * Asks whether a fund password has been set. Only one request and one callback are involved.
     */
    class PwdActionPresenter extends BasePresenter<IPwdActionView> {

        StoreService mModel = new StoreService();

        /**
         * Shows the indicator without a null check, so a view must be attached. A refusal becomes
         * a toast with no session check, and a transport failure only hides the indicator.
         */
        public void reqFundPwdIsSet(Map<String, Object> params) {

            getViewRef().showLoading();

            Observable<StoreDataResponse<FundPasswordSatuesInfo>> observable = mModel.fundpwdIsSet(params);
            if (observable != null) {
                observable.subscribe(new BaseObserver<StoreDataResponse<FundPasswordSatuesInfo>>(this, getViewRef()) {
                    @Override
                    public void onSuccess(StoreDataResponse<FundPasswordSatuesInfo> storeResp) {

                        if (storeResp != null) {
                            if (storeResp.isSuccess()) {
                                // Unlike most success branches, this one does not check the
                                // payload for null before passing it on.
                                if (getViewRef() != null) {
                                    ((IPwdActionView) getViewRef()).isSetFundPwd(storeResp.getRetData());
                                }
                            } else {
                                ToastUtils.show(storeResp.getMsg());
                            }
                            if (getViewRef() != null) {
                                ((IPwdActionView) getViewRef()).hideLoading();
                            }
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        super.onFail(message);
                        if (getViewRef() != null) {
                            ((IPwdActionView) getViewRef()).hideLoading();
                        }
                    }
                });
            }
        }
    }

    /**
     * 资金流水记录
     */

    class MoneyRecordPresenter extends BasePresenter<BaseListView<RechargeRecordInfo>> {

        StoreService mModel = new StoreService();

        /**
         * Loads money in/out records for a BaseListView. isClear is passed on unchanged as the
         * first argument of both onRespSucc and onRespFail, so the view receives exactly what the
         * caller chose. No indicator is shown here, though both handlers hide one.
         */
        public void reqList(Map<String, Object> params, boolean isClear) {

            Observable<StoreDataResponse<List<RechargeRecordInfo>>> observable = mModel.inoutList(params);
            if (observable != null) {
                observable.subscribe(new BaseObserver<StoreDataResponse<List<RechargeRecordInfo>>>(this, getViewRef()) {
                    @Override
                    public void onSuccess(StoreDataResponse<List<RechargeRecordInfo>> storeResp) {

                        if (storeResp != null) {
                            if (storeResp.isSuccess()) {
                                // A successful reply with a null list produces no list callback,
                                // so the view is not told to stop any refresh it started.
                                if (storeResp.getRetData() != null) {
                                    if (getViewRef() != null) {
                                        getViewRef().onRespSucc(isClear, storeResp.getRetData());
                                    }
                                }
                            } else {
                                if (storeResp.isSessionInvalid()) {
                                    if (getViewRef() != null) {
                                        getViewRef().handlerSessionDisable();
                                    }
                                } else {
                                    ToastUtils.show(storeResp.getMsg());
                                    if (getViewRef() != null) {
                                        // A generic refusal gives both a toast and onRespFail with
                                        // the server status and the caller's isClear.
                                        getViewRef().onRespFail(isClear, storeResp.getStatus());
                                    }
                                }

                            }
                        }
                        if (getViewRef() != null) {
                            getViewRef().hideLoading();
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        super.onFail(message);
                        if (getViewRef() != null) {
                            // A transport failure is reported with status -1 and the same isClear
                            // value, so a refresh and a further page fail the same way.
                            getViewRef().onRespFail(isClear, -1);
                            getViewRef().hideLoading();
                        }
                    }
                });
            }
        }
    }

    /**
     * 优惠券
     */
    class CouponPresenter extends BasePresenter<BaseListView<StoreCouponInfo>> {
        /**
         * Loads coupons for a BaseListView. The reply is a page wrapper, and only its list field
         * reaches the view.
         */
        StoreService mModel = new StoreService();

        /**
         * No indicator is shown. Every list callback passes true, so each reply is delivered with
         * the same first argument whatever params were sent.
         */
        public void reqCouponList(Map<String, Object> params) {
            Observable<StoreDataResponse<StorePageContentResp<StoreCouponInfo>>> observable = mModel.coupoQueryList(params);
            if (observable != null) {
                observable.subscribe(new BaseObserver<StoreDataResponse<StorePageContentResp<StoreCouponInfo>>>(this, getViewRef()) {
                    @Override
                    public void onSuccess(StoreDataResponse<StorePageContentResp<StoreCouponInfo>> storeResp) {

                        if (storeResp != null) {
                            if (storeResp.isSuccess()) {
                                if (storeResp.getRetData() != null) {
                                    if (getViewRef() != null) {
                                        // Only the list field of the page object is handed on; any
                                        // other data in the page wrapper is not used here.
                                        getViewRef().onRespSucc(true, storeResp.getRetData().list);
                                    }
                                }
                            } else {
                                if (storeResp.isSessionInvalid()) {
                                    if (getViewRef() != null) {
                                        getViewRef().handlerSessionDisable();
                                    }
                                } else {
                                    ToastUtils.show(storeResp.getMsg());
                                    if (getViewRef() != null) {
                                        // A generic refusal gives a toast and the server status;
                                        // an expired session gets handlerSessionDisable instead.
                                        getViewRef().onRespFail(true, storeResp.getStatus());
                                    }
                                }

                            }
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        super.onFail(message);
                        if (getViewRef() != null) {
                            // Status -1 marks a transport failure, as in the other list
                            // presenters.
                            getViewRef().onRespFail(true, -1);
                        }
                    }
                });
            }
        }
    }

    /**
     * 添加地址
     */
    interface IAddAddressView extends IProvinceCityListView {
        /**
         * Because this interface extends IProvinceCityListView, the add-address screen must also
         * handle the province and city callbacks.
         */
        void onAddSucc(); //添加成功
    }

    class AddAddressPresenter extends BasePresenter<IAddAddressView> {
        StoreService mModel = new StoreService();

        /**
         * Saves a new address. The indicator is hidden only inside the non-null reply block, after
         * the outcome is dispatched, and also in onFail.
         */
        public void reqAdd(Map<String, Object> params) {

            if (getViewRef() != null) getViewRef().showLoading();
            Observable<StoreDataResponse<Object>> observable = mModel.addUserAddr(params);
            if (observable != null) {
                observable.subscribe(new BaseObserver<StoreDataResponse<Object>>(this, getViewRef()) {
                    @Override
                    public void onSuccess(StoreDataResponse<Object> storeResp) {
                        if (storeResp != null) {
                            // The reply carries no data; the flag alone triggers onAddSucc.
                            if (storeResp.isSuccess()) {
                                if (getViewRef() != null) {
                                    getViewRef().onAddSucc();
                                }
                            } else {
                                if (storeResp.isSessionInvalid()) {
                                    if (getViewRef() != null) {
                                        getViewRef().handlerSessionDisable();
                                    }
                                } else {
                                    ToastUtils.show(storeResp.getMsg());
                                }
                            }
                            if (getViewRef() != null) getViewRef().hideLoading();
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        super.onFail(message);
                        if (getViewRef() != null) getViewRef().hideLoading();
                    }
                });
            }
        }
    }

    /**
     * 编辑地址
     */
    interface IEditAddressView extends IProvinceCityListView {
        /**
         * Like the add screen, the edit screen also inherits the province and city callbacks.
         */
        void onEditSucc(); //编辑成功
    }

    class EditAddressPresenter extends BasePresenter<IEditAddressView> {
        StoreService mModel = new StoreService();

        /**
         * Saves changes to an existing address through updUserAddr. Branching and indicator
         * handling match reqAdd, with onEditSucc as the success callback.
         */
        public void reqEditAddress(Map<String, Object> params) {

            if (getViewRef() != null) getViewRef().showLoading();
            Observable<StoreDataResponse<Object>> observable = mModel.updUserAddr(params);
            if (observable != null) {
                observable.subscribe(new BaseObserver<StoreDataResponse<Object>>(this, getViewRef()) {
                    @Override
                    public void onSuccess(StoreDataResponse<Object> storeDataResponse) {
                        if (storeDataResponse != null) {
                            if (storeDataResponse.isSuccess()) {
                                if (getViewRef() != null) {
                                    ((IEditAddressView) getViewRef()).onEditSucc();
                                }
                            } else {
                                // An expired session is sent to the view's session handler; any
                                // other refusal becomes a toast.
                                if (storeDataResponse.isSessionInvalid()) {
                                    if (getViewRef() != null) {
                                        ((IEditAddressView) getViewRef()).handlerSessionDisable();
                                    }
                                } else {
                                    ToastUtils.show(storeDataResponse.getMsg());
                                }
                            }
                            if (getViewRef() != null) getViewRef().hideLoading();
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        super.onFail(message);
                        if (getViewRef() != null) getViewRef().hideLoading();
                    }
                });
            }
        }
    }

    /**
     * 个人中心
     */
    interface IGuangGuiPersonallView extends BaseView {
        /**
         * Receives the profile for the personal-centre page; it is called only with a non-null
         * value.
         */
        void onUserInfoSucc(UserInfo info); //获取用户信息成功

        void onQueryAmountSucc(AccountAmountInfo info); //查询资金明细成功

        void onLogoutSucc(); //退出成功

        /**
         * Receives the payload exactly as returned, which may be null.
         */
        void onIsSetMiBao(Integer isSetMibao); //是否设置密保答案

        void onHoldOrderListSucc(List<PositionOrderInfo> list); //获取持仓列表

        void onWaitRecvListSucc(List<FullPositionOrderInfo> list); //待收货列表
        void onCouponListSucc(List<StoreCouponInfo> list); //优惠券列表

        /**
         * A single failure signal shared by reqUserInfo and reqAmountInfo. It does not say which
         * of the two failed.
         */
        void onFail();
    }

    /**
     * Serves the personal-centre page, whose sections are loaded by independent requests: profile,
     * balance, logout, security answer status, held positions, orders awaiting delivery and
     * coupons. None of them shows a loading indicator, and their callbacks may arrive in any
     * order.
     */
    class GuangGuiPersonalPresenter extends BasePresenter<IGuangGuiPersonallView> {
        StoreService mModel = new StoreService();

        //获取用户信息
        public void reqUserInfo(Map<String, Object> params) {

            // Fetches the profile. Every failure path, whether a missing payload, an expired
            // session, a refusal or a transport error, ends in onFail except the missing-payload
            // case, which only shows a fixed toast.
            Observable<StoreDataResponse<UserInfo>> observable = mModel.getUserInfo(params);
            if (observable != null) {
                observable.subscribe(new BaseObserver<StoreDataResponse<UserInfo>>(this, getViewRef()) {
                    @Override
                    public void onSuccess(StoreDataResponse<UserInfo> storeDataResponse) {
                        if (storeDataResponse != null) {
                            if (storeDataResponse.isSuccess()) {
                                if (storeDataResponse.getRetData() != null) {
                                    if (getViewRef() != null) {
                                        ((IGuangGuiPersonallView) getViewRef()).onUserInfoSucc(storeDataResponse.getRetData());
                                    }
                                } else {
                                    ToastUtils.show("获取用户信息失败");
                                }

                            } else {
                                if (storeDataResponse.isSessionInvalid()) {
                                    // For an expired session the view gets handlerSessionDisable
                                    // first and then onFail, so code in onFail runs after the
                                    // session handling.
                                    if (getViewRef() != null) {
                                        ((IGuangGuiPersonallView) getViewRef()).handlerSessionDisable();
                                        ((IGuangGuiPersonallView) getViewRef()).onFail();
                                    }
                                } else {
                                    ToastUtils.show(storeDataResponse.getMsg());
                                    if (getViewRef() != null) {
                                        ((IGuangGuiPersonallView) getViewRef()).onFail();
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        // A transport failure adds onFail on top of BaseObserver's own handling.
                        super.onFail(message);
                        if (getViewRef() != null) {
                            ((IGuangGuiPersonallView) getViewRef()).onFail();
                        }
                    }
                });
            }
        }

        //查询资金明细
        public void reqAmountInfo(Map<String, Object> params) {

            // Fetches the account balance. Failures follow the same pattern as reqUserInfo,
            // including onFail after session handling.
            Observable<StoreDataResponse<AccountAmountInfo>> observable = mModel.amountInfo(params);
            if (observable != null) {
                observable.subscribe(new BaseObserver<StoreDataResponse<AccountAmountInfo>>(this, getViewRef()) {
                    @Override
                    public void onSuccess(StoreDataResponse<AccountAmountInfo> storeResp) {
                        if (storeResp != null) {
                            if (storeResp.isSuccess()) {
                                // The payload is passed on without a null check, so
                                // onQueryAmountSucc may receive null.
                                if (getViewRef() != null) {
                                    ((IGuangGuiPersonallView) getViewRef()).onQueryAmountSucc(storeResp.getRetData());
                                }
                            } else {
                                if (storeResp.isSessionInvalid()) {
                                    if (getViewRef() != null) {
                                        ((IGuangGuiPersonallView) getViewRef()).handlerSessionDisable();
                                        ((IGuangGuiPersonallView) getViewRef()).onFail();
                                    }
                                } else {
                                    ToastUtils.show(storeResp.getMsg());
                                    if (getViewRef() != null) {
                                        ((IGuangGuiPersonallView) getViewRef()).onFail();
                                    }
                                }

                            }
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        super.onFail(message);
                        if (getViewRef() != null) {
                            ((IGuangGuiPersonallView) getViewRef()).onFail();
                        }
                    }
                });
            }
        }

        //退出登录
        public void reqLogout(Map<String, Object> params) {

            // Logs out on the server. Only a successful reply calls onLogoutSucc; the screen gets
            // no failure callback.
            Observable<StoreDataResponse<Object>> observable = mModel.logout(params);
            if (observable != null) {
                observable.subscribe(new BaseObserver<StoreDataResponse<Object>>(this, getViewRef()) {
                    @Override
                    public void onSuccess(StoreDataResponse<Object> storeResp) {

                        if (storeResp != null) {
                            // The reply has no useful payload; the flag alone decides success.
                            if (storeResp.isSuccess()) {
                                if (getViewRef() != null) {
                                    ((IGuangGuiPersonallView) getViewRef()).onLogoutSucc();
                                }
                            } else {
                                if (storeResp.isSessionInvalid()) {
                                    if (getViewRef() != null) {
                                        ((IGuangGuiPersonallView) getViewRef()).handlerSessionDisable();
                                    }
                                } else {
                                    ToastUtils.show(storeResp.getMsg());
                                }

                            }
                        }

                    }

                    @Override
                    public void onFail(String message) {
                        // A transport failure during logout is left entirely to BaseObserver.
                        super.onFail(message);
                    }
                });
            }
        }

        //判断用户是否设置密保
        public void reqIsSetMibao(Map<String, Object> params) {

            // Asks whether the security answer has been set; the server answers with an Integer.
            Observable<StoreDataResponse<Integer>> observable = mModel.isSetMibao(params);
            if (observable != null) {
                observable.subscribe(new BaseObserver<StoreDataResponse<Integer>>(this, getViewRef()) {
                    @Override
                    public void onSuccess(StoreDataResponse<Integer> storeResp) {

                        if (storeResp != null) {
                            if (storeResp.isSuccess()) {
                                // The Integer is passed through as is, null included, so the view
                                // has to handle all three states: set, not set and absent.
                                if (getViewRef() != null) {
                                    ((IGuangGuiPersonallView) getViewRef()).onIsSetMiBao(storeResp.getRetData());
                                }
                            } else {
                                if (storeResp.isSessionInvalid()) {
                                    if (getViewRef() != null) {
                                        ((IGuangGuiPersonallView) getViewRef()).handlerSessionDisable();
                                    }
                                } else {
                                    ToastUtils.show(storeResp.getMsg());
                                }

                            }
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        super.onFail(message);
                    }
                });
            }
        }

        //持仓列表
        public void reqHoldOrderList(Map<String, Object> params) {

            // Fetches the held positions. A refusal other than an expired session is ignored:
            // there is no toast and no callback.
            Observable<StoreDataResponse<List<PositionOrderInfo>>> observable = mModel.holdOrderList(params);
            if (observable != null) {
                observable.subscribe(new BaseObserver<StoreDataResponse<List<PositionOrderInfo>>>(this, getViewRef()) {
                    @Override
                    public void onSuccess(StoreDataResponse<List<PositionOrderInfo>> storeResp) {
                        if (storeResp != null) {
                            if (storeResp.isSuccess()) {
                                // The list is passed without a null check.
                                if (getViewRef() != null) {
                                    ((IGuangGuiPersonallView) getViewRef()).onHoldOrderListSucc(storeResp.getRetData());
                                }
                            } else {
                                if (storeResp.isSessionInvalid()) {
                                    if (getViewRef() != null) {
                                        ((IGuangGuiPersonallView) getViewRef()).handlerSessionDisable();
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        super.onFail(message);
                    }
                });
            }
        }

        //等待收货列表
        public void reqWaitRecvList(Map<String, Object> params) {

            // Fetches the orders awaiting delivery through getMallOrderList. It follows the same
            // silent-refusal pattern as reqHoldOrderList.
            Observable<StoreDataResponse<List<FullPositionOrderInfo>>> observable = mModel.getMallOrderList(params);
            if (observable != null) {
                observable.subscribe(new BaseObserver<StoreDataResponse<List<FullPositionOrderInfo>>>(this, getViewRef()) {
                    @Override
                    public void onSuccess(StoreDataResponse<List<FullPositionOrderInfo>> storeResp) {
                        if (storeResp != null) {
                            if (storeResp.isSuccess()) {
                                if (getViewRef() != null) {
                                    ((IGuangGuiPersonallView) getViewRef()).onWaitRecvListSucc(storeResp.getRetData());
                                }
                            } else {
                                if (storeResp.isSessionInvalid()) {
                                    if (getViewRef() != null) {
                                        ((IGuangGuiPersonallView) getViewRef()).handlerSessionDisable();
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        super.onFail(message);
                    }
                });
            }
        }

        //优惠券
        public void reqCouponList(Map<String, Object> params) {

            // Fetches coupons for the personal page. Like CouponPresenter, it unwraps the page's
            // list field, but it reports neither refusals nor transport failures to the screen.
            Observable<StoreDataResponse<StorePageContentResp<StoreCouponInfo>>> observable = mModel.coupoQueryList(params);
            if (observable != null) {
                observable.subscribe(new BaseObserver<StoreDataResponse<StorePageContentResp<StoreCouponInfo>>>(this, getViewRef()) {
                    @Override
                    public void onSuccess(StoreDataResponse<StorePageContentResp<StoreCouponInfo>> storeResp) {

                        if (storeResp != null) {
                            if (storeResp.isSuccess()) {
                                if (storeResp.getRetData() != null) {
                                    if (getViewRef() != null) {
                                        ((IGuangGuiPersonallView) getViewRef()).onCouponListSucc(storeResp.getRetData().list);
                                    }
                                }
                            } else {
                                if (storeResp.isSessionInvalid()) {
                                    if (getViewRef() != null) {
                                        ((IGuangGuiPersonallView) getViewRef()).handlerSessionDisable();
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        super.onFail(message);
                    }
                });
            }
        }


    }

    /**
     * 充值提现/划入划出
     */
    interface IRechargeView extends SafetyContract.IPutFundPwdView {

        /**
         * The boolean echoes the flag given to reqUserInfo, so one callback can serve both the
         * top-up and the withdrawal flows.
         */
        void onUserInfoSucc(UserInfo info, boolean isRecharge); //获取用户信息成功

        void onQueryAmountSucc(AccountAmountInfo info); //查询资金成功

        /**
         * This overload receives the TicketInfo returned when operateType is "2".
         */
        void onInOutSucc(TicketInfo ticketInfo); //划入、划出拿到Ticket成功
        /**
         * This overload, with no argument, is called when operateType is "1".
         */
        void onInOutSucc(); //划入、划出成功
    }

    /**
     * Drives the recharge and withdrawal screen. The fund-password callbacks it uses, isSetFundPwd
     * and onGetFundPwdStatusFail, come from SafetyContract.IPutFundPwdView, which IRechargeView
     * extends.
     */
    class RechargePresenter extends BasePresenter<IRechargeView> {
        StoreService mModel = new StoreService();

        //用户信息，isRecharge 为 true 表示充值，false 表示提现
        public void reqUserInfo(Map<String, Object> params, boolean isRecharge) {

            // Fetches the profile without an indicator. isRecharge is captured by the observer and
            // returned untouched to the view.
            Observable<StoreDataResponse<UserInfo>> observable = mModel.getUserInfo(params);
            if (observable != null) {
                observable.subscribe(new BaseObserver<StoreDataResponse<UserInfo>>(this, getViewRef()) {
                    @Override
                    public void onSuccess(StoreDataResponse<UserInfo> storeResp) {
                        if (storeResp != null) {
                            if (storeResp.isSuccess()) {
                                // The payload is not checked for null, unlike the personal-centre
                                // version of this request.
                                if (getViewRef() != null) {
                                    ((IRechargeView) getViewRef()).onUserInfoSucc(storeResp.getRetData(), isRecharge);
                                }
                            } else {
                                if (storeResp.isSessionInvalid()) {
                                    if (getViewRef() != null) {
                                        ((IRechargeView) getViewRef()).handlerSessionDisable();
                                    }
                                } else {
                                    ToastUtils.show(storeResp.getMsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        super.onFail(message);
                    }
                });
            }
        }

        //查询资金
        public void reqQueryAmount(Map<String, Object> params) {

            // Fetches the balance. Only a successful reply reaches the view; refusals and
            // transport failures produce no callback and no toast here.
            Observable<StoreDataResponse<AccountAmountInfo>> observable = mModel.amountInfo(params);
            if (observable != null) {
                observable.subscribe(new BaseObserver<StoreDataResponse<AccountAmountInfo>>(this, getViewRef()) {
                    @Override
                    public void onSuccess(StoreDataResponse<AccountAmountInfo> storeResp) {

                        if (storeResp != null) {
                            if (storeResp.isSuccess()) {
                                if (getViewRef() != null) {
                                    ((IRechargeView) getViewRef()).onQueryAmountSucc(storeResp.getRetData());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        super.onFail(message);
                    }
                });
            }
        }

        /**
         * Performs a transfer in or out. showLoading is called without a null check, so a view
         * must be attached. The operateType entry in params decides which onInOutSucc overload is
         * used, and the same params map is read again when the reply arrives.
         */
        public void reqInOut(Map<String, Object> params) {

            getViewRef().showLoading();

            Observable<StoreDataResponse<TicketInfo>> observable = mModel.inout(params);
            if (observable != null) {
                observable.subscribe(new BaseObserver<StoreDataResponse<TicketInfo>>(this, getViewRef()) {
                    @Override
                    public void onSuccess(StoreDataResponse<TicketInfo> storeResp) {

                        // The indicator is hidden before anything else, so it closes even when the
                        // reply is null.
                        if (getViewRef() != null) {
                            getViewRef().hideLoading();
                        }
                        if (storeResp != null) {
                            if (storeResp.isSuccess()) {
                                // equals compares against the String "2". A map holding
                                // operateType as the String "2" takes the ticket branch, "1" takes
                                // the plain branch, and any other value, the Integer 2 included,
                                // reaches neither, so a successful reply then produces no
                                // callback.
                                if ((params.get("operateType")).equals("2")) {
                                    if (storeResp.getRetData() != null) {
                                        if (getViewRef() != null) {
                                            ((IRechargeView) getViewRef()).onInOutSucc(storeResp.getRetData());
                                        }
                                    } else {
                                        // The ticket branch needs the TicketInfo; without it a
                                        // fixed toast is shown instead of onInOutSucc.
                                        ToastUtils.show("获取Ticket失败");
                                    }
                                } else if ((params.get("operateType")).equals("1")) {

                                    if (getViewRef() != null) {
                                        ((IRechargeView) getViewRef()).onInOutSucc();
                                    }
                                }
                            } else {
                                if (storeResp.isSessionInvalid()) {
                                    if (getViewRef() != null) {
                                        getViewRef().handlerSessionDisable();
                                    }
                                } else {
                                    // This refusal uses getErrMsg, while every other handler in
                                    // this document shows getMsg.
                                    ToastUtils.show(storeResp.getErrMsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        super.onFail(message);
                        if (getViewRef() != null) {
                            getViewRef().hideLoading();
                        }
                    }
                });
            }
        }

        //是否设置安全密码
        public void reqFundPwdIsSet(Map<String, Object> params) {

            // Asks whether a fund password is set before a transfer. Here every failure path,
            // including an expired session and a transport error, reports onGetFundPwdStatusFail,
            // so the screen always hears back when a reply or error arrives.
            getViewRef().showLoading();

            Observable<StoreDataResponse<FundPasswordSatuesInfo>> observable = mModel.fundpwdIsSet(params);
            if (observable != null) {
                observable.subscribe(new BaseObserver<StoreDataResponse<FundPasswordSatuesInfo>>(this, getViewRef()) {
                    @Override
                    public void onSuccess(StoreDataResponse<FundPasswordSatuesInfo> storeResp) {

                        if (storeResp != null) {
                            if (storeResp.isSuccess()) {
                                if (storeResp.getRetData() != null) {
                                    if (getViewRef() != null) {
                                        ((IRechargeView) getViewRef()).isSetFundPwd(storeResp.getRetData());
                                    }
                                } else {
                                    // A successful reply with no status payload shows the same
                                    // fixed text that reqInOut uses for a missing ticket.
                                    ToastUtils.show("获取Ticket失败");
                                }
                            } else {
                                if (storeResp.isSessionInvalid()) {
                                    // For an expired session the fund-password failure callback
                                    // runs first, followed by session handling.
                                    if (getViewRef() != null) {
                                        ((IRechargeView) getViewRef()).onGetFundPwdStatusFail();
                                        ((IRechargeView) getViewRef()).handlerSessionDisable();
                                    }
                                } else if (getViewRef() != null) {
                                    ((IRechargeView) getViewRef()).onGetFundPwdStatusFail();
                                }
                            }
                            if (getViewRef() != null) {
                                ((IRechargeView) getViewRef()).hideLoading();
                            }
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        super.onFail(message);
                        // The indicator is hidden before the failure callback, so the screen can
                        // react without a spinner still showing.
                        if (getViewRef() != null) {
                            ((IRechargeView) getViewRef()).hideLoading();
                            ((IRechargeView) getViewRef()).onGetFundPwdStatusFail();
                        }
                    }
                });
            }
        }
    }

    /**
     * 余额记录
     */
    interface IMyBalanceView extends BaseListView<HistoryPrepayInfo.ItemsBean> {

        /**
         * Receives the balance for the screen header, separately from the list data delivered
         * through BaseListView.
         */
        void getMyBalanceSucc(AccountAmountInfo info);
    }

    /**
     * Feeds a balance screen from two independent requests: the balance through getMyBalanceSucc,
     * and the closed-position history through the BaseListView callbacks. Neither request shows a
     * loading indicator.
     */
    class MyBalancePresenter extends BasePresenter<IMyBalanceView> {
        StoreService mModel = new StoreService();

        /**
         * Fetches the balance. A successful reply without data is shown as a fixed text through
         * the view. An expired session goes to session handling, and other refusals show the
         * server message through the view.
         */
        public void ReGetMyBalance(Map<String, Object> params) {
            Observable<StoreDataResponse<AccountAmountInfo>> observable = mModel.amountInfo(params);
            if (observable != null) {
                observable.subscribe(new BaseObserver<StoreDataResponse<AccountAmountInfo>>(this, getViewRef()) {
                    @Override
                    public void onSuccess(StoreDataResponse<AccountAmountInfo> storeResp) {
                        // There is no null check on the reply before it is read here.
                        if (storeResp.isSuccess()) {
                            if (storeResp.getRetData() != null) {

                                if (getViewRef() != null) {
                                    getViewRef().getMyBalanceSucc(storeResp.getRetData());
                                }

                            } else {
                                if (getViewRef() != null) {
                                    getViewRef().showToastMessage("获取session失败");
                                }
                            }
                        } else {
                            if (storeResp.isSessionInvalid()) {
                                if (getViewRef() != null) {
                                    getViewRef().handlerSessionDisable();
                                }
                            } else {

                                if (getViewRef() != null) {
                                    getViewRef().showToastMessage(storeResp.getMsg());
                                }
                            }

                        }
                    }

                    @Override
                    public void onFail(String message) {
                        // Transport failures are left to BaseObserver; the screen gets no
                        // callback.
                        super.onFail(message);
                    }
                });
            }
        }

        /**
         * Loads the closed-position history. The items list inside HistoryPrepayInfo is passed to
         * onRespSucc with true as the first argument, the same as every other single-page list in
         * this document.
         */
        public void reqClosePositionList(Map<String, Object> params) {
            Observable<StoreDataResponse<HistoryPrepayInfo>> observable = mModel.closePositionList(params);
            if (observable != null) {
                observable.subscribe(new BaseObserver<StoreDataResponse<HistoryPrepayInfo>>(this, getViewRef()) {
                    @Override
                    public void onSuccess(StoreDataResponse<HistoryPrepayInfo> storeResp) {
                        if (storeResp != null) {
                            if (storeResp.isSuccess()) {
                                if (storeResp.getRetData() != null) {
                                    // This if has no braces, so it guards only the single
                                    // onRespSucc statement that follows.
                                    if (getViewRef() != null)
                                        getViewRef().onRespSucc(true, storeResp.getRetData().getItems());
                                }
                            } else {
                                // There is no session check here. An expired session is treated
                                // like any other refusal: a toast plus onRespFail with the server
                                // status.
                                ToastUtils.show(storeResp.getMsg());
                                if (getViewRef() != null) {
                                    getViewRef().onRespFail(true, storeResp.getStatus());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        super.onFail(message);
                        if (getViewRef() != null) {
                            // Status -1 marks a transport failure, matching the convention of the
                            // other list presenters.
                            getViewRef().onRespFail(true, -1);
                        }
                    }
                });
            }
        }
    }

}
