/*
 * Runs a matched url's action in place of an activity, given the context, the parsed url and the
 * merged parameters.
 */
package com.pelviza.router;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

/** What a url mapped with Router.map(url, handler) runs instead of opening an activity. */
public interface RouteHandler {
    void handle(Context context, Uri uri, Bundle params);
}
