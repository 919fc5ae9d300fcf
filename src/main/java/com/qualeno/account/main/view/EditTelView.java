/*
 * onBindResult receives the presenter's mode flag; dismissLoading comes before it on success.
 */
package com.qualeno.account.main.view;

/** The phone binding screen, as TelPresenter sees it. */
public interface EditTelView {
    void resetCountDown();

    void dismissLoading();

    void onBindResult(boolean isBind);
}
