/*
 * Exposes three @JavascriptInterface methods to the page script and pushes the presenter's item
 * into the page by evaluating script. Every payload is presenter.getDetailJson(), so the page and
 * the app share one JSON form of the item.
 */
package com.qualeno.newsdetail.Sub.bridge;

import android.webkit.JavascriptInterface;

import com.qualeno.newsdetail.Sub.presenter.NewsDetailPresenter;
import com.qualeno.webview.Widget.JsInvoker;
import com.qualeno.webview.Widget.WSCNWebView;

/**
 * The bridge between the article/live page script and its presenter: the page reads the loaded
 * item with getData() and asks for collect and font changes; the app pushes the item to the page
 * with window.__pushDetail / window.__pushUpdate.
 */
public class NewsLiveJsBridge {
    private final NewsDetailPresenter presenter;

    public NewsLiveJsBridge(NewsDetailPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The WebView calls these methods on its own background thread, not the main thread, so the
     * presenter methods they reach run there too.
     */
    @JavascriptInterface
    public String getData() {
        return presenter.getDetailJson();
    }

    @JavascriptInterface
    public void collect(String callback) {
        presenter.toggleCollect(callback);
    }

    @JavascriptInterface
    public void showFontDialog() {
        presenter.showFontDialog();
    }

    public void pushDetail(WSCNWebView webView) {
        // The JSON is inserted as a script literal; the && guard makes the call a no-op when the
        // page has not defined the function.
        JsInvoker.evaluate(webView, "window.__pushDetail && window.__pushDetail(" + presenter.getDetailJson() + ")");
    }

    public void pushUpdate(WSCNWebView webView) {
        JsInvoker.evaluate(webView, "window.__pushUpdate && window.__pushUpdate(" + presenter.getDetailJson() + ")");
    }

    public void onContentReady(WSCNWebView webView) {
        pushDetail(webView);
    }
}
