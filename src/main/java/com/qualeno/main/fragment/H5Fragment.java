/*
 * Hosts a web page inside a pull-to-refresh container and lets the page call back into the app
 * through a JavaScript bridge named ixrelor. The URL comes from the arguments set in newInstance.
 * Loading, refreshing and login-related events all reload it, with the login query parameters from
 * getCommonParams appended by appendParams. Bridge messages are moved to the main thread by RxJava
 * and dispatched on their class field: they open login, open order confirmation or store page
 * info. Results from those screens come back through onActivityResult and trigger a reload or a
 * refresh notification.
 */
package com.qualeno.main.fragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Predicate;
import io.reactivex.Observable;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import cn.brirevio.artist.event.WSLoginEvent;
import cn.brirevio.base.GoldReqParamsUtils;
import cn.brirevio.base.baseui.BaseAppFragment;
import cn.brirevio.base.manager.DayNightModeManager;
import cn.brirevio.base.mvp.BasePresenter;
import cn.brirevio.base.system.SharePrefConfig;
import cn.brirevio.base.system.ToastUtils;
import cn.brirevio.base.widget.pulltorefresh.IRefreshListener;
import cn.brirevio.base.widget.pulltorefresh.PullToRefreshAdapterView;
import cn.brirevio.reflect.LogUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.qualeno.account.activity.LoginActivity;
import com.qualeno.helper.utils.notification.EventCodes;
import com.qualeno.helper.utils.notification.NotificationCenter;
import com.qualeno.main.MainResources;
import com.qualeno.main.R2;
import com.qualeno.main.activity.ConfirmOrderActivity;
import com.qualeno.main.bean.Extras;
import com.qualeno.main.listener.Selectable;
import com.qualeno.main.model.TbjPageInfo;
import com.qualeno.main.model.TbjProduct;
import com.qualeno.main.model.IxrelorBridge;
import com.qualeno.main.model.order.ConfirmOrderEntity;
import com.qualeno.main.navigation.Navigator;
import com.qualeno.webview.Widget.WSCNWebView;
import com.qualeno.webview.Widget.WSWebViewClient;
import com.qualeno.webview.model.JavascriptFunction;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class H5Fragment extends BaseAppFragment implements IRefreshListener, Selectable {
  @BindView(R2.id.webView)
  WSCNWebView webView;
  @BindView(R2.id.ptrView)
  protected PullToRefreshAdapterView ptrView;

  /**
   * The value is taken from the shared EventCodes counter when the class loads, so it is distinct
   * from other codes drawn from that counter. Observers should read this field rather than
   * hard-code a number.
   */
  public static final int refreshEventCode = EventCodes.nextCode++;
  private String url;
  TbjPageInfo pageInfo;

  /**
   * The URL is stored in the fragment arguments so it survives fragment re-creation; initDatas
   * reads it back under the same "url" key.
   */
  public static H5Fragment newInstance(String url) {
    H5Fragment h5Fragment = new H5Fragment();
    Bundle bundle = new Bundle();
    bundle.putString("url", url);
    h5Fragment.setArguments(bundle);
    return h5Fragment;
  }

  @Override
  public int getLayoutId() {
    return MainResources.LayoutRes.fragment_h5;
  }

  @Override
  public void initDatas(Bundle savedInstanceState) {
    ptrView.setRefreshListener(this);
    webView.getSettings().setJavaScriptEnabled(true);
    webView.getSettings().setBlockNetworkImage(false);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      // 允许 https 页面加载 http 的被动资源（如图片），不加载 http 脚本
      webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }
    WebSettings seting = webView.getSettings();
    seting.setAppCacheEnabled(false);
    seting.setCacheMode(WebSettings.LOAD_NO_CACHE);
    webView.requestFocus();
    seting.setUseWideViewPort(true);
    seting.setLoadWithOverviewMode(true);
    seting.setSupportZoom(true);
    seting.setDomStorageEnabled(true);
    seting.setBuiltInZoomControls(true);
    // 设置内置的缩放控件。若为false，则该WebView不可缩放
    initWebViewListeners();
    url = getArguments().getString("url");
    // The bridge object is registered before any load, so the page's scripts can call ixrelor.jump
    // from the first page onward.
    webView.addJavascriptInterface(new Js(), "ixrelor");
    if (TextUtils.isEmpty(webView.getUrl())) {
      webView.loadUrl(url, getExtraHeaders());
      LogUtils.log("WebViewUrl", url);
    }
    String finalUrl = appendParams(url, getCommonParams());
    webView.loadUrl(finalUrl, getExtraHeaders());
  }

  private void initWebViewListeners() {
    webView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        hideLoading();
      }
    });
    webView.setWebViewClient(new WSWebViewClient() {
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url != null) {
          try {
            // A link with a non-http scheme is handed to Android as a browsable intent, with
            // component and selector cleared, so only an app that accepts it as browsable can open
            // it. If starting that activity fails, the exception is swallowed and true still tells
            // the WebView not to load the link.
            if (!url.startsWith("http")) {
              Uri uri = Uri.parse(url);
              Intent intent = new Intent();
              intent.setData(uri);
              intent.addCategory(Intent.CATEGORY_BROWSABLE);
              intent.setComponent(null);
              intent.setSelector(null);
              startActivityForResult(intent, 10);
              return true;
            }
          } catch (Exception e) {
            return true;
          }
          view.loadUrl(url);
        }
        return false;
      }

      @Override
      public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // showLoading is paired with hideLoading in onPageFinished; tapping the WebView also hides
        // the loading view.
        showLoading();
      }

      @Override
      public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Exceptions from hiding the loading view or ending the refresh are only printed, so a
        // finish callback cannot crash the fragment.
        try {
          hideLoading();
          ptrView.onRefreshComplete();
        } catch (Exception exception) {
          exception.printStackTrace();
        }
      }
    });
  }

  /**
   * The WebView is destroyed before super.onDetach, and from then on it must not be asked to load
   * anything.
   */
  @Override
  public void onDetach() {
    if (webView != null) {
      webView.destroy();
    }
    super.onDetach();
  }

  @Override
  public void setListener() {
  }

  @Override
  public BasePresenter createPresenter() {
    return null;
  }

  @Override
  public void onRefresh() {
    String finalUrl = appendParams(url, getCommonParams());
    webView.loadUrl(finalUrl, getExtraHeaders());
  }

  /**
   * Returns an empty map here; every load in this class passes the result as request headers, so a
   * subclass can add headers by overriding this method.
   */
  protected Map<String, String> getExtraHeaders() {
    return new HashMap<>();
  }

  /**
   * The WebView's onResume is called by reflection. Lookup or invocation failures are only
   * printed, so resuming never throws from here; onPause below works the same way.
   */
  @Override
  public void onResume() {
    super.onResume();
    try {
      Method method = webView.getClass().getMethod("onResume");
      method.invoke(webView, (Object[]) null);
    } catch (IllegalAccessException e) {
      e.printStackTrace();
    } catch (InvocationTargetException e) {
      e.printStackTrace();
    } catch (NoSuchMethodException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    try {
      Method method = webView.getClass().getMethod("onPause");
      method.invoke(webView, (Object[]) null);
    } catch (IllegalAccessException e) {
      e.printStackTrace();
    } catch (InvocationTargetException e) {
      e.printStackTrace();
    } catch (NoSuchMethodException e) {
      e.printStackTrace();
    }
  }


  @Override
  public boolean useEventBus() {
    return true;
  }

  @Keep
  private class Js implements JavascriptFunction {
    @JavascriptInterface
    @Keep
    public void jump(String data) {
      Observable.just(data)
        .filter((Predicate<String>) s -> !TextUtils.isEmpty(s))
        .observeOn(AndroidSchedulers.mainThread()).subscribe(s -> H5Fragment.this.handleBridgeMessage(s), Throwable::printStackTrace);
    }
  }

  /**
   * Expects a JSON object with a class field. For example, a message whose class is
   * ixrelor_pages_info is parsed again as IxrelorBridge<TbjPageInfo>, and its property is kept. An
   * unknown class is ignored, while a missing or empty class shows an error toast.
   */
  private void handleBridgeMessage(String s) {
    JSONObject target = com.alibaba.fastjson.JSON.parseObject(s);
    String className = target.getString("class");

    if (TextUtils.isEmpty(className)) {
      ToastUtils.showToast("数据错误");
      return;
    }
    switch (className) {
      case "ixrelor_live_pay": {
        // A pay request from a logged-out user opens the login page with request code 333 instead
        // of placing an order. onActivityResult reloads the page when that login returns
        // RESULT_OK.
        if (!SharePrefConfig.isLogined()) {
          Navigator.openPageForResult(mActivity, LoginActivity.class, 333);
          return;
        }
        TbjProduct tbjProduct = com.alibaba.fastjson.JSON.parseObject(s, new TypeReference<IxrelorBridge<TbjProduct>>() {
        }).property;
        openConfirmOrder(tbjProduct);
        break;
      }
      case "ixrelor_live_nologin": {
        // In this case the page is reloaded at once, whether or not the login page was opened.
        if (!SharePrefConfig.isLogined()) {
          Navigator.openPageForResult(mActivity, LoginActivity.class, 333);
        }
        onRefresh();
        break;
      }
      case "ixrelor_pages_info": {
        IxrelorBridge<TbjPageInfo> ixrelorBridge = com.alibaba.fastjson.JSON.parseObject(s, new TypeReference<IxrelorBridge<TbjPageInfo>>() {
        });
        // A missing property leaves the previous pageInfo in place.
        if (ixrelorBridge.property != null) {
          pageInfo = ixrelorBridge.property;
        }
        break;
      }
    }
  }

  /**
   * Builds the order entity from only the product id and tag, with a single-space image URL and
   * empty title and description. It then opens ConfirmOrderActivity with request code 111.
   */
  private void openConfirmOrder(TbjProduct tbjProduct) {
    ConfirmOrderEntity orderEntity = new ConfirmOrderEntity.Builder().
      setImageUrl(" ").setId(tbjProduct.id).setTitle("").setDescription("")
      .setExtra(tbjProduct.tag).setType(6).build();
    Bundle bundle = new Bundle();
    bundle.putParcelable("entity", orderEntity);
    Intent intent = new Intent(getActivity(), ConfirmOrderActivity.class);
    intent.putExtras(bundle);
    Navigator.startIntentForResult(intent, getActivity(), 111);
  }


  /**
   * Request code 111, from order confirmation, notifies refreshEventCode observers whatever the
   * result code. Request code 333, from login, reloads the page only on RESULT_OK.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 111) {
      NotificationCenter.getInstance().notifyObservers(refreshEventCode, true);
    } else if (resultCode == Activity.RESULT_OK && requestCode == 333) {
      onRefresh();
    }

  }

  /**
   * A login event or an Extras event from EventBus reloads the page, so it is fetched again with
   * the current login parameters.
   */
  @Subscribe
  public void onEvent(WSLoginEvent wsLoginEvent) {
    onRefresh();
  }

  @Subscribe
  public void onEvent(Extras extras) {
    onRefresh();
  }

  /**
   * Starts from the login parameters, removes platform, then adds hideNavbar=1 and nightMode set
   * to 1 or 0 from the current day/night mode.
   */
  public Map<String, Object> getCommonParams() {
    Map<String, Object> params = GoldReqParamsUtils.getLoginParams();
    params.remove("platform");
    params.put("hideNavbar", "1");
    params.put("nightMode", DayNightModeManager.isNightMode() ? "1" : "0");
    return params;
  }

  /**
   * Appends each entry after any query parameters the URL already has, and Uri.Builder encodes the
   * values. For example, page?a=1 with {nightMode=0} becomes page?a=1&nightMode=0. Null params
   * return the URL unchanged; every value in the map must be non-null because toString is called
   * on it.
   */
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

  /**
   * Returns true only while the view exists, the fragment is not detached and the WebView has
   * history, so select has a page to go back to.
   */
  @Override
  public boolean isSelected() {
    if (webView != null) {
      if (isDetached()) {
        return false;
      } else {
        return webView.canGoBack();
      }
    }
    return false;
  }

  @Override
  public void select() {
    webView.goBack();
  }
}
