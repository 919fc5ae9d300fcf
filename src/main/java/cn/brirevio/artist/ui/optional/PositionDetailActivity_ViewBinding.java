/*
 * Looks up every view that PositionDetailActivity reads, stores each in the activity's fields, and
 * clears those fields again on unbind. The one-argument constructor searches the window's decor
 * view, and the two-argument one searches any root it is given, so the activity's layout must
 * already be set. Each lookup throws IllegalStateException naming the field when an id is absent
 * or the view has another type. The instance holds the activity until unbind, which may succeed
 * only once.
 */
package cn.brirevio.artist.ui.optional;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.widget.CSlidingTabView;
import cn.brirevio.artist.widget.CustomViewPager;

/**
 * Implements Butter Knife's Unbinder so the caller keeps one handle and releases all 29 view
 * references with a single call.
 */
public class PositionDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-cleared marker.
   */
  private PositionDetailActivity target;

  @UiThread
  public PositionDetailActivity_ViewBinding(PositionDetailActivity target) {
    // Delegates with the decor view as root, so ids anywhere in the window are found, including
    // ones outside the content layout; calling this before the layout exists fails on the first
    // lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PositionDetailActivity_ViewBinding(PositionDetailActivity target, View source) {
    // Stored before the lookups so unbind can later reach the same activity.
    this.target = target;

    // The quoted text is only the field label used in the exception message, and the lookup goes
    // by R.id alone. A single missing id stops the constructor, so the fields after it are never
    // set.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.midle_title, "field 'mTvTitle'", TextView.class);
    target.mFinish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'mFinish'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.ivIntro = Utils.findRequiredViewAsType(source, R.id.iv_right1, "field 'ivIntro'", ImageView.class);
    target.ivBs = Utils.findRequiredViewAsType(source, R.id.iv_bs, "field 'ivBs'", ImageView.class);
    // The view with this id must be a RelativeLayout or a subclass, or the type check throws.
    target.mLLPDetail = Utils.findRequiredViewAsType(source, R.id.ll_position_detail, "field 'mLLPDetail'", RelativeLayout.class);
    // The project's own widget types: the inflated views with these ids must be these classes or
    // subclasses of them.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", CustomViewPager.class);
    target.slidingTab = Utils.findRequiredViewAsType(source, R.id.sliding_tab_strip, "field 'slidingTab'", CSlidingTabView.class);
    target.mLlTitle = Utils.findRequiredViewAsType(source, R.id.custom_simple_nav, "field 'mLlTitle'", RelativeLayout.class);
    target.mTvCurrentPrice = Utils.findRequiredViewAsType(source, R.id.tv_current_price, "field 'mTvCurrentPrice'", TextView.class);
    target.mTvCurrentPr = Utils.findRequiredViewAsType(source, R.id.tv_current_pr, "field 'mTvCurrentPr'", TextView.class);
    target.mTvCurrentRatio = Utils.findRequiredViewAsType(source, R.id.tv_current_ratio, "field 'mTvCurrentRatio'", TextView.class);
    target.mTvOpen = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'mTvOpen'", TextView.class);
    target.mTvHighest = Utils.findRequiredViewAsType(source, R.id.tv_highest, "field 'mTvHighest'", TextView.class);
    target.mTvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'mTvClose'", TextView.class);
    target.mTvLowest = Utils.findRequiredViewAsType(source, R.id.tv_lowest, "field 'mTvLowest'", TextView.class);
    target.mTvCmdName = Utils.findRequiredViewAsType(source, R.id.tv_pro_action, "field 'mTvCmdName'", TextView.class);
    target.mTvVol = Utils.findRequiredViewAsType(source, R.id.tv_trade_vol, "field 'mTvVol'", TextView.class);
    target.mTvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_orderid, "field 'mTvOrderId'", TextView.class);
    target.mTvKucunFund = Utils.findRequiredViewAsType(source, R.id.tv_kucun_fund, "field 'mTvKucunFund'", TextView.class);
    target.mTvOrderFee = Utils.findRequiredViewAsType(source, R.id.tv_order_fee, "field 'mTvOrderFee'", TextView.class);
    target.mTvOpenPrice = Utils.findRequiredViewAsType(source, R.id.tv_open_price, "field 'mTvOpenPrice'", TextView.class);
    target.mTvAskPrice = Utils.findRequiredViewAsType(source, R.id.tv_ask_price, "field 'mTvAskPrice'", TextView.class);
    // The field name and id differ here, so the profit/loss field reads the view with id
    // tv_change.
    target.mTvProfitLoss = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'mTvProfitLoss'", TextView.class);
    target.mTvSpPrice = Utils.findRequiredViewAsType(source, R.id.tv_sp_price, "field 'mTvSpPrice'", TextView.class);
    target.mTvTpPrice = Utils.findRequiredViewAsType(source, R.id.tv_tp_price, "field 'mTvTpPrice'", TextView.class);
    target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'mTvCreateTime'", TextView.class);
    target.mTvSell = Utils.findRequiredViewAsType(source, R.id.tv_sell, "field 'mTvSell'", TextView.class);
    target.hori_scrollview = Utils.findRequiredViewAsType(source, R.id.hori_scrollview, "field 'hori_scrollview'", HorizontalScrollView.class);
  }

  /**
   * Any subclass that overrides unbind must call this implementation so the fields are still
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the member can be nulled before the activity's fields are cleared.
    PositionDetailActivity target = this.target;
    // A second call throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference means activity code that runs after unbind sees null in these
    // fields.
    target.mTvTitle = null;
    target.mFinish = null;
    target.ivRight = null;
    target.ivIntro = null;
    target.ivBs = null;
    target.mLLPDetail = null;
    target.viewPager = null;
    target.slidingTab = null;
    target.mLlTitle = null;
    target.mTvCurrentPrice = null;
    target.mTvCurrentPr = null;
    target.mTvCurrentRatio = null;
    target.mTvOpen = null;
    target.mTvHighest = null;
    target.mTvClose = null;
    target.mTvLowest = null;
    target.mTvCmdName = null;
    target.mTvVol = null;
    target.mTvOrderId = null;
    target.mTvKucunFund = null;
    target.mTvOrderFee = null;
    target.mTvOpenPrice = null;
    target.mTvAskPrice = null;
    target.mTvProfitLoss = null;
    target.mTvSpPrice = null;
    target.mTvTpPrice = null;
    target.mTvCreateTime = null;
    target.mTvSell = null;
    target.hori_scrollview = null;
  }
}
