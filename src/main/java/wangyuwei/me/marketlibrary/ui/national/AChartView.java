/*
 * A tabbed market chart for A-share securities that switches between intraday, five-day and
 * candlestick views. Tab indices map to chart modes: 0 is intraday, 1 is five-day, 2–4 are day,
 * week and month candles, and 5–8 are minute candles. selectTab stores the index, hides both
 * charts, shows the spinner and asks CandlePresenter for data. The presenter calls back into
 * setTrendData, setCandleData and the visibility setters. Subclasses supply the candle count for
 * the presenter and decide whether average lines are drawn.
 */
package wangyuwei.me.marketlibrary.ui.national;

import android.content.Context;
import android.os.Build;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import wangyuwei.me.marketlibrary.R;
import wangyuwei.me.marketlibrary.util.AppPrefs;
import wangyuwei.me.marketlibrary.util.CandleExtractor;
import wangyuwei.me.marketlibrary.util.ChartDataUtils;
import wangyuwei.me.marketlibrary.chart.MASlipCandleStickChart;
import wangyuwei.me.marketlibrary.chart.type.ChartType;
import wangyuwei.me.marketlibrary.chart.entity.ChartLineData;
import wangyuwei.me.marketlibrary.chart.entity.ChartPoint;
import wangyuwei.me.marketlibrary.chart.entity.ChartSeries;
import wangyuwei.me.marketlibrary.data.common.SecuritiesType;
import wangyuwei.me.marketlibrary.data.model.HSCandle;
import wangyuwei.me.marketlibrary.data.model.HSStockEntity;
import wangyuwei.me.marketlibrary.data.model.HSTrendEntity;
import wangyuwei.me.marketlibrary.data.utils.HSNameHelper;
import wangyuwei.me.marketlibrary.ui.base.BaseChartView;

public abstract class AChartView extends BaseChartView implements CandlePresenter.CandleView {

    private TabLayout tabLayout;

    protected ProgressBar progressBar;
    protected TextView errorText;
    private AKLineView kLineView;
    protected FiveGrpView fiveGrpView;
    private ATrendView trendView;
    private TextView fuquanText;
    private MASlipCandleStickChart kChart;


    /**
     * Array position is the tab index that selectTab, the presenter request and the visibility
     * rules all use.
     */
    private String[] tabTitles = new String[]{"分时", "五日", "日K", "周K", "月K", "5分", "15分", "30分", "60分"};
    private List<String> tabTitleList = new ArrayList<>();
    /**
     * The selected tab, shared by data requests, visibility checks and the error retry.
     */
    protected int currentTabIndex = 0;

    /**
     * The five-level quote panel appears in intraday mode only while this is STOCK.
     */
    private SecuritiesType securitiesType = SecuritiesType.STOCK;

    protected CandlePresenter candlePresenter;

    public AChartView(Context context) {
        // Both shorter constructors chain into the three-argument one, so initViews runs exactly
        // once.
        this(context,null);
    }

    public AChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public void initViews() {
        View.inflate(getContext(), R.layout.view_a_chart, this);
        tabLayout = (TabLayout) findViewById(R.id.tl_a_chart);
        progressBar = (ProgressBar) findViewById(R.id.pb);
        errorText = (TextView) findViewById(R.id.tv_load_failure);
        fiveGrpView = (FiveGrpView) findViewById(R.id.view_five_grp);
        kLineView = (AKLineView) findViewById(R.id.view_k);
        trendView = (ATrendView) findViewById(R.id.view_trend);
        fuquanText = (TextView) kLineView.findViewById(R.id.tv_fuquan);
        kChart = (MASlipCandleStickChart) findViewById(R.id.k_chart);
        // getCandleCount is called during construction, so a subclass must not base its result on
        // fields that its own constructor sets.
        candlePresenter = new CandlePresenter(this, this.getCandleCount());

        kLineView.setOnSideItemClickListener(new AKLineView.OnIndicatorChangeListener() {
            @Override
            public void onIndicatorChanged(String indicator) {
                // A change of indicator or fuquan mode re-requests the data for the current tab.
                AChartView.this.reloadCurrentTab();
            }

            @Override
            public void onFuquanChanged(String quan) {
                AChartView.this.reloadCurrentTab();
            }
        });
        // Tab creation waits for the message queue instead of running inside the constructor.
        post(new Runnable() {
            @Override
            public void run() {
                initTabs();
            }
        });

        setChartViewAttrs(kLineView, trendView);
        setTabLayoutAttrs(tabLayout);
        setFiveGrpAttrs(fiveGrpView);
    }

    private void initTabs() {
        for (String tab1 : tabTitles) {
            tabTitleList.add(tab1);
        }
        for (int i = 0; i < tabTitles.length; i++) {
            TabLayout.Tab tab = tabLayout.newTab().setText(tabTitles[i]);
            tabLayout.addTab(tab);
        }
        int position = AppPrefs.getInstance().getInt("a_chart_index", 0);
        // The saved tab is selected before the listener is attached, so this selection requests no
        // data; the request comes from setSymbol.
        tabLayout.getTabAt(position).select();
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }


    /**
     * The chart views use the price precision from the quote entity.
     */
    public void setFiveGrpData(HSStockEntity entity) {
        fiveGrpView.setData(entity);
        trendView.setDigitNum(entity.getPrice_precision());
        kLineView.setDigitNum(entity.getPrice_precision());
    }


    public void setSymbol(String symbol) {
        // The presenter and both chart views get the same symbol after HSNameHelper converts it.
        candlePresenter.setSymbol(HSNameHelper.transferFromHS(symbol));
        kLineView.setSymbol(HSNameHelper.transferFromHS(symbol));
        trendView.setSymbol(HSNameHelper.transferFromHS(symbol));
        // Restore the last selected tab once the layout is ready
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Posting the call defers selectTab until the current layout pass has finished.
                AChartView.this.post(new Runnable() {
                    @Override
                    public void run() {
                        selectTab(AppPrefs.getInstance().getInt("a_chart_index", 0));
                    }
                });
                // The listener is removed after its first call, so each setSymbol restores the tab
                // only once; removeOnGlobalLayoutListener exists only from API 16 onward.
                if (Build.VERSION.SDK_INT >= 16)
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                else
                    getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }

    @Override
    public void setTrendData(HSTrendEntity entity, ChartType type) {
        // Keeps the tab strip in step with the data. When the tab is already selected, only the
        // empty reselect callback runs, so no new request is made.
        tabLayout.getTabAt(currentTabIndex).select();
        // The previous close is the baseline for the trend chart and for the volume extraction.
        float preClosePx = (float) entity.getPre_close_px();
        List<ChartSeries<ChartLineData>> series = new ArrayList<>();
        switch (type) {
            case TREND:
                List<ChartLineData> averageDatas =
                        ChartDataUtils.toTrendLineData(CandleExtractor.extract(entity.getListEntity(), CandleExtractor.AVERAGE));
                List<ChartLineData> pxDatas =
                        ChartDataUtils.toTrendLineData(CandleExtractor.extract(entity.getListEntity(),CandleExtractor.PRICE));
                List<ChartPoint> volumeDatas =
                        ChartDataUtils.toVolumeData(CandleExtractor.extractVolume(entity.getListEntity(), preClosePx));
                // The price series is added before the average series.
                series.add(ChartDataUtils.createSeries(pxDatas, "TREND", trendAreaColor));
                series.add(ChartDataUtils.createSeries(averageDatas, "AVERAGE", trendAverageLineColor));
                trendView.setTrendData(series, preClosePx, ChartType.TREND, shouldShowAverage());
                trendView.setVolumeData(volumeDatas, ChartType.TREND, shouldShowAverage());
                break;
            case TREND5DAY:
                List<ChartLineData> averageDatas5 =
                        ChartDataUtils.toFiveDayLineData(CandleExtractor.extract(entity.getListEntity(), CandleExtractor.AVERAGE));
                List<ChartLineData> pxDatas5 =
                        ChartDataUtils.toFiveDayLineData(CandleExtractor.extract(entity.getListEntity(), CandleExtractor.PRICE));
                List<ChartPoint> volumeDatas5 =
                        ChartDataUtils.toVolumeData(CandleExtractor.extractFiveDayVolume(entity.getListEntity(), preClosePx));
                series.add(ChartDataUtils.createSeries(pxDatas5, "TREND",trendAreaColor));
                series.add(ChartDataUtils.createSeries(averageDatas5, "AVERAGE",trendAverageLineColor));
                trendView.setTrendData(series, preClosePx, ChartType.TREND5DAY, shouldShowAverage());
                trendView.setVolumeData(volumeDatas5, ChartType.TREND5DAY, shouldShowAverage());
                break;
            // Candle chart types get no trend data here.
            default:
                break;
        }

    }


    @Override
    public void setCandleData(List<HSCandle> data) {
        tabLayout.getTabAt(currentTabIndex).select();
        // The tab index is passed directly as the chart's time form.
        kChart.setTimeForm(currentTabIndex);

        kLineView.setData(data, shouldShowAverage(), currentTabIndex);
    }

    @Override
    public void setProgressBarVisibility(int visibility) {
        progressBar.setVisibility(visibility);
    }

    @Override
    public void setTrendVisibility(int visibility, ChartType type) {
        // The first two checks short-circuit before the switch, so selectTab can pass a null type
        // without reaching the switch. Trend is hidden outside tabs 0 and 1.
        if (visibility == View.GONE || visibility == View.INVISIBLE
                || (currentTabIndex != 0 && currentTabIndex != 1)) {
            trendView.setVisibility(View.GONE);
        } else {
            switch (type) {
                case TREND:
                    kLineView.setVisibility(View.GONE);
                    trendView.setVisibility(View.VISIBLE);
                    if (securitiesType == SecuritiesType.STOCK)
                        fiveGrpView.setVisibility(VISIBLE);
                    break;
                case TREND5DAY:
                    kLineView.setVisibility(View.GONE);
                    trendView.setVisibility(View.VISIBLE);
                    // The five-day view always hides the quote panel, whatever the securities
                    // type.
                    fiveGrpView.setVisibility(GONE);
                    break;
                default:
                    trendView.setVisibility(View.GONE);
                    break;
            }
        }
    }

    protected abstract boolean shouldShowAverage();


    @Override
    public void setKLineLayoutVisibility(int visibility) {
        // Only tabs 2–8 show the candle layout. For example, a VISIBLE request on tab 1 hides it
        // instead.
        if (visibility == View.GONE || visibility == View.INVISIBLE
                || (currentTabIndex != 2 && currentTabIndex != 3 && currentTabIndex != 4
                && currentTabIndex != 5 && currentTabIndex != 6 && currentTabIndex != 7
                && currentTabIndex != 8)) {
            kLineView.setVisibility(View.GONE);
        } else {
            // After 50 ms the trend view is hidden and the candle view is shown.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    trendView.setVisibility(GONE);
                    kLineView.setVisibility(View.VISIBLE);
                }
            }, 50);
        }
    }

    @Override
    public void setErrorLayoutVisibility(int visibility) {
        errorText.setVisibility(visibility);
        // The listener is set again on every call. Clicking retries the current tab.
        errorText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(currentTabIndex);
            }
        });
    }

    public void reloadCurrentTab() {
        selectTab(currentTabIndex);
    }

    /**
     * Order matters: the index is recorded and persisted first, then the spinner is shown and both
     * charts are hidden until the presenter calls back.
     */
    public void selectTab(int index) {
        currentTabIndex = index;
        AppPrefs.getInstance().putInt("a_chart_index", index);
        setProgressBarVisibility(VISIBLE);
        setTrendVisibility(GONE, null);
        setKLineLayoutVisibility(GONE);
        // This null check matters during construction, when an early selection could arrive before
        // the presenter exists.
        if (candlePresenter != null)
            candlePresenter.requestData(currentTabIndex);
    }

    public int getCurrentTabIndex() {
        return currentTabIndex;
    }

    public void setType(SecuritiesType type) {
        this.securitiesType = type;
        kLineView.setSecuritiesType(type);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The presenter is detached before the view leaves the window, and onAttachedToWindow
        // attaches it again.
        candlePresenter.detachView();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        candlePresenter.attachView(this);
    }

    /**
     * This count is passed to the CandlePresenter constructor in initViews.
     */
    protected abstract int getCandleCount();
}
