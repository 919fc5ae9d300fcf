/*
 * Shows the detail screen for one calendar item passed in the intent. initDatas reads the
 * "wscn_ticker", "title" and "item" extras and fills the top digest straight from the item. It
 * then wires a TrendLineProxy to the chart and cross-line views and asks the presenter for the
 * detail and for the history. The presenter answers through onDetailSucc, which fills the text
 * sections, and onGetHistory, which fills the trend chart and its date range. getTimeType sorts
 * the item by publish time, and that result decides both the reminder bell's icon and what a tap
 * on the bell does.
 */
package cn.brirevio.artist.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.brirevio.artist.R;
import cn.brirevio.artist.model.calendar.CalendarDetailResponse;
import cn.brirevio.artist.model.calendar.CalendarItem;
import cn.brirevio.artist.mvp.StrategyContract;
import cn.brirevio.artist.tools.ContentProviderHelper;
import cn.brirevio.base.GlideImageLoader;
import cn.brirevio.base.baseui.BaseParentActivity;
import cn.brirevio.base.system.ToastUtils;
import cn.brirevio.base.widget.CTitleBar;
import cn.ixrelor.quote.chart.KChartView;
import cn.ixrelor.quote.chart.cross.KCrossLineView;
import cn.ixrelor.quote.chart.proxy.TrendLineProxy;
import cn.ixrelor.quote.entity.CalendarHistoryResponse;
import cn.ixrelor.quote.util.KDateUtil;

import java.util.List;

public class DetailFinanceActivity extends BaseParentActivity<StrategyContract.CalendarDetailPresenter> implements View.OnClickListener, StrategyContract.ICalendarDetailView {

    @BindView(R.id.c_titlebar)
    CTitleBar titleBar;
    @BindView(R.id.iv_remind)
    ImageView ivRemind;
    @BindView(R.id.iv_country)
    ImageView ivCountry;
    @BindView(R.id.ll_public_organization)
    LinearLayout ll_public_organization;
    @BindView(R.id.ll_release_frequency)
    LinearLayout ll_release_frequency;
    @BindView(R.id.ll_trendline)
    LinearLayout ll_trendline;
    @BindView(R.id.fl_trendline)
    FrameLayout fl_trendline;
    @BindView(R.id.cross_line)
    KCrossLineView crossLineView;
    @BindView(R.id.chart_view)
    KChartView chartView;

    @BindView(R.id.ll_data_paraphrase)
    LinearLayout ll_data_paraphrase;
    @BindView(R.id.ll_focus_reason)
    LinearLayout ll_focus_reason;

    @BindView(R.id.importance1)
    ImageView importance1;
    @BindView(R.id.importance2)
    ImageView importance2;
    @BindView(R.id.importance3)
    ImageView importance3;

    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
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
    @BindView(R.id.tv_public_organization)
    TextView tvPublicOrganization;
    @BindView(R.id.tv_release_frequency)
    TextView tvReleaseFrequency;

    @BindView(R.id.focus_reason)
    TextView focus_reason;
    @BindView(R.id.data_paraphrase)
    TextView data_paraphrase;
    @BindView(R.id.data_influence)
    TextView data_influence;


    /**
     * Ticker read from the intent and used as the key for both the detail request and the history
     * request.
     */
    private String wscn_ticker;

    private String title;
    /**
     * Stays null when the intent has no "item" extra; initDigest and onClick both check for that
     * case.
     */
    private CalendarItem mCurrentItem;
    /**
     * Created in initDatas before either request is sent, so it is already set when onGetHistory
     * uses it.
     */
    TrendLineProxy mProxy;

    @Override
    public void onDetailSucc(CalendarDetailResponse.DetailFinanceContent content) {
        // A null response is ignored, and the detail section keeps whatever the layout shows by
        // default.
        if (content == null) {
            return;
        }
        // An exception inside initDetail is caught and dropped, so views filled before the throw
        // keep their new values and the rest stay unchanged.
        try {
            initDetail(content);
        } catch (Exception e) {

        }
    }
    @Override
    protected StrategyContract.CalendarDetailPresenter createPresenter() {
        return new StrategyContract.CalendarDetailPresenter();
    }

    @Override
    public void onDetailFail() {

    }

    @Override
    public void onGetHistory(CalendarHistoryResponse histroys) {
        if (histroys.data==null){
            return;
        }

        CalendarHistoryResponse.HistoryDataListInfo data = histroys.data;
        if (data == null) {
            return;
        }
        List<CalendarHistoryResponse.HistoryInfo> items = data.getItems();
        // An empty or missing list hides both the chart header row and the chart frame instead of
        // drawing an empty chart.
        if (data.getItems() == null || items.isEmpty()) {
            ll_trendline.setVisibility(View.GONE);
            fl_trendline.setVisibility(View.GONE);
        } else {
            ll_trendline.setVisibility(View.VISIBLE);
            fl_trendline.setVisibility(View.VISIBLE);
            // The start date comes from the last element and the end date from the first, so the
            // range only reads in order when the items are newest first.
            String startTime = KDateUtil.getLong2tDateStr(items.get(items.size() - 1).getObservation_date(), "yyyy-MM-dd");
            String endTime = KDateUtil.getLong2tDateStr(items.get(0).getObservation_date(), "yyyy-MM-dd");
            tvStartTime.setText(startTime);
            tvEndTime.setText(endTime);
            // The proxy receives the same list that supplied the date labels above.
            mProxy.setLineDatas(items);
        }

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_detail_finance;
    }


    @Override
    public void initDatas(Bundle savedInstanceState) {
        wscn_ticker = getIntent().getStringExtra("wscn_ticker");
        title = getIntent().getStringExtra("title");
        // The title text comes from the "title" extra, not from the item.
        tvTitle2.setText(title);
        mCurrentItem = (CalendarItem) getIntent().getSerializableExtra("item");
        // A null item returns early, which leaves the digest views unfilled and the bell at its
        // layout default.
        initDigest(mCurrentItem);
        // The cross-line view is switched to a software layer before the proxy is attached to it.
        crossLineView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mProxy = new TrendLineProxy(this, chartView);
        mProxy.setCrossLineView(crossLineView);
        // The chart's parent is passed as well as the chart itself, so the proxy has the
        // containing group to work with.
        mProxy.setParentView((ViewGroup) chartView.getParent());
        chartView.setChartProxy(mProxy);
        // Both requests go out only after the proxy is fully attached, so a fast history reply
        // still finds a chart ready to draw.
        requestData(wscn_ticker);
        mPresenter.reqHistory(wscn_ticker);
        ivRemind.setOnClickListener(this);
    }


    @Override
    public void setListener() {
        // Only button 2 is handled, and it closes the screen; other title buttons do nothing here.
        titleBar.setOnClickListener(new CTitleBar.OnTitleButtonClickListener() {
            @Override
            public void onTitleButtonClicked(int button) {
                if (button == 2) {
                    finish();
                }
            }
        });
    }

    /**
     * Type 0 (no time) and type 2 (already published) always show the unusable bell. For type 1,
     * the stored reminders are checked by item id to pick the lit or the gray bell.
     */
    private void setRemindColor(CalendarItem item) {
        int timeType = getTimeType(item);
        if (timeType == 0 || timeType == 2) {
            //时间不确定，或者已公布
            ivRemind.setImageResource(R.mipmap.ic_remind_bell_unuse);
        } else {
            //查询数据库
            if (ContentProviderHelper.isAddReminder(String.valueOf(item.id))) {
                //已经添加提醒
                ivRemind.setImageResource(R.mipmap.ic_remind_bell_light);
            } else {
                ivRemind.setImageResource(R.mipmap.ic_remind_bell_gray);
            }
        }
    }

    // 0: no publish time, 2: published more than five minutes ago, 1: otherwise
    private int getTimeType(CalendarItem item) {
        // A zero or negative public_date is read as no publish time.
        if (item.public_date <= 0) {
            return 0;
        }
        // Both sides are in seconds, so public_date must be in seconds. Integer division rounds
        // down: a gap of 359 s gives 5 minutes and type 1, while 360 s gives 6 minutes and type 2.
        // A future date gives a negative gap and so also type 1.
        long currentTime = System.currentTimeMillis() / 1000;
        long lastTime = currentTime - item.public_date;
        long minute = lastTime / 60;
        if (minute > 5) {
            return 2;
        }
        return 1;
    }

    @Override
    public void onClick(View v) {
        // Only the bell is handled here; other views registered with this listener fall through.
        switch (v.getId()) {
            case R.id.iv_remind:
                // Nothing happens when the screen was opened without its item.
                if (mCurrentItem != null) {
                    int timeType = getTimeType(mCurrentItem);
                    // Type 2 and type 0 only show a message. Only type 1 goes on to add a
                    // reminder.
                    if (timeType == 2) {
                        ToastUtils.showToast("已公布，不能添加日历提醒");
                    } else if (timeType == 0) {
                        ToastUtils.showToast("未确定公布时间");
                    } else {
                        // The reminder is added only when the permission check passes. Otherwise
                        // nothing more happens in this branch.
                        if (ContentProviderHelper.checkPermission(this)) {
                            // The bell view is passed along with the item, so the helper can use
                            // it after adding the reminder.
                            ContentProviderHelper.addReminder(mCurrentItem, ivRemind);
                        }
                    }
                }
                break;
        }
    }

    private void initDigest(CalendarItem digest) {
        if (digest == null) {
            return;
        }
        GlideImageLoader.showImage(this, digest.flag_uri, ivCountry);
        tvCountryName.setText(digest.country);
        // The publish time is shown with minutes, while the history range above shows dates only.
        tvTime.setText(KDateUtil.getLong2tDateStr(digest.public_date, "yyyy-MM-dd HH:mm"));
        tvContent.setText(digest.title);
        setImportance(digest);
        tvActual.setText(digest.actual);
        tvForecast.setText(digest.forecast);
        tvPrevious.setText(digest.previous);
        // The bell is set last, after the texts, using the same item.
        setRemindColor(digest);

    }

    /**
     * Importance 0 lights all three stars, the same as 3. Any value outside 0 to 3 leaves the
     * stars as they were.
     */
    private void setImportance(CalendarItem item) {
        if (item.importance == 1) {
            importance1.setImageResource(R.mipmap.ic_star_light);
            importance2.setImageResource(R.mipmap.ic_star_gray);
            importance3.setImageResource(R.mipmap.ic_star_gray);
        } else if (item.importance == 2) {
            importance1.setImageResource(R.mipmap.ic_star_light);
            importance2.setImageResource(R.mipmap.ic_star_light);
            importance3.setImageResource(R.mipmap.ic_star_gray);
        } else if (item.importance == 3 || item.importance == 0) {
            importance1.setImageResource(R.mipmap.ic_star_light);
            importance2.setImageResource(R.mipmap.ic_star_light);
            importance3.setImageResource(R.mipmap.ic_star_light);
        }
    }

    public void initDetail(CalendarDetailResponse.DetailFinanceContent financeContent) {
        if (financeContent == null) {
            return;
        }
        // The label is set before the empty check. INVISIBLE, unlike GONE below, keeps the row's
        // space in the layout.
        tvUnit.setText("单位: " + financeContent.getUnit());
        if (TextUtils.isEmpty(financeContent.getUnit())) {
            tvUnit.setVisibility(View.INVISIBLE);
        }
        StringBuilder sb = new StringBuilder();
        sb.append("数据公布机构：")
                .append(financeContent.getOrganization_name() + " | ")
                .append("发布频率： ")
                .append(financeContent.getPeriod());
        // Each optional section hides both its text and its enclosing row when the value is empty,
        // so no label is left without content.
        if (TextUtils.isEmpty(financeContent.getParaphrase())) {
            data_paraphrase.setVisibility(View.GONE);
            ll_data_paraphrase.setVisibility(View.GONE);
        } else {
            data_paraphrase.setText(financeContent.getParaphrase());
        }
        if (TextUtils.isEmpty(financeContent.getFocus_reason())) {
            focus_reason.setVisibility(View.GONE);
            ll_focus_reason.setVisibility(View.GONE);
        } else {
            focus_reason.setText(financeContent.getFocus_reason());
        }
        if (TextUtils.isEmpty(financeContent.organization_name)) {
            tvPublicOrganization.setVisibility(View.GONE);
            ll_public_organization.setVisibility(View.GONE);
        } else {
            tvPublicOrganization.setText(financeContent.getOrganization_name());
        }
        if (TextUtils.isEmpty(financeContent.getPeriod())){
            tvReleaseFrequency.setVisibility(View.GONE);
            ll_release_frequency.setVisibility(View.GONE);
        }else{
            tvReleaseFrequency.setText(financeContent.getPeriod());
        }
    }

    /**
     * Public so the detail can be requested again for another ticker; it only forwards to the
     * presenter.
     */
    public void requestData(String ticker) {
        mPresenter.reqDetail(ticker);
    }
}
