/*
 * Exposes the logged-in account to bound service clients by returning itself as the IBinder and
 * pointing to the shared LoginManager singleton.
 */
package com.qualeno.account.main.Manager;

import android.content.Context;
import android.os.Binder;
import android.os.IBinder;

/**
 * What WSCNAccountService hands to the clients that bind it: they read the logged-in account
 * through it.
 */
public class AccountBinder extends Binder {

    private final Context context;

    public AccountBinder(Context context) {
        this.context = context;
    }

    /**
     * Returns this same object, so a client's binder and this instance are one.
     */
    public IBinder getIBinder() {
        return this;
    }

    public LoginManager getLoginManager() {
        return LoginManager.getInstance();
    }
}
