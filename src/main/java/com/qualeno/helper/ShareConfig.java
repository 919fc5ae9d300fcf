/*
 * Hands the share SDK's ContextUtil the application held by ContextManager, so call initShareSdk
 * before any sharing runs.
 */
package com.qualeno.helper;

import com.umeng.socialize.utils.ContextUtil;

import cn.brirevio.base.ContextManager;

/**
 * Sets up the share SDK at start: it gets the application context it shares from.
 */
public final class ShareConfig {
    private ShareConfig() {
    }

    public static void initShareSdk() {
        ContextUtil.setContext(ContextManager.getInstance().getApplication());
    }
}
