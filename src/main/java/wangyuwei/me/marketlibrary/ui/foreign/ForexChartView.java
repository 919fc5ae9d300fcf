/*
 * Shows a forex candlestick chart with a row of period tabs and fills it with data fetched by a
 * ForexChartPresenter for the current symbol and period. Loads start from setSymbol, from
 * selecting or reselecting a tab, or from the chart's load-more hook. The presenter calls back
 * setKLineData for a full load and refreshKLineData to append more candles. Each full load also
 * carries the current periodIndex to the chart. The chart style is applied once, on the first full
 * load, and the type button then cycles among three chart types.
 */
package wangyuwei.me.marketlibrary.ui.foreign;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import me.wangyuwei.loadingview.LoadingView;

import wangyuwei.me.marketlibrary.R;
import wangyuwei.me.marketlibrary.util.AppPrefs;
import wangyuwei.me.marketlibrary.util.CandleExtractor;
import wangyuwei.me.marketlibrary.util.ChartDataUtils;
import wangyuwei.me.marketlibrary.chart.ForexChart;
import wangyuwei.me.marketlibrary.chart.SlipChart;
import wangyuwei.me.marketlibrary.chart.listener.ChartClickListener;
import wangyuwei.me.marketlibrary.chart.type.ChartType;
import wangyuwei.me.marketlibrary.chart.entity.ChartLineData;
import wangyuwei.me.marketlibrary.chart.entity.ChartSeries;
import wangyuwei.me.marketlibrary.chart.entity.StickData;
import wangyuwei.me.marketlibrary.data.model.ForexKLineEntity;
import wangyuwei.me.marketlibrary.ui.base.BaseChartView;

/**
 * Des：外汇K线图
 */
public abstract class ForexChartView extends BaseChartView implements View.OnClickListener, ChartClickListener, ForexChartPresenter.Callback {

    protected ForexChart chart;
    protected TabLayout tabLayout;
    private LinearLayout tabContainer;
    private ImageView typeImageView;

    private LoadingView loadingView;
    /**
     * These constants are compared with typeClickCount % 3, so the chart starts as bars and each
     * click moves it to line, then candles, then back to bars.
     */
    private final int TYPE_BARS = 0;
    private final int TYPE_LINE = 1;
    private final int TYPE_CANDLES = 2;

    /**
     * Indexes both periods and periodTypes, so the two arrays must keep the same length and order.
     */
    private int periodIndex;
    private String symbol;
    private boolean volumeEnabled;
    private ForexChartPresenter presenter;
    //可选的周期
    private String[] periods = new String[]{"1m", "5m", "15m", "30m", "1H", "2H", "4H", "1D", "1W", "1M"};
    //周期对应的请求参数
    private int[] periodTypes = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 10, 11};
    /**
     * Counts clicks on the type button; only its remainder mod 3 is used.
     */
    private int typeClickCount = 0;
    /**
     * Set on the first setKLineData, so styling and the reset to type 0 happen once and a type
     * chosen later survives reloads.
     */
    private boolean chartStyled = false;
    private int digitNum = 2;//数字精度

    public ForexChartView(Context context) {
        this(context, null);
    }

    public ForexChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ForexChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    protected void initViews() {
        inflate(getContext(), R.layout.view_forex_chart, this);
        tabContainer = (LinearLayout) findViewById(R.id.lyt_tab);
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        chart = (ForexChart) findViewById(R.id.forex_chart);
        typeImageView = (ImageView) findViewById(R.id.img_type);
        loadingView = (LoadingView) findViewById(R.id.loading_view);
        // A stored index past the last period falls back to 4, which is the "1H" tab.
        periodIndex = AppPrefs.getInstance().getInt("forex_chart_index", 4);
        if (periodIndex > periods.length - 1) {
            periodIndex = 4;
        }
        loadingView.a();
        typeImageView.setOnClickListener(this);
        presenter = new ForexChartPresenter(this);
        chart.setOnChartClickListener(this);
        for (int i = 0; i < periods.length; i++) {
            TabLayout.Tab tab = tabLayout.newTab().setText(periods[i]);
            tabLayout.addTab(tab);
        }
        // Posted so that the colors are read from the BaseChartView fields when the runnable runs,
        // after construction, rather than during it.
        post(new Runnable() {
            @Override
            public void run() {
                setupTabs();
                tabContainer.setBackgroundColor(tabLayoutBackgroundColor);
                chart.setAreaColor(tabLayoutBackgroundColor);
            }
        });
    }

    private void setupTabs() {
        tabLayout.setTabTextColors(tabLayoutUnselectedColor, tabLayoutSelectedColor);
        tabLayout.setSelectedTabIndicatorColor(tabLayoutSelectedColor);
        chart.setMaxMinTextColor(tabLayoutUnselectedColor);
        // The saved tab is selected before the listener is attached, so this selection sends no
        // request; the first load comes from setSymbol.
        tabLayout.getTabAt(periodIndex).select();
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Saves the choice, then reloads with the new period; for example, tab 7 ("1D")
                // sends period type 8.
                AppPrefs.getInstance().putInt("forex_chart_index", tab.getPosition());
                periodIndex = tab.getPosition();
                showLoading();
                presenter.requestKLineData(symbol, periodTypes[periodIndex], getCandleCount(), "0");
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                showLoading();
                presenter.requestKLineData(symbol, periodTypes[periodIndex], getCandleCount(), "0");
            }
        });
    }

    @Override
    public void setKLineData(List<ForexKLineEntity> dataList) {
        // Builds the stick list and the line series from the same entity list.
        List mStickList = ChartDataUtils.toStickList(CandleExtractor.extract(dataList));
        List<ChartSeries<ChartLineData>> mSeries = ChartDataUtils.toSeriesList(dataList);
        if (mSeries != null) {
            chart.setSeries(mSeries, true);
        }
        chart.setVolumeEnabled(volumeEnabled);
        chart.setPeriod(1, periodIndex);
        // This style block runs only on the first load, so later loads keep the chart type picked
        // with the button.
        if (!chartStyled) {
            chart.setChartType(ChartType.K)
                    .setLatitudeNum(5).setLongitudeNum(5).setupAxis()
                    .setLineWidth(1)
                    .setPositiveColor(positiveColor == 0 ? ContextCompat.getColor(getContext(), R.color.positive_day) : positiveColor)
                    .setNegativeColor(negativeColor == 0 ? ContextCompat.getColor(getContext(), R.color.negative_day) : negativeColor)
                    .setLineColor(lineColor)
                    .setInfoBackgroundColor(chartInfoBackgroundColor)
                    .setCrossLineColor(crossLineColor);
            chartStyled = true;
            chart.setForxChartType(0);
        }
        // Tabs 0 to 6 ("1m" to "4H") label dates with the time of day, and tabs 7 and up ("1D",
        // "1W", "1M") label them with month and day.
        if (tabLayout.getSelectedTabPosition() <= 6) {
            chart.setDateFormat("HH:mm");
        } else {
            chart.setDateFormat("MM-dd");
        }
        // The total count is the size of this load only, and digitNum is the value last set by
        // setDigitNum.
        chart.setTotalCount(mStickList.size()).setDigitNum(digitNum);
        chart.setStickData(new StickData<>(mStickList));
        // The listener is replaced on each full load; it asks for more candles with the same
        // symbol, period and candle count.
        chart.setOnLoadMoreListener(new SlipChart.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                presenter.loadMoreKLineData(symbol, periodTypes[periodIndex], getCandleCount());
            }
        });
    }

    @Override
    public void refreshKLineData(List<ForexKLineEntity> dataList) {
        // Appends to the data already in the chart instead of replacing it, then redraws once
        // after both sticks and series are added.
        List mStickList = ChartDataUtils.toStickList(CandleExtractor.extract(dataList), false);
        List<ChartSeries<ChartLineData>> mSeries = ChartDataUtils.toSeriesList(dataList);
        chart.addStickData(new StickData(mStickList));
        chart.addSeries(mSeries);
        chart.refresh();
    }

    @Override
    public ForexChart getChart() {
        return chart;
    }

    /**
     * Returns the period labels in tab order as a new list.
     */
    private List<String> getTitles() {
        List<String> titles = new ArrayList<>();
        for (String s : periods) {
            titles.add(s);
        }
        return titles;
    }

    /**
     * Tab events that come before this call send their requests with a null symbol.
     */
    public void setSymbol(String symbol) {
        this.symbol = symbol;
        showLoading();
        presenter.requestKLineData(this.symbol, periodTypes[periodIndex], getCandleCount(), "0");
    }

    /**
     * K线数量
     */
    protected abstract int getCandleCount();

    /**
     * Takes effect only on the next setKLineData.
     */
    public void setVolumeEnabled(boolean enabled) {
        this.volumeEnabled = enabled;
    }

    @Override
    public void showLoading() {
        loadingView.a();
        chart.setVisibility(GONE);
    }

    @Override
    public void hideLoading() {
        loadingView.b();
        chart.setVisibility(VISIBLE);
    }

    /**
     * 图表样式切换
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_type) {
            typeClickCount++;
            switch (typeClickCount % 3) {
                case TYPE_BARS:
                    typeImageView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.stock_btntype_bars));
                    // The chart type is changed and redrawn first, then the forex type code 0, 1
                    // or 2 is set to match the button image.
                    chart.setChartType(ChartType.K).refresh();
                    chart.setForxChartType(0);
                    break;
                case TYPE_LINE:
                    typeImageView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.stock_btntype_line));
                    chart.setChartType(ChartType.AMERICA).refresh();
                    chart.setForxChartType(1);
                    break;
                case TYPE_CANDLES:
                    typeImageView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.stock_btntype_candles));
                    chart.setChartType(ChartType.TREND_FOREX).refresh();
                    chart.setForxChartType(2);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onReload() {
        // Passes the current symbol to the listener inherited from the base class, if one is set.
        if (onMarketClickListener != null)
            onMarketClickListener.onClick(symbol);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The presenter is detached before the view is detached.
        loadingView.b();
        presenter.detach();
        super.onDetachedFromWindow();
    }

    public void setDigitNum(int digitNum) {
        this.digitNum = digitNum;
        if (chartStyled) {
            chart.setDigitNum(digitNum).refresh();
        }
    }

    /**
     * Returns the request code, not the label; for example, index 4 ("1H") gives 5.
     */
    public int getCurrentPeriod() {
        return periodTypes[periodIndex];
    }

}
