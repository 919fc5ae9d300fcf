/*
 * Handles the route by opening the feedback activity through FeedbackAPI; the context, uri and
 * params are not read.
 */
package com.qualeno.setting.Main;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.pelviza.router.RouteHandler;

/** "wscn://qualeno.com/fadeback": opens the feedback screen, as the settings' feedback item does. */
public class FadeBackRouteHandler implements RouteHandler {
    @Override
    public void handle(Context context, Uri uri, Bundle params) {
        FeedbackAPI.openFeedbackActivity();
    }
}
