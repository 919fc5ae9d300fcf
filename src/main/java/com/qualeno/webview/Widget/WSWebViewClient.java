/*
 * Returning false from shouldOverrideUrlLoading makes the web view load every link itself.
 */
package com.qualeno.webview.Widget;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Client of the H5 pages: keeps links inside the web view.
 */
public class WSWebViewClient extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }
}
