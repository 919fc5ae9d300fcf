/*
 * Forwards every query parameter that the router parsed to NewsCommentActivity as extras.
 */
package com.qualeno.newsdetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.pelviza.router.RouteHandler;
import com.qualeno.newsdetail.Main.NewsCommentActivity;

/**
 * wscn://qualeno.com/comment?nid=...: a page asks for an article's comments, which open in the
 * comment screen with the url's parameters.
 */
public class NewsCommentRouteHandler implements RouteHandler {
    @Override
    public void handle(Context context, Uri uri, Bundle params) {
        Intent intent = new Intent(context, NewsCommentActivity.class);
        intent.putExtras(params);
        // Starting an activity from a non-Activity context, such as the application context, needs
        // FLAG_ACTIVITY_NEW_TASK, because there is no task to join.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
