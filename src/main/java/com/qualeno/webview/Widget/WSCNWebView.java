package com.qualeno.webview.Widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

/**
 * The app's web view: JavaScript on, the app's bridges added with addMethod, results handed back to
 * page callbacks with loadJavaScript, and the page's share text fetched with loadShareData.
 */
public class WSCNWebView extends WebView {
    /** The name under which addMethod puts a bridge object in the page. */
    public static final String BRIDGE_NAME = "WSCNJSBridge";

    public interface OnScrollChangedCallback {
        void onScroll(int l, int t, int oldl, int oldt);
    }

    private OnScrollChangedCallback onScrollChangedCallback;
    private volatile boolean loadingFinish;
    private String shareContent;

    public WSCNWebView(Context context) {
        super(context);
        init();
    }

    public WSCNWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WSCNWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }

    @SuppressLint("JavascriptInterface")
    public void addMethod(Object bridge) {
        addJavascriptInterface(bridge, BRIDGE_NAME);
    }

    /**
     * Calls the page function named callback with the given JSON result.
     */
    public void loadJavaScript(String callback, String result) {
        if (TextUtils.isEmpty(callback)) {
            return;
        }
        JsInvoker.evaluate(this, callback + "(" + (result == null ? "null" : result) + ")");
    }

    /** True once the page's share text has been read. */
    public boolean isLoadingFinish() {
        return loadingFinish;
    }

    /**
     * Asks the page for its share text; isLoadingFinish turns true when it has answered.
     */
    public void loadShareData() {
        evaluateJavascript("(window.getShareContent ? window.getShareContent() : document.body.innerText)", value -> {
            // the answer comes JSON-encoded (a quoted, escaped string); no text (null) shares none
            JsonElement text = JsonParser.parseString(value);
            shareContent = text.isJsonPrimitive() ? text.getAsString() : "";
            loadingFinish = true;
        });
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setOnScrollChangedCallback(OnScrollChangedCallback callback) {
        onScrollChangedCallback = callback;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangedCallback != null) {
            onScrollChangedCallback.onScroll(l, t, oldl, oldt);
        }
    }
}
