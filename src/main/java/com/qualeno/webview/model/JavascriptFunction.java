package com.qualeno.webview.model;

/**
 * Marks an object whose @JavascriptInterface methods a page may call.
 */
public interface JavascriptFunction {
}
