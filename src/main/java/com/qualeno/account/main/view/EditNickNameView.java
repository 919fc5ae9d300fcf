/*
 * onNickNameSaved receives the name that was sent, after it is stored.
 */
package com.qualeno.account.main.view;

/** The nickname screen, as NickNamePresenter sees it. */
public interface EditNickNameView {
    void onNickNameSaved(String nickName);
}
