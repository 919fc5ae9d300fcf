/*
 * A static helper whose boolean tells the caller whether the url was opened.
 */
package com.qualeno.newsdetail;

import android.content.Context;
import android.content.Intent;

import com.pelviza.router.Router;
import com.qualeno.main.activity.H5WebActivity;

/**
 * Opens a link tapped in an article: a link the app's router knows opens its screen; any other web
 * link opens in the app's web page screen.
 */
public final class NewsUrlRouter {
    private NewsUrlRouter() {
    }

    public static boolean handleUrl(String url, Context context) {
        if (url == null || context == null) {
            return false;
        }
        // The router is asked first, so a routed link opens its screen even when it is an http
        // link.
        if (Router.open(context, url)) {
            return true;
        }
        // The "http" prefix also matches https links; other schemes return false.
        if (url.startsWith("http")) {
            Intent intent = new Intent(context, H5WebActivity.class);
            intent.putExtra("url", url);
            context.startActivity(intent);
            return true;
        }
        return false;
    }
}
