/*
 * Finishes a third-party sign-in. When the platform returns its user, onComplete posts the
 * lower-case platform name, uid and access_token to the LOGIN_THIRD endpoint, and the answer is
 * routed to the overridable onSuccess and onFailure. Subclasses extend those two to react to the
 * result. The base onSuccess only saves the account with no password, and the base onFailure
 * toasts.
 */
package com.qualeno.account.main.presenter;

import android.app.Activity;

import com.qualeno.account.main.Manager.LoginManager;
import com.qualeno.account.main.api.AccountApi;
import com.qualeno.account.main.api.ApiRequest;
import com.qualeno.account.main.entity.AccountEntity;
import com.qualeno.helper.utils.toast.ToastUtils;
import com.qualeno.rpc.RpcCallback;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Third-party sign-in: once the platform answers with its user, logs in to the app with it and
 * keeps the account (onSuccess), or shows why it failed.
 */
public class ShareAuthListener implements UMAuthListener {

    /**
     * Kept for subclasses; the base class never reads it.
     */
    protected final Activity activity;

    public ShareAuthListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        new ApiRequest<AccountEntity>(new RpcCallback<AccountEntity>() {
            @Override
            public void onSuccess(AccountEntity account, boolean fromCache) {
                // newUser is true only when the account's signup_code is exactly "1"; a null
                // account or any other code gives false. A null account still reaches onSuccess.
                ShareAuthListener.this.onSuccess(account, "1".equals(account == null ? null : account.signup_code));
            }

            @Override
            public void onFailure(int code, String msg) {
                ShareAuthListener.this.onFailure(code, msg);
            }
        }, ApiRequest.POST, AccountApi.LOGIN_THIRD, AccountEntity.class)
                .param("platform", platform.name().toLowerCase())
                .param("uid", data.get("uid"))
                .param("access_token", data.get("access_token"))
                .start();
    }

    public void onSuccess(AccountEntity account, boolean newUser) {
        LoginManager.getInstance().saveAccount(null, account);
    }

    public void onFailure(int code, String msg) {
        ToastUtils.showError(msg);
    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        ToastUtils.showError(t.getMessage());
    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {
        ToastUtils.show("取消授权");
    }
}
