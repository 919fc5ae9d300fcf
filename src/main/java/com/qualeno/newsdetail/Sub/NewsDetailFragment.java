/*
 * Shows one article as a local HTML template in a web view, filled through a JavaScript bridge
 * with data that the presenter loads. Around it are a native top bar, a comment bar that hides
 * while scrolling, sharing, a font dialog, an audio player and a comment dialog. doInitSubViews
 * binds the views, registers for account changes and wires up the web view; doInitData then
 * attaches the bridge and starts the template load and the presenter load side by side. The
 * presenter reports back through the NewsDetailView callbacks: setNewsDetail stores the detail
 * field, which share, onAuthorFollowed and the share preview later read.
 */
package com.qualeno.newsdetail.Sub;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualeno.account.main.Manager.AccountEventType;
import com.qualeno.account.main.Manager.LoginManager;
import com.qualeno.baseui.base.BaseActivity;
import com.qualeno.baseui.base.BaseFragment;
import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.baseui.widget.pulltorefresh.PullToRefreshAdapterView;
import com.qualeno.global.dialog.FontDialogFragment;
import com.qualeno.global.model.news.NewsDetailEntity;
import com.qualeno.global.video.MediaPlayerView;
import com.qualeno.helper.utils.ThemeUtils;
import com.qualeno.helper.utils.display.DensityUtil;
import com.qualeno.helper.utils.event.EventCenter;
import com.qualeno.helper.utils.event.EventObserver;
import com.qualeno.helper.utils.io.StreamUtils;
import com.qualeno.helper.utils.network.NetworkType;
import com.qualeno.helper.utils.router.ActivityLauncher;
import com.qualeno.helper.utils.router.UrlRouter;
import com.qualeno.newsdetail.Main.NewsCommentActivity;
import com.qualeno.newsdetail.Main.model.CommentEntity;
import com.qualeno.newsdetail.NewsUrlRouter;
import com.qualeno.newsdetail.R;
import com.qualeno.newsdetail.R2;
import com.qualeno.newsdetail.Sub.anim.BottomBarAnimator;
import com.qualeno.newsdetail.Sub.bridge.NewsLiveJsBridge;
import com.qualeno.newsdetail.Sub.contract.NewsDetailView;
import com.qualeno.newsdetail.Sub.presenter.NewsDetailPresenter;
import com.qualeno.newsdetail.Sub.presenter.NewsDetailPresenter2;
import com.qualeno.newsdetail.Sub.widget.FMAudioController;
import com.qualeno.newsdetail.widget.NewsDetailNestScrollView;
import com.qualeno.newsdetail.widget.NewsDetailTopView;
import com.qualeno.newsdetail.fragment.PreviewShareDialogFragment;
import com.qualeno.rpc.RpcCallback;
import com.qualeno.rpc.exception.RpcErrorCodes;
import com.qualeno.share.ShareEntity;
import com.qualeno.share.ShareEntityBuilder;
import com.qualeno.share.ShareManager;
import com.qualeno.webview.Widget.JsInvoker;
import com.qualeno.webview.Widget.WSCNWebView;
import com.qualeno.webview.Widget.WSCNWebViewClient;
import com.qualeno.webview.util.JsResultBuilder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文章内容
 */
public class NewsDetailFragment extends BaseFragment
        implements EventObserver, NewsDetailView {
    @BindView(R2.id.pull_to_refresh)
    PullToRefreshAdapterView ptrLayout;
    @BindView(R2.id.top_view)
    NewsDetailTopView newsDetailTopView;
    @BindView(R2.id.et_bottom)
    TextView etBottom;
    @BindView(R2.id.stick_scrollview)
    NewsDetailNestScrollView stickySV;
    @BindView(R2.id.split_layout)
    FrameLayout videoView;

    /**
     * The web view is looked up by hand in doInitSubViews rather than through ButterKnife, and
     * bindWebView relies on it being set first.
     */
    public WSCNWebView webView;
    private PreviewShareDialogFragment previewShareDialog;
    View bottomParent;

    /**
     * Stays null until the presenter delivers the article, and share does nothing while it is
     * null.
     */
    NewsDetailEntity detail;
    /**
     * Non-null only while a comment dialog exists; the dismiss listener clears it so the next open
     * builds fresh arguments.
     */
    CommentDialogFragment commentDialog;
    FMAudioController audioController;
    FontDialogFragment fontDialog;

    private NewsLiveJsBridge jsHandler;

    @Override
    protected BasePresenter doGetPresenter() {
        return createPresenter();
    }

    /**
     * Subclasses can override this to supply another presenter; the rest of the class casts
     * mPresenter to NewsDetailPresenter2 for refresh and loading.
     */
    protected NewsDetailPresenter2 createPresenter() {
        return new NewsDetailPresenter2(getArguments());
    }

    @Override
    public int doGetContentViewId() {
        return R.layout.news_detail_fragment_main;
    }

    @Override
    public void doInitSubViews(View mRootView) {
        super.doInitSubViews(mRootView);
        ButterKnife.bind(this, mRootView);
        // This registration is removed again in onDestroy.
        EventCenter.getInstance().register(this, AccountEventType.ACCOUNT_CHANGED);
        webView = (WSCNWebView) mViewQuery.findViewById(R.id.wscnWebView);
        bottomParent = mViewQuery.findViewById(R.id.bottom_parent);
        bindWebView();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        if (i == R.id.comment_parent) {

        } else if (i == R.id.backBtn) {
            getActivity().finish();

        } else if (i == R.id.shareBtn) {
            share();

        } else if (i == R.id.content_btn) {
            Bundle data = new Bundle();
            data.putAll(getArguments());
            // The comment screen is opened with a copy of this fragment's arguments.
            ActivityLauncher.start(getActivity(), NewsCommentActivity.class, data);

        } else if (i == R.id.bottom_editText) {
            showComment();
        }
    }

    /**
     * If content_short is empty, the summary falls back to the article body cut to its first 50
     * characters: a 120-character body gives characters 0 to 49, while a body of 50 characters or
     * fewer is used whole. The share link is source_uri, or a fixed article address followed by
     * the article id when source_uri is empty.
     */
    private void share() {
        if (detail != null) {
            String title = detail.title;
            String shareContent = detail.content_short;
            if (TextUtils.isEmpty(shareContent)) {
                if (!TextUtils.isEmpty(detail.content) && detail.content.length() > 50) {
                    shareContent = detail.content.substring(0, 50);
                } else {
                    shareContent = detail.content;
                }
            }
            String thumb = detail.image_uri;
            String url = TextUtils.isEmpty(detail.source_uri)
                    ? "https://m-prod.news.example/articles/" + detail.id
                    : detail.source_uri;

            ShareEntity entity = new ShareEntityBuilder()
                    .setImageUrl(thumb).setContent(shareContent).setTitle(title).setTargetUrl(url).build();
            ShareManager.share(getActivity(), entity, null);
        }
    }
    private void bindWebView() {
        // Both overloads return true after handing the URL to NewsUrlRouter, so links in the page
        // never load inside this web view; the request-based one is used on Lollipop and later.
        webView.setWebViewClient(new WSCNWebViewClient() {

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                NewsUrlRouter.handleUrl(request.getUrl().toString(), getActivity());
                return true;
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                NewsUrlRouter.handleUrl(url, getActivity());
                return true;
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                // Loading the page ends any pull-to-refresh spinner and makes the web view
                // visible.
                ptrLayout.onRefreshComplete();
                super.onPageFinished(view, url);
                webView.setVisibility(View.VISIBLE);
            }

        });
        // Pull-to-refresh and the network-error retry do the same work: mark the presenter as
        // refreshing, reload its data and reload the template.
        ptrLayout.setRefreshListener(() -> {
            ((NewsDetailPresenter2) mPresenter).setRefresh(true);
            ((NewsDetailPresenter2) mPresenter).loadData();
            loadDetail();
        });
        viewManager.setNetErrorListener(v -> {
            ((NewsDetailPresenter2) mPresenter).setRefresh(true);
            ((NewsDetailPresenter2) mPresenter).loadData();
            loadDetail();
        });
        etBottom.setOnClickListener(this);
    }

    @Override
    public void doInitData() {
        super.doInitData();
        // The bridge is built here, in doInitData, because it needs the presenter, which is cast
        // to NewsDetailPresenter for it.
        jsHandler = new NewsLiveJsBridge((NewsDetailPresenter) mPresenter);
        webView.addMethod(jsHandler);
        // With no known network the error view is shown at once and nothing is loaded; otherwise
        // the host's loading dialog stays up until showDetailContent or onLoadError closes it.
        if (TextUtils.equals(NetworkType.getNetworkType(), "UNKNOWN")) {
            viewManager.showNetworkErrorView();
        } else {
            ((BaseActivity) getActivity()).showDialog();
            loadDetail();
            ((NewsDetailPresenter2) mPresenter).loadData();
        }
    }

    // Loads the article page template, applies the theme and shows it in the web view.
    public void loadDetail() {
        // The asset is read on the thread that calls loadDetail, since no subscribeOn is set; only
        // the final loadDataWithBaseURL is moved to the main thread. Using the asset folder as
        // base URL lets the template use relative paths into newsnode/.
        rx.Observable.just("")
                .map(s -> {
                    String html = null;
                    try {
                        html = new String(StreamUtils.readBytes(getResources().getAssets().open("newsnode/appNode.html")), "UTF-8");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return html;
                })
                .map(s -> s.replaceAll("#\\{(theme)\\}", ThemeUtils.isNightMode() ? "night-theme" : ""))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(s -> webView.loadDataWithBaseURL("file:///android_asset/newsnode/", s, "text/html", "utf-8", null));
    }

    /**
     * Called once the template and the data are ready: it closes the loading dialog and pushes the
     * article into the page through the bridge.
     */
    @Override
    public void showDetailContent() {
        viewManager.showContentView();
        ((BaseActivity) getActivity()).dismissDialog();
        jsHandler.pushDetail(webView);

    }

    @Override
    public void setNewsDetail(NewsDetailEntity entity) {
        viewManager.showContentView();
        this.detail = entity;
        // A null entity still shows the content view but leaves the comment controls unchanged.
        if (entity != null) {
            if (entity.comment_disabled) {
                showCommentDisabled();
            } else {
                showCommentEnabled();
            }
        }

    }

    private void showCommentEnabled() {
        newsDetailTopView.showComment(true);
        newsDetailTopView.setCommentCount(detail.comment_count);
        newsDetailTopView.setOnClickListener(this);
        bottomParent.setVisibility(View.VISIBLE);
        // Scrolling down (dy > 0) hides the bottom bar, and scrolling up (dy < 0) shows it again.
        // The visibility check means each direction change runs only one animation, not one per
        // scroll event.
        stickySV.setOnScrollListener(dy -> {
            if (dy > 0 && bottomParent.getVisibility() == View.VISIBLE) {
                bottomParent.setVisibility(View.GONE);
                BottomBarAnimator.hide(bottomParent);
            } else if (dy < 0 && bottomParent.getVisibility() == View.GONE) {
                bottomParent.setVisibility(View.VISIBLE);
                BottomBarAnimator.show(bottomParent);
            }
        });
    }

    private void showCommentDisabled() {
        newsDetailTopView.showComment(false);
        newsDetailTopView.setOnClickListener(this);
        bottomParent.setVisibility(View.GONE);
    }

    @Override
    public void refreshWebData() {
        jsHandler.pushUpdate(webView);

    }
    @Override
    public void onCollectStateChanged(boolean isCollected, String callback) {
        JSONObject object = new JSONObject();
        try {
            object.put("isCollected", isCollected);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The page's callback receives a success result wrapping {"isCollected": true or false}.
        webView.loadJavaScript(callback, JsResultBuilder.build(true, object));
    }

    @Override
    public void onLoadError(int errorCode, String error) {
        ((BaseActivity) getActivity()).dismissDialog();
        // Network errors get the retry view, whose listener was set in bindWebView; every other
        // error code gets the generic load-error view.
        if (errorCode == RpcErrorCodes.NETWORK_ERROR) {
            viewManager.showNetworkErrorView();
        } else {
            viewManager.showLoadErrorView();
        }
    }
    @Override
    public void showFontDialog() {
        // The dialog is created once and reused; its listener is set again on each call, and
        // showing it is skipped while it is already added.
        if (fontDialog == null) {
            fontDialog = new FontDialogFragment();
        }
        fontDialog.setOnFontChangeListener((fontKey, fontSize) -> {
            applyFontSize(fontKey);
        });
        if (!fontDialog.isAdded()) {
            fontDialog.show(getActivity().getSupportFragmentManager(), "");
        }
    }
    @Override
    public void showAudioPlayer(String title, int top) {
        if (audioController == null) {
            audioController = new FMAudioController(getActivity(), false);
        }
        // The player is set up only if the split_layout view is a MediaPlayerView. The top offset
        // is given in dp and turned into a pixel top margin, so the player sits where the page
        // asks for it.
        if (this.videoView instanceof MediaPlayerView) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) videoView.getLayoutParams();
            lp.topMargin = DensityUtil.dp2px(top);
            videoView.setLayoutParams(lp);
            videoView.setVisibility(View.VISIBLE);
            audioController.setTitleTv(title);
            ((MediaPlayerView) this.videoView).initPlayer();
            ((MediaPlayerView) this.videoView).setMediaController(audioController);
            ((MediaPlayerView) this.videoView).setOnPreparedListener(mp -> {
                audioController.show();
                ((MediaPlayerView) this.videoView).start();
            });
        }
    }
    @Override
    public void onAuthorFollowed(boolean isFollowed) {
        // Only a new follow opens the author push-toggle route, and it needs detail and
        // detail.author to be set.
        if(isFollowed) {
            Bundle bundle = new Bundle();
            bundle.putString("authorId", detail.author.id);
            UrlRouter.open("wscn://qualeno.com/author/push/toggle",getActivity(),bundle);
        }
    }
    /**
     * The value is wrapped as {"data": n}, so a value of 2 runs window.changeFont({"data":2}) in
     * the page.
     */
    private void applyFontSize(int fontSize) {
        JSONObject jsonPacket = new JSONObject();
        try {
            jsonPacket.put("data", fontSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String fontJson = jsonPacket.toString();
        JsInvoker.evaluate(webView,
                String.format("window.changeFont(%s)", fontJson));
    }

    @Override
    public void onFollowStateChanged(boolean isFollowed, String callback) {
        JSONObject object = new JSONObject();
        try {
            object.put("isFollowed", isFollowed);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        webView.loadJavaScript(callback, JsResultBuilder.build(true, object));
    }

    @Override
    public void requestLogin() {
        LoginManager.getInstance().checkLogin(getActivity(), true, null);
    }

    @Override
    public void onDestroy() {
        // The web view is destroyed and the account-event registration from doInitSubViews is
        // removed before the base class tears down.
        webView.destroy();
        EventCenter.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // An existing controller means audio was shown before, so on return the player is reset
        // and given a new controller.
        if (audioController != null && this.videoView instanceof MediaPlayerView) {
            audioController = new FMAudioController(getActivity(), false);
            ((MediaPlayerView) this.videoView).resetPlayer();
            ((MediaPlayerView) this.videoView).setMediaController(audioController);
        }
    }

    @Override
    public void update(int eventType, Object... tag) {
        // On an account change, the page is told to refresh its user-dependent data through a
        // global JavaScript function.
        if (eventType == AccountEventType.ACCOUNT_CHANGED) {
            JsInvoker.evaluate(webView, "window.__YutaNotifyDataChange()");
        }
    }

    public void shareSelection() {
        // evaluateJavascript exists only from KitKat on; on older versions nothing happens. The
        // page's result arrives as evaluateJavascript returns it, a JSON-encoded value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript("getValue()", value -> showSharePreview(value));
        }
    }

    final void showSharePreview(String selectedText) {
        if (previewShareDialog == null) {
            previewShareDialog = new PreviewShareDialogFragment();
        }
        // The preview dialog instance is reused, and it receives new arguments with the article
        // and the selected text only when it is not currently shown.
        if (!previewShareDialog.isAdded()) {
            Bundle args = new Bundle();
            args.putParcelable("newsDetailEntity", this.detail);
            args.putString("selectText", selectedText);
            previewShareDialog.setArguments(args);
            previewShareDialog.show(getFragmentManager(), null);

        }
    }

    public void fetchValue() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript("getValue()", value -> {
            });
        }
    }

    public void showComment() {
        showCommentDialog(0, "");
    }

    /**
     * Nothing opens unless checkLogin reports a logged-in user. Arguments are built only when a
     * new dialog is created, so the replyId and hint of the first call stay in place until the
     * dialog is dismissed.
     */
    public void showCommentDialog(int replyId, String replyName) {
        if (LoginManager.getInstance().checkLogin(getContext(), true, null)) {
            if (commentDialog == null) {
                commentDialog = new CommentDialogFragment();

                Bundle data = new Bundle();
                if (getArguments() != null) {
                    data.putAll(getArguments());
                }

                data.putString("hint", replyName);
                data.putInt("replyId", replyId);
                commentDialog.setArguments(data);

                commentDialog.setListener(new RpcCallback<CommentEntity>() {

                    @Override
                    public void onSuccess(CommentEntity entity, boolean hasMore) {
                    }

                    @Override
                    public void onFailure(int errorCode, String error) {

                    }
                });

                // Clearing the field on dismiss forces a new dialog, with new arguments, on the
                // next open.
                commentDialog.setOnDismissListener(dialog -> commentDialog = null);
            }
            // This guard stops a second show of a dialog that is already on screen.
            if (!commentDialog.isAdded()) {
                commentDialog.show(getFragmentManager(), "");
            }
        }
    }
}
