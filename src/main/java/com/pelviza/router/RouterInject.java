/*
 * Passes a screen's route parameters to its inject method, replacing a null intent, null extras or
 * null arguments with an empty Bundle so implementations never see null.
 */
package com.pelviza.router;

import android.content.Intent;
import android.os.Bundle;

/** Hands the route parameters (an intent's extras or a fragment's arguments) to their screen. */
public final class RouterInject {

    private RouterInject() {
    }

    public static void Inject(IActivityInject target, Intent intent) {
        Bundle extras = intent == null ? null : intent.getExtras();
        target.Inject(extras == null ? new Bundle() : extras);
    }

    public static void Inject(IFragmentInject target, Bundle arguments) {
        target.Inject(arguments == null ? new Bundle() : arguments);
    }
}
