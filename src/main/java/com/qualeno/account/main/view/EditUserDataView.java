/*
 * refreshUserInfo reloads the screen after binds, unbinds and avatar changes. updateBindStatus
 * resets the bind boxes from the given entity.
 */
package com.qualeno.account.main.view;

import com.qualeno.account.main.entity.AccountInfoEntity;

/** The user data screen, as EditUserDataPresenter sees it. */
public interface EditUserDataView {
    void showToast(String msg);

    void showAvatar(String avatarUrl);

    void onLogoutSuccess();

    void refreshUserInfo();

    void updateBindStatus(AccountInfoEntity accountInfoEntity);
}
