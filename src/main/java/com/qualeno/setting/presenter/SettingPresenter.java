/*
 * Settings page presenter. AccountInfoPresenter loads the account and hands it to show, which
 * passes it to the view unchanged. clearCache empties the cache through the application context
 * rather than through the page.
 */
package com.qualeno.setting.presenter;

import com.qualeno.account.main.entity.AccountInfoEntity;
import com.qualeno.account.main.presenter.AccountInfoPresenter;
import cn.brirevio.base.ContextManager;
import com.qualeno.setting.cache.CacheUtils;

/**
 * The settings page: the logged-in user's account (loaded again from the server on a refresh),
 * and clearing the cache.
 */
public class SettingPresenter extends AccountInfoPresenter<SettingView> {

    @Override
    protected void show(SettingView view, AccountInfoEntity accountInfo) {
        view.showAccountInfo(accountInfo);
    }

    public void clearCache() {
        CacheUtils.clear(ContextManager.getInstance().getApplication());
    }
}
