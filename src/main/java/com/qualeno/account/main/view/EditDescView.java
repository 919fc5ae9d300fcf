/*
 * onUpdateSuccess receives the sent text; showMessage receives the server's failure message.
 */
package com.qualeno.account.main.view;

/** The description screen, as EditDescPresenter sees it. */
public interface EditDescView {
    void showMessage(String str);

    void onUpdateSuccess(String str);
}
