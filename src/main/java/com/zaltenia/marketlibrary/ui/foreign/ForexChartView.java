/*
 * Shows a forex candlestick chart with a tab per period, a main-chart overlay (moving averages or
 * BOLL) and one indicator sub chart (MACD, KDJ or RSI). setSymbol, a tab choice or a side-view
 * choice each call KLineLoader.load. The loader's callbacks store indicator lists through the
 * setters, then onKLineLoaded rebuilds the main chart and, on API 19 and above, the sub chart.
 * Scrolling the main chart to its edge calls loadMore, and onKLineWithPrevLoaded adds those older
 * candles to the charts already shown. The period tab, overlay type and sub-chart field are kept
 * in PrefsManager, so they carry over between instances.
 */
package com.zaltenia.marketlibrary.ui.foreign;

import android.content.Context;
import android.os.Build;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltenia.marketlibrary.R;
import com.zaltenia.marketlibrary.util.ChartDataBuilder;
import com.zaltenia.marketlibrary.util.ChartLayoutHelper;
import com.zaltenia.marketlibrary.util.ChartRefresher;
import com.zaltenia.marketlibrary.util.DensityUtil;
import com.zaltenia.marketlibrary.util.IndicatorCalculator;
import com.zaltenia.marketlibrary.util.PrefsManager;
import com.zaltenia.marketlibrary.chart.ColoredSlipStickChart;
import wangyuwei.me.marketlibrary.chart.ForexChart;
import com.zaltenia.marketlibrary.chart.MACDChart;
import com.zaltenia.marketlibrary.chart.SlipChart;
import com.zaltenia.marketlibrary.chart.SlipLineChart;
import com.zaltenia.marketlibrary.chart.type.ChartType;
import com.zaltenia.marketlibrary.chart.listener.ChartClickListener;
import com.zaltenia.marketlibrary.chart.entity.ArrayStickList;
import com.zaltenia.marketlibrary.chart.entity.ChartItem;
import com.zaltenia.marketlibrary.chart.entity.ChartPoint;
import com.zaltenia.marketlibrary.chart.entity.ChartSeries;
import com.zaltenia.marketlibrary.data.model.HSCandle;
import wangyuwei.me.marketlibrary.ui.base.BaseChartView;
import com.zaltenia.marketlibrary.ui.foreign.full.ForexSideOptionalView;

import java.util.ArrayList;
import java.util.List;

import me.wangyuwei.loadingview.LoadingView;

/**
 * Base class for period-tabbed forex charts. Subclasses only supply getCandleCount, which sets how
 * many candles each load and loadMore asks for.
 */
public abstract class ForexChartView extends BaseChartView implements View.OnClickListener,
        ChartClickListener, KLineLoader.KLineCallback {
    /**
     * Holds one tab per entry of periodLabels, so a tab's position is also the index into
     * periodValues.
     */
    protected TabLayout tabLayout;
    private LoadingView loadingView;
    private TextView chartTypeButton;
    private MACDChart macdChart;
    /**
     * Main candle chart, and the only chart that showLoading hides while data is loading.
     */
    protected ForexChart forexChart;
    private SlipLineChart lineChart;
    private ColoredSlipStickChart volumeChart;
    /**
     * Side panel where the user picks the overlay type and the sub-chart field; both choices are
     * saved to preferences and trigger a reload.
     */
    private ForexSideOptionalView sideOptionalView;
    /**
     * Indexed by subChartType: 0 is the MACD chart, and 1 (KDJ) and 2 (RSI) both point to the same
     * line chart. showSubChart relies on this order.
     */
    private SlipChart[] subCharts;
    private List<ChartItem> candleEntries;
    private List<List<ChartPoint>> rsiData;
    private List<List<ChartPoint>> kdjData;
    private List<ChartPoint> volumeData;
    private List<List<ChartPoint>> bollData;
    /**
     * Positions of the lines inside the three-line indicator lists: 0, 1 and 2 are K, D, J for
     * KDJ, the 6, 12 and 24 lines for RSI, and lower, middle, upper for BOLL.
     */
    private final int firstIndex = 0;
    private final int secondIndex = 1;
    private final int thirdIndex = 2;
    private final int fourthIndex = 3;

    /**
     * Read only when data is bound, so a change made through setLandscape shows up only after the
     * next load.
     */
    private boolean landscape;
    private LinearLayout tabContainer;
    private View lineSideView;
    /**
     * Used to retrieve K line data.
     */
    private KLineLoader kLineLoader;

    /**
     * Trading symbol.
     */
    private String symbol;

    /**
     * The selected period index.
     */
    private int periodIndex;
    /**
     * The period label display in the tab.
     */
    private String[] periodLabels = new String[]{"1m", "5m", "15m", "30m", "1H", "2H", "4H",
            "1D", "1W", "1M"};
    /**
     * The period value used in the api.
     */
    private int[] periodValues = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 10, 11};
    /**
     * Indicate the chart view is ready.
     */
    private boolean chartInitialized = false;

    /**
     * Decimal places on the main chart's price axis; the MACD and line sub charts use one place
     * more.
     */
    private int digitNum = 2;
    /**
     * Counts clicks on the chart-type button; the value modulo 4 picks among solid candles, hollow
     * candles, bars and line.
     */
    private int chartTypeIndex = 0;
    /**
     * Sub chart currently shown (0 MACD, 1 KDJ, 2 RSI). It is refreshed from preferences on each
     * full load and then reused when older candles are added.
     */
    private int subChartType;

    /**
     * Each shorter constructor passes on to the next one, so the full constructor always runs
     * initView.
     */
    public ForexChartView(Context context) {
        this(context, null);
    }

    public ForexChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ForexChartView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflates the layout, wires the click listeners and restores saved choices, but loads no
     * data: the first load waits for setSymbol.
     */
    protected void initView() {
        inflate(getContext(), R.layout.view_forex_chart, this);

        tabContainer = (LinearLayout) findViewById(R.id.lyt_tab);
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        forexChart = (ForexChart) findViewById(R.id.forex_chart);
        chartTypeButton = (TextView) findViewById(R.id.img_type);
        loadingView = (LoadingView) findViewById(R.id.loading_view);
        macdChart = (MACDChart) findViewById(R.id.forex_macd_chart);
        lineChart = (SlipLineChart) findViewById(R.id.forex_line_chart);
        volumeChart = (ColoredSlipStickChart) findViewById(R.id.forex_volume_chart);
        sideOptionalView = (ForexSideOptionalView) findViewById(R.id.forex_sov_side);
        // The line chart is listed twice so that subChartType values 1 and 2 can index this array
        // directly.
        subCharts = new SlipChart[] {macdChart, lineChart, lineChart};
        lineSideView = findViewById(R.id.forex_line_side);
        // Restores the saved period tab, defaulting to 7, the "1D" tab. Stored values above 9, the
        // last tab, fall back to 7.
        periodIndex = PrefsManager.getInstance().getInt("forex_chart_index", 7);
        if (periodIndex > 9) {
            periodIndex = 7;
        }
        // The loading animation runs from construction until data arrives.
        loadingView.start();
        chartTypeButton.setOnClickListener(this);
        kLineLoader = new KLineLoader(this);
        forexChart.setOnChartClickListener(this);
        // A click on the main chart or on any sub chart reaches onChartClick.
        for (int i = 0; i < subCharts.length; i++) {
            subCharts[i].setOnChartClickListener(this);
        }
        for (int i = 0; i < periodLabels.length; i++) {
            TabLayout.Tab tmpTab = tabLayout.newTab().setText(periodLabels[i]);
            tabLayout.addTab(tmpTab);
        }
        //设置tabLayout样式
        post(new Runnable() {
            @Override
            public void run() {
                // The tab and side-panel colours come from fields inherited from the base class,
                // so they are applied in a posted task instead of directly in the constructor.
                setupTabs();
                tabContainer.setBackgroundColor(chartInfoBackgroundColor);
                forexChart.setAreaColor(chartInfoBackgroundColor);
                sideOptionalView.setTabLayoutUnselectedColor(tabLayoutUnselectedColor);
                sideOptionalView.setTabLayoutSelectedColor(tabLayoutSelectedColor);
                sideOptionalView.setLineColor(lineColor);
            }
        });

        // The side panel shows the saved overlay type and sub-chart field. These same preference
        // keys are read again when data is bound.
        sideOptionalView.setLineTypeSelected(PrefsManager.getInstance().getInt("forex_line_type_index", 0));
        sideOptionalView.setFieldSelected(PrefsManager.getInstance().getInt("forex_field_index", 0));
        sideOptionalView.setSideItemClickListener(new ForexSideOptionalView.SideItemClickListener() {
            @Override
            public void onLineTypeSelected(int index) {
                // The new overlay type is saved before reloading, because setMainChartData reads
                // it from preferences and not from this index.
                PrefsManager.getInstance().putInt("forex_line_type_index", index);
                showLoading();
                kLineLoader.load(symbol, periodValues[periodIndex], getCandleCount(), "0");
            }

            @Override
            public void onFieldSelected(int index) {
                // updateSubChartPanels reads the field index back from preferences after the
                // reload, so it must be stored first.
                PrefsManager.getInstance().putInt("forex_field_index", index);
                showLoading();
                kLineLoader.load(symbol, periodValues[periodIndex], getCandleCount(), "0");
            }
        });
    }

    /**
     * Styles the tabs, restores the saved tab and then installs the tab listener.
     */
    private void setupTabs() {
        tabLayout.setTabTextColors(tabLayoutUnselectedColor, tabLayoutSelectedColor);
        tabLayout.setSelectedTabIndicatorColor(tabLayoutSelectedColor);
        tabLayout.setSelectedTabIndicatorHeight(DensityUtil.dipToPx(getContext(), tabLayoutIndicatorHeight));
        forexChart.setMaxMinTextColor(maxMinSignColor);
        // The saved tab is selected before the listener is registered, so restoring it does not
        // start a load with no symbol set.
        tabLayout.getTabAt(periodIndex).select();
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The period choice is saved so the next instance opens on the same tab.
                PrefsManager.getInstance().putInt("forex_chart_index", tab.getPosition());
                periodIndex = tab.getPosition();
                showLoading();
                kLineLoader.load(symbol, periodValues[periodIndex], getCandleCount(), "0");
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Tapping the tab that is already selected reloads the same period, acting as a
            // refresh.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                showLoading();
                kLineLoader.load(symbol, periodValues[periodIndex], getCandleCount(), "0");
            }
        });
    }

    /**
     * Called with a freshly loaded set of candles. It replaces the main chart's data and, on API
     * 19 and above, rebinds the sub chart from the indicator lists stored through the setters.
     */
    @Override
    public void onKLineLoaded(List<HSCandle> latestForexKLines) {
        setMainChartData(ChartDataBuilder.buildSticks(IndicatorCalculator.getCandleData(latestForexKLines)),
                ChartDataBuilder.buildMaLines(latestForexKLines));
        if (Build.VERSION.SDK_INT >= 19) {
            // Below API 19 the sub charts are never rebound here, so they keep whatever they last
            // showed.
            updateSubChartPanels();
        }
    }

    /**
     * 更新图表子图表面板
     */
    private void updateSubChartPanels() {
        if (landscape) {
            sideOptionalView.setVisibility(GONE);
            lineSideView.setVisibility(GONE);
        } else {
            sideOptionalView.setVisibility(VISIBLE);
            // The divider view stays hidden in both orientations; in portrait only its colour is
            // updated.
            lineSideView.setVisibility(GONE);
            lineSideView.setBackgroundColor(lineColor);
            sideOptionalView.setBackgroundColor(chartInfoBackgroundColor);
        }
        subChartType = PrefsManager.getInstance().getInt("forex_field_index", 0);
        // Only 0, 1 and 2 are valid. A larger saved value is reset to MACD, and the reset is
        // written back to preferences and to the side panel so all three agree.
        if (subChartType > 2) {
            subChartType = 0;
            PrefsManager.getInstance().putInt("forex_field_index", subChartType);
            sideOptionalView.setFieldSelected(subChartType);
        }

        switch (subChartType) {
            case 0:
                //MACD
                bindMacdChart();
                break;
            case 1:
            case 2:
                //KDJ or RSI
                buildSubChartData();
                break;
        }
        showSubChart();
    }

    /**
     * Rebuilds the MACD chart from the last candles passed to setCandleEntries. If none are stored
     * yet, the chart keeps its old data.
     */
    private void bindMacdChart() {
        if (candleEntries != null) {
            List macd = ChartDataBuilder.buildMacdSticks(candleEntries);
            macdChart.setStickData(new ArrayStickList<>(macd));
            // The chart is sized to the number of MACD sticks, and its values use one more decimal
            // place than prices, for example 3 when digitNum is 2.
            macdChart.setDiffColor(lineMacdDiffColor).setDeaColor(lineMacdDeaColor).setDataSize(macd.size(), landscape)
                    .setDigitNum(digitNum + 1);
            macdChart.setPositiveCandleColor(positiveColor).setNegativeCandleColor(negativeColor).setLineColor(lineColor)
                    .setTextColor(chartTextColor).setChartType(ChartType.MACD).setCrossLineColor(crossLineColor).setLongitudeNum(2);
            if (landscape) {
                macdChart.landscape().landscape().setLatitudeNum(3);
            } else {
                macdChart.portrait().setLatitudeNum(4);
            }
            macdChart.redraw();
            ChartRefresher.refresh(macdChart);
        }
    }

    /**
     * Builds three line series for KDJ or RSI from the stored data and hands them to the shared
     * line chart. If the matching list is null, nothing changes.
     */
    private void buildSubChartData() {
        List<ChartSeries<ChartPoint>> subLines = new ArrayList<>();
        switch (subChartType) {
            case 1:
                if (kdjData != null) {
                    // Assumes the KDJ list holds at least three lines; fewer would make these get
                    // calls throw.
                    List<ChartPoint> k = ChartDataBuilder.buildLinePoints(kdjData.get(firstIndex));
                    List<ChartPoint> d = ChartDataBuilder.buildLinePoints(kdjData.get(secondIndex));
                    List<ChartPoint> j = ChartDataBuilder.buildLinePoints(kdjData.get(thirdIndex));
                    subLines.add(ChartDataBuilder.buildSeries(k, "K", lineKColor));
                    subLines.add(ChartDataBuilder.buildSeries(d, "D", lineDColor));
                    subLines.add(ChartDataBuilder.buildSeries(j, "J", lineJColor));
                    setSubChartLines(subLines, ChartType.KDJ);
                }
                break;
            case 2:
                if (rsiData != null) {
                    List<ChartPoint> rsiSix = ChartDataBuilder.buildLinePoints(rsiData.get(firstIndex));
                    List<ChartPoint> rsiTwelve = ChartDataBuilder.buildLinePoints(rsiData.get(secondIndex));
                    List<ChartPoint> rsiTwentyFour = ChartDataBuilder.buildLinePoints(rsiData.get(thirdIndex));
                    subLines.add(ChartDataBuilder.buildSeries(rsiSix, "RSI6", lineRsi6Color));
                    subLines.add(ChartDataBuilder.buildSeries(rsiTwelve, "RSI12", lineRsi12Color));
                    subLines.add(ChartDataBuilder.buildSeries(rsiTwentyFour, "RSI24", lineRsi24Color));
                    setSubChartLines(subLines, ChartType.RSI);
                }
                break;
        }
    }

    /**
     * Configures and redraws the shared line chart for KDJ or RSI. The chart's data size is taken
     * from the first series' point count, so every series is expected to be that length.
     */
    private void setSubChartLines(List<ChartSeries<ChartPoint>> subLines, ChartType type) {
        // An empty series list leaves the chart untouched.
        if (subLines.size() > 0) {
            lineChart.setDataSize(subLines.get(0).getPoints().size(), landscape).setDigitNum(digitNum + 1);
            lineChart.setLineColor(lineColor).setTextColor(chartTextColor).setCrossLineColor(crossLineColor)
                    .setChartType(type);
            lineChart.setLinesData(subLines);
            if (landscape) {
                lineChart.landscape().setLongitudeNum(1).setLatitudeNum(3);
            } else {
                lineChart.portrait().setLongitudeNum(2).setLatitudeNum(4);
            }
            lineChart.redraw();
            ChartRefresher.refresh(lineChart);
        }
    }

    /**
     * Sets the overlay lines, the first-time styling, grid, date format and candles on the main
     * chart, then registers the load-more hook. The candleEntries parameter hides the field of the
     * same name.
     */
    private void setMainChartData(List<ChartItem> candleEntries, List<ChartSeries<ChartPoint>> sticksChartLines) {
        List<ChartSeries<ChartPoint>> smoothLines;
        //0, 均线. 1, BOLL
        switch (PrefsManager.getInstance().getInt("forex_line_type_index", 0)) {
            case 0:
                if (sticksChartLines != null) {
                    forexChart.setData(sticksChartLines, true);
                }
                break;
            case 1:
                smoothLines = new ArrayList<>();
                if (Build.VERSION.SDK_INT >= 19) {
                    // If BOLL is chosen but no BOLL data is stored, the method returns here, so
                    // the candles, date format and load-more hook are not updated for this load.
                    if (bollData != null) {
                        // BOLL lines are stored lower, middle, upper, but the series are added
                        // upper, middle, lower.
                        List<ChartPoint> mid = ChartDataBuilder.buildLinePoints(bollData.get(secondIndex));
                        List<ChartPoint> top = ChartDataBuilder.buildLinePoints(bollData.get(thirdIndex));
                        List<ChartPoint> bottom = ChartDataBuilder.buildLinePoints(bollData.get(firstIndex));
                        smoothLines.add(ChartDataBuilder.buildSeries(top, "UPPER", lineBollUpperColor));
                        smoothLines.add(ChartDataBuilder.buildSeries(mid, "MID", lineBollMidColor));
                        smoothLines.add(ChartDataBuilder.buildSeries(bottom, "LOWER", lineBollLowerColor));
                        forexChart.setData(smoothLines, false);
                    } else {
                        return;
                    }
                }
                break;
        }
        // Colours and chart type are set only on the first load, so later loads keep any type
        // picked with the chart-type button.
        if (!chartInitialized) {
            forexChart.setChartType(ChartType.K)
                    .setPositiveCandleColor(positiveColor == 0 ? ContextCompat.getColor(getContext(), R.color.positive_day) : positiveColor)
                    .setNegativeCandleColor(negativeColor == 0 ? ContextCompat.getColor(getContext(), R.color.negative_day) : negativeColor)
                    .setLineColor(lineColor)
                    .setTextColor(chartTextColor)
                    .setCrossLineColor(crossLineColor);
            chartInitialized = true;
            forexChart.setForxChartType(0);
        }
        if (landscape) {
            forexChart.landscape().setLongitudeNum(3).setLatitudeNum(3);
        } else {
            forexChart.portrait().setLongitudeNum(3).setLatitudeNum(4);
        }
        // Tabs 0 to 6 (1m to 4H) label the axis with times; from tab 7 ("1D") on it uses month-day
        // dates.
        if (periodIndex <= 6) {
            forexChart.setDateFormat("HH:mm");
        } else {
            forexChart.setDateFormat("MM-dd");
        }
        // The visible data size follows the number of candles in this load.
        forexChart.setDataSize(candleEntries.size(), landscape)
                .setDigitNum(digitNum);
        forexChart.setStickData(new ArrayStickList<>(candleEntries));
        // The listener is registered again on every load, and it reads symbol and periodIndex when
        // it fires, so it always asks for more of the current period.
        forexChart.setOnLoadMoreListener(new SlipChart.LoadMoreListener2() {
            @Override
            public void onLoadMore() {
                kLineLoader.loadMore(symbol, periodValues[periodIndex], getCandleCount());
            }
        });
        ChartRefresher.refresh(forexChart);
    }

    /**
     * Adds older candles from loadMore to the charts already shown. Below API 19 only the candles
     * and moving-average lines are updated; on API 19 and above the BOLL bands and the current sub
     * chart are extended too.
     */
    @Override
    public void onKLineWithPrevLoaded(List<HSCandle> candleData, List<HSCandle> indexData) {
        if (Build.VERSION.SDK_INT < 19) {
            List candles = ChartDataBuilder.buildSticks(IndicatorCalculator.getCandleData(candleData), false);
            List<ChartSeries<ChartPoint>> mainlines = ChartDataBuilder.buildMaLines(candleData);
            // periodIndex is passed along with each append, the same way for the main chart and
            // the sub charts.
            forexChart.appendStickData(new ArrayStickList(candles), periodIndex);
            forexChart.updateSeries(mainlines, periodIndex, 0);
            forexChart.redraw();
        } else {
            //api >= 19 integrate all data
            List candles = ChartDataBuilder.buildSticks(IndicatorCalculator.getCandleData(candleData), false);
            List<ChartSeries<ChartPoint>> mainlines = ChartDataBuilder.buildMaLines(candleData);
            forexChart.appendStickData(new ArrayStickList(candles), periodIndex);
            List<ChartSeries<ChartPoint>> sublines;
            // The overlay type is read again from preferences, so it matches what setMainChartData
            // drew for the current data.
            switch (PrefsManager.getInstance().getInt("forex_line_type_index", 0)) {
                case 0:
                    forexChart.updateSeries(mainlines, periodIndex, 0);
                    break;
                case 1:
                    sublines = new ArrayList<>();
                    if (bollData != null) {
                        List<ChartPoint> middle = ChartDataBuilder.buildLinePoints(bollData.get(1), false);
                        List<ChartPoint> upper = ChartDataBuilder.buildLinePoints(bollData.get(2), false);
                        List<ChartPoint> lower = ChartDataBuilder.buildLinePoints(bollData.get(0), false);
                        sublines.add(ChartDataBuilder.buildSeries(upper, "UPPER", lineBollUpperColor));
                        sublines.add(ChartDataBuilder.buildSeries(middle, "MID", lineBollMidColor));
                        sublines.add(ChartDataBuilder.buildSeries(lower, "LOWER", lineBollLowerColor));
                        // The last argument is the saved overlay type, which is always 1 in this
                        // branch; the moving-average branch passes 0.
                        forexChart.updateSeries(sublines, periodIndex, PrefsManager.getInstance().getInt("forex_line_type_index", 0));
                    } else {
                        // An early return here, or in the sub-chart cases below, skips the final
                        // main-chart redraw.
                        return;
                    }
                    break;
            }

            sublines = new ArrayList<>();
            // Uses the subChartType saved at the last full load, so the data is added to the sub
            // chart that is currently visible.
            switch (subChartType) {
                case 0:
                    if (candleEntries != null) {
                        // MACD is rebuilt from the candleEntries field, which holds whatever
                        // setCandleEntries last received.
                        List sticksMACD = ChartDataBuilder.buildMacdSticks(candleEntries, false);
                        macdChart.appendStickData(new ArrayStickList(sticksMACD), periodIndex);
                        macdChart.redraw();
                    } else {
                        return;
                    }
                    break;
                case 1:
                    //Integrate KDJ data
                    if (kdjData != null) {
                        List<ChartPoint> kk = ChartDataBuilder.buildLinePoints(kdjData.get(firstIndex), false);
                        List<ChartPoint> dd = ChartDataBuilder.buildLinePoints(kdjData.get(secondIndex), false);
                        List<ChartPoint> jj = ChartDataBuilder.buildLinePoints(kdjData.get(thirdIndex), false);
                        sublines.add(ChartDataBuilder.buildSeries(kk, "K", lineKColor));
                        sublines.add(ChartDataBuilder.buildSeries(dd, "D", lineDColor));
                        sublines.add(ChartDataBuilder.buildSeries(jj, "J", lineJColor));
                        lineChart.setDataAdaptive(sublines, periodIndex);
                        lineChart.redraw();
                    } else {
                        return;
                    }
                    break;
                case 2:
                    if (rsiData != null) {
                        List<ChartPoint> rsiSix = ChartDataBuilder.buildLinePoints(rsiData.get(firstIndex), false);
                        List<ChartPoint> rsiTwelve = ChartDataBuilder.buildLinePoints(rsiData.get(secondIndex), false);
                        List<ChartPoint> rsiTwentyFour = ChartDataBuilder.buildLinePoints(rsiData.get(thirdIndex), false);
                        sublines.add(ChartDataBuilder.buildSeries(rsiSix, "RSI6", lineRsi6Color));
                        sublines.add(ChartDataBuilder.buildSeries(rsiTwelve, "RSI12", lineRsi12Color));
                        sublines.add(ChartDataBuilder.buildSeries(rsiTwentyFour, "RSI24", lineRsi24Color));
                        lineChart.setDataAdaptive(sublines, periodIndex);
                        lineChart.redraw();
                    } else {
                        return;
                    }
                    break;
            }
            // Redraws the main chart last, after every series has been appended.
            forexChart.redraw();
        }
    }

    @Override
    public ForexChart getChart() {
        return forexChart;
    }

    /**
     * Returns the period labels as a new list, in tab order.
     */
    private List<String> getTitles() {
        List<String> titles = new ArrayList<>();
        for (String label : periodLabels) {
            titles.add(label);
        }
        return titles;
    }

    /**
     * Stores the symbol and starts the first load. Later tab, side-panel and load-more requests
     * reuse the stored symbol.
     */
    public void setSymbol(String symbol) {
        this.symbol = symbol;
        showLoading();
        kLineLoader.load(this.symbol, periodValues[periodIndex], getCandleCount(), "0");
    }

    /**
     * Before the first load, the value is only stored and is applied when setMainChartData runs.
     */
    public void setDigitNum(int digitNum) {
        this.digitNum = digitNum;
        if (chartInitialized)
            forexChart.setDigitNum(this.digitNum).redraw();
    }

    protected abstract int getCandleCount();

    /**
     * Returns the value sent to the API, not the tab index; for example, tab 7 ("1D") returns 8.
     */
    public int getCurrentPeriod() {
        return periodValues[periodIndex];
    }

    /**
     * Only the main chart is hidden while loading; the sub charts stay visible with their old
     * data.
     */
    @Override
    public void showLoading() {
        loadingView.start();
        forexChart.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        loadingView.stop();
        forexChart.setVisibility(View.VISIBLE);
    }

    /**
     * The counter is incremented before the switch, so the first click moves from solid candles
     * (set at first load) to hollow candles, and the fourth click returns to solid.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_type) {
            chartTypeIndex++;
            switch (chartTypeIndex % 4) {
                case 0:
                    chartTypeButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.stock_btntype_candles2, 0, 0, 0);
                    forexChart.setChartType(ChartType.K);
                    forexChart.solidCandles().redraw();
                    forexChart.setForxChartType(0);
                    break;
                case 1:
                    chartTypeButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.stock_btntype_candles, 0, 0, 0);
                    forexChart.setChartType(ChartType.K);
                    forexChart.hollowCandles().redraw();
                    forexChart.setForxChartType(1);
                    break;
                case 2:
                    chartTypeButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.stock_btntype_bars, 0, 0, 0);
                    forexChart.setChartType(ChartType.AMERICA);
                    forexChart.redraw();
                    forexChart.setForxChartType(2);
                    break;
                case 3:
                    chartTypeButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.stock_btntype_line, 0, 0, 0);
                    forexChart.setChartType(ChartType.TREND_FOREX);
                    forexChart.redraw();
                    forexChart.setForxChartType(3);
                    break;
            }
        }
    }

    /**
     * Forwards chart clicks to the base class's market listener with the current symbol, if a
     * listener is set.
     */
    @Override
    public void onChartClick() {
        if (onMarketClickListener != null) {
            onMarketClickListener.onClick(symbol);
        }
    }

    /**
     * Stops the animation and releases the loader before the view leaves the window.
     */
    @Override
    protected void onDetachedFromWindow() {
        loadingView.stop();
        kLineLoader.release();
        super.onDetachedFromWindow();
    }

    /**
     * Only changes the volume chart's visibility; this class never feeds it data.
     */
    public void setVolumeEnabled(boolean enabled) {
        volumeChart.setVisibility(enabled ? VISIBLE : GONE);
    }

    /**
     * No redraw happens here; the new orientation is used from the next data load onward.
     */
    public void setLandscape(boolean landscape) {
        this.landscape = landscape;
    }

    /**
     * Hides each visible sub chart, then shows the one for subChartType and aligns it with the
     * main chart. Because KDJ and RSI share one chart, it may be hidden and shown again in the
     * same call.
     */
    private void showSubChart() {
        for (int i = 0; i < subCharts.length; i++) {
            if (subCharts[i].getVisibility() == VISIBLE) {
                subCharts[i].setVisibility(GONE);
            }
        }
        // subChartType has already been limited to 0 to 2, so this index is always inside the
        // three-element array.
        subCharts[subChartType].setVisibility(VISIBLE);
        ChartLayoutHelper.alignCharts(forexChart, subCharts[subChartType]);
    }

    /**
     * Keeps a reference to the given list, which the MACD code reads both on a full load and when
     * older candles are added.
     */
    @Override
    public void setCandleEntries(List<ChartItem> candles) {
        this.candleEntries = candles;
    }

    /**
     * Expected to hold the K, D and J lines at indexes 0, 1 and 2.
     */
    @Override
    public void setKdjData(List<List<ChartPoint>> data) {
        this.kdjData = data;
    }

    /**
     * Expected to hold three RSI lines, drawn as RSI6, RSI12 and RSI24 in that order.
     */
    @Override
    public void setRsiData(List<List<ChartPoint>> linesData) {
        this.rsiData = linesData;
    }

    /**
     * Stored only; nothing in this class reads it.
     */
    @Override
    public void setVolumeData(List<ChartPoint> volumeData) {
        this.volumeData = volumeData;
    }

    /**
     * Expected to hold the lower, middle and upper BOLL lines at indexes 0, 1 and 2.
     */
    @Override
    public void setBollData(List<List<ChartPoint>> linesData) {
        this.bollData = linesData;
    }
}
