/*
 * Both values come from the application held by ContextManager: the package name directly, the
 * version name through AppInfoUtils.
 */
package com.qualeno.helper.utils.app;

import cn.brirevio.base.ContextManager;
import cn.brirevio.reflect.AppInfoUtils;

/**
 * The installed app's identity: its package (bundle id) and version name.
 */
public final class AppInfo {
    private AppInfo() {
    }

    public static String getBundleId() {
        return ContextManager.getInstance().getApplication().getPackageName();
    }

    public static String getVersionName() {
        return AppInfoUtils.getVersionName(ContextManager.getInstance().getApplication());
    }
}
