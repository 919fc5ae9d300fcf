/*
 * Shows one live news item in a web view built from a bundled HTML page, inside a pull-to-refresh
 * wrapper, with favourite, back and share buttons. doInitSubViews binds the views, adds a JS
 * bridge made from the presenter to the web view and installs the web view client and listeners.
 * doInitData then either shows the network error view or loads the page and asks the presenter for
 * data. The presenter reports back through the NewsLiveDetailView methods. Sharing draws the
 * page's share text and the entity's time into an off-screen view, saves it as an image and hands
 * that to ShareManager.
 */
package com.qualeno.newsdetail.Sub;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualeno.account.main.Manager.LoginManager;
import com.qualeno.baseui.base.BaseActivity;
import com.qualeno.baseui.base.BaseFragment;
import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.baseui.customView.IconView;
import com.qualeno.baseui.widget.pulltorefresh.PullToRefreshAdapterView;
import com.qualeno.ground.config.AppConfig;
import com.qualeno.helper.utils.AppContextHolder;
import com.qualeno.helper.utils.ThemeUtils;
import com.qualeno.helper.utils.analytics.EventTracker;
import com.qualeno.helper.utils.date.DateFormatUtils;
import com.qualeno.helper.utils.io.StreamUtils;
import com.qualeno.helper.utils.image.ImageSaver;
import com.qualeno.helper.utils.image.ViewCapture;
import com.qualeno.helper.utils.network.NetworkType;
import com.qualeno.helper.utils.router.UrlRouter;
import com.qualeno.newsdetail.R;
import com.qualeno.newsdetail.R2;
import com.qualeno.newsdetail.Sub.bridge.NewsLiveJsBridge;
import com.qualeno.newsdetail.Sub.model.live.NewsLiveDetailEntity;
import com.qualeno.newsdetail.Sub.presenter.NewsDetailPresenter;
import com.qualeno.newsdetail.Sub.presenter.NewsLiveDetailPresenter;
import com.qualeno.newsdetail.Sub.view.NewsLiveDetailView;
import com.qualeno.rpc.exception.RpcErrorCodes;
import com.qualeno.share.ShareEntity;
import com.qualeno.share.ShareEntityBuilder;
import com.qualeno.share.ShareManager;
import com.qualeno.webview.Widget.WSCNWebView;
import com.qualeno.webview.Widget.WSCNWebViewClient;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.Observable;

public class NewsLiveDetailFragment extends BaseFragment implements NewsLiveDetailView {
    /**
     * Created in doInitSubViews and used in showContent, so showContent must not run before the
     * sub views are set up.
     */
    private NewsLiveJsBridge jsBridge;
    WSCNWebView webView;

    /**
     * Other methods cast mPresenter to NewsLiveDetailPresenter and NewsDetailPresenter. Those
     * casts hold only if mPresenter is the object created here.
     */
    @Override
    protected BasePresenter doGetPresenter() {
        return createPresenter();
    }

    @BindView(R2.id.news_detail_fav)
    IconView newsDetailFav;
    @BindView(R2.id.ptrLayout)
    PullToRefreshAdapterView ptrLayout;


    @OnClick(R2.id.news_detail_back)
    public void onBackClick() {
        getActivity().finish();
    }

    @OnClick(R2.id.news_detail_fav)
    public void onStarClick() {
        // Logs the mark event and asks the presenter to toggle the favourite for the item in the
        // arguments. The icon changes only when updateFavIcon is called.
        EventTracker.onEvent(getContext(), "live_detail_mark");
        ((NewsLiveDetailPresenter) mPresenter).toggleFav(getArguments());
    }

    protected NewsLiveDetailPresenter createPresenter() {
        // The presenter receives the same arguments bundle that share reads "nid" from.
        return new NewsLiveDetailPresenter(getArguments());
    }

    @OnClick(R2.id.news_detail_share)
    void responseToShare() {
        EventTracker.onEvent(getContext(), "live_detail_share");
        // If the page has finished loading, share at once. Otherwise request the share data and
        // poll every 100 ms. takeUntil ends the stream on the first tick where loading is
        // finished, and share runs from the completion callback on the main thread, not from the
        // empty tick handler.
        if (webView.isLoadingFinish()) {
            share();
        } else {
            webView.loadShareData();
            // Poll until the page has its share data, then share.
            Observable.interval(100L, TimeUnit.MILLISECONDS)
                    .takeUntil(tick -> webView.isLoadingFinish())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(tick -> {
                            },
                            throwable -> {
                            },
                            this::share);
        }

    }


    /**
     * The item id comes from the "nid" argument. For example, nid 123 gives the target URL
     * AppConfig.shareBaseUrl + "livenews/123". Any exception from capturing, saving or sharing is
     * caught and printed, so no share starts in that case.
     */
    final void share() {
        final ShareEntity entity;
        String id = getArguments().getString("nid");

        try {
            // The page's share text is drawn into an off-screen view and saved as an image. Only
            // that image is shared, as setSharePic(true) below states.
            String content = ImageSaver.save(getContext(), ViewCapture.capture(buildShareView(webView.getShareContent())));
            entity = new ShareEntityBuilder()
                    .setImagePath(content)
                    .setTargetUrl(AppConfig.shareBaseUrl + "livenews/" + id)
                    .setSharePic(true)
                    .setTitle("黄金头条实时快讯")
                    .build();
            // The cast requires getContext() to be an Activity. If it is not, the exception is
            // caught below.
            ShareManager.share((Activity) getContext(), entity, true, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Set by the presenter through setEntity and null until then. A null entity makes the share
     * image hide its time line.
     */
    NewsLiveDetailEntity entity;

    @Override
    public void setEntity(NewsLiveDetailEntity entity) {
        this.entity = entity;
    }

    private View buildShareView(String shareContent) {
        // Inflated with the context from AppContextHolder and no parent, so the view is never
        // attached to the screen and exists only to be captured.
        View view = LayoutInflater.from(AppContextHolder.getInstance().getContext()).inflate(R.layout.global_view_share_text, null);
        ViewHolder holder = new ViewHolder(view);
        holder.bindText(shareContent);
        holder.bindTime(entity);
        return view;
    }

    @Override
    public int doGetContentViewId() {
        return R.layout.news_detail_fragment_live;
    }

    @Override
    public void doInitSubViews(View parentView) {
        super.doInitSubViews(parentView);
        // Binding must come first, because initListeners uses ptrLayout. The web view must then be
        // found before the bridge is added and its client is set.
        ButterKnife.bind(this, parentView);
        // The web view is not a bound field; it is looked up through mViewQuery instead.
        webView = (WSCNWebView) mViewQuery.findViewById(R.id.wscnWebView);
        jsBridge = new NewsLiveJsBridge((NewsDetailPresenter) mPresenter);
        webView.addMethod(jsBridge);
        initListeners();
    }


    private void initListeners() {
        // Every link the page tries to open is logged and passed to UrlRouter. Returning true
        // stops the web view from loading the link itself.
        webView.setWebViewClient(new WSCNWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                EventTracker.onEvent(NewsLiveDetailFragment.this.getActivity(), "live_detail_news");
                UrlRouter.open(url, view.getContext());
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Ends the refresh, shows the web view that loadLiveDetail hid, and closes the
                // dialog opened by doInitData or the retry listener.
                ptrLayout.onRefreshComplete();
                webView.setVisibility(View.VISIBLE);
                ((BaseActivity) getActivity()).dismissDialog();
                super.onPageFinished(view, url);
            }
        });

        // Pulling to refresh reloads only the HTML page, not the presenter data.
        ptrLayout.setRefreshListener(this::loadLiveDetail);
        // Retrying from the network error view shows the dialog and reloads the page. It requests
        // presenter data only when logged in, whereas doInitData always requests it.
        viewManager.setNetErrorListener(view -> {
            ((BaseActivity) getActivity()).showDialog();
            loadLiveDetail();
            if (LoginManager.getInstance().isLogin()) {
                ((NewsLiveDetailPresenter) mPresenter).requestData();
            }
        });
    }

    @Override
    public void doInitData() {
        super.doInitData();
        // A network type of "UNKNOWN" is treated as offline: only the error view is shown, and its
        // retry listener does the loading later.
        if (TextUtils.equals(NetworkType.getNetworkType(), "UNKNOWN")) {
            viewManager.showNetworkErrorView();
        } else {
            ((BaseActivity) getActivity()).showDialog();
            loadLiveDetail();
            ((NewsLiveDetailPresenter) mPresenter).requestData();
        }
    }

    public void loadLiveDetail() {
        // The page stays hidden until onPageFinished. No subscribeOn is used, so the asset is read
        // on the calling thread. The #{theme} placeholder becomes "night-theme" in night mode and
        // is removed otherwise. The base URL is the asset folder, so relative paths in the page
        // resolve there.
        webView.setVisibility(View.INVISIBLE);
        Observable<String> observable = Observable.just("");
        observable.map(ignored -> {
                    String html;
                    try {
                        html = new String(StreamUtils.readBytes(getResources().getAssets()
                                .open("newsnode/appLiveNode.html")), "UTF-8");
                    } catch (Exception e) {
                        e.printStackTrace();
                        html = null;
                    }
                    return html;
                })
                // Fill the page's theme placeholder.
                .map(html -> html.replaceAll("#\\{(theme)\\}", ThemeUtils.isNightMode() ? "night-theme" : ""))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(html -> webView.loadDataWithBaseURL("file:///android_asset/newsnode/", html, "text/html", "utf-8", null));
    }

    @Override
    public void updateFavIcon(boolean isFav) {
        // Each state sets both the icon string and the colour, so either state fully replaces the
        // other.
        if (isFav) {
            newsDetailFav.setText(getActivity().getResources().getString(R.string.icon_fav));
            newsDetailFav.setTextColor(ContextCompat.getColor(getActivity(), R.color.day_mode_text_color_1482f0));
        } else {
            newsDetailFav.setText(getActivity().getResources().getString(R.string.icon_unfav));
            newsDetailFav.setTextColor(ContextCompat.getColor(getActivity(), R.color.day_mode_text_color));
        }
    }

    @Override
    public void showError(int errorCode, String msg) {
        // Only NETWORK_ERROR shows the network error view and its retry. Every other code shows
        // the general load error view.
        if (errorCode == RpcErrorCodes.NETWORK_ERROR) {
            viewManager.showNetworkErrorView();
        } else {
            viewManager.showLoadErrorView();
        }

    }

    @Override
    public void onLoadDone(boolean success, String msg) {

    }

    @Override
    public void setLoading(boolean isShow) {

    }

    @Override
    public void requestLogin() {
        LoginManager.getInstance().login(getActivity(), true, null);
    }

    @Override
    public void onDestroy() {
        // The web view is destroyed before the base class's onDestroy runs.
        webView.destroy();
        super.onDestroy();
    }

    @Override
    public void showContent() {
        viewManager.showContentView();
        // Shows the content view, then passes the web view to the bridge. This needs jsBridge,
        // which is set in doInitSubViews.
        jsBridge.onContentReady(webView);
    }

    /**
     * Holds the share layout's two text views. buildShareView makes a new holder for each share
     * image.
     */
    static class ViewHolder {
        @BindView(R2.id.tv_time)
        TextView tvTime;
        @BindView(R2.id.select_text)
        TextView selectText;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void bindText(String text) {
            // Turns each literal backslash-n pair into a real line break. For example, "a\\nb"
            // shows as two lines.
            String content = text.replace("\\n", "\n");
            selectText.setText(content);
        }

        /**
         * A null entity hides the time view and returns early. Otherwise display_time is formatted
         * as month, day and 24-hour time in the Chinese locale. A NumberFormatException leaves the
         * view visible with empty text.
         */
        public void bindTime(NewsLiveDetailEntity entity) {
            try {
                tvTime.setVisibility(entity == null ? View.GONE : View.VISIBLE);
                if (entity == null) {
                    return;
                }
                SimpleDateFormat format = new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA);
                String d = DateFormatUtils.format(entity.display_time, format);
                tvTime.setText(d);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                tvTime.setText("");
            }
        }
    }
}
