/*
 * Every class-based start builds its intent through intent(), so extras and the new-task flag are
 * handled the same way in all of them. The many names reduce to two calls: start(Context, Class,
 * Bundle) for a plain start and launch(Activity, Class, int, Bundle) for a start awaiting a
 * result. Action-based starts and the browser and market openers build their own intents.
 */
package com.qualeno.helper.utils.navigation;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Starts the app's screens: by class with optional extras, for a result (request code), or by an
 * intent action. A context that is not an activity starts the screen in a new task.
 */
public class ActivityLauncher {

    /**
     * Null extras add nothing; e.g. an application context gets FLAG_ACTIVITY_NEW_TASK, which the
     * platform needs to start a screen from outside an activity.
     */
    private static Intent intent(Context context, Class<?> target, Bundle extras) {
        Intent intent = new Intent(context, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static void start(Context context, Class<?> target) {
        start(context, target, (Bundle) null);
    }

    public static void start(Context context, Class<?> target, Bundle extras) {
        context.startActivity(intent(context, target, extras));
    }

    /**
     * Passes no extras; the launch and launchForResult overloads with a Bundle do.
     */
    public static void start(Activity activity, Class<?> target, int requestCode) {
        activity.startActivityForResult(intent(activity, target, null), requestCode);
    }

    public static void startWithBundle(Context context, Class<?> target, Bundle extras) {
        start(context, target, extras);
    }

    public static void startActivity(Context context, Class<?> target) {
        start(context, target, (Bundle) null);
    }

    public static void startActivity(Context context, Class<?> target, Bundle extras) {
        start(context, target, extras);
    }

    public static void launch(Context context, Class<?> target) {
        start(context, target, (Bundle) null);
    }

    public static void launch(Context context, Class<?> target, Bundle extras) {
        start(context, target, extras);
    }

    /**
     * The result comes back to this activity's onActivityResult with the same request code.
     */
    public static void launch(Activity activity, Class<?> target, int requestCode, Bundle extras) {
        activity.startActivityForResult(intent(activity, target, extras), requestCode);
    }

    public static void launchForResult(Activity activity, Class<?> target, int requestCode) {
        launch(activity, target, requestCode, null);
    }

    public static void launchForResult(Activity activity, Class<?> target, int requestCode, Bundle extras) {
        launch(activity, target, requestCode, extras);
    }

    public static void startForResult(Activity activity, Class<?> target, int requestCode) {
        launch(activity, target, requestCode, null);
    }

    public static void startForResult(Activity activity, Class<?> target, int requestCode, Bundle extras) {
        launch(activity, target, requestCode, extras);
    }

    public static void startActivityForResult(Activity activity, Class<?> target, int requestCode) {
        launch(activity, target, requestCode, null);
    }

    /** Starts an intent action (e.g. picking a picture) for a result. */
    public static void startActionForResult(Activity activity, String action, Uri data, int requestCode) {
        // No component is named, so the system picks an app that handles the action, and the data,
        // when given, narrows the choice.
        Intent intent = new Intent(action);
        if (data != null) {
            intent.setData(data);
        }
        // Throws ActivityNotFoundException when no app handles the action; unlike openBrowser,
        // nothing catches it here.
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startActionForResult(Fragment fragment, String action, Uri data, int requestCode) {
        Intent intent = new Intent(action);
        if (data != null) {
            intent.setData(data);
        }
        // Started through the fragment, so the result is delivered to the fragment's
        // onActivityResult.
        fragment.startActivityForResult(intent, requestCode);
    }

    /** Opens the url in the phone's browser; nothing happens when no browser is there. */
    public static void openBrowser(Context context, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // Same new-task rule as intent(), for contexts that are not activities.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (ActivityNotFoundException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    /** Opens the app's page in the phone's app market; nothing happens when no market is there. */
    public static void openMarket(Context context) {
        openBrowser(context, "market://details?id=" + context.getPackageName());
    }
}
