package com.qualeno.find.Main.presenter;

import com.qualeno.account.main.Manager.LoginManager;
import com.qualeno.account.main.entity.AccountInfoEntity;
import com.qualeno.account.main.presenter.EditUserDataPresenter;
import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.find.Main.view.UserMainView;
import com.qualeno.rpc.RpcCallback;

/**
 * The user page: the signed-in user's account for its header (loaded again from the server on a
 * refresh); signed out, the header shows the sign-in prompt.
 */
public class UserMainPresenter extends BasePresenter<UserMainView> {
    private AccountInfoEntity accountInfo;

    public void loadData(boolean refresh) {
        if (!LoginManager.getInstance().isLogin()) {
            accountInfo = null;
            show();
            return;
        }
        if (!refresh && accountInfo != null) {
            show();
            return;
        }
        new EditUserDataPresenter().loadUserInfo(new RpcCallback<AccountInfoEntity>() {
            @Override
            public void onSuccess(AccountInfoEntity data, boolean fromCache) {
                accountInfo = data;
                show();
            }

            @Override
            public void onFailure(int code, String msg) {
                show();
            }
        });
    }

    private void show() {
        UserMainView view = getViewRef();
        if (view != null) {
            view.updateAccount(accountInfo);
        }
    }
}
