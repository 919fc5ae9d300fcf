/*
 * resetCheckButton follows a failed send; onSubmitSuccess follows both bind and unbind.
 */
package com.qualeno.account.main.view;

/** The mail binding screen, as EditMailPresenter sees it. */
public interface EditMailView {
    void onSendCodeSuccess();

    void onSubmitSuccess();

    void resetCheckButton();
}
