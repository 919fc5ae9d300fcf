/*
 * Groups the presenters and view callbacks for the store's security screens: changing and first
 * setting a fund password, recovering it through security questions, checking whether one is set,
 * replacing the security questions after an SMS step, and confirming a recharge by SMS code. Each
 * presenter owns a StoreService, turns on its view's loading state, subscribes to the Observable
 * the service returns and maps the StoreDataResponse onto its paired view interface. Success goes
 * to a view callback with the payload, an invalid session goes to handlerSessionDisable in several
 * presenters, and other errors become a toast or a failure callback. Except in the recharge SMS
 * presenter, request methods call showLoading with no null check, so the view must be attached
 * before they are called.
 */
package cn.brirevio.artist.mvp.store;

import cn.brirevio.artist.model.base.StoreDataResponse;
import cn.brirevio.artist.model.store.user.FundPasswordSatuesInfo;
import cn.brirevio.artist.model.store.user.MibaoInfo;
import cn.brirevio.artist.mvp.BaseObserver;
import cn.brirevio.artist.mvp.BaseView;

import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.helper.utils.toast.ToastUtils;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Members nested in an interface are implicitly public and static, so each presenter and view here
 * is referenced as SafetyContract.X and created without an enclosing instance.
 */
public interface SafetyContract {

    /**
     * Drives the fund-password change; for each non-null reply or transport failure the view gets
     * exactly one of onResetSucc or onResetFail.
     */
    class ReSetFundingPasswordPresenter extends BasePresenter<IReSetFundingPasswordView> {

        /**
         * Each presenter in this file builds its own StoreService instance; none is shared between
         * presenters.
         */
        StoreService mModel = new StoreService();

        /**
         * The params map goes to pwdupd as given, so its keys and values are whatever that service
         * call expects.
         */
        public void reqReset(Map<String, Object> params) {
            getViewRef().showLoading();
            Observable<StoreDataResponse<Object>> observable = mModel.pwdupd(params);
            // When the service returns no Observable nothing is subscribed, and the loading
            // indicator turned on above is not turned off here.
            if (observable != null) {
                // The observer gets both the presenter and the current view; its onSuccess and
                // onFail are the only places results reach the view.
                observable.subscribe(new BaseObserver<StoreDataResponse<Object>>(this, getViewRef()) {
                    @Override
                    public void onSuccess(StoreDataResponse<Object> response) {
                        // All handling, hideLoading included, sits inside this null check, so a
                        // null response leaves the view unchanged.
                        if (response != null) {
                            if (response.isSuccess()) {
                                // The view reference is read again when the reply arrives instead
                                // of being captured at request time, and every view call below is
                                // skipped when it is null.
                                if (getViewRef() != null) {
                                    getViewRef().onResetSucc();
                                }
                            } else {
                                if (response.isSessionInvalid()) {
                                    if (getViewRef() != null) {
                                        // The failure callback runs before handlerSessionDisable,
                                        // so the screen has already seen the failure when session
                                        // handling starts.
                                        getViewRef().onResetFail();
                                        getViewRef().handlerSessionDisable();
                                    }
                                } else {
                                    if (getViewRef() != null) {
                                        getViewRef().onResetFail();
                                    }
                                }
                            }
                            // Loading is hidden after the result callback, on every branch of a
                            // non-null reply.
                            if (getViewRef() != null) {
                                getViewRef().hideLoading();
                            }
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        // The base failure handling runs first; then loading is hidden and
                        // onResetFail fires, matching the server-error branch.
                        super.onFail(message);
                        if (getViewRef() != null) {
                            getViewRef().hideLoading();
                            getViewRef().onResetFail();
                        }
                    }
                });
            }
        }
    }

    /**
     * BaseView supplies showLoading, hideLoading and handlerSessionDisable, which the presenter
     * calls alongside the two callbacks declared here.
     */
    interface IReSetFundingPasswordView extends BaseView {
        void onResetSucc();

        void onResetFail();

    }

    /**
     * Sets the fund password for the first time through fundpwdInit; a server error is shown only
     * as a toast of getMsg, with no failure callback and no separate session-invalid handling.
     */
    class SetFundingPasswordPresenter extends BasePresenter<ISetFundingPasswordView> {

        StoreService mModel = new StoreService();

        public void reqSetPwd(Map<String, Object> params) {
            getViewRef().showLoading();
            Observable<StoreDataResponse<String>> observable = mModel.fundpwdInit(params);
            if (observable != null) {
                observable.subscribe(new BaseObserver<StoreDataResponse<String>>(this, getViewRef()) {
                    @Override
                    public void onSuccess(StoreDataResponse<String> response) {
                        if (response != null) {
                            if (response.isSuccess()) {
                                if (getViewRef() != null) {
                                    // Only success is signalled; the String payload of the
                                    // response is not used.
                                    getViewRef().onSetPwdSucc();
                                }
                            } else {
                                ToastUtils.show(response.getMsg());
                            }
                            if (getViewRef() != null) {
                                getViewRef().hideLoading();
                            }
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        // A transport failure only hides loading, so hideLoading without
                        // onSetPwdSucc is the only sign of failure this view receives.
                        super.onFail(message);
                        if (getViewRef() != null) {
                            getViewRef().hideLoading();
                        }
                    }
                });
            }
        }
    }

    interface ISetFundingPasswordView extends BaseView {
        void onSetPwdSucc();

    }

    /**
     * Handles question-based recovery: reqQuestions fetches questions from randQuestions and
     * reqCheckAnswer submits answers, passing back a String the view names token.
     */
    class RetrieveFundPasswordPresenter extends BasePresenter<IRetrieveFundPasswordView> {

        StoreService mModel = new StoreService();

        /**
         * The MibaoInfo list carried in retData is handed to the view without checks, so an empty
         * or null list reaches onQuestionSucc as is.
         */
        public void reqQuestions(Map<String, Object> params) {
            getViewRef().showLoading();
            Observable<StoreDataResponse<List<MibaoInfo>>> observable = mModel.randQuestions(params);
            if (observable != null) {
                observable.subscribe(new BaseObserver<StoreDataResponse<List<MibaoInfo>>>(this, getViewRef()) {
                    @Override
                    public void onSuccess(StoreDataResponse<List<MibaoInfo>> response) {
                        if (response != null) {
                            if (response.isSuccess()) {
                                if (getViewRef() != null) {
                                    getViewRef().onQuestionSucc(response.getRetData());
                                }
                            } else {
                                if (response.isSessionInvalid()) {
                                    if (getViewRef() != null) {
                                        getViewRef().handlerSessionDisable();
                                    }
                                } else if (response.getStatus() == 100006) {
                                    if (getViewRef() != null) {
                                        getViewRef().onNeedToSet();
                                    }
                                } else {
                                    // Error text here comes from getErrMsg, whereas the set,
                                    // change-completion and SMS presenters toast getMsg.
                                    ToastUtils.show(response.getErrMsg());
                                }
                            }
                            if (getViewRef() != null) {
                                getViewRef().hideLoading();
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

        /**
         * Sends the answers through checkAnswer; success passes the String in retData to
         * onCheckSucc without inspecting it.
         */
        public void reqCheckAnswer(Map<String, Object> params) {
            getViewRef().showLoading();
            Observable<StoreDataResponse<String>> observable = mModel.checkAnswer(params);
            if (observable != null) {
                observable.subscribe(new BaseObserver<StoreDataResponse<String>>(this, getViewRef()) {
                    @Override
                    public void onSuccess(StoreDataResponse<String> response) {
                        if (response != null) {
                            if (response.isSuccess()) {
                                if (getViewRef() != null) {
                                    getViewRef().onCheckSucc(response.getRetData());
                                }
                            } else {
                                // There is no session-invalid branch here, so an expired session
                                // surfaces as a toast of getErrMsg like any other error.
                                ToastUtils.show(response.getErrMsg());
                            }

                            if (getViewRef() != null) {
                                getViewRef().hideLoading();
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
    }

    /**
     * onNeedToSet is reached only through status 100006 in reqQuestions, never from
     * reqCheckAnswer.
     */
    interface IRetrieveFundPasswordView extends BaseView {
        void onQuestionSucc(List<MibaoInfo> questionList);

        void onNeedToSet();

        /**
         * Receives retData from checkAnswer unchanged.
         */
        void onCheckSucc(String token);

    }

    /**
     * Calls resetFundpwd; errors are shown as a toast of getMsg and only success reaches the view,
     * with no session-invalid branch.
     */
    class RetrieveFundPasswordLastPresenter extends BasePresenter<IRetrieveFundPasswordLastView> {

        StoreService mModel = new StoreService();

        public void reqResetFundPass(Map<String, Object> params) {
            getViewRef().showLoading();
            Observable<StoreDataResponse<Object>> observable = mModel.resetFundpwd(params);
            if (observable != null) {
                observable.subscribe(new BaseObserver<StoreDataResponse<Object>>(this, getViewRef()) {
                    @Override
                    public void onSuccess(StoreDataResponse<Object> response) {
                        if (response != null) {
                            if (response.isSuccess()) {
                                if (getViewRef() != null) {
                                    getViewRef().onResetSucc();
                                }
                            } else {
                                ToastUtils.show(response.getMsg());
                            }

                            if (getViewRef() != null) {
                                getViewRef().hideLoading();
                            }
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        super.onFail(message);
                        // A transport failure only hides loading; onResetSucc is the only callback
                        // this view ever gets.
                        if (getViewRef() != null) {
                            getViewRef().hideLoading();
                        }
                    }
                });
            }
        }
    }

    interface IRetrieveFundPasswordLastView extends BaseView {
        void onResetSucc();

    }

    /**
     * Asks fundpwdIsSet whether a fund password exists and passes the FundPasswordSatuesInfo to
     * isSetFundPwd; every server error and transport failure calls onGetFundPwdStatusFail.
     */
    class PutFundPwdPresenter extends BasePresenter<IPutFundPwdView> {

        StoreService mModel = new StoreService();

        public void reqFundPwdIsSet(Map<String, Object> params) {
            getViewRef().showLoading();
            Observable<StoreDataResponse<FundPasswordSatuesInfo>> observable = mModel.fundpwdIsSet(params);
            if (observable != null) {
                observable.subscribe(new BaseObserver<StoreDataResponse<FundPasswordSatuesInfo>>(this, getViewRef()) {
                    @Override
                    public void onSuccess(StoreDataResponse<FundPasswordSatuesInfo> response) {
                        if (response != null) {
                            if (response.isSuccess()) {
                                if (getViewRef() != null) {
                                    getViewRef().isSetFundPwd(response.getRetData());
                                }
                            } else {
                                if (response.isSessionInvalid()) {
                                    if (getViewRef() != null) {
                                        // As in the change flow, the failure callback precedes
                                        // handlerSessionDisable.
                                        getViewRef().onGetFundPwdStatusFail();
                                        getViewRef().handlerSessionDisable();
                                    }
                                } else {
                                    if (getViewRef() != null) {
                                        getViewRef().onGetFundPwdStatusFail();
                                    }
                                }
                            }
                            if (getViewRef() != null) {
                                getViewRef().hideLoading();
                            }
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        super.onFail(message);
                        if (getViewRef() != null) {
                            // On transport failure loading is hidden before
                            // onGetFundPwdStatusFail, while on a server error the failure callback
                            // fires first and loading is hidden afterwards.
                            getViewRef().hideLoading();
                            getViewRef().onGetFundPwdStatusFail();
                        }
                    }
                });
            }
        }
    }

    interface IPutFundPwdView extends BaseView {
        /**
         * Receives retData as is, so the view must handle whatever the server puts in it, null
         * included.
         */
        void isSetFundPwd(FundPasswordSatuesInfo fundPasswordSatuesInfo);
        void onGetFundPwdStatusFail();
    }

    /**
     * Replaces the security questions: reqQuestions loads the list through getAllQuestions and
     * reqSubmit saves the answers through saveAnswer.
     */
    class ResetMiBaoPresenter extends BasePresenter<IResetMiBaoView> {

        StoreService mModel = new StoreService();

        public void reqQuestions(Map<String, Object> params) {
            getViewRef().showLoading();
            // Uses getAllQuestions rather than the randQuestions call of the recovery flow and has
            // no 100006 branch, so all non-session errors become toasts of getErrMsg.
            Observable<StoreDataResponse<List<MibaoInfo>>> observable = mModel.getAllQuestions(params);
            if (observable != null) {
                observable.subscribe(new BaseObserver<StoreDataResponse<List<MibaoInfo>>>(this, getViewRef()) {
                    @Override
                    public void onSuccess(StoreDataResponse<List<MibaoInfo>> response) {
                        if (response != null) {
                            if (response.isSuccess()) {
                                if (getViewRef() != null) {
                                    getViewRef().onQuestionSucc(response.getRetData());
                                }
                            } else {
                                if (response.isSessionInvalid()) {
                                    if (getViewRef() != null) {
                                        getViewRef().handlerSessionDisable();
                                    }
                                } else {
                                    ToastUtils.show(response.getErrMsg());
                                }
                            }
                            if (getViewRef() != null) {
                                getViewRef().hideLoading();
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

        public void reqSubmit(Map<String, Object> params) {
            getViewRef().showLoading();
            Observable<StoreDataResponse<Object>> observable = mModel.saveAnswer(params);
            if (observable != null) {
                observable.subscribe(new BaseObserver<StoreDataResponse<Object>>(this, getViewRef()) {
                    @Override
                    public void onSuccess(StoreDataResponse<Object> response) {
                        if (response != null) {
                            if (response.isSuccess()) {
                                if (getViewRef() != null) {
                                    getViewRef().onSumbitSucc();
                                }
                            } else {
                                // An invalid session calls only handlerSessionDisable without
                                // onSumbitFail, unlike the change and status presenters, which
                                // report the failure as well.
                                if (response.isSessionInvalid()) {
                                    if (getViewRef() != null) {
                                        getViewRef().handlerSessionDisable();
                                    }
                                } else {
                                    if (getViewRef() != null) {
                                        getViewRef().onSumbitFail();
                                    }
                                }
                            }

                            if (getViewRef() != null) {
                                getViewRef().hideLoading();
                            }
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        // Network errors also call onSumbitFail, so the view gets it for both
                        // transport failures and non-session server errors.
                        super.onFail(message);
                        if (getViewRef() != null) {
                            getViewRef().hideLoading();
                            getViewRef().onSumbitFail();
                        }
                    }
                });
            }
        }
    }

    interface IResetMiBaoView extends BaseView {
        void onQuestionSucc(List<MibaoInfo> list);

        void onSumbitSucc();

        void onSumbitFail();
    }

    /**
     * reqSmsSend triggers smsSend and reqNextStep calls protectReset, passing its String retData
     * to onProtectResetSucc; nothing in the presenter requires one call to come before the other.
     */
    class ResetMiBaoVerificationPresenter extends BasePresenter<IResetMiBaoVerificationView> {

        StoreService mModel = new StoreService();

        public void reqSmsSend(Map<String, Object> params) {
            getViewRef().showLoading();
            Observable<StoreDataResponse<Object>> observable = mModel.smsSend(params);
            if (observable != null) {
                observable.subscribe(new BaseObserver<StoreDataResponse<Object>>(this, getViewRef()) {
                    @Override
                    public void onSuccess(StoreDataResponse<Object> response) {
                        if (response != null) {
                            if (response.isSuccess()) {
                                // The SMS result never reaches a view callback; success shows a
                                // fixed toast and failure toasts getMsg, with no session-invalid
                                // branch.
                                ToastUtils.show("短信请求成功");
                            } else {
                                ToastUtils.show(response.getMsg());
                            }
                            if (getViewRef() != null) {
                                getViewRef().hideLoading();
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

        public void reqNextStep(Map<String, Object> params) {
            getViewRef().showLoading();
            Observable<StoreDataResponse<String>> observable = mModel.protectReset(params);
            if (observable != null) {
                observable.subscribe(new BaseObserver<StoreDataResponse<String>>(this, getViewRef()) {
                    @Override
                    public void onSuccess(StoreDataResponse<String> response) {
                        if (response != null) {
                            if (response.isSuccess()) {
                                if (getViewRef() != null) {
                                    // The String from protectReset is forwarded unchanged; the
                                    // view interface names it token.
                                    getViewRef().onProtectResetSucc(response.getRetData());
                                }
                            } else {
                                // Failure of protectReset is toast-only, with no session-invalid
                                // branch and no failure callback.
                                ToastUtils.show(response.getMsg());
                            }
                            if (getViewRef() != null) {
                                getViewRef().hideLoading();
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
    }

    interface IResetMiBaoVerificationView extends BaseView {
        void onProtectResetSucc(String token);
    }



    /**
     * 客户主动充值短信校验码输入层
     */
    class InputSinaSMSPresenter extends BasePresenter<InputSinaSMSView> {

        StoreService mModel = new StoreService();

        /**
         * Unlike the other request methods, this one checks for a view before showLoading, so it
         * can be called with no view attached.
         */
        public void ReqInputSinaSMS(Map<String, Object> params) {
            if (getViewRef() != null) {
                getViewRef().showLoading();
            }
            Observable<StoreDataResponse<Object>> observable = mModel.payforward(params);
            if (observable != null) {
                observable.subscribe(new BaseObserver<StoreDataResponse<Object>>(this, getViewRef()) {
                    @Override
                    public void onSuccess(StoreDataResponse<Object> response) {
                        // Loading is hidden first, before the result is examined, the reverse of
                        // the other presenters where hideLoading comes last.
                        if (getViewRef() != null) {
                            getViewRef().hideLoading();
                        }
                        if (response.isSuccess()) {
                            if (getViewRef() != null) {
                                getViewRef().onVerifySMSSucc();
                            }
                        } else {
                            // An invalid session calls only handlerSessionDisable; onRechargeFail
                            // is not fired on that branch.
                            if (response.isSessionInvalid()) {
                                if (getViewRef() != null) {
                                    getViewRef().handlerSessionDisable();
                                }
                            } else {
                                // For a non-session error the message is toasted and
                                // onRechargeFail also fires, so the screen can react beyond the
                                // toast.
                                ToastUtils.show(response.getMsg());
                                if (getViewRef() != null) {
                                    getViewRef().onRechargeFail();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        // A transport failure only hides loading; onRechargeFail is not called on
                        // this path.
                        super.onFail(message);
                        if (getViewRef() != null) {
                            getViewRef().hideLoading();
                        }
                    }
                });
            }
        }
    }

    /**
     * 客户主动充值短信校验码输入接口
     */
    interface InputSinaSMSView extends BaseView {
        /**
         * Fires only when payforward reports success.
         */
        void onVerifySMSSucc();
        /**
         * Fires only for server-reported errors that are not session-related, after the getMsg
         * toast.
         */
        void onRechargeFail();
    }
}
