/*
 * The three calls the presenter makes: start the resend countdown, finish the login, and reopen
 * input after a failed send.
 */
package com.qualeno.account.sub.contract;

/**
 * The fast (SMS code) and email code login screens, as FastLoginPresenterBase sees them.
 */
public interface FastLoginContract {
    void startCountDown();

    void onLoginFinished();

    void enableInput();
}
