/*
 * Binds the activity's views by id from a root view and clears them again. The one-argument
 * constructor uses the activity window's decor view as that root; the two-argument constructor
 * looks up each @BindView field of DetailFinancev2Activity and assigns it, and unbind sets every
 * one of those fields and the stored target back to null. Because the fields are assigned directly
 * by name from this class, they must keep their names and must not become private in the activity.
 */
package com.qualeno.live.activity;

import com.qualeno.live.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.base.widget.CTitleBar;
import cn.ixrelor.quote.chart.KChartView;
import cn.ixrelor.quote.chart.cross.KCrossLineView;


public class DetailFinancev2Activity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields were bound; set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private DetailFinancev2Activity target;

  @UiThread
  public DetailFinancev2Activity_ViewBinding(DetailFinancev2Activity target) {
    // The decor view is the window's root, so every view inflated into the activity's content lies
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailFinancev2Activity_ViewBinding(DetailFinancev2Activity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing under the source
    // view or the view has another type, so a layout change that drops or retypes one of these
    // views stops binding at once instead of leaving a null field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.c_titlebar, "field 'titleBar'", CTitleBar.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.importance1 = Utils.findRequiredViewAsType(source, R.id.importance1, "field 'importance1'", ImageView.class);
    target.importance2 = Utils.findRequiredViewAsType(source, R.id.importance2, "field 'importance2'", ImageView.class);
    target.importance3 = Utils.findRequiredViewAsType(source, R.id.importance3, "field 'importance3'", ImageView.class);
    target.ivRemind = Utils.findRequiredViewAsType(source, R.id.iv_remind, "field 'ivRemind'", ImageView.class);
    target.ivCountry = Utils.findRequiredViewAsType(source, R.id.iv_country, "field 'ivCountry'", ImageView.class);
    target.tvCountryName = Utils.findRequiredViewAsType(source, R.id.tv_country_name, "field 'tvCountryName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvActual = Utils.findRequiredViewAsType(source, R.id.tv_actual, "field 'tvActual'", TextView.class);
    target.tvForecast = Utils.findRequiredViewAsType(source, R.id.tv_forecast, "field 'tvForecast'", TextView.class);
    target.tvPrevious = Utils.findRequiredViewAsType(source, R.id.tv_previous, "field 'tvPrevious'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvPublicOrganization = Utils.findRequiredViewAsType(source, R.id.tv_public_organization, "field 'tvPublicOrganization'", TextView.class);
    target.tvReleaseFrequency = Utils.findRequiredViewAsType(source, R.id.tv_release_frequency, "field 'tvReleaseFrequency'", TextView.class);
    target.focus_reason = Utils.findRequiredViewAsType(source, R.id.focus_reason, "field 'focus_reason'", TextView.class);
    target.data_paraphrase = Utils.findRequiredViewAsType(source, R.id.data_paraphrase, "field 'data_paraphrase'", TextView.class);
    target.data_influence = Utils.findRequiredViewAsType(source, R.id.data_influence, "field 'data_influence'", TextView.class);
    target.ll_trendline = Utils.findRequiredViewAsType(source, R.id.ll_trendline, "field 'll_trendline'", LinearLayout.class);
    target.fl_trendline = Utils.findRequiredViewAsType(source, R.id.fl_trendline, "field 'fl_trendline'", FrameLayout.class);
    // The chart and its cross-line overlay are bound here and later joined by the activity's
    // TrendLineProxy; mProxy itself gets no binding.
    target.chartView = Utils.findRequiredViewAsType(source, R.id.chart_view, "field 'chartView'", KChartView.class);
    target.crossLineView = Utils.findRequiredViewAsType(source, R.id.cross_line, "field 'crossLineView'", KCrossLineView.class);
    target.ll_data_paraphrase = Utils.findRequiredViewAsType(source, R.id.ll_data_paraphrase, "field 'll_data_paraphrase'", LinearLayout.class);
    target.ll_focus_reason = Utils.findRequiredViewAsType(source, R.id.ll_focus_reason, "field 'll_focus_reason'", LinearLayout.class);
    target.ll_public_organization = Utils.findRequiredViewAsType(source, R.id.ll_public_organization, "field 'll_public_organization'", LinearLayout.class);
    target.ll_release_frequency = Utils.findRequiredViewAsType(source, R.id.ll_release_frequency, "field 'll_release_frequency'", LinearLayout.class);
    target.ivClock = Utils.findRequiredViewAsType(source, R.id.iv_clock, "field 'ivClock'", ImageView.class);
    target.tvTimeNew = Utils.findRequiredViewAsType(source, R.id.tv_time_new, "field 'tvTimeNew'", TextView.class);
    target.ivCountryNew = Utils.findRequiredViewAsType(source, R.id.iv_country_new, "field 'ivCountryNew'", ImageView.class);
    target.tvJinZhi = Utils.findRequiredViewAsType(source, R.id.tvJinZhi, "field 'tvJinZhi'", TextView.class);
    target.tvYuQi = Utils.findRequiredViewAsType(source, R.id.tvYuQi, "field 'tvYuQi'", TextView.class);
    target.tvQianZhi = Utils.findRequiredViewAsType(source, R.id.tvQianZhi, "field 'tvQianZhi'", TextView.class);
    target.ivStar = Utils.findRequiredViewAsType(source, R.id.iv_star, "field 'ivStar'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local before clearing the field, so the view fields can still be
    // reset after this binding no longer refers to the activity.
    DetailFinancev2Activity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is reset to null so the activity no longer holds its views; activity code
    // that touches them after this sees null.
    target.titleBar = null;
    target.tvTitle2 = null;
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
    target.tvPublicOrganization = null;
    target.tvReleaseFrequency = null;
    target.focus_reason = null;
    target.data_paraphrase = null;
    target.data_influence = null;
    target.ll_trendline = null;
    target.fl_trendline = null;
    target.chartView = null;
    target.crossLineView = null;
    target.ll_data_paraphrase = null;
    target.ll_focus_reason = null;
    target.ll_public_organization = null;
    target.ll_release_frequency = null;
    target.ivClock = null;
    target.tvTimeNew = null;
    target.ivCountryNew = null;
    target.tvJinZhi = null;
    target.tvYuQi = null;
    target.tvQianZhi = null;
    target.ivStar = null;
  }
}
