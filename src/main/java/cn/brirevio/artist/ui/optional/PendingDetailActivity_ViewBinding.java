/*
 * Fills the view fields of PendingDetailActivity from its layout by resource id and empties them
 * again on unbind. The constructor does all lookups in one pass, with the target reference marking
 * whether bindings are live, and unbind can run only once after a successful bind.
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

public class PendingDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; its being null is what makes a repeated unbind
   * throw.
   */
  private PendingDetailActivity target;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set or
   * the first required lookup throws.
   */
  @UiThread
  public PendingDetailActivity_ViewBinding(PendingDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target is stored before the lookups; a failed lookup leaves earlier fields assigned and
   * returns no binding to clear them.
   */
  @UiThread
  public PendingDetailActivity_ViewBinding(PendingDetailActivity target, View source) {
    this.target = target;

    // Each call finds the view by id under source and casts it to the given class, throwing with
    // the field description if the view is missing or of another type; the field prefixes do not
    // decide the type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.midle_title, "field 'mTvTitle'", TextView.class);
    // This field is filled from ll_position_detail but must be a RelativeLayout, since the cast
    // uses the class argument and not the name.
    target.mLLPDetail = Utils.findRequiredViewAsType(source, R.id.ll_position_detail, "field 'mLLPDetail'", RelativeLayout.class);
    target.mFinish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'mFinish'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.ivIntro = Utils.findRequiredViewAsType(source, R.id.iv_right1, "field 'ivIntro'", ImageView.class);
    target.ivBs = Utils.findRequiredViewAsType(source, R.id.iv_bs, "field 'ivBs'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", CustomViewPager.class);
    target.slidingTab = Utils.findRequiredViewAsType(source, R.id.sliding_tab_strip, "field 'slidingTab'", CSlidingTabView.class);
    target.mLlTitle = Utils.findRequiredViewAsType(source, R.id.custom_simple_nav, "field 'mLlTitle'", RelativeLayout.class);
    target.mTvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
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
    target.mTvPendingPrice = Utils.findRequiredViewAsType(source, R.id.tv_pending_price, "field 'mTvPendingPrice'", TextView.class);
    target.mTvAskPrice = Utils.findRequiredViewAsType(source, R.id.tv_ask_price, "field 'mTvAskPrice'", TextView.class);
    target.mTvSpPrice = Utils.findRequiredViewAsType(source, R.id.tv_sp_price, "field 'mTvSpPrice'", TextView.class);
    target.mTvTpPrice = Utils.findRequiredViewAsType(source, R.id.tv_tp_price, "field 'mTvTpPrice'", TextView.class);
    target.mTvPendingTime = Utils.findRequiredViewAsType(source, R.id.tv_pending_time, "field 'mTvPendingTime'", TextView.class);
    target.mTvValidTime = Utils.findRequiredViewAsType(source, R.id.tv_valid_time, "field 'mTvValidTime'", TextView.class);
    target.hori_scrollview = Utils.findRequiredViewAsType(source, R.id.hori_scrollview, "field 'hori_scrollview'", HorizontalScrollView.class);
  }

  /**
   * Overrides must call this; it releases all the activity's view references set in the
   * constructor and must not be called twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    PendingDetailActivity target = this.target;
    // A repeated call sees the null target and throws, instead of clearing the fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops the activity first; the fields below then mirror the constructor's list
    // exactly.
    this.target = null;

    target.mTvTitle = null;
    target.mLLPDetail = null;
    target.mFinish = null;
    target.ivRight = null;
    target.ivIntro = null;
    target.ivBs = null;
    target.viewPager = null;
    target.slidingTab = null;
    target.mLlTitle = null;
    target.mTvDelete = null;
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
    target.mTvPendingPrice = null;
    target.mTvAskPrice = null;
    target.mTvSpPrice = null;
    target.mTvTpPrice = null;
    target.mTvPendingTime = null;
    target.mTvValidTime = null;
    target.hori_scrollview = null;
  }
}
