/*
 * startCountDown comes before the send; onSendMsgError follows only a failed send.
 */
package com.qualeno.account.main.view;

/** The register screen, as RegisterPresenter sees it. */
public interface RegisterView {
    void backToLogin();

    void startCountDown();

    void onSendMsgError();
}
