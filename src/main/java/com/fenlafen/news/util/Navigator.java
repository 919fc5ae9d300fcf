/*
 * Builds start intents for the app's screens and starts them, either plainly or for a result; the
 * startActivity and startForResult names only forward to the others. Every path goes through
 * intent(), while installApk builds its own view intent for a package file.
 */
package com.fenlafen.news.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.util.Map;

/**
 * Opens the app's screens, with string extras or a bundle, and installs a downloaded update.
 */
public class Navigator {

    /**
     * Null extras or bundle are skipped; bundle entries go in after the string map, so a key
     * present in both keeps the bundle's value.
     */
    private static Intent intent(Context context, Class<?> screen, Map<String, String> extras, Bundle bundle) {
        Intent intent = new Intent(context, screen);
        if (extras != null) {
            for (Map.Entry<String, String> e : extras.entrySet()) {
                intent.putExtra(e.getKey(), e.getValue());
            }
        }
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // A non-activity context, such as the application, can only start an activity in a new
        // task; an activity keeps its own task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static void open(Context context, Class<?> screen) {
        context.startActivity(intent(context, screen, null, null));
    }

    public static void open(Context context, Class<?> screen, Map<String, String> extras, Bundle bundle) {
        context.startActivity(intent(context, screen, extras, bundle));
    }

    public static void startActivity(Context context, Class<?> screen) {
        open(context, screen);
    }

    public static void startActivity(Context context, Class<?> screen, Map<String, String> extras, Bundle bundle) {
        open(context, screen, extras, bundle);
    }

    /**
     * Passes the activity itself, so no new-task flag is set and the result returns to its
     * onActivityResult with the same requestCode.
     */
    public static void startActivityForResult(Activity activity, Class<?> screen, int requestCode) {
        activity.startActivityForResult(intent(activity, screen, null, null), requestCode);
    }

    public static void startForResult(Activity activity, Class<?> screen, int requestCode) {
        startActivityForResult(activity, screen, requestCode);
    }

    public static void startForResult(Activity activity, Class<?> screen, int requestCode, Bundle bundle) {
        activity.startActivityForResult(intent(activity, screen, null, bundle), requestCode);
    }

    /** Hands the downloaded package file to the system installer. */
    public static void installApk(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
        // Always a new task, as the context may be the application and the installer runs outside
        // the app.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
