/*
 * Hosts a tabbed stock chart with nine tabs: indices 0 and 1 show intraday trend charts in
 * ATrendView, and indices 2 to 8 show candle charts in AKLineView. Every load goes through
 * selectTab, which saves the index under "a_chart_index", hides both chart layouts, shows the
 * progress bar and asks ChartLoader for that tab. The loader then calls back through the
 * ChartLoaderListener methods here to supply data and toggle each layout. setSymbol starts the
 * first load, which waits for a layout pass. Subclasses decide right-axis drawing and how many
 * candles the loader requests.
 */
package com.zaltenia.marketlibrary.ui.national;

import android.content.Context;
import android.os.Build;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zaltenia.marketlibrary.R;
import com.zaltenia.marketlibrary.util.ChartDataBuilder;
import com.zaltenia.marketlibrary.util.IndicatorCalculator;
import com.zaltenia.marketlibrary.util.PrefsManager;
import com.zaltenia.marketlibrary.chart.MASlipCandleStickChart;
import com.zaltenia.marketlibrary.chart.type.ChartType;
import com.zaltenia.marketlibrary.chart.entity.ChartItem;
import com.zaltenia.marketlibrary.chart.entity.ChartPoint;
import com.zaltenia.marketlibrary.chart.entity.ChartSeries;
import com.zaltenia.marketlibrary.data.common.SecuritiesType;
import com.zaltenia.marketlibrary.data.model.HSCandle;
import com.zaltenia.marketlibrary.data.model.HSStockEntity;
import com.zaltenia.marketlibrary.data.model.HSTrendEntity;
import wangyuwei.me.marketlibrary.data.utils.HSNameHelper;
import wangyuwei.me.marketlibrary.ui.base.BaseChartView;

import java.util.ArrayList;
import java.util.List;

public abstract class AChartView extends BaseChartView implements ChartLoader.ChartLoaderListener {

    private TabLayout tabLayout;
    protected ProgressBar progressBar;
    protected TextView failureText;
    protected FiveGrpView fiveGrpView;
    private AKLineView kLineView;
    private ATrendView trendView;
    private TextView fuquanText;
    /**
     * Created in initViews and handed to AKLineView on each candle load; it is detached and
     * reattached along with this view's window.
     */
    protected ChartLoader chartLoader;

    private MASlipCandleStickChart candleChart;
    private EmptyView emptyView;

    /**
     * A title's position in this array is the tab index used throughout: 0 and 1 are trend tabs, 2
     * to 8 are candle tabs, and setCandleData passes that same index on as the candle time form.
     */
    private String[] tabTitles = new String[]{"分时", "五日", "日K", "周K", "月K", "5分", "15分", "30分", "60分"};
    private List<String> tabTitleList = new ArrayList<>();
    /**
     * Index last passed to selectTab. The visibility callbacks compare against it, so a layout is
     * shown only when it matches the kind of the selected tab.
     */
    protected int currentTab = 0;


    public AChartView(Context context) {
        this(context, null);
    }

    public AChartView(final Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AChartView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public void initViews() {
        View.inflate(getContext(), R.layout.view_a_chart, this);

        tabLayout = (TabLayout) findViewById(R.id.tl_a_chart);

        progressBar = (ProgressBar) findViewById(R.id.pb);
        failureText = (TextView) findViewById(R.id.tv_load_failure);

        fiveGrpView = (FiveGrpView) findViewById(R.id.view_five_grp);

        kLineView = (AKLineView) findViewById(R.id.view_k);
        trendView = (ATrendView) findViewById(R.id.view_trend);
        fuquanText = (TextView) kLineView.findViewById(R.id.tv_fuquan);

        candleChart = (MASlipCandleStickChart) findViewById(R.id.k_chart);
        emptyView = (EmptyView) findViewById(R.id.tv_empty);

        // getCandleCount runs while the base constructor is still executing, so an override can
        // rely only on constants, not on the subclass's own fields, which are not yet initialized.
        chartLoader = new ChartLoader(this, getCandleCount());

        // Any change of line type, indicator or price adjustment in the candle view reloads the
        // current tab through selectTab.
        kLineView.setOnSideItemClickListener(new AKLineView.IndicatorChangeListener() {
            @Override
            public void onLineTypeChanged(String chartType) {
                notifyDataSetChangedTabs();
            }

            @Override
            public void onFieldChanged(String indicatorName) {
                notifyDataSetChangedTabs();
            }

            @Override
            public void onFuquanChanged(String fuquanName) {
                notifyDataSetChangedTabs();
            }
        });

        initTabs();
        setChartViewAttrs(kLineView, trendView, emptyView);
        setTabLayoutAttrs(tabLayout);
        setFiveGrpAttrs(fiveGrpView);
    }

    private void initTabs() {
        for (String tabTitle : tabTitles) {
            tabTitleList.add(tabTitle);
        }
        for (int i = 0; i < tabTitles.length; i++) {
            TabLayout.Tab tab = tabLayout.newTab().setText(tabTitles[i]);
            tabLayout.addTab(tab);
        }
        // The saved index must lie within the nine tabs; getTabAt returns null for any other
        // position, and the select call below would then throw.
        int index = PrefsManager.getInstance().getInt("a_chart_index", 0);

        // This selection happens before the listener is attached, so it only restores the
        // highlight and loads nothing; the first load comes from setSymbol.
        tabLayout.getTabAt(index).select();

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
     * Besides filling the order panel, this passes the security's price precision to both chart
     * views as their digit count.
     */
    public void setFiveGrpData(HSStockEntity hsStockEntity) {
        fiveGrpView.setData(hsStockEntity);
        trendView.setDigitNum(hsStockEntity.getPrice_precision());
        kLineView.setDigitNum(hsStockEntity.getPrice_precision());
    }


    /**
     * Every child receives the symbol converted by HSNameHelper.transferFromHS. The first load
     * waits for a global layout pass and is then posted so it runs after that pass. The listener
     * removes itself so later layouts don't reload; removeGlobalOnLayoutListener is used below API
     * 16, where the newer name does not exist.
     */
    public void setSymbol(String symbol) {
        chartLoader.setSymbol(HSNameHelper.transferFromHS(symbol));
        kLineView.setSymbol(HSNameHelper.transferFromHS(symbol));
        trendView.setSymbol(HSNameHelper.transferFromHS(symbol));
        emptyView.setSymbol(HSNameHelper.transferFromHS(symbol));
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                AChartView.this.post(new Runnable() {
                    @Override
                    public void run() {
                        selectTab(PrefsManager.getInstance().getInt("a_chart_index", 0));
                    }
                });

                if (Build.VERSION.SDK_INT >= 16) {
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    //noinspection deprecation
                    getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });
    }

    /**
     * 分时和五日图表数据刷新
     */
    @Override
    public void setTrendData(HSTrendEntity hsTrendEntity, ChartType chartType) {
        List<ChartSeries<ChartPoint>> chartSeries;

        // The previous close is the reference value both for the trend chart and for building the
        // volume items.
        float referValue = (float) hsTrendEntity.getPre_close_px();

        List<ChartPoint> dataAvgSet;
        List<ChartPoint> dataSet;
        List<ChartItem> volSet;

        // Both cases build a price series and an average series, in that order. They differ only
        // in the point and volume builders and the chart type passed on; any other chart type
        // draws nothing.
        switch (chartType) {
            case TREND:
                dataAvgSet = ChartDataBuilder.toTrendPoints(IndicatorCalculator.extract(hsTrendEntity.getListEntity(), IndicatorCalculator.FIELD_AVERAGE));
                dataSet = ChartDataBuilder.toTrendPoints(IndicatorCalculator.extract(hsTrendEntity.getListEntity(), IndicatorCalculator.FIELD_PRICE));
                volSet = ChartDataBuilder.toVolumeItems(IndicatorCalculator.toVolumes(hsTrendEntity.getListEntity(), referValue));

                chartSeries = new ArrayList<>();

                chartSeries.add(ChartDataBuilder.buildSeries(dataSet, "TREND", lineColor));
                chartSeries.add(ChartDataBuilder.buildSeries(dataAvgSet, "AVERAGE", trendAverageLineColor));

                trendView.drawTrend(chartSeries, referValue, ChartType.TREND, isRightAdjust());
                trendView.drawVolume(volSet, ChartType.TREND, isRightAdjust());
                break;
            case TREND5DAY:
                dataAvgSet = ChartDataBuilder.toTrend5DayPoints(IndicatorCalculator.extract(hsTrendEntity.getListEntity(), IndicatorCalculator.FIELD_AVERAGE));
                dataSet = ChartDataBuilder.toTrend5DayPoints(IndicatorCalculator.extract(hsTrendEntity.getListEntity(), IndicatorCalculator.FIELD_PRICE));
                volSet = ChartDataBuilder.toVolumeItems(IndicatorCalculator.toVolumes5Day(hsTrendEntity.getListEntity(), referValue));

                chartSeries = new ArrayList<>();

                chartSeries.add(ChartDataBuilder.buildSeries(dataSet, "TREND", lineColor));
                chartSeries.add(ChartDataBuilder.buildSeries(dataAvgSet, "AVERAGE", trendAverageLineColor));

                trendView.drawTrend(chartSeries, referValue, ChartType.TREND5DAY, isRightAdjust());
                trendView.drawVolume(volSet, ChartType.TREND5DAY, isRightAdjust());
                break;
            default:
                break;
        }
    }

    @Override
    public void setCandleData(List<HSCandle> candleSet) {
        // currentTab doubles as the time form: for example, tab 2 passes 2 to the chart and to the
        // candle view, along with the loader.
        candleChart.setTimeForm(currentTab);
        kLineView.loadCandles(candleSet, isRightAdjust(), currentTab, chartLoader);
    }

    /**
     * Passed as the rightAdjust flag to every draw call; when it is true, the trend view draws
     * onto getRightAdjustChart instead of its own charts.
     */
    protected abstract boolean isRightAdjust();

    /**
     * Number of candles handed to ChartLoader when it is constructed.
     */
    protected abstract int getCandleCount();

    @Override
    public void setProgressBarVisibility(int visibility) {
        progressBar.setVisibility(visibility);
    }

    @Override
    public void setTrendLayoutVisibility(int visibility, final ChartType chartType) {
        // The visibility check runs first, so the GONE call from selectTab with a null chartType
        // never reaches the switch, where a null enum would throw. With currentTab at 3, even a
        // TREND callback only hides the trend view.
        if (visibility != View.GONE && visibility != View.INVISIBLE && (currentTab == 0 || currentTab == 1)) {
            switch (chartType) {
                case TREND:
                    kLineView.setVisibility(View.GONE);
                    trendView.setVisibility((View.VISIBLE));

                    // The order panel is shown only for stocks. For other types it keeps its
                    // current visibility, which FiveGrpView.setData sets to GONE.
                    if (securitiesType == SecuritiesType.STOCK) {
                        fiveGrpView.setVisibility(View.VISIBLE);
                    }
                    break;
                case TREND5DAY:
                    kLineView.setVisibility(View.GONE);
                    trendView.setVisibility((View.VISIBLE));

                    fiveGrpView.setVisibility(View.GONE);
                    break;
                default:
                    trendView.setVisibility(View.GONE);
                    break;
            }
        } else {
            trendView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setKLineLayoutVisibility(int visibility) {
        // Shown only for tabs 2 through 8; tab 1, or a GONE or INVISIBLE request, hides the candle
        // view at once.
        if (visibility == View.GONE || visibility == View.INVISIBLE || (currentTab != 2 && currentTab != 3 && currentTab != 4 && currentTab != 5 && currentTab != 6 && currentTab != 7 && currentTab != 8)) {
            kLineView.setVisibility(View.GONE);
        } else {
            // Showing waits 50 ms and hides the trend view in the same step, so the two layouts
            // swap together.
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
        failureText.setVisibility(visibility);
        // Each call installs a new listener; tapping the failure text retries the current tab.
        failureText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(currentTab);
            }
        });
    }

    public void notifyDataSetChangedTabs() {
        selectTab(currentTab);
    }

    /**
     * The steps run in a fixed order: persist, show progress, hide both layouts, then load, so the
     * loader's callbacks reveal the right layout afterwards. The final select is a no-op when that
     * tab is already chosen, because TabLayout then reports a reselect, which is ignored. Choosing
     * a different index goes through onTabSelected, which calls selectTab again with the same
     * index.
     */
    public void selectTab(int index) {
        currentTab = index;
        PrefsManager.getInstance().putInt("a_chart_index", index);
        setProgressBarVisibility(View.VISIBLE);
        setTrendLayoutVisibility(View.GONE, null);
        setKLineLayoutVisibility(View.GONE);
        if (chartLoader != null) {
            chartLoader.loadTab(currentTab);
        }
        tabLayout.getTabAt(currentTab).select();
    }

    public int getCurrentTabIndex() {
        return currentTab;
    }

    /**
     * Defaults to STOCK, so until setType runs, a TREND load shows the order panel.
     */
    private SecuritiesType securitiesType = SecuritiesType.STOCK;

    public void setType(SecuritiesType securitiesType) {
        this.securitiesType = securitiesType;
        kLineView.setSecuritiesType(securitiesType);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The loader is told to detach when the view leaves the window; onAttachedToWindow
        // attaches this view to it again.
        chartLoader.detachView();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        if (null != chartLoader) {
            chartLoader.attachView(this);
        }
        super.onAttachedToWindow();
    }

    @Override
    public MASlipCandleStickChart getChart() {
        // Returns the candle view's chart, not the candleChart field found in initViews.
        return kLineView.getChart();
    }


    @Override
    public void refreshAllCharts(List<HSCandle> candles, List<HSCandle> volCandles) {
        kLineView.refreshAllCharts(candles, volCandles);
    }

    @Override
    public void setEmptyViewVisibility(int visibility) {
        // INVISIBLE is treated as GONE, so the empty view never keeps its space while hidden.
        if (visibility == View.GONE || visibility == View.INVISIBLE) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void setMacdData(List<ChartItem> dataSet) {
        // The indicator setters only forward their data to the candle view.
        kLineView.setMacdData(dataSet);
    }

    @Override
    public void setMaData(List<List<ChartPoint>> data) {
        kLineView.setMaData(data);
    }

    @Override
    public void setRsiData(List<List<ChartPoint>> data) {
        kLineView.setRsiData(data);
    }

    @Override
    public void setKdjData(List<List<ChartPoint>> data) {
        kLineView.setKdjData(data);
    }

    @Override
    public void setObvData(List<ChartPoint> data) {
        kLineView.setObvData(data);
    }


}
