/*
 * Holds the account info across calls and shows it on the attached view. When logged out it drops
 * the info and shows null. Without refresh it reuses any info it already holds. Otherwise it loads
 * the info through a new EditUserDataPresenter and shows the result.
 */
package com.qualeno.account.main.presenter;

import com.qualeno.account.main.Manager.LoginManager;
import com.qualeno.account.main.entity.AccountInfoEntity;
import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.rpc.RpcCallback;

/**
 * A page showing the logged-in user's account (loaded again from the server on a refresh);
 * signed out, it is shown null.
 */
public abstract class AccountInfoPresenter<V> extends BasePresenter<V> {
    private AccountInfoEntity accountInfo;

    public void loadAccountInfo(boolean refresh) {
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
                // A failed load shows whatever was held before: earlier info, or null.
                show();
            }
        });
    }

    private void show() {
        V view = getViewRef();
        // When no view is attached nothing is shown, but loaded info is still kept for the next
        // call.
        if (view != null) {
            show(view, accountInfo);
        }
    }

    protected abstract void show(V view, AccountInfoEntity accountInfo);
}
