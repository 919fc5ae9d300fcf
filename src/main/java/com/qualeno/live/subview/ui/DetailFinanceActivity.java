/*
 * Shows the detail page of one economic calendar entry. It reads a key and title from the
 * launching intent and asks the presenter to load data for that key. When the presenter calls back
 * setData, the screen is filled in four steps in order: the digest header, the reminder icon
 * state, the trend line chart, and the descriptive detail text. The digest item is kept in
 * mCurrentItem, so taps on the reminder icon can check the release time and add a calendar
 * reminder. The chart proxy must be built in doInitData before the request is sent, since the
 * chart step hands its data to it.
 */
package com.qualeno.live.subview.ui;

import android.support.annotation.Keep;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixrelor.quote.chart.KChartView;
import cn.ixrelor.quote.chart.cross.KCrossLineView;
import cn.ixrelor.quote.chart.proxy.TrendLineProxy;
import cn.ixrelor.quote.entity.FinanceItemsInfo;
import cn.ixrelor.quote.util.KDateUtil;

import com.qualeno.baseui.base.BaseActivity;
import com.qualeno.baseui.customView.IconView;
import com.qualeno.baseui.widget.TitleBar;
import com.qualeno.helper.utils.analytics.EventTracker;
import com.qualeno.helper.utils.toast.ToastUtils;
import com.qualeno.imageloader.ImageLoader;
import com.qualeno.imageloader.WscnImageView;
import com.qualeno.live.R;
import com.qualeno.live.reminder.CalendarReminderHelper;
import com.qualeno.live.subview.view.CalendarDetailView;
import com.qualeno.live.subview.model.CalendarDetailInfo;
import com.qualeno.live.subview.model.CalendarDetailRespBean;
import com.qualeno.live.subview.model.CalendarItemBean;
import com.qualeno.live.subview.presenter.CalendarDetailPresenter;

import java.util.List;

/**
 * Activity acting as its own CalendarDetailView, so the presenter returned by doGetPresenter
 * delivers loaded data straight into setData.
 */
@Keep
public class DetailFinanceActivity extends BaseActivity<CalendarDetailView, CalendarDetailPresenter> implements View.OnClickListener,CalendarDetailView {

    @BindView(R.id.titleBar)
    TitleBar titleBar;

    @BindView(R.id.importance1)
    IconView importance1;

    @BindView(R.id.importance2)
    IconView importance2;

    @BindView(R.id.importance3)
    IconView importance3;

    @BindView(R.id.iv_remind)
    IconView ivRemind;

    @BindView(R.id.iv_country)
    WscnImageView ivCountry;

    @BindView(R.id.tv_country_name)
    TextView tvCountryName;

    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.tv_content)
    TextView tvContent;

    @BindView(R.id.tv_actual)
    TextView tvActual;

    @BindView(R.id.tv_forecast)
    TextView tvForecast;

    @BindView(R.id.tv_previous)
    TextView tvPrevious;

    @BindView(R.id.tv_start_time)
    TextView tvStartTime;

    @BindView(R.id.tv_end_time)
    TextView tvEndTime;

    @BindView(R.id.tv_intro)
    TextView tvIntro;

    @BindView(R.id.focus_reason)
    TextView focus_reason;

    @BindView(R.id.data_paraphrase)
    TextView data_paraphrase;

    @BindView(R.id.data_influence)
    TextView data_influence;

    @BindView(R.id.ll_trendline)
    LinearLayout ll_trendline;

    @BindView(R.id.fl_trendline)
    FrameLayout fl_trendline;


    @BindView(R.id.chart_view)
    KChartView chartView;

    @BindView(R.id.cross_line)
    KCrossLineView crossLineView;

    /**
     * Digest of the loaded entry; null until setData runs, and onClick ignores reminder taps while
     * it is null.
     */
    private CalendarItemBean mCurrentItem;

    /**
     * Lookup key from the intent extra "key", passed to the presenter in requestData.
     */
    private String key;

    private String title;


    /**
     * Chart proxy created in doInitData; initChartView passes the point list to it, so it must
     * exist before data arrives.
     */
    TrendLineProxy mProxy;

    @Override
    public int doGetContentViewId() {
        return R.layout.activity_detail_finance;
    }

    @Override
    public void doInitSubViews(View root) {
        super.doInitSubViews(root);
        // Binding comes first because every view field used later is filled by this call.
        ButterKnife.bind(this, root);
        key = getIntent().getStringExtra("key");
        title = getIntent().getStringExtra("title");
    }


    @Override
    public void doInitData() {
        super.doInitData();
        titleBar.setTitle(title);

        crossLineView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mProxy = new TrendLineProxy(this, chartView);
        mProxy.setCrossLineView(crossLineView);
        // The proxy is wired to the cross line view and to the chart's parent container, then
        // installed on the chart, all before any data is loaded.
        mProxy.setParentView((ViewGroup) chartView.getParent());
        chartView.setChartProxy(mProxy);


        // The request goes out only after the proxy exists, because the response path ends in
        // mProxy.setLineDatas.
        requestData(key);
        ivRemind.setOnClickListener(this);
    }

    /**
     * Picks the reminder icon glyph and color. An unknown or already past release time gives the
     * disabled glyph, an existing reminder for the item id gives the solid highlighted glyph, and
     * otherwise the empty glyph is shown.
     */
    private void setRemindColor(CalendarItemBean itemBean) {
        int timeType = getTimeType(itemBean);
        if (timeType == 0 || timeType == 2) {
            ivRemind.setText(getString(R.string.icon_forbide_add_reminder));
            ivRemind.setTextColor(ContextCompat.getColor(this, R.color.day_mode_time_author));
        } else if (CalendarReminderHelper.hasReminder(String.valueOf(itemBean.id))) {
            ivRemind.setText(getString(R.string.icon_add_reminder_solid));
            ivRemind.setTextColor(ContextCompat.getColor(this, R.color.day_mode_text_color_1482f0));
        } else {
            ivRemind.setText(getString(R.string.icon_add_reminder_empty));
            ivRemind.setTextColor(ContextCompat.getColor(this, R.color.day_mode_time_author));
        }
    }

    // 0: release time unknown, 2: released more than five minutes ago, 1: otherwise
    private int getTimeType(CalendarItemBean itemBean) {
        // Timestamps are in seconds; zero or negative means no release time is known.
        if (itemBean.timestamp <= 0) {
            return 0;
        } else if ((System.currentTimeMillis() / 1000 - itemBean.timestamp) / 60 > 5) {
            return 2;
        }
        return 1;
    }

    @Override
    protected CalendarDetailPresenter doGetPresenter() {
        return new CalendarDetailPresenter();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_remind) {
            if (mCurrentItem == null) {
                return;
            }
            // Type 2 and type 0 each show a toast and stop; only type 1 goes on to tracking and
            // the reminder.
            int timeType = getTimeType(mCurrentItem);
            if (timeType == 2) {
                ToastUtils.showToast("已公布，不能添加日历提醒");
                return;
            } else if (timeType == 0) {
                ToastUtils.showToast("未确定公布时间");
                return;
            }
            EventTracker.trackEvent(this, "calendar_interaction", "添加提醒");
            // The reminder is added only when the permission check returns true; the icon view is
            // passed along with the item.
            if (CalendarReminderHelper.checkPermission(this)) {
                CalendarReminderHelper.addReminder(mCurrentItem, ivRemind);
            }
        }
    }

    /**
     * A null digest leaves the header views unchanged.
     */
    private void initDigest(CalendarItemBean itemBean) {
        if (itemBean != null) {
            ImageLoader.load(itemBean.flagURL, ivCountry, R.drawable.wscn_default_placeholder);
            tvCountryName.setText(itemBean.country);
            tvTime.setText(KDateUtil.getLong2tDateStr(itemBean.timestamp, "yyyy-MM-dd HH:mm"));
            tvContent.setText(itemBean.title);
            setImportance(itemBean);
            tvActual.setText(itemBean.actual);
            tvForecast.setText(itemBean.forecast);
            tvPrevious.setText(itemBean.previous);
        }

    }

    /**
     * Colors the three importance icons. A value of 1 lights only the first with the ffd700 color
     * and greys the others with e6e6e6, 2 lights the first two, and 3 or 0 color all three with
     * e62e2e. Any other value leaves the current colors as they are.
     */
    private void setImportance(CalendarItemBean itemBean) {
        if (itemBean.importance == 1) {
            importance1.setTextColor(ContextCompat.getColor(this, R.color.day_mode_color_ffd700));
            importance2.setTextColor(ContextCompat.getColor(this, R.color.day_mode_color_e6e6e6));
            importance3.setTextColor(ContextCompat.getColor(this, R.color.day_mode_color_e6e6e6));
        } else if (itemBean.importance == 2) {
            importance1.setTextColor(ContextCompat.getColor(this, R.color.day_mode_color_ffd700));
            importance2.setTextColor(ContextCompat.getColor(this, R.color.day_mode_color_ffd700));
            importance3.setTextColor(ContextCompat.getColor(this, R.color.day_mode_color_e6e6e6));
        } else if (itemBean.importance == 3 || itemBean.importance == 0) {
            importance1.setTextColor(ContextCompat.getColor(this, R.color.day_mode_color_e62e2e));
            importance2.setTextColor(ContextCompat.getColor(this, R.color.day_mode_color_e62e2e));
            importance3.setTextColor(ContextCompat.getColor(this, R.color.day_mode_color_e62e2e));
        }
    }

    /**
     * Hides both trend line containers when there are no points; otherwise shows them, labels the
     * date range and hands the list to the proxy.
     */
    public void initChartView(List<FinanceItemsInfo> items) {
        if (items == null || items.isEmpty()) {
            ll_trendline.setVisibility(View.GONE);
            fl_trendline.setVisibility(View.GONE);
        } else {
            ll_trendline.setVisibility(View.VISIBLE);
            fl_trendline.setVisibility(View.VISIBLE);
            // The start label is taken from the last element and the end label from the first, so
            // the list is treated as newest first.
            String startDateString = KDateUtil.getLong2tDateStr(items.get(items.size() - 1).timestamp, "yyyy-MM-dd");
            String endDateString = KDateUtil.getLong2tDateStr(items.get(0).timestamp, "yyyy-MM-dd");

            tvStartTime.setText(startDateString);
            tvEndTime.setText(endDateString);
            mProxy.setLineDatas(items);
        }

    }

    /**
     * Builds the intro line from next release time, publishing body, frequency and statistical
     * method, each but the last followed by " | ", and renders it through Html.fromHtml. A null
     * field is concatenated as the text "null".
     */
    public void initDetail(CalendarDetailInfo detailInfo) {
        if (detailInfo != null) {
            String nextTime = KDateUtil.getLong2tDateStr(detailInfo.next_fab_time, "MM-dd HH:mm") + " | ";
            String organization = detailInfo.public_organization + " | ";
            String frequency = detailInfo.release_frequency + " | ";
            String statistical_method = detailInfo.statistical_method;

            tvIntro.setText(Html.fromHtml("下次公布时间：" + nextTime + "数据公布机构：" + organization + "发布频率： " + frequency + "统计方法：" + statistical_method));
            data_influence.setText(detailInfo.data_influence);
            data_paraphrase.setText(detailInfo.data_paraphrase);
            focus_reason.setText(detailInfo.focus_reason);
        }
    }

    /**
     * Runs the steps in a fixed order inside one try block. An exception in any step, such as a
     * null digest reaching getTimeType through setRemindColor, is swallowed and skips the
     * remaining steps, while earlier steps stay applied.
     */
    @Override
    public void setData(CalendarDetailRespBean respBean) {
        try {
            initDigest(respBean.digest);
            // mCurrentItem is set after the header is filled and before the icon state is computed
            // from it.
            mCurrentItem = respBean.digest;
            setRemindColor(mCurrentItem);
            initChartView(respBean.items);
            initDetail(respBean.detail);
        } catch (Exception ignore) {
        }
    }

    /**
     * Forwards the key to the presenter; results come back through setData.
     */
    public void requestData(String key) {
        mPresenter.loadData(key);
    }
}
