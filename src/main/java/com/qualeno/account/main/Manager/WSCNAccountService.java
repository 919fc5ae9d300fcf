/*
 * Android bound service that builds one AccountBinder when the service is created and hands its
 * IBinder to each client that binds.
 */
package com.qualeno.account.main.Manager;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

/**
 * 用于开启RPC服务;
 */
public class WSCNAccountService extends Service {
    private AccountBinder accountBinder;

    @Override
    public void onCreate() {
        super.onCreate();
        accountBinder=new AccountBinder(this);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // onCreate runs before onBind, so accountBinder is already set here.
        return accountBinder.getIBinder();
    }
}
