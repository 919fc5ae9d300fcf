/*
 * Asks AppInfoUtils for the version name and version code of the application ContextManager holds;
 * getVersionName gives the same as AppInfo's.
 */
package com.qualeno.helper.utils.app;

import cn.brirevio.base.ContextManager;
import cn.brirevio.reflect.AppInfoUtils;

/** The app's version, from the package manager. */
public class AppUtils {

    public static String getVersionName() {
        return AppInfoUtils.getVersionName(ContextManager.getInstance().getApplication());
    }

    public static int getVersionCode() {
        return AppInfoUtils.getVersion(ContextManager.getInstance().getApplication());
    }
}
