/*
 * Runs a script in a web view and discards its result. A null view is ignored, and as with any
 * WebView call it belongs on the UI thread.
 */
package com.qualeno.webview.Widget;

import android.webkit.WebView;

/**
 * Runs a piece of JavaScript in a page.
 */
public final class JsInvoker {
    private JsInvoker() {
    }

    public static void evaluate(WebView webView, String script) {
        if (webView == null) {
            return;
        }
        webView.evaluateJavascript(script, null);
    }
}
