/*
 * Route handler that ignores the uri and its parameters.
 */
package com.qualeno.alien.lazyload.route;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.pelviza.router.RouteHandler;

/**
 * wscn://qualeno.com/nativeapp/api/back: a web page asks to go back, which closes the screen it
 * is shown in.
 */
public class NativeBackRouteHandler implements RouteHandler {
    @Override
    public void handle(Context context, Uri uri, Bundle params) {
        // Only an activity context can be finished; with any other context the route does nothing.
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
