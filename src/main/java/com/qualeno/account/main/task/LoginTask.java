/*
 * A ready-made POST to the LOGIN endpoint whose params are read from the bundle at construction;
 * the caller only starts it, and the parsed AccountEntity goes to the callback. A missing bundle
 * key gives a null param.
 */
package com.qualeno.account.main.task;

import android.os.Bundle;

import com.qualeno.account.main.api.AccountApi;
import com.qualeno.account.main.api.ApiRequest;
import com.qualeno.account.main.entity.AccountEntity;
import com.qualeno.rpc.RpcCallback;

/**
 * Login with the account ("userName", a phone number with its country code, a user name or a
 * mail address) and "password" of the bundle.
 */
public class LoginTask extends ApiRequest<AccountEntity> {

    public LoginTask(RpcCallback<AccountEntity> callback, Bundle bundle) {
        super(callback, POST, AccountApi.LOGIN, AccountEntity.class);
        param("account", bundle.getString("userName"));
        param("password", bundle.getString("password"));
    }
}
