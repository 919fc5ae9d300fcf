/*
 * Sets process-wide WebView options once at startup; remote debugging of page contents is turned
 * off for every WebView in the process.
 */
package com.qualeno.webview.Widget;

import android.app.Application;
import android.webkit.WebView;

/**
 * Process-wide web view settings, set once when the application starts.
 */
public final class WebViewInitializer {
    private WebViewInitializer() {
    }

    public static void init(Application application) {
        WebView.setWebContentsDebuggingEnabled(false);
    }
}
