/*
 * Exactly one of the two is called for each change request.
 */
package com.qualeno.account.main.view;

/** The change password screen, as PassWordPresenter sees it. */
public interface EditPassWordView {
    void onPasswordChangeSuccess();

    void onPasswordChangeFailed();
}
