/*
 * Full-screen activity that shows one web page in a WSCNWebView. The layout comes from
 * doGetContentViewId. doInitSubViews finds the views, makes the status bar translucent and
 * attaches the web client, and doInitData then reads the "url" extra and loads it. onRefresh
 * reloads that same address.
 */
package com.qualeno.find.weex;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.qualeno.baseui.base.BaseActivity;
import com.qualeno.baseui.widget.pulltorefresh.IRefreshListener;
import com.qualeno.find.FindResources;
import com.qualeno.helper.utils.system.StatusBarUtils;
import com.qualeno.webview.Widget.WSCNWebView;
import com.qualeno.webview.Widget.WSCNWebViewClient;

public class WeexWebActivity extends BaseActivity implements IRefreshListener {
    WSCNWebView webView;

    private RelativeLayout rootLayout;

    private boolean loadPending = false;

    private String url = "";

    @Override
    public int doGetContentViewId() {
        return FindResources.layout.find_activity_weex_web;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatusBarUtils.setStatusBar(this,true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInitSubViews(View contentView) {
        super.doInitSubViews(contentView);
        rootLayout = (RelativeLayout) findViewById(FindResources.id.activity_weex_web);
        webView = (WSCNWebView) findViewById(FindResources.id.webView);
        // From KitKat on, the status bar is made translucent and the root stops fitting system
        // windows, so the page draws behind the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams windowParams = getWindow().getAttributes();
            windowParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | windowParams.flags);
            rootLayout.setFitsSystemWindows(false);
        }
        initWebViewClient();
    }

    @Override
    public void doInitData() {
        super.doInitData();
        // An empty or absent extra keeps the previous value, which starts as an empty string, and
        // in that case nothing is loaded.
        url = TextUtils.isEmpty(getIntent().getStringExtra("url")) ? url : getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            String scheme = Uri.parse(url).getScheme();
            if (TextUtils.equals(scheme, "wscn")) {
                url = url.replace(scheme, "https");
            }
            webView.loadUrl(url);
        }
    }

    private void initWebViewClient() {
        try {
            webView.setWebViewClient(new WSCNWebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh() {
        // Reloads the address stored by doInitData, including any wscn-to-https rewrite.
        loadPending = false;
        webView.loadUrl(url);
    }
}
