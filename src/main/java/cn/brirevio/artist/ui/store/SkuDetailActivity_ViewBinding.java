/*
 * Connects the views of an item detail screen to fields of SkuDetailActivity and later disconnects
 * them. The constructor resolves twenty-six views by resource id under one root view, checks each
 * for its expected type and assigns it directly into the activity, so those fields must be visible
 * within this package. The activity can rely on the fields only after construction and before
 * unbind, which nulls all twenty-six and drops the activity reference.
 */
package cn.brirevio.artist.ui.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.widget.CTitleBar;
import cn.brirevio.artist.widget.CustomViewPager;
import cn.brirevio.artist.widget.SlidingTabStrip;

import com.qualeno.baseui.widget.pulltorefresh.PullToRefreshAdapterView;
import com.youth.banner.Banner;

public class SkuDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats a null here as a repeated call.
   */
  private SkuDetailActivity target;

  @UiThread
  public SkuDetailActivity_ViewBinding(SkuDetailActivity target) {
    // Uses the decor view as root, so the activity's content view must be set first; the
    // two-argument form accepts any other root holding these ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SkuDetailActivity_ViewBinding(SkuDetailActivity target, View source) {
    this.target = target;

    // Each required lookup throws if its id is missing beneath the root or the view is not of the
    // given class, and the quoted field string names the field in that error.
    target.cTitleBar = Utils.findRequiredViewAsType(source, R.id.c_titlebar, "field 'cTitleBar'", CTitleBar.class);
    target.tv_intro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tv_intro'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_open = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tv_open'", TextView.class);
    target.tv_close = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tv_close'", TextView.class);
    target.tv_high = Utils.findRequiredViewAsType(source, R.id.tv_high, "field 'tv_high'", TextView.class);
    target.tv_low = Utils.findRequiredViewAsType(source, R.id.tv_low, "field 'tv_low'", TextView.class);
    target.tv_refer = Utils.findRequiredViewAsType(source, R.id.tv_refer, "field 'tv_refer'", TextView.class);
    target.tv_refer_pre = Utils.findRequiredViewAsType(source, R.id.tv_refer_pre, "field 'tv_refer_pre'", TextView.class);
    target.tv_materials = Utils.findRequiredViewAsType(source, R.id.tv_materials, "field 'tv_materials'", TextView.class);
    target.ll_materials = Utils.findRequiredViewAsType(source, R.id.ll_materials, "field 'll_materials'", LinearLayout.class);
    target.tv_sub = Utils.findRequiredViewAsType(source, R.id.tv_sub, "field 'tv_sub'", TextView.class);
    target.et_volumn = Utils.findRequiredViewAsType(source, R.id.et_volumn, "field 'et_volumn'", EditText.class);
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
    target.llSpec = Utils.findRequiredViewAsType(source, R.id.ll_spec, "field 'llSpec'", LinearLayout.class);
    target.llHotSku = Utils.findRequiredViewAsType(source, R.id.ll_hot_sku, "field 'llHotSku'", LinearLayout.class);
    // The WebView and the Banner below are bound like plain views; this class only stores
    // references and configures nothing on them.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.mRefreshScrollView = Utils.findRequiredViewAsType(source, R.id.refresh_scrollview, "field 'mRefreshScrollView'", PullToRefreshAdapterView.class);
    target.tabStrip = Utils.findRequiredViewAsType(source, R.id.slidingtab, "field 'tabStrip'", SlidingTabStrip.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", CustomViewPager.class);
    target.ll_shopcart = Utils.findRequiredViewAsType(source, R.id.ll_shopcart, "field 'll_shopcart'", LinearLayout.class);
    target.tv_cart_num = Utils.findRequiredViewAsType(source, R.id.tv_cart_num, "field 'tv_cart_num'", TextView.class);
    // ll_add_shopcart is checked as a FrameLayout, unlike the LinearLayout ll_shopcart above, so
    // changing either view's type in the layout means changing the field type too.
    target.ll_add_shopcart = Utils.findRequiredViewAsType(source, R.id.ll_add_shopcart, "field 'll_add_shopcart'", FrameLayout.class);
    target.tv_buy_back = Utils.findRequiredViewAsType(source, R.id.tv_buy_back, "field 'tv_buy_back'", TextView.class);
    target.tv_buy_pre = Utils.findRequiredViewAsType(source, R.id.tv_buy_pre, "field 'tv_buy_pre'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SkuDetailActivity target = this.target;
    // Rejects a second call because the target reference is already cleared; subclasses overriding
    // unbind must call this version, as @CallSuper requires.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first marks the binding spent before any field is touched.
    this.target = null;

    // Nulling every bound field lets the activity stop holding the view hierarchy; the activity
    // must not use these fields after this point.
    target.cTitleBar = null;
    target.tv_intro = null;
    target.tv_price = null;
    target.tv_open = null;
    target.tv_close = null;
    target.tv_high = null;
    target.tv_low = null;
    target.tv_refer = null;
    target.tv_refer_pre = null;
    target.tv_materials = null;
    target.ll_materials = null;
    target.tv_sub = null;
    target.et_volumn = null;
    target.tv_add = null;
    target.llSpec = null;
    target.llHotSku = null;
    target.webview = null;
    target.mRefreshScrollView = null;
    target.tabStrip = null;
    target.mBanner = null;
    target.viewPager = null;
    target.ll_shopcart = null;
    target.tv_cart_num = null;
    target.ll_add_shopcart = null;
    target.tv_buy_back = null;
    target.tv_buy_pre = null;
  }
}
