/*
 * showUserInfo gets only a non-null loaded entity. showToast carries failures and the save
 * confirmation.
 */
package com.qualeno.account.main.view;

import com.qualeno.account.main.entity.AccountUpdateEntity;

/** The more user info screen, as EditUserInfoPresenter sees it. */
public interface EditUserInfoView {
    void showUserInfo(AccountUpdateEntity accountUpdateEntity);

    void showToast(String msg);

    void onSaveSuccess();
}
