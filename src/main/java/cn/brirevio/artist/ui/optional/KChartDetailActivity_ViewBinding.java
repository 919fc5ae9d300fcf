/*
 * Looks up the views of a trading detail screen by resource id and stores each one in a field of
 * KChartDetailActivity, then clears those fields again when unbind is called. Construction walks
 * the layout under a source view and fills every listed field in one pass, so the activity can use
 * its view fields right after binding. The only state is the target reference, which ties the two
 * phases together. Binding has to happen once, after the layout exists, and unbind may run only
 * once afterwards. The view fields it fills (price labels, input boxes, tab strip, pager and
 * scroll containers) are otherwise left to the activity itself.
 */
package cn.brirevio.artist.ui.optional;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.widget.CSlidingTabView;
import cn.brirevio.artist.widget.CustomViewPager;

/**
 * Holds the single link between the activity and its bound views; the Unbinder interface lets the
 * caller keep this object and release the views later without knowing the field list.
 */
public class KChartDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and null afterwards; unbind uses that null as the
   * sign that bindings were already cleared.
   */
  private KChartDetailActivity target;

  /**
   * Binds against the window's decor view, so the activity must already have set its content view;
   * otherwise the first required lookup finds nothing and construction throws instead of returning
   * a binding.
   */
  @UiThread
  public KChartDetailActivity_ViewBinding(KChartDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns the target before any lookup, then fills the fields in order; if one lookup throws,
   * the fields set before it stay assigned, but no binding object is returned to unbind them.
   */
  @UiThread
  public KChartDetailActivity_ViewBinding(KChartDetailActivity target, View source) {
    this.target = target;

    // Each lookup finds the view with the given id under source and casts it to the given class,
    // throwing with the quoted field description when the id is absent or the view is of another
    // type, so a layout change surfaces here rather than as a later null field.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.midle_title, "field 'mTvTitle'", TextView.class);
    target.mFinish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'mFinish'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    // The field name and the id differ here; the binding goes only by the id, so renaming either
    // side must keep this pair in step.
    target.ivIntro = Utils.findRequiredViewAsType(source, R.id.iv_right1, "field 'ivIntro'", ImageView.class);
    target.ivBs = Utils.findRequiredViewAsType(source, R.id.iv_bs, "field 'ivBs'", ImageView.class);
    // The view under this id must be a CustomViewPager or a subclass of it, and the next line
    // likewise requires a CSlidingTabView, so the layout has to use these widgets and not plain
    // platform ones.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", CustomViewPager.class);
    target.slidingTab = Utils.findRequiredViewAsType(source, R.id.sliding_tab_strip, "field 'slidingTab'", CSlidingTabView.class);
    target.mLlTitle = Utils.findRequiredViewAsType(source, R.id.custom_simple_nav, "field 'mLlTitle'", RelativeLayout.class);
    target.mElHq = Utils.findRequiredViewAsType(source, R.id.el_hq, "field 'mElHq'", RelativeLayout.class);
    target.mTvTrade = Utils.findRequiredViewAsType(source, R.id.tv_trade, "field 'mTvTrade'", TextView.class);
    target.mTvGuaDan = Utils.findRequiredViewAsType(source, R.id.tv_guadan, "field 'mTvGuaDan'", TextView.class);
    target.mElTrade = Utils.findRequiredViewAsType(source, R.id.el_trade, "field 'mElTrade'", RelativeLayout.class);
    target.mElGuadan = Utils.findRequiredViewAsType(source, R.id.el_guadan, "field 'mElGuadan'", RelativeLayout.class);
    target.mFlTrade = Utils.findRequiredViewAsType(source, R.id.fl_trade, "field 'mFlTrade'", FrameLayout.class);
    target.mFlGuadan = Utils.findRequiredViewAsType(source, R.id.fl_guadan, "field 'mFlGuadan'", FrameLayout.class);
    target.mTvCurrentPrice = Utils.findRequiredViewAsType(source, R.id.tv_current_price, "field 'mTvCurrentPrice'", TextView.class);
    target.mTvCurrentPr = Utils.findRequiredViewAsType(source, R.id.tv_current_pr, "field 'mTvCurrentPr'", TextView.class);
    target.mTvCurrentRatio = Utils.findRequiredViewAsType(source, R.id.tv_current_ratio, "field 'mTvCurrentRatio'", TextView.class);
    target.mTvOpen = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'mTvOpen'", TextView.class);
    target.mTvHighest = Utils.findRequiredViewAsType(source, R.id.tv_highest, "field 'mTvHighest'", TextView.class);
    target.mTvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'mTvClose'", TextView.class);
    target.mTvLowest = Utils.findRequiredViewAsType(source, R.id.tv_lowest, "field 'mTvLowest'", TextView.class);
    target.tv_risk_tip = Utils.findRequiredViewAsType(source, R.id.tv_risk_tip, "field 'tv_risk_tip'", TextView.class);
    target.mTvTradeSub = Utils.findRequiredViewAsType(source, R.id.tv_trade_sub, "field 'mTvTradeSub'", TextView.class);
    // Although the id starts with tv_, the view is cast to EditText, so the layout must place an
    // editable field (or a subclass of EditText) under this id; the same holds for the other value
    // ids bound as EditText below.
    target.mEtTradeValue = Utils.findRequiredViewAsType(source, R.id.tv_trade_value, "field 'mEtTradeValue'", EditText.class);
    target.mTvTradeAdd = Utils.findRequiredViewAsType(source, R.id.tv_trade_add, "field 'mTvTradeAdd'", TextView.class);
    target.mTvTotalValue = Utils.findRequiredViewAsType(source, R.id.tv_total_value, "field 'mTvTotalValue'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvStoplossSub = Utils.findRequiredViewAsType(source, R.id.tv_stoploss_sub, "field 'mTvStoplossSub'", TextView.class);
    target.mEtStoplossValue = Utils.findRequiredViewAsType(source, R.id.tv_stoploss_value, "field 'mEtStoplossValue'", EditText.class);
    target.mTvStoplossAdd = Utils.findRequiredViewAsType(source, R.id.tv_stoploss_add, "field 'mTvStoplossAdd'", TextView.class);
    target.mTvTargetprofitSub = Utils.findRequiredViewAsType(source, R.id.tv_targetprofit_sub, "field 'mTvTargetprofitSub'", TextView.class);
    target.mEtTargetprofitValue = Utils.findRequiredViewAsType(source, R.id.tv_targetprofit_value, "field 'mEtTargetprofitValue'", EditText.class);
    target.mTvTargetprofitAdd = Utils.findRequiredViewAsType(source, R.id.tv_targetprofit_add, "field 'mTvTargetprofitAdd'", TextView.class);
    target.mTvBuyUp = Utils.findRequiredViewAsType(source, R.id.tv_buyup, "field 'mTvBuyUp'", TextView.class);
    target.mTvBuyDown = Utils.findRequiredViewAsType(source, R.id.tv_buydown, "field 'mTvBuyDown'", TextView.class);
    target.mTvGTradeSub = Utils.findRequiredViewAsType(source, R.id.tv_gtrade_sub, "field 'mTvGTradeSub'", TextView.class);
    target.mEtGTradeValue = Utils.findRequiredViewAsType(source, R.id.tv_gtrade_value, "field 'mEtGTradeValue'", EditText.class);
    target.mTvGTradeAdd = Utils.findRequiredViewAsType(source, R.id.tv_gtrade_add, "field 'mTvGTradeAdd'", TextView.class);
    target.mTvGMoney = Utils.findRequiredViewAsType(source, R.id.tv_gmoney, "field 'mTvGMoney'", TextView.class);
    target.mTvGStoplossSub = Utils.findRequiredViewAsType(source, R.id.tv_gstoploss_sub, "field 'mTvGStoplossSub'", TextView.class);
    target.mEtGStoplossValue = Utils.findRequiredViewAsType(source, R.id.tv_gstoploss_value, "field 'mEtGStoplossValue'", EditText.class);
    target.mTvGStoplossAdd = Utils.findRequiredViewAsType(source, R.id.tv_gstoploss_add, "field 'mTvGStoplossAdd'", TextView.class);
    target.mTvGTargetprofitSub = Utils.findRequiredViewAsType(source, R.id.tv_gtargetprofit_sub, "field 'mTvGTargetprofitSub'", TextView.class);
    target.mEtGTargetprofitValue = Utils.findRequiredViewAsType(source, R.id.tv_gtargetprofit_value, "field 'mEtGTargetprofitValue'", EditText.class);
    target.mTvGTargetprofitAdd = Utils.findRequiredViewAsType(source, R.id.tv_gtargetprofit_add, "field 'mTvGTargetprofitAdd'", TextView.class);
    target.mTvBuyFxUp = Utils.findRequiredViewAsType(source, R.id.tv_fxbuyup, "field 'mTvBuyFxUp'", TextView.class);
    target.mTvBuyFxDown = Utils.findRequiredViewAsType(source, R.id.tv_fxbuydown, "field 'mTvBuyFxDown'", TextView.class);
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    target.mTvGuaDanAction = Utils.findRequiredViewAsType(source, R.id.tv_guadan_action, "field 'mTvGuaDanAction'", TextView.class);
    target.mTvSlHint = Utils.findRequiredViewAsType(source, R.id.tv_stoploss_hint, "field 'mTvSlHint'", TextView.class);
    target.mTvTpHint = Utils.findRequiredViewAsType(source, R.id.tv_targetprofit_hint, "field 'mTvTpHint'", TextView.class);
    target.mTvCreateOrder = Utils.findRequiredViewAsType(source, R.id.tv_create_order, "field 'mTvCreateOrder'", TextView.class);
    target.mTvChiceTime = Utils.findRequiredViewAsType(source, R.id.tv_clicktime, "field 'mTvChiceTime'", TextView.class);
    target.mTvGVolSub = Utils.findRequiredViewAsType(source, R.id.tv_gvol_sub, "field 'mTvGVolSub'", TextView.class);
    target.mEtGVolValue = Utils.findRequiredViewAsType(source, R.id.tv_gvol_value, "field 'mEtGVolValue'", EditText.class);
    target.mTvGVolAdd = Utils.findRequiredViewAsType(source, R.id.tv_gvol_add, "field 'mTvGVolAdd'", TextView.class);
    target.mTvGTotal = Utils.findRequiredViewAsType(source, R.id.tv_gtotal_value, "field 'mTvGTotal'", TextView.class);
    target.mTvGVolMoney = Utils.findRequiredViewAsType(source, R.id.tv_gvolmoney, "field 'mTvGVolMoney'", TextView.class);
    target.mTvGSlHint = Utils.findRequiredViewAsType(source, R.id.tv_gstoploss_hint, "field 'mTvGSlHint'", TextView.class);
    target.mTvGTpHint = Utils.findRequiredViewAsType(source, R.id.tv_gtargetprofit_hint, "field 'mTvGTpHint'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", ScrollView.class);
    // The type comes from the class argument, not the field or id prefix: this id must resolve to
    // a LinearLayout, and a different root layout type would make the cast fail.
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", LinearLayout.class);
    target.tv_predict_profit = Utils.findRequiredViewAsType(source, R.id.tv_predict_profit, "field 'tv_predict_profit'", TextView.class);
    target.tv_predict_stoploss = Utils.findRequiredViewAsType(source, R.id.tv_predict_stoploss, "field 'tv_predict_stoploss'", TextView.class);
    target.tv_gspredict_profit = Utils.findRequiredViewAsType(source, R.id.tv_gspredict_profit, "field 'tv_gspredict_profit'", TextView.class);
    target.tv_gspredict_stoploss = Utils.findRequiredViewAsType(source, R.id.tv_gspredict_stoploss, "field 'tv_gspredict_stoploss'", TextView.class);
    // This is the last lookup; construction completes, and the binding becomes usable by the
    // caller, only once every lookup above has succeeded.
    target.hori_scrollview = Utils.findRequiredViewAsType(source, R.id.hori_scrollview, "field 'hori_scrollview'", HorizontalScrollView.class);
  }

  /**
   * Subclasses that override this must call it, since only this method drops the activity's view
   * references; it is meant to run once, typically when the activity is being torn down.
   */
  @Override
  @CallSuper
  public void unbind() {
    KChartDetailActivity target = this.target;
    // A second call finds the target already null and fails fast instead of silently doing
    // nothing, which exposes double-release paths in the caller.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so that the object no longer holds the activity
    // even while the field clearing below runs.
    this.target = null;

    // Every field set in the constructor is nulled here, so a view that is later added to the
    // binding has to be added to both lists or it stays referenced after unbind.
    target.mTvTitle = null;
    target.mFinish = null;
    target.ivRight = null;
    target.ivIntro = null;
    target.ivBs = null;
    target.viewPager = null;
    target.slidingTab = null;
    target.mLlTitle = null;
    target.mElHq = null;
    target.mTvTrade = null;
    target.mTvGuaDan = null;
    target.mElTrade = null;
    target.mElGuadan = null;
    target.mFlTrade = null;
    target.mFlGuadan = null;
    target.mTvCurrentPrice = null;
    target.mTvCurrentPr = null;
    target.mTvCurrentRatio = null;
    target.mTvOpen = null;
    target.mTvHighest = null;
    target.mTvClose = null;
    target.mTvLowest = null;
    target.tv_risk_tip = null;
    target.mTvTradeSub = null;
    target.mEtTradeValue = null;
    target.mTvTradeAdd = null;
    target.mTvTotalValue = null;
    target.mTvMoney = null;
    target.mTvStoplossSub = null;
    target.mEtStoplossValue = null;
    target.mTvStoplossAdd = null;
    target.mTvTargetprofitSub = null;
    target.mEtTargetprofitValue = null;
    target.mTvTargetprofitAdd = null;
    target.mTvBuyUp = null;
    target.mTvBuyDown = null;
    target.mTvGTradeSub = null;
    target.mEtGTradeValue = null;
    target.mTvGTradeAdd = null;
    target.mTvGMoney = null;
    target.mTvGStoplossSub = null;
    target.mEtGStoplossValue = null;
    target.mTvGStoplossAdd = null;
    target.mTvGTargetprofitSub = null;
    target.mEtGTargetprofitValue = null;
    target.mTvGTargetprofitAdd = null;
    target.mTvBuyFxUp = null;
    target.mTvBuyFxDown = null;
    target.mLlBottom = null;
    target.mTvGuaDanAction = null;
    target.mTvSlHint = null;
    target.mTvTpHint = null;
    target.mTvCreateOrder = null;
    target.mTvChiceTime = null;
    target.mTvGVolSub = null;
    target.mEtGVolValue = null;
    target.mTvGVolAdd = null;
    target.mTvGTotal = null;
    target.mTvGVolMoney = null;
    target.mTvGSlHint = null;
    target.mTvGTpHint = null;
    target.scrollView = null;
    target.rlRoot = null;
    target.tv_predict_profit = null;
    target.tv_predict_stoploss = null;
    target.tv_gspredict_profit = null;
    target.tv_gspredict_stoploss = null;
    target.hori_scrollview = null;
  }
}
