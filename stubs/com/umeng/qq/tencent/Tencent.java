package com.umeng.qq.tencent;

import android.content.Context;

/**
 * Stand-in for the Tencent QQ SDK bundled with Umeng share (not served): an instance for one app
 * id, with no QQ client behind it.
 */
public class Tencent {
    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public String getAppId() {
        return appId;
    }
}
