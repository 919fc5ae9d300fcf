/*
 * Reads the version name through AppInfoUtils and the build flavour from BuildConfig.
 */
package com.qualeno.helper.utils.version;

import cn.brirevio.base.ContextManager;
import cn.brirevio.reflect.AppInfoUtils;

/** The app's version as the settings show it. */
public class AppVersionUtils {

    public static String getVersionName() {
        // Uses the application context from ContextManager.
        return AppInfoUtils.getVersionName(ContextManager.getInstance().getApplication());
    }

    /** True in a build of the "pro" flavour. */
    public static boolean isPro() {
        // A prefix test, so any flavour whose name begins with "pro" counts.
        return com.qualeno.magina.BuildConfig.FLAVOR.startsWith("pro");
    }
}
