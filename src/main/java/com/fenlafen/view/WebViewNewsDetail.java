/*
 * Turns zoom support and its built-in controls off and hides the horizontal scroll bar as soon as
 * the view is built, whether from XML or in code.
 */
package com.fenlafen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The web view of an article or a live item's text: the text is read, not zoomed, so zoom and
 * the horizontal scroll bar are off.
 */
public class WebViewNewsDetail extends WebView {

    public WebViewNewsDetail(Context context) {
        // Delegates with null attributes so both constructors apply the same settings.
        this(context, null);
    }

    public WebViewNewsDetail(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setSupportZoom(false);
        getSettings().setBuiltInZoomControls(false);
        setHorizontalScrollBarEnabled(false);
    }
}
