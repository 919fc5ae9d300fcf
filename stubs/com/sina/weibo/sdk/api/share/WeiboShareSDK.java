/*
 * Makes a client whose answers stay false, whatever the device has installed.
 */
package com.sina.weibo.sdk.api.share;

import android.content.Context;

/**
 * Stand-in for the Sina Weibo share SDK (not served): the client it makes finds no Weibo app, so
 * nothing is shared through it.
 */
public class WeiboShareSDK {
    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        return new IWeiboShareAPI() {
            @Override
            public boolean registerApp() {
                return false;
            }

            @Override
            public boolean isWeiboAppInstalled() {
                return false;
            }
        };
    }
}
