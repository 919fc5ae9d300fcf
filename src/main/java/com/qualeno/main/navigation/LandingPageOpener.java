/*
 * Sends a link to the right screen. The router is tried first, and only an http or https link it
 * does not handle opens in the web page screen. Any other link is dropped.
 */
package com.qualeno.main.navigation;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.pelviza.router.Router;
import com.qualeno.main.activity.H5WebActivity;

/**
 * Opens the page a list item or a web page links to: the app's own screen when the router knows
 * the link, otherwise the link in the app's web page screen.
 */
public final class LandingPageOpener {
    private LandingPageOpener() {
    }

    public static void open(String uri, Context context) {
        // An empty link or a missing context does nothing, so callers may pass null links.
        if (TextUtils.isEmpty(uri) || context == null) {
            return;
        }
        if (!handleDeepLink(uri, context) && uri.startsWith("http")) {
            Intent intent = new Intent(context, H5WebActivity.class);
            intent.putExtra("url", uri);
            // Android requires a new task when an activity is started from a context that is not
            // an activity.
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    /** Opens the link when it is one of the app's routes; false when it is not. */
    public static boolean handleDeepLink(String url, Context context) {
        // The && chain short-circuits, so Router.open runs only for a non-empty link the router
        // says it can open.
        return !TextUtils.isEmpty(url) && context != null && Router.canOpen(url) && Router.open(context, url);
    }
}
