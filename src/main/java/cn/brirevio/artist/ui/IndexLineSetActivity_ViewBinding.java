/*
 * Connects an IndexLineSetActivity to the views in its layout. The constructor looks up each
 * required view id under a root view and stores it, cast to its widget type, in a field of the
 * activity. unbind() later sets every one of those fields back to null. The views come in repeated
 * groups named MA, BOLL, RSI, MACD, KDJ, CCI and ATR, each with a header label, an icon, a row
 * container and an outer LinearLayout, plus parameter rows built from a label, a Sub view, an
 * EditText, an Add view and a range label. Binding must happen on the UI thread after the layout
 * is in place, and unbind() may run only once per instance.
 */
package cn.brirevio.artist.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.artist.R;
import cn.brirevio.base.widget.CTitleBar;

/**
 * Implements ButterKnife's Unbinder, so whoever holds this object can drop all view references
 * with one unbind() call. The only state this object keeps is the activity reference.
 */
public class IndexLineSetActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. It is non-null from construction until unbind(), and
   * null afterwards; unbind() relies on that null to detect a second call.
   */
  private IndexLineSetActivity target;

  /**
   * Entry point for a plain activity: the search root is the window's decor view, which contains
   * the layout passed to setContentView. If this runs before the layout is set, the ids are not
   * under the decor view and the first lookup throws.
   */
  @UiThread
  public IndexLineSetActivity_ViewBinding(IndexLineSetActivity target) {
    // Delegates to the two-argument constructor so the lookup sequence exists in one place.
    // Because the decor view is the top of the activity's view tree, any descendant id is
    // reachable from it.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view, so the same activity fields can be filled from a subtree
   * other than the whole window. It is marked for the UI thread because it reads views from the
   * hierarchy.
   */
  @UiThread
  public IndexLineSetActivity_ViewBinding(IndexLineSetActivity target, View source) {
    // The reference is stored before any lookup. If a lookup throws, the constructor fails and no
    // Unbinder is handed out, so this stored reference is never used for unbinding.
    this.target = target;

    // findRequiredViewAsType finds the id under source and casts the view to the given class. A
    // missing id or a view of another type raises IllegalStateException, and the message includes
    // the quoted description, such as field 'cTitlebar'. Lookups run top to bottom, so when one
    // fails, every field after it stays unassigned on the activity.
    target.cTitlebar = Utils.findRequiredViewAsType(source, R.id.c_titlebar, "field 'cTitlebar'", CTitleBar.class);
    // MA header: a label, an icon and the RelativeLayout row that holds them. The same tv, iv, rl
    // trio opens the BOLL, RSI, MACD, KDJ, CCI and ATR groups further down.
    target.tvMa = Utils.findRequiredViewAsType(source, R.id.tv_ma, "field 'tvMa'", TextView.class);
    target.ivMa = Utils.findRequiredViewAsType(source, R.id.iv_ma, "field 'ivMa'", ImageView.class);
    target.rlMa = Utils.findRequiredViewAsType(source, R.id.rl_ma, "field 'rlMa'", RelativeLayout.class);
    // First MA parameter row: a label, a Sub view, the EditText holding the value and an Add view.
    // The three MA parameter rows bind no RelativeLayout container, unlike every row in the other
    // groups except the CCI buy/sell row. Their range labels are bound later, starting at
    // tvMaParams1Range.
    target.tvMaParams1 = Utils.findRequiredViewAsType(source, R.id.tv_ma_params1, "field 'tvMaParams1'", TextView.class);
    target.tvMaParams1Sub = Utils.findRequiredViewAsType(source, R.id.tv_ma_params1_sub, "field 'tvMaParams1Sub'", TextView.class);
    // The EditText is the only editable widget in a parameter row. The Sub and Add views beside it
    // are bound as plain TextViews, and this class attaches no listener to them or to any other
    // view.
    target.etMaParams1Value = Utils.findRequiredViewAsType(source, R.id.et_ma_params1_value, "field 'etMaParams1Value'", EditText.class);
    target.tvMaParams1Add = Utils.findRequiredViewAsType(source, R.id.tv_ma_params1_add, "field 'tvMaParams1Add'", TextView.class);
    target.tvMaParams2 = Utils.findRequiredViewAsType(source, R.id.tv_ma_params2, "field 'tvMaParams2'", TextView.class);
    target.tvMaParams2Sub = Utils.findRequiredViewAsType(source, R.id.tv_ma_params2_sub, "field 'tvMaParams2Sub'", TextView.class);
    target.etMaParams2Value = Utils.findRequiredViewAsType(source, R.id.et_ma_params2_value, "field 'etMaParams2Value'", EditText.class);
    target.tvMaParams2Add = Utils.findRequiredViewAsType(source, R.id.tv_ma_params2_add, "field 'tvMaParams2Add'", TextView.class);
    target.tvMaParams3 = Utils.findRequiredViewAsType(source, R.id.tv_ma_params3, "field 'tvMaParams3'", TextView.class);
    target.tvMaParams3Sub = Utils.findRequiredViewAsType(source, R.id.tv_ma_params3_sub, "field 'tvMaParams3Sub'", TextView.class);
    target.etMaParams3Value = Utils.findRequiredViewAsType(source, R.id.et_ma_params3_value, "field 'etMaParams3Value'", EditText.class);
    target.tvMaParams3Add = Utils.findRequiredViewAsType(source, R.id.tv_ma_params3_add, "field 'tvMaParams3Add'", TextView.class);
    // Unlike the three parameter rows, the MA show row pairs a label with an ImageView inside a
    // RelativeLayout and has no EditText, Sub or Add view.
    target.tvMaShow = Utils.findRequiredViewAsType(source, R.id.tv_ma_show, "field 'tvMaShow'", TextView.class);
    target.ivMaShow = Utils.findRequiredViewAsType(source, R.id.iv_ma_show, "field 'ivMaShow'", ImageView.class);
    target.rlMaShow = Utils.findRequiredViewAsType(source, R.id.rl_ma_show, "field 'rlMaShow'", RelativeLayout.class);
    // Outer LinearLayout of the MA group, bound after the group's rows. Each group's outer
    // LinearLayout is likewise looked up after that group's rows (llBoll, llRsi, llMacd, llKdj,
    // llCci, llAtr).
    target.llMa = Utils.findRequiredViewAsType(source, R.id.ll_ma, "field 'llMa'", LinearLayout.class);
    // BOLL group: the header trio, then two parameter rows, line and wide. Each row uses the
    // five-view pattern of show label, Sub, EditText, Add and RelativeLayout.
    target.tvBoll = Utils.findRequiredViewAsType(source, R.id.tv_boll, "field 'tvBoll'", TextView.class);
    target.ivBoll = Utils.findRequiredViewAsType(source, R.id.iv_boll, "field 'ivBoll'", ImageView.class);
    target.rlBoll = Utils.findRequiredViewAsType(source, R.id.rl_boll, "field 'rlBoll'", RelativeLayout.class);
    target.tvBollLineShow = Utils.findRequiredViewAsType(source, R.id.tv_boll_line_show, "field 'tvBollLineShow'", TextView.class);
    target.tvBollLineSub = Utils.findRequiredViewAsType(source, R.id.tv_boll_line_sub, "field 'tvBollLineSub'", TextView.class);
    target.etBollLineValue = Utils.findRequiredViewAsType(source, R.id.et_boll_line_value, "field 'etBollLineValue'", EditText.class);
    target.tvBollLineAdd = Utils.findRequiredViewAsType(source, R.id.tv_boll_line_add, "field 'tvBollLineAdd'", TextView.class);
    // The row container is looked up after the views it holds. Each lookup searches from source on
    // its own, so the order within a row changes only which missing id is reported first.
    target.rlBollLineShow = Utils.findRequiredViewAsType(source, R.id.rl_boll_line_show, "field 'rlBollLineShow'", RelativeLayout.class);
    target.tvBollWideShow = Utils.findRequiredViewAsType(source, R.id.tv_boll_wide_show, "field 'tvBollWideShow'", TextView.class);
    target.tvBollWideSub = Utils.findRequiredViewAsType(source, R.id.tv_boll_wide_sub, "field 'tvBollWideSub'", TextView.class);
    target.etBollWideValue = Utils.findRequiredViewAsType(source, R.id.et_boll_wide_value, "field 'etBollWideValue'", EditText.class);
    target.tvBollWideAdd = Utils.findRequiredViewAsType(source, R.id.tv_boll_wide_add, "field 'tvBollWideAdd'", TextView.class);
    target.rlBollWideShow = Utils.findRequiredViewAsType(source, R.id.rl_boll_wide_show, "field 'rlBollWideShow'", RelativeLayout.class);
    target.llBoll = Utils.findRequiredViewAsType(source, R.id.ll_boll, "field 'llBoll'", LinearLayout.class);
    // RSI group: the header trio, then three parameter rows (fast, slow and a plain RSI row), each
    // in the five-view pattern, then llRsi.
    target.tvRsi = Utils.findRequiredViewAsType(source, R.id.tv_rsi, "field 'tvRsi'", TextView.class);
    target.ivRsi = Utils.findRequiredViewAsType(source, R.id.iv_rsi, "field 'ivRsi'", ImageView.class);
    target.rlRsi = Utils.findRequiredViewAsType(source, R.id.rl_rsi, "field 'rlRsi'", RelativeLayout.class);
    // Fast RSI row. Its range label, tvFastRsiShowRange, is not bound here but in the block of
    // range labels below.
    target.tvFastRsiShow = Utils.findRequiredViewAsType(source, R.id.tv_fast_rsi_show, "field 'tvFastRsiShow'", TextView.class);
    target.tvFastRsiSub = Utils.findRequiredViewAsType(source, R.id.tv_fast_rsi_sub, "field 'tvFastRsiSub'", TextView.class);
    target.etFastRsiValue = Utils.findRequiredViewAsType(source, R.id.et_fast_rsi_value, "field 'etFastRsiValue'", EditText.class);
    target.tvFastRsiAdd = Utils.findRequiredViewAsType(source, R.id.tv_fast_rsi_add, "field 'tvFastRsiAdd'", TextView.class);
    target.rlFastRsiShow = Utils.findRequiredViewAsType(source, R.id.rl_fast_rsi_show, "field 'rlFastRsiShow'", RelativeLayout.class);
    target.tvSlowRsiShow = Utils.findRequiredViewAsType(source, R.id.tv_slow_rsi_show, "field 'tvSlowRsiShow'", TextView.class);
    target.tvSlowRsiSub = Utils.findRequiredViewAsType(source, R.id.tv_slow_rsi_sub, "field 'tvSlowRsiSub'", TextView.class);
    target.etSlowRsiValue = Utils.findRequiredViewAsType(source, R.id.et_slow_rsi_value, "field 'etSlowRsiValue'", EditText.class);
    target.tvSlowRsiAdd = Utils.findRequiredViewAsType(source, R.id.tv_slow_rsi_add, "field 'tvSlowRsiAdd'", TextView.class);
    target.rlSlowRsiShow = Utils.findRequiredViewAsType(source, R.id.rl_slow_rsi_show, "field 'rlSlowRsiShow'", RelativeLayout.class);
    target.tvRsiShow = Utils.findRequiredViewAsType(source, R.id.tv_rsi_show, "field 'tvRsiShow'", TextView.class);
    target.tvRsiSub = Utils.findRequiredViewAsType(source, R.id.tv_rsi_sub, "field 'tvRsiSub'", TextView.class);
    target.etRsiValue = Utils.findRequiredViewAsType(source, R.id.et_rsi_value, "field 'etRsiValue'", EditText.class);
    target.tvRsiAdd = Utils.findRequiredViewAsType(source, R.id.tv_rsi_add, "field 'tvRsiAdd'", TextView.class);
    target.rlRsiShow = Utils.findRequiredViewAsType(source, R.id.rl_rsi_show, "field 'rlRsiShow'", RelativeLayout.class);
    target.llRsi = Utils.findRequiredViewAsType(source, R.id.ll_rsi, "field 'llRsi'", LinearLayout.class);
    // MACD group: laid out exactly like the RSI group, with a header trio, fast, slow and plain
    // rows, and llMacd.
    target.tvMacd = Utils.findRequiredViewAsType(source, R.id.tv_macd, "field 'tvMacd'", TextView.class);
    target.ivMacd = Utils.findRequiredViewAsType(source, R.id.iv_macd, "field 'ivMacd'", ImageView.class);
    target.rlMacd = Utils.findRequiredViewAsType(source, R.id.rl_macd, "field 'rlMacd'", RelativeLayout.class);
    target.tvFastMacdShow = Utils.findRequiredViewAsType(source, R.id.tv_fast_macd_show, "field 'tvFastMacdShow'", TextView.class);
    target.tvFastMacdSub = Utils.findRequiredViewAsType(source, R.id.tv_fast_macd_sub, "field 'tvFastMacdSub'", TextView.class);
    target.etFastMacdValue = Utils.findRequiredViewAsType(source, R.id.et_fast_macd_value, "field 'etFastMacdValue'", EditText.class);
    target.tvFastMacdAdd = Utils.findRequiredViewAsType(source, R.id.tv_fast_macd_add, "field 'tvFastMacdAdd'", TextView.class);
    target.rlFastMacdShow = Utils.findRequiredViewAsType(source, R.id.rl_fast_macd_show, "field 'rlFastMacdShow'", RelativeLayout.class);
    target.tvSlowMacdShow = Utils.findRequiredViewAsType(source, R.id.tv_slow_macd_show, "field 'tvSlowMacdShow'", TextView.class);
    target.tvSlowMacdSub = Utils.findRequiredViewAsType(source, R.id.tv_slow_macd_sub, "field 'tvSlowMacdSub'", TextView.class);
    target.etSlowMacdValue = Utils.findRequiredViewAsType(source, R.id.et_slow_macd_value, "field 'etSlowMacdValue'", EditText.class);
    target.tvSlowMacdAdd = Utils.findRequiredViewAsType(source, R.id.tv_slow_macd_add, "field 'tvSlowMacdAdd'", TextView.class);
    target.rlSlowMacdShow = Utils.findRequiredViewAsType(source, R.id.rl_slow_macd_show, "field 'rlSlowMacdShow'", RelativeLayout.class);
    target.tvMacdShow = Utils.findRequiredViewAsType(source, R.id.tv_macd_show, "field 'tvMacdShow'", TextView.class);
    target.tvMacdSub = Utils.findRequiredViewAsType(source, R.id.tv_macd_sub, "field 'tvMacdSub'", TextView.class);
    target.etMacdValue = Utils.findRequiredViewAsType(source, R.id.et_macd_value, "field 'etMacdValue'", EditText.class);
    target.tvMacdAdd = Utils.findRequiredViewAsType(source, R.id.tv_macd_add, "field 'tvMacdAdd'", TextView.class);
    target.rlMacdShow = Utils.findRequiredViewAsType(source, R.id.rl_macd_show, "field 'rlMacdShow'", RelativeLayout.class);
    target.llMacd = Utils.findRequiredViewAsType(source, R.id.ll_macd, "field 'llMacd'", LinearLayout.class);
    // KDJ group: the same header, three rows and outer container as RSI and MACD.
    target.tvKdj = Utils.findRequiredViewAsType(source, R.id.tv_kdj, "field 'tvKdj'", TextView.class);
    target.ivKdj = Utils.findRequiredViewAsType(source, R.id.iv_kdj, "field 'ivKdj'", ImageView.class);
    target.rlKdj = Utils.findRequiredViewAsType(source, R.id.rl_kdj, "field 'rlKdj'", RelativeLayout.class);
    target.tvFastKdjShow = Utils.findRequiredViewAsType(source, R.id.tv_fast_kdj_show, "field 'tvFastKdjShow'", TextView.class);
    target.tvFastKdjSub = Utils.findRequiredViewAsType(source, R.id.tv_fast_kdj_sub, "field 'tvFastKdjSub'", TextView.class);
    target.etFastKdjValue = Utils.findRequiredViewAsType(source, R.id.et_fast_kdj_value, "field 'etFastKdjValue'", EditText.class);
    target.tvFastKdjAdd = Utils.findRequiredViewAsType(source, R.id.tv_fast_kdj_add, "field 'tvFastKdjAdd'", TextView.class);
    target.rlFastKdjShow = Utils.findRequiredViewAsType(source, R.id.rl_fast_kdj_show, "field 'rlFastKdjShow'", RelativeLayout.class);
    target.tvSlowKdjShow = Utils.findRequiredViewAsType(source, R.id.tv_slow_kdj_show, "field 'tvSlowKdjShow'", TextView.class);
    target.tvSlowKdjSub = Utils.findRequiredViewAsType(source, R.id.tv_slow_kdj_sub, "field 'tvSlowKdjSub'", TextView.class);
    target.etSlowKdjValue = Utils.findRequiredViewAsType(source, R.id.et_slow_kdj_value, "field 'etSlowKdjValue'", EditText.class);
    target.tvSlowKdjAdd = Utils.findRequiredViewAsType(source, R.id.tv_slow_kdj_add, "field 'tvSlowKdjAdd'", TextView.class);
    target.rlSlowKdjShow = Utils.findRequiredViewAsType(source, R.id.rl_slow_kdj_show, "field 'rlSlowKdjShow'", RelativeLayout.class);
    target.tvKdjShow = Utils.findRequiredViewAsType(source, R.id.tv_kdj_show, "field 'tvKdjShow'", TextView.class);
    target.tvKdjSub = Utils.findRequiredViewAsType(source, R.id.tv_kdj_sub, "field 'tvKdjSub'", TextView.class);
    target.etKdjValue = Utils.findRequiredViewAsType(source, R.id.et_kdj_value, "field 'etKdjValue'", EditText.class);
    target.tvKdjAdd = Utils.findRequiredViewAsType(source, R.id.tv_kdj_add, "field 'tvKdjAdd'", TextView.class);
    target.rlKdjShow = Utils.findRequiredViewAsType(source, R.id.rl_kdj_show, "field 'rlKdjShow'", RelativeLayout.class);
    target.llKdj = Utils.findRequiredViewAsType(source, R.id.ll_kdj, "field 'llKdj'", LinearLayout.class);
    // Buy/sell row in the five-view pattern. It is bound after llKdj and has no header trio or
    // outer LinearLayout of its own in this list.
    target.tvBuySellShow = Utils.findRequiredViewAsType(source, R.id.tv_buy_sell_show, "field 'tvBuySellShow'", TextView.class);
    target.tvBuySellSub = Utils.findRequiredViewAsType(source, R.id.tv_buy_sell_sub, "field 'tvBuySellSub'", TextView.class);
    target.etBuySellValue = Utils.findRequiredViewAsType(source, R.id.et_buy_sell_value, "field 'etBuySellValue'", EditText.class);
    target.tvBuySellAdd = Utils.findRequiredViewAsType(source, R.id.tv_buy_sell_add, "field 'tvBuySellAdd'", TextView.class);
    target.rlBuySellShow = Utils.findRequiredViewAsType(source, R.id.rl_buy_sell_show, "field 'rlBuySellShow'", RelativeLayout.class);
    // Range labels, one TextView per parameter row, are bound together here rather than next to
    // their rows. tvCciShowRange is looked up before any other CCI view, and tvAtrShowRange comes
    // last of all, after llAtr.
    target.tvBollLineRange = Utils.findRequiredViewAsType(source, R.id.tv_boll_line_range, "field 'tvBollLineRange'", TextView.class);
    target.tvBollWideRange = Utils.findRequiredViewAsType(source, R.id.tv_boll_wide_range, "field 'tvBollWideRange'", TextView.class);
    target.tvMaParams1Range = Utils.findRequiredViewAsType(source, R.id.tv_ma_params1_range, "field 'tvMaParams1Range'", TextView.class);
    target.tvMaParams2Range = Utils.findRequiredViewAsType(source, R.id.tv_ma_params2_range, "field 'tvMaParams2Range'", TextView.class);
    target.tvMaParams3Range = Utils.findRequiredViewAsType(source, R.id.tv_ma_params3_range, "field 'tvMaParams3Range'", TextView.class);
    target.tvFastRsiShowRange = Utils.findRequiredViewAsType(source, R.id.tv_fast_rsi_show_range, "field 'tvFastRsiShowRange'", TextView.class);
    target.tvSlowRsiShowRange = Utils.findRequiredViewAsType(source, R.id.tv_slow_rsi_show_range, "field 'tvSlowRsiShowRange'", TextView.class);
    target.tvFastMacdShowRange = Utils.findRequiredViewAsType(source, R.id.tv_fast_macd_show_range, "field 'tvFastMacdShowRange'", TextView.class);
    target.tvSlowMacdShowRange = Utils.findRequiredViewAsType(source, R.id.tv_slow_macd_show_range, "field 'tvSlowMacdShowRange'", TextView.class);
    target.tvMacdShowRange = Utils.findRequiredViewAsType(source, R.id.tv_macd_show_range, "field 'tvMacdShowRange'", TextView.class);
    target.tvCciShowRange = Utils.findRequiredViewAsType(source, R.id.tv_cci_show_range, "field 'tvCciShowRange'", TextView.class);
    target.tvFastKdjShowRange = Utils.findRequiredViewAsType(source, R.id.tv_fast_kdj_show_range, "field 'tvFastKdjShowRange'", TextView.class);
    target.tvSlowKdjShowRange = Utils.findRequiredViewAsType(source, R.id.tv_slow_kdj_show_range, "field 'tvSlowKdjShowRange'", TextView.class);
    target.tvKdjShowRange = Utils.findRequiredViewAsType(source, R.id.tv_kdj_show_range, "field 'tvKdjShowRange'", TextView.class);
    target.tvBuySellShowRange = Utils.findRequiredViewAsType(source, R.id.tv_buy_sell_show_range, "field 'tvBuySellShowRange'", TextView.class);
    // CCI buy/sell row: its range label comes first, then Sub, EditText and Add. It binds no show
    // label and no RelativeLayout, unlike the buy/sell row above.
    target.tvCciBuySellShowRange = Utils.findRequiredViewAsType(source, R.id.tv_cci_buy_sell_show_range, "field 'tvCciBuySellShowRange'", TextView.class);
    target.tvCciBuySellSub = Utils.findRequiredViewAsType(source, R.id.tv_cci_buy_sell_sub, "field 'tvCciBuySellSub'", TextView.class);
    target.etCciBuySellValue = Utils.findRequiredViewAsType(source, R.id.et_cci_buy_sell_value, "field 'etCciBuySellValue'", EditText.class);
    target.tvCciBuySellAdd = Utils.findRequiredViewAsType(source, R.id.tv_cci_buy_sell_add, "field 'tvCciBuySellAdd'", TextView.class);
    // CCI group: the header trio, a single parameter row in the five-view pattern, and llCci.
    target.tvCci = Utils.findRequiredViewAsType(source, R.id.tv_cci, "field 'tvCci'", TextView.class);
    target.ivCci = Utils.findRequiredViewAsType(source, R.id.iv_cci, "field 'ivCci'", ImageView.class);
    target.rlCci = Utils.findRequiredViewAsType(source, R.id.rl_cci, "field 'rlCci'", RelativeLayout.class);
    target.tvCciShow = Utils.findRequiredViewAsType(source, R.id.tv_cci_show, "field 'tvCciShow'", TextView.class);
    target.tvCciSub = Utils.findRequiredViewAsType(source, R.id.tv_cci_sub, "field 'tvCciSub'", TextView.class);
    target.etCciValue = Utils.findRequiredViewAsType(source, R.id.et_cci_value, "field 'etCciValue'", EditText.class);
    target.tvCciAdd = Utils.findRequiredViewAsType(source, R.id.tv_cci_add, "field 'tvCciAdd'", TextView.class);
    target.rlCciShow = Utils.findRequiredViewAsType(source, R.id.rl_cci_show, "field 'rlCciShow'", RelativeLayout.class);
    target.llCci = Utils.findRequiredViewAsType(source, R.id.ll_cci, "field 'llCci'", LinearLayout.class);
    // ATR group: the header trio, one parameter row and llAtr. The row's range label is the final
    // lookup in the constructor.
    target.tvAtr = Utils.findRequiredViewAsType(source, R.id.tv_atr, "field 'tvAtr'", TextView.class);
    target.ivAtr = Utils.findRequiredViewAsType(source, R.id.iv_atr, "field 'ivAtr'", ImageView.class);
    target.rlAtr = Utils.findRequiredViewAsType(source, R.id.rl_atr, "field 'rlAtr'", RelativeLayout.class);
    target.tvAtrShow = Utils.findRequiredViewAsType(source, R.id.tv_atr_show, "field 'tvAtrShow'", TextView.class);
    target.tvAtrSub = Utils.findRequiredViewAsType(source, R.id.tv_atr_sub, "field 'tvAtrSub'", TextView.class);
    target.etAtrValue = Utils.findRequiredViewAsType(source, R.id.et_atr_value, "field 'etAtrValue'", EditText.class);
    target.tvAtrAdd = Utils.findRequiredViewAsType(source, R.id.tv_atr_add, "field 'tvAtrAdd'", TextView.class);
    // The reset label is a required view like all the others. Its place among the ATR views only
    // sets where it falls in the lookup order.
    target.tvReset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tvReset'", TextView.class);
    target.rlAtrShow = Utils.findRequiredViewAsType(source, R.id.rl_atr_show, "field 'rlAtrShow'", RelativeLayout.class);
    target.llAtr = Utils.findRequiredViewAsType(source, R.id.ll_atr, "field 'llAtr'", LinearLayout.class);
    // Final lookup. Once it returns, every field above has been assigned and the activity can use
    // them.
    target.tvAtrShowRange = Utils.findRequiredViewAsType(source, R.id.tv_atr_show_range, "field 'tvAtrShowRange'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local lets the instance field be cleared first while the view fields are still
    // reached through the local.
    IndexLineSetActivity target = this.target;
    // A null target means unbind() has already run, so a second call fails fast instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing here drops this binding's own hold on the activity and marks the instance as spent
    // for the check above.
    this.target = null;

    // Every field assigned by the constructor is set back to null here, in the same order. A field
    // added to the constructor must also be added here, or the activity keeps a reference to that
    // view after unbind().
    target.cTitlebar = null;
    target.tvMa = null;
    target.ivMa = null;
    target.rlMa = null;
    target.tvMaParams1 = null;
    target.tvMaParams1Sub = null;
    target.etMaParams1Value = null;
    target.tvMaParams1Add = null;
    target.tvMaParams2 = null;
    target.tvMaParams2Sub = null;
    target.etMaParams2Value = null;
    target.tvMaParams2Add = null;
    target.tvMaParams3 = null;
    target.tvMaParams3Sub = null;
    target.etMaParams3Value = null;
    target.tvMaParams3Add = null;
    target.tvMaShow = null;
    target.ivMaShow = null;
    target.rlMaShow = null;
    // Clearing follows the binding order group by group, so the MA group's outer container is
    // released last among the MA views, just as it was bound last.
    target.llMa = null;
    target.tvBoll = null;
    target.ivBoll = null;
    target.rlBoll = null;
    target.tvBollLineShow = null;
    target.tvBollLineSub = null;
    target.etBollLineValue = null;
    target.tvBollLineAdd = null;
    target.rlBollLineShow = null;
    target.tvBollWideShow = null;
    target.tvBollWideSub = null;
    target.etBollWideValue = null;
    target.tvBollWideAdd = null;
    target.rlBollWideShow = null;
    target.llBoll = null;
    target.tvRsi = null;
    target.ivRsi = null;
    target.rlRsi = null;
    target.tvFastRsiShow = null;
    target.tvFastRsiSub = null;
    target.etFastRsiValue = null;
    target.tvFastRsiAdd = null;
    target.rlFastRsiShow = null;
    target.tvSlowRsiShow = null;
    target.tvSlowRsiSub = null;
    target.etSlowRsiValue = null;
    target.tvSlowRsiAdd = null;
    target.rlSlowRsiShow = null;
    target.tvRsiShow = null;
    target.tvRsiSub = null;
    target.etRsiValue = null;
    target.tvRsiAdd = null;
    target.rlRsiShow = null;
    target.llRsi = null;
    target.tvMacd = null;
    target.ivMacd = null;
    target.rlMacd = null;
    target.tvFastMacdShow = null;
    target.tvFastMacdSub = null;
    target.etFastMacdValue = null;
    target.tvFastMacdAdd = null;
    target.rlFastMacdShow = null;
    target.tvSlowMacdShow = null;
    target.tvSlowMacdSub = null;
    target.etSlowMacdValue = null;
    target.tvSlowMacdAdd = null;
    target.rlSlowMacdShow = null;
    target.tvMacdShow = null;
    target.tvMacdSub = null;
    target.etMacdValue = null;
    target.tvMacdAdd = null;
    target.rlMacdShow = null;
    target.llMacd = null;
    target.tvKdj = null;
    target.ivKdj = null;
    target.rlKdj = null;
    target.tvFastKdjShow = null;
    target.tvFastKdjSub = null;
    target.etFastKdjValue = null;
    target.tvFastKdjAdd = null;
    target.rlFastKdjShow = null;
    target.tvSlowKdjShow = null;
    target.tvSlowKdjSub = null;
    target.etSlowKdjValue = null;
    target.tvSlowKdjAdd = null;
    target.rlSlowKdjShow = null;
    target.tvKdjShow = null;
    target.tvKdjSub = null;
    target.etKdjValue = null;
    target.tvKdjAdd = null;
    target.rlKdjShow = null;
    target.llKdj = null;
    target.tvBuySellShow = null;
    target.tvBuySellSub = null;
    target.etBuySellValue = null;
    target.tvBuySellAdd = null;
    target.rlBuySellShow = null;
    // Range labels are cleared after the buy/sell row, matching where they sit in the constructor
    // rather than next to their rows.
    target.tvBollLineRange = null;
    target.tvBollWideRange = null;
    target.tvMaParams1Range = null;
    target.tvMaParams2Range = null;
    target.tvMaParams3Range = null;
    target.tvFastRsiShowRange = null;
    target.tvSlowRsiShowRange = null;
    target.tvFastMacdShowRange = null;
    target.tvSlowMacdShowRange = null;
    target.tvMacdShowRange = null;
    target.tvCciShowRange = null;
    target.tvFastKdjShowRange = null;
    target.tvSlowKdjShowRange = null;
    target.tvKdjShowRange = null;
    target.tvBuySellShowRange = null;
    target.tvCciBuySellShowRange = null;
    // The CCI buy/sell row's Sub, EditText and Add are cleared right after the range labels, just
    // as they were bound.
    target.tvCciBuySellSub = null;
    target.etCciBuySellValue = null;
    target.tvCciBuySellAdd = null;
    target.tvCci = null;
    target.ivCci = null;
    target.rlCci = null;
    target.tvCciShow = null;
    target.tvCciSub = null;
    target.etCciValue = null;
    target.tvCciAdd = null;
    target.rlCciShow = null;
    target.llCci = null;
    target.tvAtr = null;
    target.ivAtr = null;
    target.rlAtr = null;
    target.tvAtrShow = null;
    target.tvAtrSub = null;
    target.etAtrValue = null;
    target.tvAtrAdd = null;
    // tvReset is cleared at the same position it was bound, among the ATR row's views.
    target.tvReset = null;
    target.rlAtrShow = null;
    target.llAtr = null;
    // Last field. After this the activity holds none of the views bound above, and this binding no
    // longer refers to the activity.
    target.tvAtrShowRange = null;
  }
}
