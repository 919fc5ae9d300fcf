/*
 * Hosts a strategy web page in a pull-to-refresh WebView. The start URL is kept only if it is a
 * strategy page on the app's own server; otherwise it is replaced by the live list page, and login
 * parameters are appended either way. Page scripts call back through a JavaScript object named
 * "ixrelor", whose jump messages are moved to the main thread and dispatched on their "class"
 * field to store share info, open a payment order or prompt for login. A refresh is triggered by
 * the lazy load, NotificationCenter codes, EventBus events and results from the login and order
 * screens. Scrolling switches the status bar style, and isChecked reports which style was last
 * chosen.
 */
package com.qualeno.main.fragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import cn.brirevio.artist.event.WSLoginEvent;
import cn.brirevio.base.manager.DayNightModeManager;
import cn.brirevio.base.system.SharePrefConfig;
import cn.brirevio.base.system.ToastUtils;
import cn.brirevio.base.system.WindowHelper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.qualeno.account.config.AccountConstants;
import com.qualeno.account.activity.LoginActivity;
import com.qualeno.global.activity.ContainerActivity;
import com.qualeno.helper.utils.notification.EventCodes;
import com.qualeno.helper.utils.notification.NotificationCenter;
import com.qualeno.helper.utils.notification.Observer;
import com.qualeno.helper.utils.screen.DensityUtils;
import com.qualeno.helper.utils.screen.ScreenUtils;
import com.qualeno.main.MainResources;
import com.qualeno.main.activity.ConfirmOrderActivity;
import com.qualeno.main.api.ServerConfig;
import com.qualeno.main.event.RefreshEvent;
import com.qualeno.main.navigation.Navigator;
import com.qualeno.main.listener.Checkable;
import com.qualeno.main.model.TbjPageInfo;
import com.qualeno.main.model.TbjProduct;
import com.qualeno.main.model.IxrelorBridge;
import com.qualeno.main.model.order.ConfirmOrderEntity;
import com.qualeno.share.ShareEntity;
import com.qualeno.share.ShareEntityBuilder;
import com.qualeno.share.ShareHelper;
import com.qualeno.webview.model.JavascriptFunction;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

public class StrategyMainFragment extends NewsWebviewFragment implements ContainerActivity.ShareListener, Observer, Checkable {


    /**
     * Fallback page used when the fragment's url argument is missing or is not a strategy URL.
     */
    public static final String liveListUrl = ServerConfig.mobileHost + "/h5_live_lists";
    /**
     * Taken from the shared EventCodes counter once, when the class is initialised, so it does not
     * collide with codes handed out elsewhere.
     */
    public static final int refreshRequestCode = EventCodes.nextCode++; //策略页面刷新下拉
    /**
     * Last status bar colour applied; starts at 0, so the first call to applyStatusBarStyle always
     * goes on to schedule an update.
     */
    private int statusBarColor;
    /**
     * True while the dark style is chosen; isChecked returns it.
     */
    boolean nightMode = false;
    /**
     * Share metadata sent by the page; null until the page sends it, and onShare fills in a
     * default.
     */
    TbjPageInfo pageInfo;
    String pageTitle;

    @Override
    public void doLazyLoad() {
        super.doLazyLoad();
        onRefresh();
    }

    @Override
    public void initDatas(Bundle bundle) {
        // Rewrites the url argument before the base setup runs, so any read of that argument
        // during super.initDatas sees the rewritten value.
        ensureUrlArgument();
        super.initDatas(bundle);
        updatePtrMargin();
        addJsInterface();
        // The margins left by updatePtrMargin are overwritten with zero here, and setLayoutParams
        // makes the view apply the result.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ptrView.getLayoutParams();
        layoutParams.setMargins(0,0,0,0);
        ptrView.setLayoutParams(layoutParams);
        // Registration for both codes is undone in onDestroy through removeObserverFromAll.
        NotificationCenter.getInstance().addObservers(this, refreshRequestCode, AccountConstants.LOGIN_CHANGED);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                updateTitle(title);
            }
        });

        webView.setOnScrollChangedCallback((l, t, oldl, oldt) -> {
            // Scroll offset relative to 100dp; if dp2px(100) gives 300, t = 150 yields 0.5, which
            // keeps the light style, and t = 151 switches to dark.
            float alpha = t * 1.0f / DensityUtils.dp2px(100.0f);
            // In night mode the status bar is never touched from scrolling.
            if (DayNightModeManager.isNightMode()) {
                return;
            }
            applyStatusBarStyle(alpha > 0.5f);
        });
    }

    @Override
    public void update(int i, Object... objects) {
        // Refreshes only once the WebView exists, because a notification can arrive before
        // initDatas has run.
        if ((i == refreshRequestCode || i == AccountConstants.LOGIN_CHANGED) && webView != null) {
            onRefresh();
        }
    }

    private void updatePtrMargin() {
        if (ptrView == null) {
            return;
        }
        int statusBarHeight = ScreenUtils.getStatusBarHeight(getActivity());
        // Inside a ContainerActivity no status bar height is reserved.
        boolean invisibleStatusBar = getActivity() instanceof ContainerActivity;
        if (invisibleStatusBar) {
            statusBarHeight = 0;
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ptrView.getLayoutParams();
        // Only mutates the params object; it is applied later by the setLayoutParams call in
        // initDatas.
        layoutParams.setMargins(0, statusBarHeight, 0, 0);
    }

    private void addJsInterface() {
        // Page scripts reach the Js methods under the global name ixrelor.
        webView.addJavascriptInterface(new Js(), "ixrelor");
    }

    private void ensureUrlArgument() {
        Bundle argument = getArguments();
        // Creates and attaches an arguments bundle when none was given, so the rewritten url has
        // somewhere to go.
        if (argument == null) {
            argument = new Bundle();
            setArguments(argument);
        }
        String url = argument.getString("url");
        // For a null url, or one on another host, liveListUrl is used, and the result of
        // buildLoginParams is appended in both cases.
        url = appendParams(isStrategyUrl(url) ? url : liveListUrl, buildLoginParams());
        argument.putString("url", url);
    }

    /**
     * For example, an address on another host is rejected even when its path contains tbjapi, and
     * an address on the mobile host must still contain tbjapi or ixrelor.
     */
    private boolean isStrategyUrl(String url) {
        // only a page of the app's own server counts, whatever else its address holds
        return !TextUtils.isEmpty(url) && TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(ServerConfig.mobileHost).getHost())
                && (url.contains("tbjapi") || url.contains("ixrelor"));
    }

    @Override
    protected Map<String, String> buildHeaders() {
        return new HashMap<>();
    }

    @Override
    public boolean useEventBus() {
        // Enables delivery to the two @Subscribe handlers below.
        return true;
    }

    @Override
    public boolean isChecked() {
        return nightMode;
    }

    @Keep
    private class Js implements JavascriptFunction {
        @JavascriptInterface
        @Keep
        public void jump(String json) {
            // Empty messages are dropped, and handleJsCommand runs on the main thread because it
            // starts activities and changes fields that UI code reads.
            Observable.just(json).filter((Predicate<String>) value -> !TextUtils.isEmpty(value)).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                @Override
                public void accept(String json) throws Exception {
                    handleJsCommand(json);
                }
            });
        }
    }

    private void handleJsCommand(String json) {
        // The whole message is parsed once to read "class"; each case then parses it again into
        // its own typed bridge, and an unknown class is ignored.
        JSONObject jsonObject = JSON.parseObject(json);
        String type = jsonObject.getString("class");
        if (TextUtils.isEmpty(type)) {
            ToastUtils.showToast("数据错误");
            return;
        }
        switch (type) {
            case "ixrelor_pages_info": {
                // 分享相关信息
                IxrelorBridge<TbjPageInfo> data = JSON.parseObject(json, new TypeReference<IxrelorBridge<TbjPageInfo>>() {
                });
                // A message without a property keeps the previously stored pageInfo.
                if (data.property != null) {
                    pageInfo = data.property;
                }
                break;
            }
            case "ixrelor_live_pay": {
                // 支付
                if (!SharePrefConfig.isLogined()) {
                    // The login result comes back through REQUEST_LOGIN, and onActivityResult
                    // refreshes the page on RESULT_OK.
                    Navigator.openPageForResult(mActivity, LoginActivity.class, REQUEST_LOGIN);
                    return;
                }
                IxrelorBridge<TbjProduct> data = JSON.parseObject(json, new TypeReference<IxrelorBridge<TbjProduct>>() {
                });
                openPayOrder(data.property);
                break;
            }
            case "ixrelor_live_nologin": {
                if (!SharePrefConfig.isLogined()) {
                    Navigator.openPageForResult(mActivity, LoginActivity.class, REQUEST_LOGIN);
                }
                // Reloads whether or not login was requested, so the page reflects the current
                // login state.
                onRefresh();
                break;
            }
        }
    }

    private void openPayOrder(TbjProduct product) {
        // Only the id and tag come from the product; the other fields are fixed placeholders.
        ConfirmOrderEntity entity = new ConfirmOrderEntity.Builder()
                .setImageUrl(" ")
                .setId(product.id)
                .setTitle("")
                .setDescription("")
                .setExtra(product.tag)
                .setType(6)
                .build();

        Bundle bundle = new Bundle();
        bundle.putParcelable("entity", entity);

        Intent intent = new Intent(getActivity(), ConfirmOrderActivity.class);
        intent.putExtras(bundle);
        // Any result from the order screen is handled under REQUEST_ORDER in onActivityResult.
        Navigator.startIntentForResult(intent, getActivity(), REQUEST_ORDER);
    }

    private static final int REQUEST_ORDER = 111, REQUEST_LOGIN = 333;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ORDER) {
            // Any order result, whatever its resultCode, is broadcast as refreshRequestCode, so
            // every registered instance refreshes through update.
            NotificationCenter.getInstance().notifyObservers(refreshRequestCode, true);
        } else if (resultCode == Activity.RESULT_OK
                && requestCode == REQUEST_LOGIN) {
            onRefresh();
        }
    }

    @Subscribe
    public void onEvent(WSLoginEvent event) {
        onRefresh();
    }

    @Subscribe
    public void onEvent(RefreshEvent event) {
        onRefresh();
    }

    @Override
    protected boolean handleUrlOverride(WebView webView, String url) {
        // Strategy links open in a new container hosting this fragment, and the return value tells
        // the caller whether the URL was taken over.
        boolean isStrategy = isStrategyUrl(url);
        if (isStrategy) {
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            bundle.putString("title", "策略");
            ContainerActivity.start(getActivity(), StrategyMainFragment.class, bundle);
        }
        return isStrategy;
    }

    @Override
    public void onDestroy() {
        // Unregisters before the base teardown so that no update reaches a destroyed fragment.
        NotificationCenter.getInstance().removeObserverFromAll(this);
        super.onDestroy();
    }

    private void updateTitle(String title) {
        // Kept as the fallback share title when the page sends no h5_title.
        pageTitle = title;
        if (getActivity() instanceof ContainerActivity) {
            ((ContainerActivity) getActivity()).setTitle(title);
        }
    }

    @Override
    public void onShare() {
        if (pageInfo == null) {
            // Gives a default when the page never sent share info, so the fields read below are
            // never taken from a null object.
            pageInfo = new TbjPageInfo("黄金头条", " ");
        }
        Map<String, Object> params = new HashMap<>();
        params.put("platform", "android");
        String title = TextUtils.isEmpty(pageInfo.h5_title) ? pageTitle : pageInfo.h5_title;
        ShareEntity entity = new ShareEntityBuilder()
                .setTitle(title)
                .setContent(pageInfo.h5_desc)
                .setTargetUrl(appendParams(webView.getUrl(), params))
                .build();
        ShareHelper.share(getActivity(), entity, null);
    }

    public void applyStatusBarStyle(boolean darkMode) {
        // Each branch returns early when its colour is already applied, so repeated scroll events
        // schedule at most one delayed update per switch.
        if (!darkMode) {
            nightMode = false;
            int color = ContextCompat.getColor(getContext(), MainResources.ColorRes2.white);
            if (statusBarColor == color) return;
            statusBarColor = color;
            // The style change runs on the main thread after 200 ms, and errors are only printed.
            Observable.just("").delay(200, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                @Override
                public void accept(String s) throws Exception {
                    WindowHelper.toggleLightStatusBar(getActivity(), false);
                }
            }, (Consumer<Throwable>) Throwable::printStackTrace);
        } else {
            nightMode = true;
            int color = ContextCompat.getColor(getContext(), MainResources.ColorRes2.day_mode_text_color);
            if (statusBarColor == color) return;
            statusBarColor = color;
            Observable.just("").delay(200, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                @Override
                public void accept(String s) throws Exception {
                    WindowHelper.toggleLightStatusBar(getActivity(),getResources().getBoolean(MainResources.BoolRes2.statusBarTextColor));
                }
            }, (Consumer<Throwable>) Throwable::printStackTrace);
        }
    }
}
