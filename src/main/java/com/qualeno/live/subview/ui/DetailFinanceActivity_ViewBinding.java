/*
 * Connects DetailFinanceActivity's view fields to the inflated layout and clears them again. The
 * constructor looks up each view by id under the given root, checks its type, and writes it into
 * the matching field of the target. unbind sets every one of those fields back to null and drops
 * the target. The constructor has to run before the activity touches any bound view, and unbind
 * can succeed only once per instance.
 */
package com.qualeno.live.subview.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixrelor.quote.chart.KChartView;
import cn.ixrelor.quote.chart.cross.KCrossLineView;

import com.qualeno.baseui.customView.IconView;
import com.qualeno.baseui.widget.TitleBar;
import com.qualeno.imageloader.WscnImageView;
import com.qualeno.live.R;

public class DetailFinanceActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private DetailFinanceActivity target;

  /**
   * Must run on the UI thread.
   */
  @UiThread
  public DetailFinanceActivity_ViewBinding(DetailFinanceActivity target, View source) {
    this.target = target;

    // Each lookup is required: findRequiredViewAsType throws if the id is absent under source or
    // the view is not of the given class, naming the field in the message. The layout must
    // therefore contain every id listed here.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.importance1 = Utils.findRequiredViewAsType(source, R.id.importance1, "field 'importance1'", IconView.class);
    target.importance2 = Utils.findRequiredViewAsType(source, R.id.importance2, "field 'importance2'", IconView.class);
    target.importance3 = Utils.findRequiredViewAsType(source, R.id.importance3, "field 'importance3'", IconView.class);
    target.ivRemind = Utils.findRequiredViewAsType(source, R.id.iv_remind, "field 'ivRemind'", IconView.class);
    target.ivCountry = Utils.findRequiredViewAsType(source, R.id.iv_country, "field 'ivCountry'", WscnImageView.class);
    target.tvCountryName = Utils.findRequiredViewAsType(source, R.id.tv_country_name, "field 'tvCountryName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvActual = Utils.findRequiredViewAsType(source, R.id.tv_actual, "field 'tvActual'", TextView.class);
    target.tvForecast = Utils.findRequiredViewAsType(source, R.id.tv_forecast, "field 'tvForecast'", TextView.class);
    target.tvPrevious = Utils.findRequiredViewAsType(source, R.id.tv_previous, "field 'tvPrevious'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.focus_reason = Utils.findRequiredViewAsType(source, R.id.focus_reason, "field 'focus_reason'", TextView.class);
    target.data_paraphrase = Utils.findRequiredViewAsType(source, R.id.data_paraphrase, "field 'data_paraphrase'", TextView.class);
    target.data_influence = Utils.findRequiredViewAsType(source, R.id.data_influence, "field 'data_influence'", TextView.class);
    target.ll_trendline = Utils.findRequiredViewAsType(source, R.id.ll_trendline, "field 'll_trendline'", LinearLayout.class);
    target.fl_trendline = Utils.findRequiredViewAsType(source, R.id.fl_trendline, "field 'fl_trendline'", FrameLayout.class);
    target.chartView = Utils.findRequiredViewAsType(source, R.id.chart_view, "field 'chartView'", KChartView.class);
    target.crossLineView = Utils.findRequiredViewAsType(source, R.id.cross_line, "field 'crossLineView'", KCrossLineView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailFinanceActivity target = this.target;
    // A second call throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same 22 fields assigned in the constructor, so the activity no longer holds
    // references to those views.
    target.titleBar = null;
    target.importance1 = null;
    target.importance2 = null;
    target.importance3 = null;
    target.ivRemind = null;
    target.ivCountry = null;
    target.tvCountryName = null;
    target.tvTime = null;
    target.tvContent = null;
    target.tvActual = null;
    target.tvForecast = null;
    target.tvPrevious = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvIntro = null;
    target.focus_reason = null;
    target.data_paraphrase = null;
    target.data_influence = null;
    target.ll_trendline = null;
    target.fl_trendline = null;
    target.chartView = null;
    target.crossLineView = null;
  }
}
