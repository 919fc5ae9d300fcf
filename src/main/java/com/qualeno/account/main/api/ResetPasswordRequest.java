/*
 * Sends the new password as the form field "password" with PUT to the password path. The logged-in
 * user is identified by the token header, and the answer's data is parsed as a plain Object.
 */
package com.qualeno.account.main.api;

import com.qualeno.rpc.RpcCallback;

/**
 * Sets a new password for the logged-in user.
 */
public class ResetPasswordRequest extends ApiRequest<Object> {

    public ResetPasswordRequest(RpcCallback callback) {
        super(callback, PUT, AccountApi.PASSWORD, Object.class);
    }

    public void setNewPassword(String password) {
        param("password", password);
    }
}
