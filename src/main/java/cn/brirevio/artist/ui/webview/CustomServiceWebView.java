/*
 * Shows a web page in an activity: initDatas sets up the WebView, the title and the progress bar,
 * then loads the url that getUrl gives. A WebChromeClient sends the page's loading progress to the
 * bar and its title to the title view. onKeyDown turns the back key into a step back in the page's
 * history while there is one. The close image always ends the activity.
 */
package cn.brirevio.artist.ui.webview;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.BaseParentActivity;

import com.qualeno.baseui.base.BasePresenter;

/**
 * A web page inside the trade module ("url" and "title" extras): the page's own title replaces an
 * empty one, the bar shows the loading progress, and back goes back in the page first.
 */
public class CustomServiceWebView extends BaseParentActivity {
    TextView mTvTitle;
    ImageView mIvFinish;
    WebView mWebView;
    ProgressBar mProgressBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_custom_service_webview;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * Subclasses may override this to load another address; an empty or missing url leaves the
     * page blank, since initDatas then loads nothing.
     */
    protected String getUrl() {
        return getIntent().getStringExtra("url");
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        String title = getIntent().getStringExtra("title");
        mTvTitle.setText(title == null ? "" : title);
        // A plain WebViewClient keeps links that are followed inside this WebView instead of
        // handing them to a browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                // The bar hides once loading reaches 100 and shows again when a new load reports
                // less.
                mProgressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // Only an empty title is replaced, so a "title" extra wins; once the first page's
                // title is set, later pages keep it.
                if (TextUtils.isEmpty(mTvTitle.getText())) {
                    mTvTitle.setText(pageTitle);
                }
            }
        });
        String url = getUrl();
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    public void setListener() {
        mIvFinish.setOnClickListener(v -> finish());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with no history left falls through to the default, which leaves the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
