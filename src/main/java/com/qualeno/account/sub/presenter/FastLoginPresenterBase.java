/*
 * Sends a login code, then logs in with it; both are POST requests built with ApiRequest and
 * answered on an RpcCallback. The "type" parameter, "mobile" or "email", tells the server what
 * kind of account the string is. A successful login saves the account through LoginManager before
 * the view is told. Every view call first checks getViewRef, so an answer that arrives after the
 * view is gone only saves or toasts.
 */
package com.qualeno.account.sub.presenter;

import com.qualeno.account.main.Manager.LoginManager;
import com.qualeno.account.main.api.AccountApi;
import com.qualeno.account.main.api.ApiRequest;
import com.qualeno.account.main.entity.AccountEntity;
import com.qualeno.account.sub.contract.FastLoginContract;
import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.helper.utils.toast.ToastUtils;
import com.qualeno.rpc.RpcCallback;

/**
 * Login with a code sent to a phone number ("mobile") or a mail address ("email").
 */
public class FastLoginPresenterBase extends BasePresenter<FastLoginContract> {

    public void sendSmsCode(String mobile) {
        sendCode(mobile, "mobile");
    }

    public void sendEmailCode(String email) {
        sendCode(email, "email");
    }

    /**
     * On failure the server's message is toasted and input is reopened so the user can ask again.
     * On success the view starts its countdown.
     */
    private void sendCode(String account, String type) {
        new ApiRequest<Object>(new RpcCallback<Object>() {
            @Override
            public void onSuccess(Object data, boolean fromCache) {
                if (getViewRef() != null) {
                    getViewRef().startCountDown();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.show(msg);
                if (getViewRef() != null) {
                    getViewRef().enableInput();
                }
            }
        }, ApiRequest.POST, AccountApi.CAPTCHA, Object.class).param("account", account).param("type", type).start();
    }

    public void login(String mobile, String code) {
        login(mobile, code, "mobile");
    }

    /**
     * saveAccount runs, with null as its first argument, before onLoginFinished, so the view
     * already sees the saved account when it reacts. A failure only toasts; enableInput is not
     * called on this path.
     */
    public void login(String account, String code, String type) {
        new ApiRequest<AccountEntity>(new RpcCallback<AccountEntity>() {
            @Override
            public void onSuccess(AccountEntity data, boolean fromCache) {
                LoginManager.getInstance().saveAccount(null, data);
                if (getViewRef() != null) {
                    getViewRef().onLoginFinished();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.show(msg);
            }
        }, ApiRequest.POST, AccountApi.LOGIN_CAPTCHA, AccountEntity.class)
                .param("account", account).param("code", code).param("type", type).start();
    }
}
