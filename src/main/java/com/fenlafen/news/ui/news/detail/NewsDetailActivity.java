/*
 * Shows one news article in a WebView that is built in code and filled from a local HTML template.
 * The template's script reads data back through a JavaScript bridge named "bek". init reads the
 * "id" extra, creates the presenter, sets up the WebView, toolbar and bottom bar, and asks the
 * presenter for the article and a promotional ad. The NewsDetailView methods loadContent,
 * showErrorView, setStarred and showAccountAd update the screen. The bridge methods called from
 * page script hand their work to the UI thread before touching views or starting activities.
 * onDestroy takes the WebView down and detaches the presenter.
 */
package com.fenlafen.news.ui.news.detail;

import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.fenlafen.news.R;
import com.fenlafen.news.util.AlertUtil;
import com.fenlafen.news.util.Navigator;
import com.fenlafen.news.util.TextUtil;
import com.fenlafen.news.entity.SpreadAd;
import com.fenlafen.news.ui.news.home.WebViewActivity;
import com.fenlafen.news.widget.HeaderView;
import com.belvitor.share.ShareUtils;
import com.belvitor.share.model.ShareContent;
import com.belvitor.share.model.ShareContent.ShareContentBuilder;
import com.umeng.analytics.MobclickAgent;
import com.qualeno.basic.base.BaseActivity;

import io.realm.Realm;

import java.util.HashMap;
import java.util.Map;

public class NewsDetailActivity extends BaseActivity implements NewsDetailPresenter.NewsDetailView {
    @BindView(R.id.fly_article)
    FrameLayout mFlyArticle;
    @BindView(R.id.view_bottom)
    NewsBottomView mArticleBottomView;
    @BindView(R.id.pb_article_detail)
    ProgressBar mPbBar;
    @BindView(R.id.ryt_article_detail)
    RelativeLayout mRelativeLayout;
    @BindView(R.id.toolbar)
    HeaderView mToolbar;
    @BindView(R.id.vs_error)
    ViewStub mVsError;

    private NewsDetailPresenter presenter;
    /**
     * Created in initWebView rather than bound from the layout, so onDestroy can remove it from
     * mFlyArticle and destroy it.
     */
    private WebView webView;
    private WebSettings webSettings;
    /**
     * Null until the first VISIBLE call to setErrorVisibility inflates mVsError.
     */
    private View errorView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_article_detail;
    }

    @Override
    protected void init() {
        // Passed to the presenter as is, so it is null when the intent carries no "id" extra.
        String newsId = getIntent().getStringExtra("id");
        presenter = new NewsDetailPresenter(this, newsId);

        // Must run before initBottomView, which hands the bottom view the webSettings this call
        // assigns; loadContent also needs webView to exist.
        initWebView();
        presenter.loadNews();
        setProgressBarIndeterminateVisibility(true);

        initToolbar();
        initBottomView();

        presenter.loadSpreadAd();
    }


    private void initToolbar() {
        // Starts with an empty title and a blank end text with no listener; showAccountAd later
        // replaces the end text with the ad's label.
        mToolbar.setCenterText(this, "");
        mToolbar.setEndText(this, " ", null);
    }

    @Override
    public void onBackPressed() {
        // Back first steps through pages opened inside the WebView and leaves the activity only
        // when there is no history; onKeyDown below handles the back key the same way.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void showAccountAd(final SpreadAd ad) {
        // The label comes from the ad's mobile text; a tap opens the ad URL in WebViewActivity
        // with an empty title and logs an analytics event.
        mToolbar.setEndText(this, ad.getText().getMobile(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.start(v.getContext(), ad.getUrl(), "");
                MobclickAgent.onEvent(NewsDetailActivity.this, "news_openAccount", "文章详细页_开户赠金");
            }
        });
    }

    private void initWebView() {
        webView = new WebView(this);
        webView.setBackgroundResource(R.color.transparent);
        // The WebView fills the article frame, and its transparent background lets the layout
        // behind it show through.
        mFlyArticle.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Page script can reach the @JavascriptInterface methods of this activity through the
        // global "bek", including isNight, getJson, openImg and the three share methods.
        webView.addJavascriptInterface(this, "bek");
    }

    private void initBottomView() {
        // The bottom bar gets the same WebSettings instance, so any setting it changes applies
        // directly to this page.
        mArticleBottomView.setWebSettings(webSettings);
        mArticleBottomView.setOnTextClick(new NewsBottomView.OnTextClickListener() {
            @Override
            public void onTextType() {
                MobclickAgent.onEvent(NewsDetailActivity.this, "news_interaction", "字体调整");
            }
        });
        mArticleBottomView.setOnStarClick(new NewsBottomView.OnStarClickListener() {
            @Override
            public void onStar() {
                // The presenter flips the saved state; setStarred is the view method that restyles
                // the star.
                presenter.toggleStar();
                MobclickAgent.onEvent(NewsDetailActivity.this, "news_interaction", "收藏");
            }
        });

        mArticleBottomView.setOnShareClickListener(new NewsBottomView.OnShareClickListener() {
            @Override
            public void onShare() {
                MobclickAgent.onEvent(NewsDetailActivity.this, "news_interaction", "分享");
                String shareContent;
                // The length check and the cut are both on the plain text.
                if (TextUtil.toPlainText(presenter.getContent()).length() > 30) {
                    // Example: a 45-character plain text gives its first 30 characters, while a
                    // text of exactly 30 characters goes through the else branch and is kept
                    // whole.
                    shareContent = TextUtil.toPlainText(presenter.getContent()).substring(0, 30);
                } else {
                    shareContent = TextUtil.toPlainText(presenter.getContent());
                }
                // The title wraps the article title in 【】 brackets, the text is the bare title,
                // and the share link and image come from presenter fields.
                ShareContent shareModel = new ShareContentBuilder()
                        .url(presenter.shareUrl)
                        .description(shareContent)
                        .imageUrl(presenter.shareImageUrl)
                        .title("【" + presenter.getTitle() + "】")
                        .text(presenter.getTitle())
                        .build();
                ShareUtils.showShareDialog("分享到", shareModel
                        , getSupportFragmentManager());
            }
        });
    }

    @Override
    public void loadContent() {
        // Hides any error view left over from an earlier failed load before the template loads
        // again.
        setErrorVisibility(View.GONE);
        // The article is not loaded from a remote URL; the bundled template fetches its content
        // through getJson.
        webView.loadUrl("file:///android_asset/article/content_template.html");
        webView.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Once the template finishes loading, the progress bar gives way to the article
                // frame, and the page's image and share click handlers are hooked up.
                mPbBar.setVisibility(View.GONE);
                mFlyArticle.setVisibility(View.VISIBLE);

                evaluateClickScripts();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load instead of continuing.
                handler.cancel();
            }

            //重写其方法,拦截任意界面的Url，
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String intoUrl) {
                // Every link the page navigates to opens in a separate WebViewActivity with an
                // empty title; returning true keeps this WebView on the template.
                Map<String, String> extras = new HashMap<>();
                extras.put("url", intoUrl);
                extras.put("title", "");
                Navigator.startActivity(NewsDetailActivity.this, WebViewActivity.class, extras, null);

                return true;
            }


        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Shows the alert text through AlertUtil and then returns the default handler's
                // result.
                AlertUtil.show(view.getContext(), message);
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }
        });
    }

    @Override
    public void showErrorView() {
        // The progress bar is hidden here because a failed load never reaches onPageFinished.
        setErrorVisibility(View.VISIBLE);
        mPbBar.setVisibility(View.GONE);
    }

    @Override
    public void setStarred(boolean isStar) {
        mArticleBottomView.setStarStyle(isStar);
    }

    private void evaluateClickScripts() {
        // evaluateJavascript is only available from KitKat on; older versions run the same two
        // calls as javascript: URLs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript("clickImg();", null);
            webView.evaluateJavascript("clickShare();", null);
        } else {
            webView.loadUrl("javascript:clickImg();");
            webView.loadUrl("javascript:clickShare();");
        }
    }

    @JavascriptInterface
    public String isNight() {
        // Returns the string "true" or "false", because the bridge hands strings to page script.
        return String.valueOf(com.qualeno.basic.base.theme.NightModeUtils.isNightMode(this));
    }


    @JavascriptInterface
    public String getJson() {
        // Bridge methods run on a WebView background thread, not the UI thread, so
        // presenter.getJson is called from that thread.
        return presenter.getJson();
    }

    @JavascriptInterface
    public void openImg(String jsonPhotos, final int index, final String urls) {
        // Starting an activity is posted to the UI thread because the bridge call arrives on a
        // background thread; ShowDetailPicsActivity reads the "urls" and "index" extras.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(NewsDetailActivity.this, ShowDetailPicsActivity.class);
                intent.putExtra("urls", urls);
                intent.putExtra("index", index);
                startActivity(intent);
            }
        });
    }

    @JavascriptInterface
    public void clickWxhy() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Builds the same share content as the bottom bar's share button, but shares
                // directly with ShareUtils.share instead of showing the chooser dialog.
                String shareContent;
                if (TextUtil.toPlainText(presenter.getContent()).length() > 30) {
                    shareContent = TextUtil.toPlainText(presenter.getContent()).substring(0, 30);
                } else {
                    shareContent = TextUtil.toPlainText(presenter.getContent());
                }
                ShareContent shareModel = new ShareContentBuilder()
                        .url(presenter.shareUrl)
                        .description(shareContent)
                        .imageUrl(presenter.shareImageUrl)
                        .title("【" + presenter.getTitle() + "】")
                        .text(presenter.getTitle())
                        .build();

                // Channel value 1 and request code 20112 are passed as is; clickWxpyq and
                // clickSina pass 2 and 4 with the same request code.
                ShareUtils.share(NewsDetailActivity.this, 1, shareModel, 20112);
            }
        });
    }

    @JavascriptInterface
    public void clickWxpyq() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String shareContent;
                if (TextUtil.toPlainText(presenter.getContent()).length() > 30) {
                    shareContent = TextUtil.toPlainText(presenter.getContent()).substring(0, 30);
                } else {
                    shareContent = TextUtil.toPlainText(presenter.getContent());
                }
                ShareContent shareModel = new ShareContentBuilder()
                        .url(presenter.shareUrl)
                        .description(shareContent)
                        .imageUrl(presenter.shareImageUrl)
                        .title("【" + presenter.getTitle() + "】")
                        .text(presenter.getTitle())
                        .build();
                ShareUtils.share(NewsDetailActivity.this, 2, shareModel, 20112);
            }
        });
    }

    @JavascriptInterface
    public void clickSina() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String shareContent;
                if (TextUtil.toPlainText(presenter.getContent()).length() > 30) {
                    shareContent = TextUtil.toPlainText(presenter.getContent()).substring(0, 30);
                } else {
                    shareContent = TextUtil.toPlainText(presenter.getContent());
                }
                ShareContent shareModel = new ShareContentBuilder()
                        .url(presenter.shareUrl)
                        .description(shareContent)
                        .imageUrl(presenter.shareImageUrl)
                        .title("【" + presenter.getTitle() + "】")
                        .text(presenter.getTitle())
                        .build();
                ShareUtils.share(NewsDetailActivity.this, 4, shareModel, 20112);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Realm.getDefaultInstance().close();
        // The WebView is detached from its parent before destroy, and the presenter is detached
        // only after that.
        mFlyArticle.removeView(webView);
        webView.destroy();
        presenter.detach();
    }

    private void setErrorVisibility(int visibility) {
        // Only VISIBLE and GONE are handled; any other value is ignored, and GONE does nothing
        // until the stub has been inflated once.
        if (visibility == View.VISIBLE) {
            if (errorView == null) {
                // Inflating the stub is what first shows the error view, so only later VISIBLE
                // calls need setVisibility.
                errorView = mVsError.inflate();
                // Tapping the error view retries the load and brings the progress bar back; the
                // error view itself stays visible until a load succeeds.
                errorView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.loadNews();
                        mPbBar.setVisibility(View.VISIBLE);
                    }
                });
            } else {
                errorView.setVisibility(visibility);
            }
        } else if (visibility == View.GONE) {
            if (errorView != null) {
                errorView.setVisibility(visibility);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key here while the WebView has history means onBackPressed runs only
        // when there is nothing to go back to.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
