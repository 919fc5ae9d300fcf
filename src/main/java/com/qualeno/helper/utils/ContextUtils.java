/*
 * Static helpers that resolve string resources and manifest meta-data through the application
 * object returned by ContextManager.
 */
package com.qualeno.helper.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import cn.brirevio.base.ContextManager;

public class ContextUtils {
    public static String getString3(int resid) {
        return getContext().getResources().getString(resid);
    }

    public static String getMetaDataString(String name) {
        String result = "";
        try {
            // If the lookup throws, or the manifest declares no meta-data so metaData is null, the
            // exception is caught and "" is returned; a key that is absent from the bundle gives
            // null instead.
            ApplicationInfo info = getContext().getPackageManager().getApplicationInfo(getContext().getPackageName(), PackageManager.GET_META_DATA);
            result = info.metaData.getString(name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private static Context getContext() {
        return ContextManager.getInstance().getApplication();
    }
}
