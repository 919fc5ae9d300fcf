/*
 * WebViewClient of the template pages; onPageFinished only calls the default handling.
 */
package com.qualeno.webview.Widget;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Client of the article and live pages that the app draws from its own templates.
 */
public class WSCNWebViewClient extends WebViewClient {
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }
}
