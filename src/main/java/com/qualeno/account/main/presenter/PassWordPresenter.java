/*
 * Changes the password through ResetPasswordRequest, and the new password must be set on the
 * request before start(). Success toasts, posts PWD_CHANGED with true on EventCenter, then tells
 * the view. Failure toasts the server's message and tells the view.
 */
package com.qualeno.account.main.presenter;

import com.qualeno.account.main.Manager.AccountEventType;
import com.qualeno.account.main.api.ResetPasswordRequest;
import com.qualeno.account.main.view.EditPassWordView;
import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.helper.utils.event.EventCenter;
import com.qualeno.helper.utils.toast.ToastUtils;
import com.qualeno.rpc.RpcCallback;

/** Changes the logged-in user's password. */
public class PassWordPresenter extends BasePresenter<EditPassWordView> {

    public void changePassword(String password) {
        ResetPasswordRequest request = new ResetPasswordRequest(new RpcCallback<Object>() {
            @Override
            public void onSuccess(Object data, boolean fromCache) {
                ToastUtils.showSuccess("密码修改成功");
                // The event is posted even when getViewRef() is null, so subscribers hear of the
                // change regardless of the screen.
                EventCenter.getInstance().post(AccountEventType.PWD_CHANGED, true);
                if (getViewRef() != null) {
                    getViewRef().onPasswordChangeSuccess();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showError(msg);
                if (getViewRef() != null) {
                    getViewRef().onPasswordChangeFailed();
                }
            }
        });
        request.setNewPassword(password);
        request.start();
    }
}
