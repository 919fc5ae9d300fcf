/*
 * Saves the nickname as "display_name" with a PUT to the account info endpoint. On success the
 * name that was sent, not the parsed answer, is written to LoginManager under USER_NAME and then
 * passed to the view.
 */
package com.qualeno.account.main.presenter;

import cn.brirevio.base.system.SharePrefConfig;

import com.qualeno.account.main.Manager.LoginManager;
import com.qualeno.account.main.api.AccountApi;
import com.qualeno.account.main.api.ApiRequest;
import com.qualeno.account.main.entity.AccountInfoEntity;
import com.qualeno.account.main.view.EditNickNameView;
import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.helper.utils.toast.ToastUtils;
import com.qualeno.rpc.RpcCallback;

/** Saves the user's nickname (display name). */
public class NickNamePresenter extends BasePresenter<EditNickNameView> {

    public void saveNickName(final String nickName) {
        new ApiRequest<AccountInfoEntity>(new RpcCallback<AccountInfoEntity>() {
            @Override
            public void onSuccess(AccountInfoEntity data, boolean fromCache) {
                LoginManager.getInstance().updateUserInfo(SharePrefConfig.UserInfoKey.USER_NAME, nickName);
                if (getViewRef() != null) {
                    getViewRef().onNickNameSaved(nickName);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // The view gets no failure call, so any progress state it set stays as it is.
                ToastUtils.showError(msg);
            }
        }, ApiRequest.PUT, AccountApi.INFO, AccountInfoEntity.class).param("display_name", nickName).start();
    }
}
