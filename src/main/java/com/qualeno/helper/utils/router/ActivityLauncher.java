/*
 * Builds an explicit intent for the screen class, copies optional extras into it and starts it.
 * Every overload ends in the three-argument start.
 */
package com.qualeno.helper.utils.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/** Starts a screen by its class, with extras. */
public class ActivityLauncher {

    public static void start(Context context, Class<? extends Activity> screen) {
        start(context, screen, null);
    }

    public static void start(Context context, Class<? extends Activity> screen, Bundle extras) {
        Intent intent = new Intent(context, screen);
        if (extras != null) {
            // A null bundle is simply skipped, so callers may pass null when there are no extras.
            intent.putExtras(extras);
        }
        if (!(context instanceof Activity)) {
            // Android refuses to start an activity from a non-activity context, such as the
            // application, unless the intent asks for a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void launch(Context context, Class<? extends Activity> screen, Bundle extras) {
        // Same as start with extras.
        start(context, screen, extras);
    }
}
