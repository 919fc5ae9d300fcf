/*
 * Implemented by the dialog; restoreClickable follows any failed send or bind.
 */
package com.qualeno.account.main.view;

/** The bind mobile dialog, as BindMobilePresenter sees it. */
public interface BindMobileView {
    void onSendCodeSuccess();

    void onBindSuccess();

    void restoreClickable();
}
