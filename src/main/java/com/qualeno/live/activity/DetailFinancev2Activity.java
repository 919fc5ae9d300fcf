/*
 * Shows the detail page for one financial-calendar entry passed in through the launching Intent.
 * initDatas fills the header values and the reminder bell from that entry, wires a TrendLineProxy
 * to the chart, and asks the presenter for the entry's detail and history by category id. The view
 * callbacks onReqFinaceDataDetailSucc, onReqHistoryDataSucc and onReqHistoryDataFail receive the
 * results. The bell's state comes from getTimeType, and adding a reminder sets a flag that finish
 * turns into RESULT_OK for the caller.
 */
package com.qualeno.live.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.brirevio.artist.data.calendar.FanacialHistoryItemInfo;
import cn.brirevio.artist.model.calendar.FinancialDataItemInfo;
import cn.brirevio.artist.tools.ContentProviderHelper;
import cn.brirevio.artist.utils.CountryUtils;
import cn.brirevio.base.GlideImageLoader;
import cn.brirevio.base.baseui.BaseParentActivity;
import cn.brirevio.base.widget.CTitleBar;
import cn.ixrelor.quote.chart.KChartView;
import cn.ixrelor.quote.chart.cross.KCrossLineView;
import cn.ixrelor.quote.chart.proxy.TrendLineProxy;
import cn.ixrelor.quote.entity.HistoryInfo;

import com.qualeno.live.R;
import com.qualeno.live.model.FinancialDetailItemInfo;
import com.qualeno.live.mvp.LiveContracts;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class DetailFinancev2Activity extends BaseParentActivity<LiveContracts.FinancialDataDetailPresenter> implements LiveContracts.FinancialDataDetailView {


    @BindView(R.color.green_tag_price_color)
    CTitleBar titleBar;
    @BindView(R.color.pstsTabSelectTextColor)
    KChartView chartView;
    @BindView(R.color.day_mode_color_c2cfd7)
    FrameLayout fl_trendline;
    @BindView(2131493818)
    TextView tvReleaseFrequency;
    @BindView(2131493718)
    TextView tvCountryName;
    @BindView(2131493856)
    TextView tvTitle2;

    @BindView(2131493853)
    TextView tvTime;
    @BindView(R.color.pickerview_wheelview_textcolor_out)
    ImageView importance1;
    @BindView(cn.brirevio.artist.R.color.post_candle_tjz_color)
    ImageView importance2;
    @BindView(R.color.primary_dark_material_dark)
    ImageView importance3;
    @BindView(R.color.umeng_socialize_text_title)
    ImageView ivRemind;
    @BindView(R.color.switch_thumb_normal_material_light)
    ImageView ivCountry;

    @BindView(R.color.text_open_blue)
    TextView data_paraphrase;
    @BindView(com.fenlafen.news.R.color.text_normal_bg)
    TextView data_influence;
    @BindView(com.fenlafen.news.R.color.subscribe_item_text_color_pressed)
    KCrossLineView crossLineView;
    @BindView(2131493335)
    LinearLayout ll_trendline;

    @BindView(R.color.switch_thumb_disabled_material_light)
    ImageView ivClock;
    @BindView(com.fenlafen.news.R.color.textSec)
    ImageView ivCountryNew;
    @BindView(2131493854)
    TextView tvTimeNew;
    @BindView(2131493665)
    TextView tvQianZhi;
    @BindView(2131493670)
    TextView tvYuQi;
    @BindView(2131493662)
    TextView tvJinZhi;
    @BindView(cn.brirevio.artist.R.color.window_background_color_level)
    ImageView ivStar;


    @BindView(2131493671)
    TextView tvActual;
    @BindView(2131493748)
    TextView tvForecast;
    @BindView(2131493806)
    TextView tvPrevious;
    @BindView(2131493844)
    TextView tvStartTime;
    @BindView(2131493730)
    TextView tvEndTime;
    @BindView(com.fenlafen.news.R.color.day_mode_text_color_888888)
    TextView focus_reason;
    @BindView(2131493715)
    TextView tvContent;
    @BindView(2131493814)
    TextView tvPublicOrganization;
    @BindView(2131493316)
    LinearLayout ll_public_organization;
    @BindView(2131493292)
    LinearLayout ll_data_paraphrase;
    @BindView(2131493296)
    LinearLayout ll_focus_reason;
    @BindView(2131493319)
    LinearLayout ll_release_frequency;


    /**
     * Chart helper created in initDatas only when an entry was passed; both requests are sent
     * after it exists, and onReqHistoryDataSucc feeds the trend points into it.
     */
    TrendLineProxy mProxy;
    /**
     * Set once a reminder is added from the bell; finish then reports RESULT_OK instead of leaving
     * the default result.
     */
    private boolean isNeedRefresh = false;

    protected boolean isTranslucent() {
        return true;
    }

    @Override
    protected LiveContracts.FinancialDataDetailPresenter createPresenter() {
        return new LiveContracts.FinancialDataDetailPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_detail_finance;
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        // The entry is read as a Serializable extra keyed by the simple name of
        // FinancialDataItemInfo; when it is absent the screen stays unfilled and no request is
        // made.
        Intent intent = getIntent();
        FinancialDataItemInfo itemInfo = (FinancialDataItemInfo) intent.getSerializableExtra(FinancialDataItemInfo.class.getSimpleName());
        if (itemInfo != null) {
            tvTitle2.setText("" + itemInfo.getTitle());
            crossLineView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            // The proxy is given the cross-line view and the chart's parent before it is set on
            // the chart, so it is complete when the chart starts using it.
            mProxy = new TrendLineProxy(this, chartView);
            mProxy.setCrossLineView(crossLineView);
            mProxy.setParentView((ViewGroup) chartView.getParent());
            chartView.setChartProxy(mProxy);

            // Evaluated before the category id check, though only the bell uses it.
            int datetype = getTimeType(itemInfo);
            // Empty actual, consensus or previous values are shown as "--".
            tvJinZhi.setText(TextUtils.isEmpty(itemInfo.getActual()) ? "--" : itemInfo.getActual());//今值
            tvYuQi.setText(TextUtils.isEmpty(itemInfo.getConsensus()) ? "--" : itemInfo.getConsensus());//预期
            tvQianZhi.setText(TextUtils.isEmpty(itemInfo.getPrevious()) ? "--" : itemInfo.getPrevious()); //前值
            GlideImageLoader.showImage(this,itemInfo.getStarImg(),ivStar);
            // Without a category id the method stops here: the bell keeps its layout image, the
            // country flag and release time stay unset, no detail or history is requested and the
            // bell gets no click handler.
            if (TextUtils.isEmpty(itemInfo.getCateId())) {
                return;
            }
            // Pending, unparsable and more-than-five-minutes-past releases get the unusable bell;
            // otherwise the bell is lit when ContentProviderHelper already holds a reminder for
            // this category id and grey when it does not.
            if (datetype == TimeType.TIME_NOT_YET || datetype == TimeType.TIME_INVALID) {
                ivClock.setImageResource(R.mipmap.ic_remind_bell_unuse);
            } else {
                if (ContentProviderHelper.isAddReminder(String.valueOf(itemInfo.getCateId()))) {
                    ivClock.setImageResource(R.mipmap.ic_remind_bell_light);
                } else {
                    ivClock.setImageResource(R.mipmap.ic_remind_bell_gray);
                }
            }

            // The flag URL is built by putting the country into the jinshi_img_country_host format
            // string; CountryUtils supplies a local resource that is passed to the loader
            // alongside it.
            String img = String.format(getResources().getString(R.string.jinshi_img_country_host), itemInfo.getCountry());
            GlideImageLoader.showImage(mActivity,img,ivCountryNew, CountryUtils.getCountryRes(itemInfo.getCountry()));
            // An empty datetime shows blank text here, unlike the "--" used for the values above.
            tvTimeNew.setText(TextUtils.isEmpty(itemInfo.getDatetime()) ? "" : itemInfo.getDatetime());

            // Both requests use the same category id and are answered through separate callbacks.
            mPresenter.reqFinaceDataDetail(itemInfo.getCateId());
            mPresenter.reqHistoryData(itemInfo.getCateId());
            ivClock.setOnClickListener(v -> {
                // A tap adds a reminder only when ContentProviderHelper.checkPermission passes,
                // and only then is the flag for finish set.
                if (ContentProviderHelper.checkPermission(mActivity)) {
                    ContentProviderHelper.addReminder(itemInfo, ivClock);
                    isNeedRefresh=true;
                }
            });
        }

    }

    @Override
    public void setListener() {
        titleBar.setOnClickListener(new CTitleBar.OnTitleButtonClickListener() {
            @Override
            public void onTitleButtonClicked(int buttonType) {
                // Only title-bar button type 2 closes the screen; other button types are ignored.
                if (buttonType == 2) {
                    finish();
                }
            }
        });
    }

    @Override
    public void finish() {
        // Without a reminder added during this visit the result is left as it was, which by
        // default is RESULT_CANCELED.
        if (isNeedRefresh) {
            setResult(Activity.RESULT_OK);
        }
        super.finish();
    }

    /**
     * 财历详情
     *
     * @param itemInfo
     */
    @Override
    public void onReqFinaceDataDetailSucc(FinancialDetailItemInfo itemInfo) {
        // Fills the frequency, institution, impact and explanation texts straight from the
        // response; the surrounding ll_ containers are not touched here.
        tvReleaseFrequency.setText(itemInfo.getFrequency());
        tvPublicOrganization.setText(itemInfo.getInstitutions());
        focus_reason.setText(itemInfo.getImpact());
        data_paraphrase.setText(itemInfo.getParaphrase());
    }

    @Override
    public void onReqHistoryDataSucc(List<FanacialHistoryItemInfo> historyDataItemInfo) {
        // A null or empty history is handled like a failed request, which hides the chart.
        if (historyDataItemInfo == null || historyDataItemInfo.isEmpty()) {
            onReqHistoryDataFail();
            return;
        }
        List<HistoryInfo> mHistoryInfos = new ArrayList<>();

        String datetime = historyDataItemInfo.get(0).getDatetime();
        // Keeps everything up to and including the first space, so a "yyyy-MM-dd HH:mm" value
        // gives the date plus a trailing space; with no space, indexOf gives -1 and the label is
        // empty.
        String startTimeStr = datetime.substring(0, datetime.indexOf(" ") + 1);//只取日期部分
        tvStartTime.setText("" + startTimeStr);

        // The start label comes from the first response item and the end label from the last, both
        // in response order, before the point list is reversed.
        String endTime = historyDataItemInfo.get(historyDataItemInfo.size() - 1).getDatetime();
        String endTimeStr = endTime.substring(0, endTime.indexOf(" ") + 1);//只取日期部分
        tvEndTime.setText("" + endTimeStr);


        // Each item becomes one chart point: actual and consensus as text, timestamp as the
        // observation date.
        for (FanacialHistoryItemInfo item : historyDataItemInfo) {
            HistoryInfo historyInfo = new HistoryInfo();
            historyInfo.setActual("" + item.getActual());
            historyInfo.setObservation_date(item.getTimestamp());
            historyInfo.setForecast("" + item.getConsensus());
            mHistoryInfos.add(historyInfo);
        }
        ll_trendline.setVisibility(View.VISIBLE);
        fl_trendline.setVisibility(View.VISIBLE);
        // The chart receives the points in reverse of the response order, so the last response
        // item becomes its first point; the containers are already visible when the data is set.
        Collections.reverse(mHistoryInfos);
        mProxy.setLineDatas(mHistoryInfos);
    }

    @Override
    public void onReqHistoryDataFail() {
        // Both chart containers are hidden, leaving only the text sections.
        ll_trendline.setVisibility(View.GONE);
        fl_trendline.setVisibility(View.GONE);
    }


    /**
     * 时间状态：只有1可以设置提醒，0和2显示不可用的铃铛
     */
    static class TimeType {
        //财历时间有效
        static final int TIME_VALID = 1;

        //财历时间无效
        static final int TIME_INVALID = 2;

        //待定
        static final int TIME_NOT_YET = 0;
    }

    //是否应该添加日历提醒
    //根据当前时间和财政日历
    //已过去超过5分钟为无效，待定、无时间或无法解析时为待定
    //其余为有效
    private int getTimeType(FinancialDataItemInfo itemInfo) {
        // An empty datetime falls through to TIME_NOT_YET at the end.
        if (!TextUtils.isEmpty(itemInfo.getDatetime())) {
            if (itemInfo.getDatetime().equals("待定")) {
                return TimeType.TIME_NOT_YET;
            }
            long currentTimeLong = System.currentTimeMillis();


            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");//设置日期格式
            try {
                // The date and time fields are joined with a space and parsed in the device's
                // default time zone; a ParseException also ends as TIME_NOT_YET.
                Date releaseTime = dateFormat.parse(itemInfo.getDate() + " " + itemInfo.getDatetime());// 开始时间

                // Both values are cut to whole seconds before subtracting, so a release still in
                // the future gives a negative difference.
                long diff = currentTimeLong / 1000 - releaseTime.getTime() / 1000;// 相差秒数

                // Integer division truncates toward zero: 359 seconds late gives 5 minutes and
                // stays valid, 360 gives 6 and is invalid, and any future release, with negative
                // minutes, is valid.
                long minutes = (diff) / (60);
                if (minutes > 5) {
                    return TimeType.TIME_INVALID;
                } else {
                    return TimeType.TIME_VALID;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }


        }
        return TimeType.TIME_NOT_YET;
    }
}
