/*
 * Binds DataStatFragment's sixteen view fields for ButterKnife and releases them again. The
 * constructor finds the summary charts, the cross-hair views, the statistic text fields, the
 * symbol list and the pull-to-refresh container in the inflated layout and stores each one on the
 * fragment. unbind clears them all so that the fragment no longer holds the views.
 */
package cn.brirevio.artist.ui.fragment.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.widget.MyListView;
import cn.ixrelor.quote.chart.cross.KCrossLineView;
import cn.ixrelor.quote.chart.other.ProfitLossBarView;
import cn.ixrelor.quote.chart.other.ProfitTrendLine;

import com.qualeno.baseui.widget.pulltorefresh.PullToRefreshAdapterView;

public class DataStatFragment_ViewBinding implements Unbinder {
  private DataStatFragment target;

  @UiThread
  public DataStatFragment_ViewBinding(DataStatFragment target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type throws at bind time, naming
    // the field in the message, instead of leaving a null field that would fail later in the
    // fragment's handlers.
    target.tradeOverview = Utils.findRequiredViewAsType(source, R.id.trade_overview, "field 'tradeOverview'", ProfitLossBarView.class);
    // The trend line and the cross-line view are bound separately; the fragment links them in
    // doInitSubViews, after this constructor has run.
    target.trendLine = Utils.findRequiredViewAsType(source, R.id.profit_line, "field 'trendLine'", ProfitTrendLine.class);
    target.crossline = Utils.findRequiredViewAsType(source, R.id.cross_line, "field 'crossline'", KCrossLineView.class);
    target.mCrossInfoView = Utils.findRequiredViewAsType(source, R.id.mCrossInfoView, "field 'mCrossInfoView'", LinearLayout.class);
    target.tv_line_time = Utils.findRequiredViewAsType(source, R.id.tv_line_time, "field 'tv_line_time'", TextView.class);
    target.tv_line_value = Utils.findRequiredViewAsType(source, R.id.tv_line_value, "field 'tv_line_value'", TextView.class);
    target.tvAveragePosTime = Utils.findRequiredViewAsType(source, R.id.tv_average_position_time, "field 'tvAveragePosTime'", TextView.class);
    target.tvMonthAverageTradeNum = Utils.findRequiredViewAsType(source, R.id.tv_month_average_trade_num, "field 'tvMonthAverageTradeNum'", TextView.class);
    target.tvMonthReturnRate = Utils.findRequiredViewAsType(source, R.id.tv_month_return_rate, "field 'tvMonthReturnRate'", TextView.class);
    target.tvMaxRetracement = Utils.findRequiredViewAsType(source, R.id.tv_max_retracement, "field 'tvMaxRetracement'", TextView.class);
    target.tv_yldd = Utils.findRequiredViewAsType(source, R.id.tv_yldd, "field 'tv_yldd'", TextView.class);
    target.tv_ksdd = Utils.findRequiredViewAsType(source, R.id.tv_ksdd, "field 'tv_ksdd'", TextView.class);
    target.tvSpread = Utils.findRequiredViewAsType(source, R.id.tv_spread, "field 'tvSpread'", TextView.class);
    target.tvTotalYield = Utils.findRequiredViewAsType(source, R.id.tv_total_yield, "field 'tvTotalYield'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MyListView.class);
    target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptrLayout, "field 'ptrLayout'", PullToRefreshAdapterView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataStatFragment target = this.target;
    // Unbinding twice throws; target is set to null before the fields are cleared, so any later
    // call sees the bindings as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is set back to null here, in the same order.
    target.tradeOverview = null;
    target.trendLine = null;
    target.crossline = null;
    target.mCrossInfoView = null;
    target.tv_line_time = null;
    target.tv_line_value = null;
    target.tvAveragePosTime = null;
    target.tvMonthAverageTradeNum = null;
    target.tvMonthReturnRate = null;
    target.tvMaxRetracement = null;
    target.tv_yldd = null;
    target.tv_ksdd = null;
    target.tvSpread = null;
    target.tvTotalYield = null;
    target.listView = null;
    target.ptrLayout = null;
  }
}
