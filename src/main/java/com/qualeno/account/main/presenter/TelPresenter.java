/*
 * Sends an SMS code, then binds a number with it by POST, or unbinds the bound one by DELETE, on
 * the MOBILE endpoint. The screen sets the mode with setBindMode before either call. On success
 * the shared callback from answered() writes the number, or an empty string after unbinding, to
 * LoginManager's "mobile" entry, then reports that mode through onBindResult.
 */
package com.qualeno.account.main.presenter;

import com.qualeno.account.main.Manager.LoginManager;
import com.qualeno.account.main.api.AccountApi;
import com.qualeno.account.main.api.ApiRequest;
import com.qualeno.account.main.view.EditTelView;
import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.helper.utils.toast.ToastUtils;
import com.qualeno.rpc.RpcCallback;

/**
 * Binds a phone number (with the SMS code sent to it) to the user, or unbinds the bound one.
 * bindMode tells which of the two the screen does.
 */
public class TelPresenter extends BasePresenter<EditTelView> {

    /**
     * Read when the answer arrives, not when the request starts. Changing it while a request is in
     * flight changes what onBindResult gets.
     */
    private boolean bound;

    public void setBindMode(boolean bound) {
        this.bound = bound;
    }

    public boolean isBound() {
        return bound;
    }

    /**
     * A successful send needs no view call. A failed one resets the countdown so the code can be
     * requested again.
     */
    public void sendVerifyCode(String mobile) {
        new ApiRequest<Object>(new RpcCallback<Object>() {
            @Override
            public void onSuccess(Object data, boolean fromCache) {
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showError(msg);
                if (getViewRef() != null) {
                    getViewRef().resetCountDown();
                }
            }
        }, ApiRequest.POST, AccountApi.CAPTCHA, Object.class).param("account", mobile).param("type", "mobile").start();
    }

    public void bindMobile(final String mobile, String code) {
        new ApiRequest<Object>(answered(mobile), ApiRequest.POST, AccountApi.MOBILE, Object.class)
                .param("mobile", mobile).param("code", code).start();
    }

    public void unbindMobile() {
        new ApiRequest<Object>(answered(""), ApiRequest.DELETE, AccountApi.MOBILE, Object.class).start();
    }

    private RpcCallback<Object> answered(final String mobile) {
        return new RpcCallback<Object>() {
            @Override
            public void onSuccess(Object data, boolean fromCache) {
                LoginManager.getInstance().updateUserInfo("mobile", mobile);
                if (getViewRef() != null) {
                    getViewRef().dismissLoading();
                    getViewRef().onBindResult(bound);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showError(msg);
                if (getViewRef() != null) {
                    getViewRef().dismissLoading();
                }
            }
        };
    }
}
