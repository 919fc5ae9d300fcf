/*
 * Exposes two calls to a web page's script, each passed to the activity's UI thread, since WebView
 * runs such calls on a background thread: jump opens the link through LandingPageOpener, close
 * finishes the activity.
 */
package com.qualeno.helper;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.qualeno.main.navigation.LandingPageOpener;

/**
 * What an app web page may ask of the screen showing it (as window.webkit): open a link in the
 * app, or close the page.
 */
public class JsBridge {
    /**
     * The screen the page lives in; both calls act on it.
     */
    private final Activity activity;

    public JsBridge(Activity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void jump(String url) {
        activity.runOnUiThread(() -> LandingPageOpener.open(url, activity));
    }

    @JavascriptInterface
    public void close() {
        activity.runOnUiThread(activity::finish);
    }
}
