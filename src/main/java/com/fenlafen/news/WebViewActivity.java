/*
 * Fills the whole screen with one WebView created in code and loads the address from the intent,
 * keeping in-page navigation inside the view.
 */
package com.fenlafen.news;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the page of the "url" extra: a link of an article that is no other article of the app.
 * (The app's later generation has its own web screen, ui.news.home.WebViewActivity, which needs
 * that generation's base classes.)
 */
public class WebViewActivity extends Activity {
	private WebView mWebView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mWebView = new WebView(this);
		mWebView.getSettings().setJavaScriptEnabled(true);
		// A plain WebViewClient makes links load inside this view rather than in an external
		// browser.
		mWebView.setWebViewClient(new WebViewClient());
		setContentView(mWebView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		mWebView.loadUrl(getIntent().getStringExtra("url"));
	}

	@Override
	public void onBackPressed() {
		// Back first walks the page history and closes the screen only when none is left.
		if (mWebView.canGoBack()) {
			mWebView.goBack();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onDestroy() {
		mWebView.destroy();
		super.onDestroy();
	}

	@Override
	public void finish() {
		super.finish();
		// Called right after finish so the screen leaves with push_left_out while the screen below
		// shows no_anim.
		overridePendingTransition(R.anim.no_anim, R.anim.push_left_out);
	}
}
