/*
 * Connects the views of the inflated layout to FragStoreChart's view fields and clears them again.
 * The constructor looks up each view by id in source and assigns it with the expected type. unbind
 * sets every one of those fields back to null.
 */
package cn.brirevio.artist.ui.fragment.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.widget.CustomViewPager;
import cn.brirevio.artist.widget.SlidingTabStrip;

public class FragStoreChart_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses null as the already-cleared marker.
   */
  private FragStoreChart target;

  @UiThread
  public FragStoreChart_ViewBinding(FragStoreChart target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes the constructor throw,
    // naming the field in the message.
    target.tv_symbol_name = Utils.findRequiredViewAsType(source, R.id.tv_symbol_name, "field 'tv_symbol_name'", TextView.class);
    target.fl_spinner = Utils.findRequiredViewAsType(source, R.id.fl_spinner, "field 'fl_spinner'", FrameLayout.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", RelativeLayout.class);
    target.iv_flag = Utils.findRequiredViewAsType(source, R.id.iv_flag, "field 'iv_flag'", ImageView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_diff = Utils.findRequiredViewAsType(source, R.id.tv_diff, "field 'tv_diff'", TextView.class);
    target.tv_diff_pre = Utils.findRequiredViewAsType(source, R.id.tv_diff_pre, "field 'tv_diff_pre'", TextView.class);
    target.tv_open = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tv_open'", TextView.class);
    target.tv_high = Utils.findRequiredViewAsType(source, R.id.tv_high, "field 'tv_high'", TextView.class);
    target.tv_buy_pre = Utils.findRequiredViewAsType(source, R.id.tv_buy_pre, "field 'tv_buy_pre'", TextView.class);
    target.tv_close = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tv_close'", TextView.class);
    target.tv_low = Utils.findRequiredViewAsType(source, R.id.tv_low, "field 'tv_low'", TextView.class);
    target.tv_buy_back = Utils.findRequiredViewAsType(source, R.id.tv_buy_back, "field 'tv_buy_back'", TextView.class);
    // The ids slidingtab and viewpager are the ones named in the fragment's @BindView annotations
    // for tabStrip and viewPager.
    target.tabStrip = Utils.findRequiredViewAsType(source, R.id.slidingtab, "field 'tabStrip'", SlidingTabStrip.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", CustomViewPager.class);
  }

  /**
   * A second call throws IllegalStateException, because the first call sets target to null before
   * clearing the fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    FragStoreChart target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound field in the fragment is null, so view access that runs later sees
    // null.
    target.tv_symbol_name = null;
    target.fl_spinner = null;
    target.llLeft = null;
    target.iv_flag = null;
    target.tv_price = null;
    target.tv_diff = null;
    target.tv_diff_pre = null;
    target.tv_open = null;
    target.tv_high = null;
    target.tv_buy_pre = null;
    target.tv_close = null;
    target.tv_low = null;
    target.tv_buy_back = null;
    target.tabStrip = null;
    target.viewPager = null;
  }
}
