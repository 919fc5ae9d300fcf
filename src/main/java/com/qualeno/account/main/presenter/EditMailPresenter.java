/*
 * Sends a code to a mail address, then binds the address with that code by POST, or unbinds it by
 * DELETE, against the same EMAIL endpoint. Bind and unbind share one callback from submitted(),
 * which takes the address to store locally. That is the bound address, or an empty string after
 * unbinding, so LoginManager's "email" entry follows the server.
 */
package com.qualeno.account.main.presenter;

import com.qualeno.account.main.Manager.LoginManager;
import com.qualeno.account.main.api.AccountApi;
import com.qualeno.account.main.api.ApiRequest;
import com.qualeno.account.main.view.EditMailView;
import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.helper.utils.toast.ToastUtils;
import com.qualeno.rpc.RpcCallback;

/** Binds a mail address (with the code sent to it) to the user, or unbinds it. */
public class EditMailPresenter extends BasePresenter<EditMailView> {

    public void sendVerifyCode(String mail) {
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
                    // A failed send resets the check button so the user can ask for a code again.
                    getViewRef().resetCheckButton();
                }
            }
        }, ApiRequest.POST, AccountApi.CAPTCHA, Object.class).param("account", mail).param("type", "email").start();
    }

    public void bindMail(final String mail, String code) {
        new ApiRequest<Object>(submitted(mail), ApiRequest.POST, AccountApi.EMAIL, Object.class)
                .param("email", mail).param("code", code).start();
    }

    public void unbindMail() {
        new ApiRequest<Object>(submitted(""), ApiRequest.DELETE, AccountApi.EMAIL, Object.class).start();
    }

    /**
     * On success the stored email is written before the view hears of it. On failure only a toast
     * shows and the view is not told, so it keeps its state.
     */
    private RpcCallback<Object> submitted(final String mail) {
        return new RpcCallback<Object>() {
            @Override
            public void onSuccess(Object data, boolean fromCache) {
                LoginManager.getInstance().updateUserInfo("email", mail);
                if (getViewRef() != null) {
                    getViewRef().onSubmitSuccess();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showError(msg);
            }
        };
    }
}
