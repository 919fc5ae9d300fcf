/*
 * Saves the introduction with a PUT to the account info endpoint. On success the view gets back
 * the text that was sent; the parsed AccountInfoEntity is ignored.
 */
package com.qualeno.account.main.presenter;

import com.qualeno.account.main.api.AccountApi;
import com.qualeno.account.main.api.ApiRequest;
import com.qualeno.account.main.entity.AccountInfoEntity;
import com.qualeno.account.main.view.EditDescView;
import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.rpc.RpcCallback;

/** Saves the user's description (introduction). */
public class EditDescPresenter extends BasePresenter<EditDescView> {

    public void updateDescription(final String description) {
        new ApiRequest<AccountInfoEntity>(new RpcCallback<AccountInfoEntity>() {
            @Override
            public void onSuccess(AccountInfoEntity data, boolean fromCache) {
                if (getViewRef() != null) {
                    getViewRef().onUpdateSuccess(description);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Failures go only to the view, so the message is dropped when no view is
                // attached; nothing is toasted here.
                if (getViewRef() != null) {
                    getViewRef().showMessage(msg);
                }
            }
        }, ApiRequest.PUT, AccountApi.INFO, AccountInfoEntity.class).param("introduction", description).start();
    }
}
