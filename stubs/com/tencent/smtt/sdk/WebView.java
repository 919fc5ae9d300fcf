/*
 * Stand-in for Tencent X5's WebView (com.tencent.smtt.sdk.WebView), which no registry serves: like X5 it is a
 * FrameLayout; it shows the system WebView inside and hands it the urls.
 */
package com.tencent.smtt.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Only loadUrl reaches the inner view; no WebViewClient can be set here.
 */
public class WebView extends FrameLayout {
    private final android.webkit.WebView system;

    public WebView(Context context) {
        this(context, null);
    }

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        system = new android.webkit.WebView(context);
        addView(system, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void loadUrl(String url) {
        system.loadUrl(url);
    }
}
