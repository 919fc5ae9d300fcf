package com.qualeno.setting.presenter;

import com.qualeno.account.main.Manager.LoginManager;
import com.qualeno.account.main.entity.AccountInfoEntity;
import com.qualeno.account.main.presenter.EditUserDataPresenter;
import com.qualeno.baseui.base.BasePresenter;
import cn.brirevio.base.ContextManager;
import com.qualeno.rpc.RpcCallback;
import com.qualeno.setting.cache.CacheUtils;

/**
 * The settings page: the logged-in user's account (loaded again from the server on a refresh),
 * and clearing the cache.
 */
public class SettingPresenter extends BasePresenter<SettingView> {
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
                show();
            }
        });
    }

    private void show() {
        SettingView view = getViewRef();
        if (view != null) {
            view.showAccountInfo(accountInfo);
        }
    }

    public void clearCache() {
        CacheUtils.clear(ContextManager.getInstance().getApplication());
    }
}
