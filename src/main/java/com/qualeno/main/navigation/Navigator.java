/*
 * Static helpers that build Intents and start activities. startPage, startPageWithExtras and
 * startPageForResult open the "/wsmain/login" ARouter route in place of the target when
 * SharePrefConfig reports no login. openPage, openPageWithBundle, openUri, openPageForResult,
 * startPageInternal and startPageForResultWithExtras instead return silently when ClickThrottle
 * rejects the call. startPageFromContext, openUrl and the startIntent methods apply neither guard,
 * and every path ends in startActivity or startActivityForResult on the caller's Activity or
 * Context.
 */
package com.qualeno.main.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import cn.brirevio.base.system.SharePrefConfig;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qualeno.main.util.ClickThrottle;

public class Navigator {

    public static void startPage(Activity activity, Class<?> targetClz) {
        // Without a login the target page is never started and nothing records it, so the caller
        // must navigate again after login.
        if (!SharePrefConfig.isLogined()) {
            ARouter.getInstance().build("/wsmain/login").navigation();
            return;
        }
        activity.startActivity(new Intent(activity, targetClz));
    }

    public static void startPageWithExtras(Activity activity, Class<?> targetClz, Bundle extras){
        if (!SharePrefConfig.isLogined()) {
            ARouter.getInstance().build("/wsmain/login").navigation();
            return;
        }
        Intent intent = new Intent(activity, targetClz);
        intent.putExtras(extras);
        activity.startActivity(intent);
    }

    public static void startPageForResult(Activity activity, Class<?> targetClz, int requestCode) {
        if (!SharePrefConfig.isLogined()) {
            ARouter.getInstance().build("/wsmain/login").navigation();
            return;
        }
        Intent intent = new Intent(activity, targetClz);
        activity.startActivityForResult(intent,requestCode);
    }

    public static void openPage(Activity act, Class clazz) {
        startPageInternal(act, clazz, null, true);
    }

    public static void openPageWithBundle(Activity act, Class clazz, Bundle extras) {
        startPageInternal(act, clazz, extras, true);
    }

    public static void startPageInternal(Activity act, Class clazz, Bundle extras, boolean needCheckLogin) {
        // A rejected call builds no Intent and gives the caller no signal that nothing was
        // started.
        if (!ClickThrottle.isThrottlePassed()) {
            return;
        }

        Intent intent = new Intent();
        intent.setClass(act, clazz);
        // Extras are added only when non-null, so openPage passes null and starts the page with an
        // empty extras set.
        if (extras != null) {
            intent.putExtras(extras);
        }

        startIntentInternal(intent, act, needCheckLogin);
    }

    public static void openUri(Activity act, Uri targetUri, Bundle extras) {
        if (!ClickThrottle.isThrottlePassed()) {
            return;
        }
        // ACTION_VIEW lets the system pick any activity that handles the Uri; if none does,
        // startActivity throws ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_VIEW, targetUri);
        if (extras != null) {
            intent.putExtras(extras);
        }

        startIntent(intent, act);
    }

    public static void openPageForResult(Activity act, Class clazz, int requestCode) {
        startPageForResultWithExtras(act, clazz, requestCode, null);
    }

    public static void startPageForResultWithExtras(Activity act, Class clazz, int requestCode, Bundle extras) {
        if (!ClickThrottle.isThrottlePassed()) {
            return;
        }

        Intent intent = new Intent();
        intent.setClass(act, clazz);
        if (extras != null) {
            intent.putExtras(extras);
        }

        startIntentForResult(intent, act, requestCode);
    }

    public static void startIntent(Intent intent, Activity act) {
        startIntentInternal(intent, act, true);
    }

    public static void startIntentInternal(Intent intent, Activity act, boolean needCheckLogin) {
        act.startActivity(intent);
    }

    public static void startIntentForResult(Intent intent, Activity act, int requestCode) {
        act.startActivityForResult(intent, requestCode);
    }

    public static void startPageFromContext(Context context, Class clazz, Bundle extras) {
        Intent intent = new Intent();
        if (extras != null) {
            intent.putExtras(extras);
        }

        intent.setClass(context, clazz);
        // Android requires FLAG_ACTIVITY_NEW_TASK when a non-Activity Context such as an
        // Application starts an activity, and setFlags can replace all flags because this Intent
        // is new.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }

    public static void openUrl(Activity activity, String url) {
        // Uri.parse accepts any string without checking it, and this path skips the throttle that
        // openUri applies.
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(intent);
    }

}
