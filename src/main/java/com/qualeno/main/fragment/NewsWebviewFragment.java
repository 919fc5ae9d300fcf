/*
 * Shows a web page whose address comes from the fragment arguments inside a pull-to-refresh
 * container. initDatas rewrites the custom scheme and loads the page, the installed WebView client
 * sends links clicked after the first page finished to deep-link handling or a separate WebView
 * activity, and a refresh reloads the page with freshly built login query parameters. pageLoaded
 * tracks whether the current load has finished and switches link handling between these paths.
 */
package com.qualeno.main.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;

import cn.brirevio.base.ContextManager;
import cn.brirevio.base.GoldReqParamsUtils;
import cn.brirevio.base.manager.DayNightModeManager;
import cn.brirevio.base.widget.pulltorefresh.IRefreshListener;
import cn.brirevio.base.widget.pulltorefresh.PullToRefreshAdapterView;
import cn.brirevio.reflect.LogUtils;

import com.qualeno.main.MainResources;
import com.qualeno.main.api.ServerConfig;
import com.qualeno.main.navigation.LandingPageOpener;
import com.qualeno.main.navigation.Navigator;
import com.qualeno.main.util.ClickThrottle;
import com.qualeno.webview.Widget.WSWebViewClient;

import java.util.HashMap;
import java.util.Map;

public class NewsWebviewFragment extends WSCNWebViewFragment implements IRefreshListener {

    @BindView(MainResources.IdRes2.ptrView)
    protected PullToRefreshAdapterView ptrView;
    private boolean pageLoaded = false;
    protected String currentUrl;

    /**
     * Hook for extra request headers on every load; the default sends none.
     */
    protected Map<String, String> buildHeaders() {
        return new HashMap<>();
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        showLoading();
        currentUrl = getArguments().getString("url");
        // With no url the method returns here, leaving the loading indicator shown and no refresh
        // listener installed.
        if (TextUtils.isEmpty(currentUrl)) {
            return;
        }
        currentUrl = currentUrl.replace("wscn://", ServerConfig.getReleaseState() ? "https://" : "http://");
        // If the WebView already has an address, the page counts as loaded, so link clicks go
        // through the custom routing straight away.
        if (TextUtils.isEmpty(webView.getUrl())) {
            webView.loadUrl(currentUrl, buildHeaders());
            LogUtils.log("WebViewUrl", currentUrl);
            pageLoaded = false;
        } else {
            pageLoaded = true;
        }
        onShare();
        ptrView.setRefreshListener(this);
        webView.loadUrl(currentUrl, buildHeaders());
    }

    private void onShare() {
        webView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideLoading();
            }
        });
        webView.setWebViewClient(new WSWebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Subclasses get the first chance at a link once the page has loaded, through
                // handleUrlOverride.
                if (pageLoaded && handleUrlOverride(view, url)) {
                    return true;
                }
                if (!LandingPageOpener.handleDeepLink(url, getActivity())) {
                    // Before the page has finished loading, links that are not deep links use the
                    // default WebView handling.
                    if (!pageLoaded) {
                        return super.shouldOverrideUrlLoading(view, url);
                    }
                    Class clazz = ContextManager.getInstance().getWebViewActivity();
                    if (clazz != null) {
                        // The throttle timestamp is reset before opening the WebView activity with
                        // the clicked url.
                        ClickThrottle.lastClickTime = 0;
                        Bundle bundle = new Bundle();
                        bundle.putString("url", url);
                        Navigator.openPageWithBundle(getActivity(), clazz, bundle);
                    }
                }
                // Returning true stops this WebView from loading the url itself.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                try {
                    ptrView.onRefreshComplete();
                    pageLoaded = true;
                    hideLoading();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }


    protected boolean handleUrlOverride(WebView view, String url) {
        return false;
    }

    @Override
    public void doLazyLoad() {
        super.doLazyLoad();
    }

    @Override
    protected void doDismiss() {
        // The WebView is destroyed before the base class finishes dismissing.
        if (webView != null) {
            webView.destroy();
        }
        super.doDismiss();
    }

    /**
     * Starts from the shared login parameters, drops platform, and adds hideNavbar=1 and nightMode
     * as "1" or "0" from the current day/night mode.
     */
    public Map<String, Object> buildLoginParams() {
        Map<String, Object> params = GoldReqParamsUtils.getLoginParams();
        params.remove("platform");
        params.put("hideNavbar", "1");
        params.put("nightMode", (DayNightModeManager.isNightMode() ? "1" : "0"));
        return params;
    }

    public static String appendParams(String url, Map<String, Object> params) {
        if (params == null) {
            return url;
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            builder.appendQueryParameter(entry.getKey(), entry.getValue().toString());
        }
        return builder.build().toString();
    }

    @Override
    public void onRefresh() {
        // Strip the old login parameters from the query before appending fresh ones
        Map<String, Object> loginParams = buildLoginParams();
        Uri uri = Uri.parse(currentUrl);
        Uri.Builder builder = uri.buildUpon().clearQuery();
        for (String name : uri.getQueryParameterNames()) {
            if (!loginParams.containsKey(name)) {
                for (String value : uri.getQueryParameters(name)) {
                    builder.appendQueryParameter(name, value);
                }
            }
        }
        // Appending to a URL without the old login parameters keeps each refresh from stacking
        // duplicate parameters.
        currentUrl = appendParams(builder.build().toString(), loginParams);
        webView.loadUrl(currentUrl, buildHeaders());
        // Link clicks use default handling again until onPageFinished marks this reload as
        // complete.
        pageLoaded = false;
    }
}
