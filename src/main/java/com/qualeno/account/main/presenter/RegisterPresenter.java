/*
 * Registers in two calls. requestSmsCode posts the number, prefixed with its country code, to the
 * CAPTCHA endpoint with usage "register"; register then posts number, password and code to
 * REGISTER. A successful register saves the returned account with the typed password in
 * LoginManager before sending the view back to login.
 */
package com.qualeno.account.main.presenter;

import android.text.TextUtils;

import com.qualeno.account.main.Manager.LoginManager;
import com.qualeno.account.main.api.AccountApi;
import com.qualeno.account.main.api.ApiRequest;
import com.qualeno.account.main.entity.AccountEntity;
import com.qualeno.account.main.entity.RegisterRequestEntity;
import com.qualeno.account.main.view.RegisterView;
import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.helper.utils.toast.ToastUtils;
import com.qualeno.rpc.RpcCallback;

/**
 * Register with a phone number, the SMS code sent to it and a password; the new account is logged
 * in.
 */
public class RegisterPresenter extends BasePresenter<RegisterView> {

    public void requestSmsCode(RegisterRequestEntity entity) {
        if (TextUtils.isEmpty(entity.mobile)) {
            ToastUtils.showError("手机号不能为空");
            return;
        }
        // The countdown starts before the request is sent. onSendMsgError is the view's cue to
        // undo it when the send fails; a successful send needs no call.
        if (getViewRef() != null) {
            getViewRef().startCountDown();
        }
        new ApiRequest<Object>(new RpcCallback<Object>() {
            @Override
            public void onSuccess(Object data, boolean fromCache) {
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showError(msg);
                if (getViewRef() != null) {
                    getViewRef().onSendMsgError();
                }
            }
        }, ApiRequest.POST, AccountApi.CAPTCHA, Object.class)
                .param("account", entity.countryCode + entity.mobile).param("type", "mobile").param("usage", "register").start();
    }

    public void register(String mobile, final String password, String code) {
        new ApiRequest<AccountEntity>(new RpcCallback<AccountEntity>() {
            @Override
            public void onSuccess(AccountEntity account, boolean fromCache) {
                ToastUtils.showSuccess("注册成功");
                // A null body still counts as success: the toast and backToLogin run, but nothing
                // is saved.
                if (account != null) {
                    LoginManager.getInstance().saveAccount(password, account);
                }
                if (getViewRef() != null) {
                    getViewRef().backToLogin();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showError(msg);
            }
        }, ApiRequest.POST, AccountApi.REGISTER, AccountEntity.class)
                .param("mobile", mobile).param("password", password).param("code", code).start();
    }
}
