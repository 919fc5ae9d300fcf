/*
 * Shows one live entry in a WebView. The id arrives in the "nid" extra, the presenter loads the
 * entry, and loadContent then opens a local HTML template that can query getJson and isNight
 * through the JavaScript bridge named "bek". When the page finishes loading, the activity runs the
 * page's clickShare script, and the page can call back into clickWxhy, clickWxpyq or clickSina to
 * share. The bottom bar handles font size, starring through the presenter, and a share dialog,
 * while an error stub offers a retry. onDestroy detaches the WebView and the presenter.
 */
package com.fenlafen.news.ui.live.livedetail;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.view.View;
import android.view.ViewStub;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.fenlafen.news.R;
import com.fenlafen.news.util.AnalyticsUtils;
import com.fenlafen.news.ui.news.detail.NewsBottomView;
import com.fenlafen.news.widget.BekHeaderView;
import com.belvitor.share.ShareUtils;
import com.belvitor.share.model.ShareContent;
import com.qualeno.basic.base.BaseActivity;
import com.qualeno.basic.base.theme.NightModeUtils;

import io.realm.Realm;

public class LiveInfoActivity extends BaseActivity implements LiveDetailPresenter.LiveDetailView {

    private LiveDetailPresenter presenter;
    private String newsId;
    /**
     * The inflated error view; it stays null until the first error, because a ViewStub can be
     * inflated only once.
     */
    private View emptyView;

    @BindView(R.id.wv_live)
    WebView mWvLive;
    @BindView(R.id.view_bottom)
    NewsBottomView mArticleBottomView;
    @BindView(R.id.pb_live_detail)
    ProgressBar mPbBar;
    @BindView(R.id.rl_live_detail)
    RelativeLayout mRelativeLayout;
    // toolbar
    @BindView(R.id.toolbar)
    BekHeaderView mToolbar;
    @BindView(R.id.vs_error)
    ViewStub mVsError;

    /**
     * Shared with the bottom bar through setWebSettings.
     */
    private WebSettings webSettings;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_info;
    }

    @Override
    protected void initData() {
        newsId = getIntent().getStringExtra("nid");
        presenter = new LiveDetailPresenter(this);
        // The presenter reports back through this activity's view methods, such as setStarred,
        // loadContent and showLoadError.
        presenter.loadDetail(this, newsId);

        setProgressBarIndeterminateVisibility(true);

        initPlaceholder();
        initWebView();
        initBottomView();
    }

    private void initPlaceholder() {
    }

    private void initWebView() {
        webSettings = mWvLive.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Exposes this activity's @JavascriptInterface methods to page scripts as window.bek.
        mWvLive.addJavascriptInterface(this, "bek");
    }

    private void initBottomView() {

        // The same page address that LiveItemView shares for an entry, built from the id in the
        // intent.
        final String url = "http://m.newsfeed.example/livenews/" + newsId;
        mArticleBottomView.setWebSettings(webSettings);
        mArticleBottomView.setOnTextClick(new NewsBottomView.OnTextClickListener() {
            @Override
            public void onTextType() {
                AnalyticsUtils.trackEventWithLabel(LiveInfoActivity.this, "livenews_interaction", "调整字体");
            }
        });
        mArticleBottomView.setOnStarClick(new NewsBottomView.OnStarClickListener() {
            @Override
            public void onStar() {
                presenter.toggleStar();
                AnalyticsUtils.trackEventWithLabel(LiveInfoActivity.this, "livenews_interaction", "收藏");
            }
        });
        mArticleBottomView.setOnShareClickListener(new NewsBottomView.OnShareClickListener() {
            @Override
            public void onShare() {
                AnalyticsUtils.trackEventWithLabel(LiveInfoActivity.this, "livenews_interaction", "分享");

                String[] mDivision;
                // Same title splitting as in LiveItemView: for "【Head】Body" the text after the
                // first closing bracket is shared, otherwise the whole title is used, and more
                // than 100 characters are cut to 100 with an ellipsis.
                mDivision = presenter.getTitle().split("】", -1);
                // 定义分享标题，判断标题中是否包含了  】  这个符号

                String realContent;

                if (presenter.getTitle().contains("】")) {
                    realContent = mDivision[1];
                } else {
                    realContent = mDivision[0];
                }

                if (realContent.length() > 100) {
                    final ShareContent shareContent = new ShareContent.ShareContentBuilder()
                            .url(url)
                            .title("资讯快报-7*24小时直播")
                            .image("img").text("【" + realContent.substring(0, 100) + "】...")
                            .content(presenter.getTitle()).build();
                    ShareUtils.showShareDialog("分享到", shareContent, getSupportFragmentManager());

                } else {

                    final ShareContent shareContent = new ShareContent.ShareContentBuilder()
                            .url(url)
                            .title("资讯快报-7*24小时直播")
                            .image("img").text("【" + realContent + "】")
                            .content(presenter.getTitle()).build();
                    ShareUtils.showShareDialog("分享到",shareContent, getSupportFragmentManager());
                }
            }
        });
    }

    /**
     *  获取收藏状态
     * @param isStarred
     */
    @Override
    public void setStarred(boolean isStarred) {
        mArticleBottomView.setStarStyle(isStarred);
    }

    @Override
    public void loadContent() {

        // Hides an error view left from an earlier failed attempt, for example after a retry
        // succeeds.
        toggleErrorView(View.GONE);
        mWvLive.loadUrl("file:///android_asset/article/content_template.html");
        mWvLive.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mPbBar.setVisibility(View.GONE);
                mWvLive.setVisibility(View.VISIBLE);
                // Runs after the page load, so the script executes against the finished template.
                invokeShareScript();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (isAssetUrl(url)) {
                    view.loadUrl(url);
                    return true;
                }
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels that load rather than proceeding.
                handler.cancel();
            }
        });

    }

    private static boolean isAssetUrl(String url) {
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String path = uri.getPath();
        return "file".equals(uri.getScheme()) && path != null
                && path.startsWith("/android_asset/") && !path.contains("..");
    }

    @Override
    public void showLoadError() {
        toggleErrorView(View.VISIBLE);
        mPbBar.setVisibility(View.GONE);
    }

    /**
     * 调用页面中的 clickShare 脚本
     */

    private void invokeShareScript() {
        // evaluateJavascript exists from API 19 (KITKAT); older versions run the script by loading
        // a javascript: URL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWvLive.evaluateJavascript("clickShare();", null);
        } else {
            mWvLive.loadUrl("javascript:clickShare();");
        }
    }

    @JavascriptInterface
    public String isNight() {
        // Returned as the string "true" or "false" for the page script.
        return String.valueOf(NightModeUtils.isNightMode(this));
    }

    @JavascriptInterface
    public String getJson() {
        return presenter.getJson();
    }

    @JavascriptInterface
    public void clickWxhy() {
        // Bridge methods run on a WebView background thread, so the share is posted to the UI
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final String url = "http://m.newsfeed.example/livenews/" + newsId;
                ShareContent shareContent = new ShareContent.ShareContentBuilder()
                        .title("资讯快报-7*24小时直播")
                        .content(presenter.getTitle())
                        .image("img")
                        .url(url).build();
                // The three share methods differ only in the integer passed as the second argument
                // of ShareUtils.share.
                ShareUtils.share(LiveInfoActivity.this,1,shareContent,0x4E90);
            }
        });
    }

    @JavascriptInterface
    public void clickWxpyq() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final String url = "http://m.newsfeed.example/livenews/" + newsId;
                ShareContent shareContent = new ShareContent.ShareContentBuilder()
                        .title("资讯快报-7*24小时直播")
                        .content(presenter.getTitle())
                        .image("img")
                        .url(url).build();
                ShareUtils.share(LiveInfoActivity.this,2,shareContent,0x4E90);
            }
        });
    }

    @JavascriptInterface
    public void clickSina() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final String url = "http://m.newsfeed.example/livenews/" + newsId;
                ShareContent shareContent = new ShareContent.ShareContentBuilder()
                        .title("资讯快报-7*24小时直播")
                        .content(presenter.getTitle())
                        .image("img")
                        .url(url).build();
                ShareUtils.share(LiveInfoActivity.this,4,shareContent,0x4E90);
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The WebView is detached from its parent before destroy is called on it.
        mRelativeLayout.removeView(mWvLive);
        Realm.getDefaultInstance().close();

        mWvLive.destroy();

        presenter.detach();
    }

    private void toggleErrorView(int visibility) {
        if (visibility == View.VISIBLE) {
            if (emptyView == null) {
                // On the first error this inflates the stub, which replaces it with the visible
                // error layout, and attaches a retry that reloads the entry and shows the progress
                // bar.
                emptyView = mVsError.inflate();
                emptyView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.loadDetail(LiveInfoActivity.this, newsId);
                        mPbBar.setVisibility(View.VISIBLE);
                    }
                });
            } else {
                emptyView.setVisibility(visibility);
            }
        } else if(visibility == View.GONE) {
            // Hiding before any error has been shown does nothing, and values other than VISIBLE
            // and GONE are ignored.
            if (emptyView != null) {
                emptyView.setVisibility(visibility);
            }
        }
    }

}
