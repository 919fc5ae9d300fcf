/*
 * Shows a web page inside the app, under a title bar. Callers pass a URL and title either through
 * start, which goes through Navigator, or through the Intent that createIntent builds. Both use
 * the keys url and title. init reads those keys, sets the toolbar title, then builds a WebView in
 * code inside mFlyWeb, configures it and loads the URL. Downloads the page starts are handed to
 * another app, and onDestroy detaches and destroys the WebView.
 */
package com.fenlafen.news.ui.news.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlafen.news.R;
import com.fenlafen.news.util.Navigator;
import com.fenlafen.news.widget.BekHeaderView;
import com.qualeno.basic.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

public class WebViewActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    BekHeaderView mToolbar;
    @BindView(R.id.fly_banner)
    FrameLayout mFlyWeb;
    @BindView(R.id.pb_banner)
    ProgressBar mPbWeb;

    private WebView webView;
    private String url;
    private String title;
    private WebSettings webSettings;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    /**
     * Passes the two extras as a string map to Navigator; the keys must match the ones
     * readIntentExtras reads.
     */
    public static void start(Context context, String articleUrl, String title) {
        Map<String, String> params = new HashMap<>();
        params.put("url", articleUrl);
        params.put("title", title);

        Navigator.open(context, WebViewActivity.class, params, null);
    }

    /**
     * Builds the same two extras in a Bundle, for callers that start the activity themselves or
     * need the Intent.
     */
    public static Intent createIntent(Context context, String url, String title) {
        Bundle data = new Bundle();
        data.putString("url", url);
        data.putString("title", title);
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtras(data);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the three @BindView fields. initToolbar and initWebView use mToolbar and mFlyWeb,
        // so they rely on this binding.
        ButterKnife.bind(this);
    }

    @Override
    protected void init() {
        // readIntentExtras runs first because initToolbar needs the title and initWebView needs
        // the url that it stores.
        readIntentExtras();
        initToolbar();
        initWebView();
    }

    private void readIntentExtras() {
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
    }

    private void initWebView() {

        // The WebView is created in code rather than taken from the layout, so this activity owns
        // it and must remove and destroy it in onDestroy.
        webView = new WebView(this);
        mFlyWeb.addView(webView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        webView.setDownloadListener(new UrlDownloadListener());

        webSettings = webView.getSettings();

        // JavaScript and DOM storage let script-driven pages run. The single-column layout moves
        // page content into one column the width of the view.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); //打开新窗口设置
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);

        // 加载url
        webView.loadUrl(url);

        // The client is attached after loadUrl has been called. Apart from the SSL override, each
        // override only calls through to the default behaviour.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling stops the load of a page that reports any SSL error rather than
                // proceeding with it.
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }
        });

    }

    private void initToolbar() {
        mToolbar.setCenterText(this, title);
        mToolbar.setEndText(this, "", null);
        mToolbar.setLine(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view is detached from its container before destroy is called on it.
        mFlyWeb.removeView(webView);
        webView.destroy();
    }

    /**
     * Receives downloads that the WebView cannot display itself; only the URL is used, while user
     * agent, content disposition, MIME type and length are ignored.
     */
    class UrlDownloadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent,
                                    String contentDisposition, String mimetype,
                                    long contentLength) {
            System.out.println("url ==== >" + url);
            // Hands the download URL to whichever app handles ACTION_VIEW for it, so the file is
            // not fetched inside this screen.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            WebViewActivity.this.startActivity(intent);
        }
    }
}
