/*
 * Wires the fragment's twelve annotated view fields to views found by id in the inflated layout,
 * and sets them back to null on unbind. The constructor fills the fields and unbind clears them.
 * Because the fields are cleared, the fragment's cross-line listener checks for null. Butter
 * Knife's findRequired helpers throw if an id is missing from the layout.
 */
package cn.brirevio.artist.ui.fragment.doucmentary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.widget.MyListView;
import cn.ixrelor.quote.chart.candle.LoopChart;
import cn.ixrelor.quote.chart.candle.MonthBarChart;
import cn.ixrelor.quote.chart.cross.KCrossLineView;

public class DocumentaryStatFragment_ViewBinding implements Unbinder {
  private DocumentaryStatFragment target;

  @UiThread
  public DocumentaryStatFragment_ViewBinding(DocumentaryStatFragment target, View source) {
    this.target = target;

    target.monthBarChart = Utils.findRequiredViewAsType(source, R.id.month_bar_chart, "field 'monthBarChart'", MonthBarChart.class);
    target.barCrossInfoView = Utils.findRequiredViewAsType(source, R.id.barCrossInfoView, "field 'barCrossInfoView'", LinearLayout.class);
    target.barCrossLine = Utils.findRequiredViewAsType(source, R.id.bar_cross_line, "field 'barCrossLine'", KCrossLineView.class);
    target.tvBarTime = Utils.findRequiredViewAsType(source, R.id.tv_bar_time, "field 'tvBarTime'", TextView.class);
    target.tvBarEarn = Utils.findRequiredViewAsType(source, R.id.tv_bar_earn, "field 'tvBarEarn'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MyListView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_trade_stat, "field 'mViewPager'", ViewPager.class);
    target.indicator1 = Utils.findRequiredView(source, R.id.indicator1, "field 'indicator1'");
    target.indicator2 = Utils.findRequiredView(source, R.id.indicator2, "field 'indicator2'");
    target.tvChooseMonth = Utils.findRequiredViewAsType(source, R.id.tv_choose_month, "field 'tvChooseMonth'", TextView.class);
    target.tvChooseYear = Utils.findRequiredViewAsType(source, R.id.tv_choose_year, "field 'tvChooseYear'", TextView.class);
    target.loopchart = Utils.findRequiredViewAsType(source, R.id.loopchart, "field 'loopchart'", LoopChart.class);
  }

  /**
   * A second unbind throws because target is cleared before the fields are reset. After unbind,
   * every bound field of the fragment is null.
   */
  @Override
  @CallSuper
  public void unbind() {
    DocumentaryStatFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.monthBarChart = null;
    target.barCrossInfoView = null;
    target.barCrossLine = null;
    target.tvBarTime = null;
    target.tvBarEarn = null;
    target.listview = null;
    target.mViewPager = null;
    target.indicator1 = null;
    target.indicator2 = null;
    target.tvChooseMonth = null;
    target.tvChooseYear = null;
    target.loopchart = null;
  }
}
