/*
 * Tries the app's Router first. If the Router declines and the url is http or https, it builds a
 * web intent: to ContextManager's web view screen if one is set, otherwise a system view intent.
 * The result is true only when something was actually started. The other methods all end in the
 * three-argument open.
 */
package com.qualeno.helper.utils.router;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import cn.brirevio.base.ContextManager;

import com.pelviza.router.Router;

/**
 * Opens a url inside the app: a route the Router knows opens its screen; another http(s) url opens
 * in the app's web view screen (ContextManager's), or else in a browser.
 */
public class UrlRouter {

    public static boolean open(String url) {
        // Uses the application context, so any web intent started by this call gets a new task.
        return open(url, ContextManager.getInstance().getApplication(), null);
    }

    public static boolean open(String url, Context context) {
        return open(url, context, null);
    }

    public static boolean open(String url, Context context, Bundle bundle) {
        // An empty url or a null context fails at once, without asking the Router.
        if (TextUtils.isEmpty(url) || context == null) {
            return false;
        }
        // The Router gets the bundle too. When it handles the url, nothing below runs.
        if (Router.open(context, url, bundle)) {
            return true;
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            Class<?> web = ContextManager.getInstance().getWebViewActivity();
            // The web view screen reads the url from the "url" extra. The browser intent carries
            // it as its data instead.
            Intent intent = web != null ? new Intent(context, web).putExtra("url", url)
                    : new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (bundle != null) {
                // The bundle is copied after "url" is put in, so a "url" key in the bundle
                // replaces it.
                intent.putExtras(bundle);
            }
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // Starting can fail, for example with no app able to handle the view intent. That
            // failure is reported as false rather than thrown.
            try {
                context.startActivity(intent);
                return true;
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    /**
     * Same as open(url).
     */
    public static boolean openUrl(String url) {
        return open(url);
    }

    public static boolean openUrl(String url, Context context) {
        return open(url, context, null);
    }

    /**
     * Same as open(url, context).
     */
    public static boolean route(String url, Context context) {
        return open(url, context, null);
    }
}
