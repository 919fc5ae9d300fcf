/*
 * Application entry that gives Tinker's loader the flags 7 and the name of WallApplicationLike,
 * which the loader creates and to which it forwards lifecycle calls.
 */
package com.qualeno.main.application;

import com.tencent.tinker.loader.app.TinkerApplication;

public class WallApplication extends TinkerApplication implements Thread.UncaughtExceptionHandler {
    public WallApplication() {
        super(7, "com.qualeno.main.application.WallApplicationLike");
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
    }
}
