/*
 * Adds starting a screen with a bundle, and starting a screen for a result, to the inherited start
 * methods.
 */
package com.qualeno.helper.utils.route;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/** Starts a screen by its class (com.qualeno.helper.utils.router.ActivityLauncher), or for a result. */
public class ActivityLauncher extends com.qualeno.helper.utils.router.ActivityLauncher {

    public static void startWithBundle(Context context, Class<? extends Activity> screen, Bundle extras) {
        // Goes through the inherited start, so extras are copied and a non-activity context gets a
        // new task.
        start(context, screen, extras);
    }

    public static void startForResult(Activity activity, Class<? extends Activity> screen, int requestCode) {
        // Passes no extras and adds no flags. The answer arrives in the activity's
        // onActivityResult with this requestCode.
        activity.startActivityForResult(new Intent(activity, screen), requestCode);
    }
}
