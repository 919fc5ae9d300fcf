/*
 * Opens the parent web view on the page given by the "target_url" extra.
 */
package cn.brirevio.artist.ui;

import cn.brirevio.artist.ui.webview.CustomServiceWebView;

/**
 * The account-opening web page, at the "target_url" extra.
 */
public class H5RegisterActivity extends CustomServiceWebView {
    @Override
    protected String getUrl() {
        return getIntent().getStringExtra("target_url");
    }
}
