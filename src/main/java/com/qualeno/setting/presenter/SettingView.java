package com.qualeno.setting.presenter;

import com.qualeno.account.main.entity.AccountInfoEntity;

/**
 * The settings page as its presenter sees it.
 */
public interface SettingView {
    /** The logged-in user's account, or null when no user is logged in. */
    void showAccountInfo(AccountInfoEntity entity);
}
