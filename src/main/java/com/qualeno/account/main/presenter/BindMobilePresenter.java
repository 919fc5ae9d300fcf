/*
 * Sends an SMS code to a phone number, then binds that number with the code, each as one POST
 * through ApiRequest whose answer goes to the attached BindMobileView. sendVerifyCode must come
 * first so the user has a code for bindMobile. On any failure the server's message is toasted and
 * the view is told to make its buttons clickable again. Every view call is skipped while
 * getViewRef() is null, but the toast still shows.
 */
package com.qualeno.account.main.presenter;

import com.qualeno.account.main.api.AccountApi;
import com.qualeno.account.main.api.ApiRequest;
import com.qualeno.account.main.view.BindMobileView;
import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.helper.utils.toast.ToastUtils;
import com.qualeno.rpc.RpcCallback;

/** Binds a phone number with the SMS code sent to it, from the bind mobile dialog. */
public class BindMobilePresenter extends BasePresenter<BindMobileView> {

    /**
     * Posts to the CAPTCHA endpoint with the number as "account" and type "mobile". The number is
     * sent exactly as given and is not checked here.
     */
    public void sendVerifyCode(String mobile) {
        new ApiRequest<Object>(new RpcCallback<Object>() {
            @Override
            public void onSuccess(Object data, boolean fromCache) {
                if (getViewRef() != null) {
                    getViewRef().onSendCodeSuccess();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showError(msg);
                if (getViewRef() != null) {
                    getViewRef().restoreClickable();
                }
            }
        }, ApiRequest.POST, AccountApi.CAPTCHA, Object.class).param("account", mobile).param("type", "mobile").start();
    }

    public void bindMobile(String mobile, String code) {
        new ApiRequest<Object>(new RpcCallback<Object>() {
            @Override
            public void onSuccess(Object data, boolean fromCache) {
                if (getViewRef() != null) {
                    getViewRef().onBindSuccess();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showError(msg);
                if (getViewRef() != null) {
                    getViewRef().restoreClickable();
                }
            }
        }, ApiRequest.POST, AccountApi.MOBILE, Object.class).param("mobile", mobile).param("code", code).start();
    }
}
