/*
 * Shows a candlestick chart with one indicator chart below it (volume, MACD, BOLL, KDJ, RSI or
 * OBV), plus a side menu or a dialog for choosing the fuquan type, the overlay lines and the
 * indicator. loadCandles keeps a copy of the candles and calls refreshCharts, which sets which
 * controls are visible, draws the candle chart, draws the indicator picked by the saved field
 * index and shows only that chart. refreshAllCharts later appends more data to the charts already
 * drawn. Choices are saved under the PrefsManager keys a_type_index, a_line_type_index and
 * a_field_index and are passed to an IndicatorChangeListener as comma-separated strings. Indicator
 * series come from data given through the setters when dataCount is at least MIN_DATA_COUNT on
 * KitKat or later; otherwise they are computed from the candles with IndicatorCalculator.
 */
package com.zaltenia.marketlibrary.ui.national;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltenia.marketlibrary.R;
import com.zaltenia.marketlibrary.chart.ColoredSlipStickChart;
import wangyuwei.me.marketlibrary.chart.ForexChart;
import com.zaltenia.marketlibrary.chart.MACDChart;
import com.zaltenia.marketlibrary.chart.MASlipCandleStickChart;
import com.zaltenia.marketlibrary.chart.SlipChart;
import com.zaltenia.marketlibrary.chart.SlipLineChart;
import com.zaltenia.marketlibrary.chart.entity.ArrayStickList;
import com.zaltenia.marketlibrary.chart.entity.ChartItem;
import com.zaltenia.marketlibrary.chart.entity.ChartPoint;
import com.zaltenia.marketlibrary.chart.entity.ChartSeries;
import com.zaltenia.marketlibrary.chart.listener.ChartClickListener;
import com.zaltenia.marketlibrary.chart.type.ChartType;
import com.zaltenia.marketlibrary.data.common.SecuritiesType;
import com.zaltenia.marketlibrary.data.model.HSCandle;
import wangyuwei.me.marketlibrary.ui.base.BaseChartView;
import com.zaltenia.marketlibrary.ui.national.full.SideOptionalView;
import com.zaltenia.marketlibrary.util.ChartDataBuilder;
import com.zaltenia.marketlibrary.util.ChartLayoutHelper;
import com.zaltenia.marketlibrary.util.ChartRefresher;
import com.zaltenia.marketlibrary.util.IndicatorCalculator;
import com.zaltenia.marketlibrary.util.PrefsManager;

import java.util.ArrayList;
import java.util.List;

/**
 * A股K线图表视图，除去基础K线图表视图，还包括二级菜单（
 * 种类，主图标标签，技术指标栏目）、复权设定和保存数据
 */

public class AKLineView extends BaseChartView implements ChartClickListener {

    /**
     * Main chart: draws the candle sticks plus either the MA lines (line type 0) or three BOLL
     * lines (line type 1) on top of them.
     */
    private MASlipCandleStickChart candleChart;
    private ColoredSlipStickChart volumeChart;
    private MACDChart macdChart;
    private SlipLineChart lineChart;
    private ForexChart bollChart;
    /**
     * Indexed by the field index: 0 volume, 1 MACD, 2 BOLL, and 3, 4 and 5 all hold the same
     * lineChart. KDJ, RSI and OBV therefore share one view and differ only in the data drawn into
     * it. The six slots must stay in step with the six field cases.
     */
    private SlipChart[] charts;
    /**
     * Portrait menu for type, line type and field; refreshCharts hides it in landscape, where
     * fuquanLabel and its dialog are shown instead.
     */
    private SideOptionalView sideView;
    private TextView fuquanLabel;
    private LinearLayout typeLayout;
    private View lineDivider;
    /**
     * The view's own list; loadCandles clears and refills it, so later adds or removes on the
     * caller's list do not reach it.
     */
    private List<HSCandle> candles;
    private boolean isLandscape;
    /**
     * Gets the choice strings; the type and line type handlers and the fuquan dialog neither save
     * nor report anything while it is null.
     */
    private IndicatorChangeListener sideItemListener;
    private SecuritiesType securitiesType;

    /**
     * Selected indicator, 0 to 5. It is both a switch value and an index into charts, and
     * refreshCharts re-reads it from prefs each time.
     */
    private int fieldIndex;
    /**
     * 0 means MA overlay, 1 means BOLL overlay. refreshAllCharts switches on this cached copy,
     * while drawCandleChart reads prefs directly.
     */
    private int lineTypeIndex;

    /**
     * Set by loadCandles; used as the candle chart's display number, passed to load-more and to
     * every append call, and compared with MIN_DATA_COUNT.
     */
    private int dataCount;

    /**
     * MACD items given from outside. They are used only when dataCount >= MIN_DATA_COUNT on KitKat
     * or later; if still null in that case, the MACD chart is not drawn.
     */
    private List<ChartItem> macdData;
    /**
     * Three BOLL line lists, read by position: 0 lower, 1 mid, 2 upper. They feed both the candle
     * overlay and the BOLL chart.
     */
    private List<List<ChartPoint>> maData;
    /**
     * Three lists read as RSI6, RSI12 and RSI24, in that order.
     */
    private List<List<ChartPoint>> rsiData;
    /**
     * Three lists read as K, D and J, in that order.
     */
    private List<List<ChartPoint>> kdjData;
    private List<ChartPoint> obvData;
    /**
     * Passed as is to the candle and volume charts; the MACD, BOLL and line charts get digitNum +
     * 1.
     */
    private int digitNum;
    private String symbol;
    /**
     * Used as switch labels, list positions and grid line counts alike.
     */
    private final int INDEX_0 = 0, INDEX_1 = 1, INDEX_2 = 2, INDEX_3 = 3, INDEX_4 = 4, INDEX_5 = 5;
    private static final boolean ENABLED = true, DISABLED = false;
    /**
     * Threshold for two rules. Below it, and for any type other than FUND, the fuquan controls
     * show and indicators are computed from the candles. At or above it the controls hide and, on
     * KitKat or later, the given series are used. Example: dataCount 3 for a stock shows the type
     * row and builds MACD from IndicatorCalculator.getMacdData(candles).
     */
    private static final int MIN_DATA_COUNT = 5;

    public AKLineView(Context context) {
        this(context, null);
    }

    public AKLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads the saved field and line type before initViews, because initViews passes fieldIndex to
     * the side menu.
     */
    public AKLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Saved field values above 5 fall back to 0 so that charts[fieldIndex] stays inside the
        // six slots; for example, a stored 7 becomes 0. The line type below is read without such a
        // check.
        fieldIndex = PrefsManager.getInstance().getInt("a_field_index", INDEX_0) > 5 ?
                INDEX_0 : PrefsManager.getInstance().getInt("a_field_index", INDEX_0);
        lineTypeIndex = PrefsManager.getInstance().getInt("a_line_type_index", INDEX_0);
        candles = new ArrayList<>();
        isLandscape = false;
        initViews();
    }

    private void initViews() {
        // Attaches the layout to this view; every lookup below depends on ids in view_a_kline, and
        // the type row and divider are looked up inside sideView.
        inflate(getContext(), R.layout.view_a_kline, this);
        sideView = (SideOptionalView) findViewById(R.id.sov_side);
        candleChart = (MASlipCandleStickChart) findViewById(R.id.k_chart);
        volumeChart = (ColoredSlipStickChart) findViewById(R.id.k_volume_chart);
        macdChart = (MACDChart) findViewById(R.id.k_macd_chart);
        lineChart = (SlipLineChart) findViewById(R.id.k_line_chart);
        bollChart = (ForexChart) findViewById(R.id.k_boll_chart);
        fuquanLabel = (TextView) findViewById(R.id.tv_fuquan);
        typeLayout = (LinearLayout) sideView.findViewById(R.id.ll_side_type);
        lineDivider = sideView.findViewById(R.id.line);

        // Built after all lookups; the order fixes the field index → chart mapping that
        // showSelectedChart relies on.
        charts = new SlipChart[]{volumeChart, macdChart, bollChart, lineChart, lineChart, lineChart};

        // Initial menu state comes from prefs; the fuquan type defaults to 1, the others to 0.
        sideView.setTypeSelected(PrefsManager.getInstance().getInt("a_type_index", INDEX_1));
        sideView.setLineTypeSelected(PrefsManager.getInstance().getInt("a_line_type_index", INDEX_0));
        sideView.setFieldSelected(fieldIndex);
        // Translates menu positions into the strings the listener expects; only known positions
        // send a string.
        sideView.setSideItemClickListener(new SideOptionalView.SideItemClickListener() {
            @Override
            public void onTypeSelected(int position) {
                if (sideItemListener != null) {
                    // Saves the type only when a listener is set; a position outside 0–2 is saved
                    // but nothing is sent.
                    PrefsManager.getInstance().putInt("a_type_index", position);
                    switch (position) {
                        case INDEX_0:
                            // Position 0 sends an empty string, 1 sends "backward" and 2 sends
                            // "forward"; the dialog below uses the same mapping.
                            sideItemListener.onFuquanChanged("");
                            break;
                        case INDEX_1:
                            sideItemListener.onFuquanChanged("backward");
                            break;
                        case INDEX_2:
                            sideItemListener.onFuquanChanged("forward");
                            break;
                        default:
                            break;
                    }
                }
            }

            @Override
            public void onLineTypeSelected(int position) {
                if (sideItemListener != null) {
                    // Line type 0 asks for the three MA lines and 1 for the BOLL mid, upper and
                    // lower lines; the new choice is drawn on the next refreshCharts.
                    PrefsManager.getInstance().putInt("a_line_type_index", position);
                    switch (position) {
                        case INDEX_0:
                            sideItemListener.onLineTypeChanged("MA5,MA10,MA20,");
                            break;
                        case INDEX_1:
                            sideItemListener.onLineTypeChanged("mid,upper,lower,");
                            break;
                        default:
                            break;
                    }
                }
            }

            @Override
            public void onFieldSelected(int position) {
                // The field is saved before the listener check, so it persists even when no
                // listener is set and takes effect on the next refreshCharts.
                PrefsManager.getInstance().putInt("a_field_index", position);
                if (sideItemListener != null) {
                    // Each field string lists that indicator's series names, each followed by a
                    // comma; OBV has a single name.
                    switch (position) {
                        case INDEX_0:
                            sideItemListener.onFieldChanged("business_amount,");
                            break;
                        case INDEX_1:
                            sideItemListener.onFieldChanged("macd,dea,dif,");
                            break;
                        case INDEX_2:
                            sideItemListener.onFieldChanged("mid,upper,lower,");
                            break;
                        case INDEX_3:
                            sideItemListener.onFieldChanged("k,d,j,");
                            break;
                        case INDEX_4:
                            sideItemListener.onFieldChanged("rsi6,rsi12,rsi24,");
                            break;
                        case INDEX_5:
                            sideItemListener.onFieldChanged("obv,");
                            break;
                        default:
                            break;
                    }
                }
            }
        });

        // Clicks on the candle chart and every indicator chart all end in onChartClick. lineChart
        // gets the listener three times because it fills three slots.
        candleChart.setOnChartClickListener(this);
        for (int i = 0; i < charts.length; i++) {
            charts[i].setOnChartClickListener(this);
        }
        // In landscape, the label replaces the side menu's type row and opens a single-choice
        // dialog.
        fuquanLabel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three items follow the order of the three label strings, and the checked
                // item comes from the saved type, defaulting to 1.
                new AlertDialog.Builder(getContext())
                        .setTitle("")
                        .setSingleChoiceItems(
                                new CharSequence[]{getResources().getString(R.string.text_bufuquan),
                                        getResources().getString(R.string.text_qianfuquan),
                                        getResources().getString(R.string.text_houfuquan)},
                                PrefsManager.getInstance().getInt("a_type_index", INDEX_1),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The whole body depends on a listener: without one,
                                        // tapping an item neither saves, updates the label nor
                                        // dismisses the dialog.
                                        if (sideItemListener != null) {
                                            PrefsManager.getInstance().putInt("a_type_index", which);
                                            switch (which) {
                                                case INDEX_0:
                                                    // The label is updated before the listener is told,
                                                    // so it shows the new choice even if the listener
                                                    // triggers a reload.
                                                    setFuquanType(INDEX_0);
                                                    sideItemListener.onFuquanChanged("");
                                                    break;
                                                case INDEX_1:
                                                    setFuquanType(INDEX_1);
                                                    sideItemListener.onFuquanChanged("backward");
                                                    break;
                                                case INDEX_2:
                                                    setFuquanType(INDEX_2);
                                                    sideItemListener.onFuquanChanged("forward");
                                                    break;
                                                default:
                                                    break;
                                            }
                                            dialog.dismiss();
                                        }
                                    }
                                })
                        .create()
                        .show();
            }
        });
        // Runs once per view, at the end of setup.
        applyThemeColors();
    }

    private void applyThemeColors() {
        // Runs 20 ms later on the view's queue, so the inherited color fields are read as they
        // stand at that moment, not at construction.
        postDelayed(new Runnable() {

            @Override
            public void run() {
                sideView.setTabLayoutUnselectedColor(tabLayoutUnselectedColor);
                sideView.setTabLayoutSelectedColor(tabLayoutSelectedColor);
                sideView.setLineColor(lineColor);
                candleChart.setMaxMinTextColor(maxMinSignColor);
            }
        }, 20);
    }

    /**
     * 加载K线数据
     */
    public void loadCandles(List<HSCandle> candleList, boolean isLandscape,
                            int dataCount, final ChartLoader listener) {
        // Copies instead of keeping the caller's list; an empty list gives empty sticks and
        // series.
        candles.clear();
        candles.addAll(candleList);
        this.isLandscape = isLandscape;
        this.dataCount = dataCount;
        // The candle chart shows dataCount items from position 0; this is set before refreshCharts
        // draws.
        candleChart.setDisplayFrom(0).setDisplayNumber(this.dataCount);
        // Within refreshCharts, the parameter and the field hold the same value here.
        refreshCharts(dataCount);
        // Each call replaces the load-more listener. It passes the dataCount from this call to
        // loadMore and calls the given listener without a null check.
        candleChart.setOnLoadMoreListener(new SlipChart.LoadMoreListener2() {

            @Override
            public void onLoadMore() {
                listener.loadMore(dataCount);
            }
        });
    }

    private void refreshCharts(int dataCount) {
        // In landscape the side menu hides, and the fuquan label shows only when dataCount < 5 and
        // the type is not FUND. In portrait the label hides, and the menu's type row and divider
        // follow the same rule. Example: portrait with dataCount 10 hides the type row; a null
        // securitiesType counts as not FUND.
        if (isLandscape) {
            sideView.setVisibility(GONE);
            if (dataCount < MIN_DATA_COUNT && securitiesType != SecuritiesType.FUND) {
                fuquanLabel.setVisibility(VISIBLE);
            } else {
                fuquanLabel.setVisibility(GONE);
            }
        } else {
            sideView.setVisibility(VISIBLE);
            fuquanLabel.setVisibility(GONE);
            if (dataCount < MIN_DATA_COUNT && securitiesType != SecuritiesType.FUND) {
                typeLayout.setVisibility(VISIBLE);
                lineDivider.setVisibility(VISIBLE);
            } else {
                typeLayout.setVisibility(GONE);
                lineDivider.setVisibility(GONE);
            }
            sideView.setBackgroundColor(chartInfoBackgroundColor);
        }
        // Refreshes the cached line type so that a later refreshAllCharts appends the same overlay
        // that drawCandleChart draws now.
        lineTypeIndex = PrefsManager.getInstance().getInt("a_line_type_index", INDEX_0);
        drawCandleChart(candles, isLandscape);
        fieldIndex = PrefsManager.getInstance().getInt("a_field_index", INDEX_0);
        // A saved field of 2 (BOLL) is drawn as volume here, and the menu selection moves to 0;
        // the value in prefs is not rewritten.
        if (fieldIndex == INDEX_2) {
            fieldIndex = 0;
            sideView.setFieldSelected(fieldIndex);
        }
        // Fields 3 and 4 share drawKdjRsiChart, which switches on fieldIndex again to pick KDJ or
        // RSI.
        switch (fieldIndex) {
            case INDEX_0:
                drawVolumeChart();
                break;
            case INDEX_1:
                drawMacdChart();
                break;
            case INDEX_2:
                drawBollChart();
                break;
            case INDEX_3:
            case INDEX_4:
                drawKdjRsiChart();
                break;
            case INDEX_5:
                drawObvChart();
                break;
            default:
                break;
        }

        // Runs after drawing, so the chart made visible already holds its new data.
        showSelectedChart();
    }

    /**
     * Builds a single OBV series and draws it into the shared lineChart.
     */
    private void drawObvChart() {
        List<ChartSeries<ChartPoint>> seriesList = new ArrayList<>();
        List<ChartPoint> obv;
        // Given data is used when dataCount >= 5 on KitKat or later; if that data is null the
        // method returns and lineChart keeps its previous content.
        if (dataCount >= MIN_DATA_COUNT && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (obvData == null) {
                return;
            }
            obv = ChartDataBuilder.buildObvPoints(obvData);
        } else {
            obv = ChartDataBuilder.buildObvPoints(IndicatorCalculator.getIndicatorData(candles, IndicatorCalculator.OBV));
        }
        seriesList.add(ChartDataBuilder.buildSeries(obv, "OBV", lineObvColor));
        if (seriesList.size() > 0) {
            // The data size is the OBV point count. The grid uses 1 latitude and 3 longitude lines
            // in landscape, and 2 and 4 in portrait.
            lineChart.setDataSize(seriesList.get(INDEX_0).getPoints().size(), isLandscape).setDigitNum(digitNum);
            lineChart.setGridColor(lineColor).setLineColor(lineColor).setTextColor(chartTextColor)
                    .setChartType(ChartType.OBV);
            lineChart.setObvLineData(seriesList);
            if (isLandscape) {
                lineChart.landscape().setLatitudeNum(INDEX_1).setLongitudeNum(INDEX_3);
            } else {
                lineChart.portrait().setLatitudeNum(INDEX_2).setLongitudeNum(INDEX_4);
            }
            // Marks the data changed, then asks ChartRefresher to redraw the chart.
            lineChart.notifyDataChanged();
            ChartRefresher.refresh(lineChart);
        }
    }

    /**
     * The local candles shadows the field and is built from the parameter, while the BOLL fallback
     * below reads the field. From refreshCharts both are the same list.
     */
    private void drawCandleChart(List<HSCandle> candleList, boolean isLandscape) {
        List candles = ChartDataBuilder.buildSticks(
                IndicatorCalculator.getCandleData(candleList));
        // Reads the line type straight from prefs, not from lineTypeIndex.
        switch (PrefsManager.getInstance().getInt("a_line_type_index", INDEX_0)) {
            case INDEX_0:
                // MA overlay from the candles. A null result leaves the previous series in place;
                // the second setData argument is true here and false for BOLL.
                List<ChartSeries<ChartPoint>> seriesList = ChartDataBuilder.buildMaLines(candleList);
                if (seriesList != null) {
                    candleChart.setData(seriesList, true);
                }
                break;
            case INDEX_1:
                seriesList = new ArrayList<>();
                List<ChartPoint> mid, upper, lower;
                // If the given BOLL data is null, the method returns before the stick data, size,
                // colors and grid are set, so the candle chart keeps its old sticks.
                if (dataCount >= MIN_DATA_COUNT && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    if (maData == null) {
                        return;
                    }
                    // maData positions map as 0 → lower, 1 → mid, 2 → upper, which is why mid
                    // reads index 1 and upper index 2.
                    mid = ChartDataBuilder.buildLinePoints(maData.get(INDEX_1));
                    upper = ChartDataBuilder.buildLinePoints(maData.get(INDEX_2));
                    lower = ChartDataBuilder.buildLinePoints(maData.get(INDEX_0));
                } else {
                    mid = ChartDataBuilder.buildLinePoints(IndicatorCalculator.getIndicatorData(this.candles, IndicatorCalculator.BOLL_MID));
                    upper = ChartDataBuilder.buildLinePoints(IndicatorCalculator.getIndicatorData(this.candles, IndicatorCalculator.BOLL_UPPER));
                    lower = ChartDataBuilder.buildLinePoints(IndicatorCalculator.getIndicatorData(this.candles, IndicatorCalculator.BOLL_LOWER));
                }
                // Series are added as upper, mid, lower, each with its own inherited color.
                seriesList.add(ChartDataBuilder.buildSeries(upper, "UPPER", lineBollUpperColor));
                seriesList.add(ChartDataBuilder.buildSeries(mid, "MID", lineBollMidColor));
                seriesList.add(ChartDataBuilder.buildSeries(lower, "LOWER", lineBollLowerColor));
                candleChart.setData(seriesList, false);
                break;
            default:
                break;
        }
        // Sticks and data size both come from the built stick list, so the overlay series do not
        // set the chart's size.
        candleChart.setStickData(new ArrayStickList<>(candles));
        candleChart.setDataSize(candles.size(), isLandscape).setDigitNum(digitNum);
        candleChart.setGridColor(lineColor).setPositiveCandleColor(positiveColor).setNegativeCandleColor(negativeColor).setLineColor(lineColor)
                .setCrossLineColor(crossLineColor).setTextColor(chartTextColor).setChartType(ChartType.K);
        if (isLandscape) {
            // Both orientations use 3 latitude lines; longitude lines are 3 in landscape and 4 in
            // portrait.
            candleChart.landscape().setLatitudeNum(INDEX_3).setLongitudeNum(INDEX_3);
        } else {
            candleChart.portrait().setLatitudeNum(INDEX_3).setLongitudeNum(INDEX_4);
        }
        candleChart.setShowMaxMin(ENABLED);
        candleChart.notifyDataChanged();
        ChartRefresher.refresh(candleChart);
    }

    /**
     * Chooses between the given MACD items and ones computed from the candles, by the same rule as
     * the other indicators; null given data means return without drawing.
     */
    private void drawMacdChart() {
        List macdList;
        if (dataCount >= MIN_DATA_COUNT && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (macdData == null) {
                return;
            }
            macdList = ChartDataBuilder.buildMacdSticks(macdData);
        } else {
            macdList = ChartDataBuilder.buildMacdSticks(
                    IndicatorCalculator.getMacdData(candles));
        }
        macdChart.setStickData(new ArrayStickList<>(macdList));
        // The data size is the MACD stick count, and values show one more digit than the candle
        // chart.
        macdChart.setDiffColor(lineMacdDiffColor).setDeaColor(lineMacdDeaColor).setDataSize(macdList.size(), isLandscape)
                .setDigitNum(digitNum + INDEX_1);
        // 2 latitude lines in both orientations; the longitude count follows orientation below.
        macdChart.setGridColor(lineColor).setPositiveCandleColor(positiveColor).setNegativeCandleColor(negativeColor).setLineColor(lineColor)
                .setChartType(ChartType.MACD).setTextColor(chartTextColor).setLatitudeNum(INDEX_2);
        if (isLandscape) {
            macdChart.landscape().landscape().setLongitudeNum(INDEX_3);
        } else {
            macdChart.portrait().setLongitudeNum(INDEX_4);
        }
        macdChart.notifyDataChanged();
        ChartRefresher.refresh(macdChart);
    }

    /**
     * If the given KDJ or RSI data is null, the inner break leaves the switch, so drawLines is not
     * called and lineChart keeps its prior content.
     */
    private void drawKdjRsiChart() {
        List<ChartSeries<ChartPoint>> seriesList = new ArrayList<>();
        List<ChartPoint> point1, point2, point3;
        switch (fieldIndex) {
            case INDEX_3:
                if (dataCount >= MIN_DATA_COUNT && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    if (kdjData == null) {
                        break;
                    }
                    // Lists 0, 1 and 2 become K, D and J.
                    point1 = ChartDataBuilder.buildLinePoints(kdjData.get(INDEX_0));
                    point2 = ChartDataBuilder.buildLinePoints(kdjData.get(INDEX_1));
                    point3 = ChartDataBuilder.buildLinePoints(kdjData.get(INDEX_2));
                } else {
                    point1 = ChartDataBuilder.buildLinePoints(IndicatorCalculator.getIndicatorData(candles, IndicatorCalculator.KDJ_K));
                    point2 = ChartDataBuilder.buildLinePoints(IndicatorCalculator.getIndicatorData(candles, IndicatorCalculator.KDJ_D));
                    point3 = ChartDataBuilder.buildLinePoints(IndicatorCalculator.getIndicatorData(candles, IndicatorCalculator.KDJ_J));
                }
                seriesList.add(ChartDataBuilder.buildSeries(point1, "K", lineKColor));
                seriesList.add(ChartDataBuilder.buildSeries(point2, "D", lineDColor));
                seriesList.add(ChartDataBuilder.buildSeries(point3, "J", lineJColor));
                drawLines(seriesList, ChartType.KDJ);
                break;
            case INDEX_4:
                if (dataCount >= MIN_DATA_COUNT && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    if (rsiData == null) {
                        break;
                    }
                    // Lists 0, 1 and 2 become RSI6, RSI12 and RSI24.
                    point1 = ChartDataBuilder.buildLinePoints(rsiData.get(INDEX_0));
                    point2 = ChartDataBuilder.buildLinePoints(rsiData.get(INDEX_1));
                    point3 = ChartDataBuilder.buildLinePoints(rsiData.get(INDEX_2));
                } else {
                    point1 = ChartDataBuilder.buildLinePoints(IndicatorCalculator.getIndicatorData(candles, IndicatorCalculator.RSI6));
                    point2 = ChartDataBuilder.buildLinePoints(IndicatorCalculator.getIndicatorData(candles, IndicatorCalculator.RSI12));
                    point3 = ChartDataBuilder.buildLinePoints(IndicatorCalculator.getIndicatorData(candles, IndicatorCalculator.RSI24));
                }
                seriesList.add(ChartDataBuilder.buildSeries(point1, "RSI6", lineRsi6Color));
                seriesList.add(ChartDataBuilder.buildSeries(point2, "RSI12", lineRsi12Color));
                seriesList.add(ChartDataBuilder.buildSeries(point3, "RSI24", lineRsi24Color));
                drawLines(seriesList, ChartType.RSI);
                break;
            default:
                break;
        }
    }

    /**
     * Shared by KDJ and RSI. An empty list draws nothing; the data size is taken from the first
     * series only, so all series are expected to have the same length.
     */
    private void drawLines(List<ChartSeries<ChartPoint>> lineList, ChartType type) {
        if (lineList.size() > 0) {
            // One more digit than the candle chart, as for MACD and BOLL.
            lineChart.setDataSize(lineList.get(INDEX_0).getPoints().size(), isLandscape).setDigitNum(digitNum + INDEX_1);
            lineChart.setGridColor(lineColor).setLineColor(lineColor).setTextColor(chartTextColor)
                    .setChartType(type);
            lineChart.setLinesData(lineList);
            if (isLandscape) {
                lineChart.landscape().setLatitudeNum(INDEX_1).setLongitudeNum(INDEX_3);
            } else {
                lineChart.portrait().setLatitudeNum(INDEX_2).setLongitudeNum(INDEX_4);
            }
            lineChart.notifyDataChanged();
            ChartRefresher.refresh(lineChart);
        }
    }

    /**
     * Draws candle sticks from the candles under the three BOLL lines. It returns without drawing
     * when the given BOLL data is needed but null.
     */
    private void drawBollChart() {
        List bollStickList = ChartDataBuilder.buildSticks(
                IndicatorCalculator.getCandleData(candles));
        List<ChartSeries<ChartPoint>> seriesList = new ArrayList<>();
        List<ChartPoint> mid, upper, lower;
        if (dataCount >= MIN_DATA_COUNT && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (maData == null) {
                return;
            }
            mid = ChartDataBuilder.buildLinePoints(maData.get(INDEX_1));
            upper = ChartDataBuilder.buildLinePoints(maData.get(INDEX_2));
            lower = ChartDataBuilder.buildLinePoints(maData.get(INDEX_0));
        } else {
            mid = ChartDataBuilder.buildLinePoints(IndicatorCalculator.getIndicatorData(candles, IndicatorCalculator.BOLL_MID));
            upper = ChartDataBuilder.buildLinePoints(IndicatorCalculator.getIndicatorData(candles, IndicatorCalculator.BOLL_UPPER));
            lower = ChartDataBuilder.buildLinePoints(IndicatorCalculator.getIndicatorData(candles, IndicatorCalculator.BOLL_LOWER));
        }
        seriesList.add(ChartDataBuilder.buildSeries(upper, "UPPER", lineBollUpperColor));
        seriesList.add(ChartDataBuilder.buildSeries(mid, "MID", lineBollMidColor));
        seriesList.add(ChartDataBuilder.buildSeries(lower, "LOWER", lineBollLowerColor));
        bollChart.setData(seriesList, false);
        // The size comes from the stick count, not from the line series.
        bollChart.setDataSize(bollStickList.size(), isLandscape).setDigitNum(digitNum + INDEX_1);
        bollChart.setGridColor(lineColor).setChartType(ChartType.BOLL)
                .setLineColor(lineColor).setTextColor(chartTextColor);
        if (isLandscape) {
            bollChart.landscape().setLatitudeNum(INDEX_2).setLongitudeNum(INDEX_3);
        } else {
            bollChart.portrait().setLatitudeNum(INDEX_3).setLongitudeNum(INDEX_4);
        }
        bollChart.notifyDataChanged();
        bollChart.setStickData(new ArrayStickList<>(bollStickList));
        ChartRefresher.refresh(bollChart);
    }

    /**
     * Volume is always computed from the candles; no given series is used.
     */
    private void drawVolumeChart() {
        List volumeStickList = ChartDataBuilder.buildSticks(
                IndicatorCalculator.getVolumeData(candles));
        volumeChart.setStickData(new ArrayStickList<>(volumeStickList));
        volumeChart.setDataSize(volumeStickList.size(), isLandscape).setDigitNum(digitNum);
        volumeChart.setGridColor(lineColor).setLineColor(lineColor).setTextColor(chartTextColor)
                .setPositiveCandleColor(positiveColor).setNegativeCandleColor(negativeColor)
                .setChartType(ChartType.VOLUME).setLatitudeNum(INDEX_2);
        // 2 latitude lines in both orientations; 3 longitude lines in landscape, 4 in portrait.
        if (isLandscape) {
            volumeChart.landscape().setLongitudeNum(INDEX_3);
        } else {
            volumeChart.portrait().setLongitudeNum(INDEX_4);
        }
        volumeChart.notifyDataChanged();
        ChartRefresher.refresh(volumeChart);
    }

    /**
     * Hides every visible chart, then shows the one at fieldIndex, which must lie in 0–5. A shared
     * lineChart is hidden and shown again in the same pass, so it ends visible.
     */
    private void showSelectedChart() {
        for (int i = 0; i < charts.length; i++) {
            if (charts[i].getVisibility() == VISIBLE) {
                charts[i].setVisibility(View.GONE);
            }
        }
        charts[fieldIndex].setVisibility(View.VISIBLE);
        // Passes the candle chart and the chart just shown to ChartLayoutHelper.alignCharts.
        ChartLayoutHelper.alignCharts(candleChart, charts[fieldIndex]);
    }

    /**
     * The symbol is passed back on chart clicks; it is null until set.
     */
    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public void onChartClick() {
        if (onMarketClickListener != null) {
            onMarketClickListener.onClick(symbol);
        }
    }

    /**
     * Maps 0, 1 and 2 to the three label strings; any other value leaves the label text as it is.
     */
    private void setFuquanType(int type) {
        switch (type) {
            case INDEX_0:
                fuquanLabel.setText(getResources().getString(R.string.text_bufuquan));
                break;
            case INDEX_1:
                fuquanLabel.setText(getResources().getString(R.string.text_qianfuquan));
                break;
            case INDEX_2:
                fuquanLabel.setText(getResources().getString(R.string.text_houfuquan));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            setFuquanType(PrefsManager.getInstance().getInt("a_type_index", INDEX_1));
        }
    }

    /**
     * Set this before the user can tap, or type and line type choices are not saved.
     */
    public void setOnSideItemClickListener(IndicatorChangeListener listener) {
        this.sideItemListener = listener;
    }

    /**
     * refreshCharts reads this value, so set it before loadCandles; null is handled as any type
     * other than FUND.
     */
    public void setSecuritiesType(SecuritiesType type) {
        this.securitiesType = type;
    }

    /**
     * Gives callers the candle chart instance itself.
     */
    public MASlipCandleStickChart getChart() {
        return candleChart;
    }

    /**
     * Appends newly loaded data to the charts already drawn. Candles and overlays come from
     * dayCandles; indicators are computed from holderList, except the BOLL sticks, which use
     * dayCandles. Every builder gets false here. A null MA or MACD source returns at once and
     * skips all later steps.
     */
    public void refreshAllCharts(List<HSCandle> dayCandles, List<HSCandle> holderList) {
        // K线柱图
        List bollStickList = ChartDataBuilder.buildSticks(
                IndicatorCalculator.getCandleData(dayCandles), false);
        // Uses the line type cached by the last refreshCharts.
        switch (lineTypeIndex) {
            case INDEX_0:
                List<ChartSeries<ChartPoint>> seriesList = ChartDataBuilder.buildMaLines(dayCandles);
                if (seriesList != null) {
                    // The MA overlay is updated with dataCount and 0 as the last argument.
                    candleChart.updateSeries(seriesList,
                            dataCount, INDEX_0);
                }
                break;
            case INDEX_1:
                seriesList = new ArrayList<>();
                List<ChartPoint> mid, upper, lower;
                // If the given BOLL data is null, this returns before any candle sticks are
                // appended or any indicator is updated.
                if (dataCount >= MIN_DATA_COUNT && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    if (maData == null) {
                        return;
                    }
                    mid = ChartDataBuilder.buildLinePoints(maData.get(INDEX_1), false);
                    upper = ChartDataBuilder.buildLinePoints(maData.get(INDEX_2), false);
                    lower = ChartDataBuilder.buildLinePoints(maData.get(INDEX_0), false);
                } else {
                    mid = ChartDataBuilder.buildLinePoints(IndicatorCalculator.getIndicatorData(dayCandles, IndicatorCalculator.BOLL_MID), false);
                    upper = ChartDataBuilder.buildLinePoints(IndicatorCalculator.getIndicatorData(dayCandles, IndicatorCalculator.BOLL_UPPER), false);
                    lower = ChartDataBuilder.buildLinePoints(IndicatorCalculator.getIndicatorData(dayCandles, IndicatorCalculator.BOLL_LOWER), false);
                }
                seriesList.add(ChartDataBuilder.buildSeries(upper, "UPPER", lineBollUpperColor));
                seriesList.add(ChartDataBuilder.buildSeries(mid, "MID", lineBollMidColor));
                seriesList.add(ChartDataBuilder.buildSeries(lower, "LOWER", lineBollLowerColor));
                // Unlike the MA branch, the last argument is the line type read from prefs.
                candleChart.updateSeries(seriesList, dataCount,
                        PrefsManager.getInstance().getInt("a_line_type_index", INDEX_0));
                break;
            default:
                break;
        }
        // Candle sticks are appended after the overlay update, then the chart is marked changed;
        // neither this method nor the indicator steps below call ChartRefresher.
        candleChart.appendStickData(new ArrayStickList(bollStickList), dataCount);
        candleChart.notifyDataChanged();

        List<ChartPoint> point1, point2, point3;
        List<ChartSeries<ChartPoint>> seriesArrayList = new ArrayList<>();
        // Uses fieldIndex as set by the last refreshCharts.
        switch (fieldIndex) {
            case INDEX_0:
                // 成交量图
                List volumeStickList = ChartDataBuilder.buildSticks(
                        IndicatorCalculator.getVolumeData(holderList), false);
                volumeChart.appendStickData(new ArrayStickList(volumeStickList), dataCount);
                volumeChart.notifyDataChanged();
                break;
            case INDEX_1:
                // MACD图
                List macdList;
                if (dataCount >= MIN_DATA_COUNT && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // Returning here skips the MACD append; the candle chart was already updated
                    // above.
                    if (macdData == null) {
                        return;
                    }
                    macdList = ChartDataBuilder.buildMacdSticks(macdData, false);
                } else {
                    macdList = ChartDataBuilder.buildMacdSticks(
                            IndicatorCalculator.getMacdData(holderList), false);
                }
                macdChart.appendStickData(new ArrayStickList(macdList), dataCount);
                macdChart.notifyDataChanged();
                break;
            case INDEX_2:
                // BOLL图
                bollStickList = ChartDataBuilder.buildSticks(
                        IndicatorCalculator.getCandleData(dayCandles), false);
                List<ChartSeries<ChartPoint>> seriesList = new ArrayList<>();
                List<ChartPoint> mid, upper, lower;
                if (dataCount >= MIN_DATA_COUNT && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    if (maData == null) {
                        return;
                    }
                    mid = ChartDataBuilder.buildLinePoints(maData.get(INDEX_1), false);
                    upper = ChartDataBuilder.buildLinePoints(maData.get(INDEX_2), false);
                    lower = ChartDataBuilder.buildLinePoints(maData.get(INDEX_0), false);
                } else {
                    mid = ChartDataBuilder.buildLinePoints(IndicatorCalculator.getIndicatorData(holderList, IndicatorCalculator.BOLL_MID), false);
                    upper = ChartDataBuilder.buildLinePoints(IndicatorCalculator.getIndicatorData(holderList, IndicatorCalculator.BOLL_UPPER), false);
                    lower = ChartDataBuilder.buildLinePoints(IndicatorCalculator.getIndicatorData(holderList, IndicatorCalculator.BOLL_LOWER), false);
                }
                seriesList.add(ChartDataBuilder.buildSeries(upper, "UPPER", lineBollUpperColor));
                seriesList.add(ChartDataBuilder.buildSeries(mid, "MID", lineBollMidColor));
                seriesList.add(ChartDataBuilder.buildSeries(lower, "LOWER", lineBollLowerColor));
                // The BOLL sticks are appended first, then the three lines are updated with 0 as
                // the last argument.
                bollChart.appendStickData(new ArrayStickList(bollStickList), dataCount);
                bollChart.updateSeries(seriesList, dataCount, INDEX_0);
                bollChart.notifyDataChanged();
                break;
            case INDEX_3:
                // KDJ图
                if (dataCount >= MIN_DATA_COUNT && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // A break here skips KDJ, and since it is the last step nothing else is lost.
                    if (kdjData == null) {
                        break;
                    }
                    point1 = ChartDataBuilder.buildLinePoints(kdjData.get(0), false);
                    point2 = ChartDataBuilder.buildLinePoints(kdjData.get(1), false);
                    point3 = ChartDataBuilder.buildLinePoints(kdjData.get(2), false);
                } else {
                    point1 = ChartDataBuilder.buildLinePoints(IndicatorCalculator.getIndicatorData(holderList,
                            IndicatorCalculator.KDJ_K), false);
                    point2 = ChartDataBuilder.buildLinePoints(IndicatorCalculator.getIndicatorData(holderList,
                            IndicatorCalculator.KDJ_D), false);
                    point3 = ChartDataBuilder.buildLinePoints(IndicatorCalculator.getIndicatorData(holderList,
                            IndicatorCalculator.KDJ_J), false);
                }
                seriesArrayList.add(ChartDataBuilder.buildSeries(
                        point1, "K", lineKColor));
                seriesArrayList.add(ChartDataBuilder.buildSeries(
                        point2, "D", lineDColor));
                seriesArrayList.add(ChartDataBuilder.buildSeries(
                        point3, "J", lineJColor));
                // The shared lineChart takes the three series together with dataCount through
                // setDataAdaptive.
                lineChart.setDataAdaptive(seriesArrayList, dataCount);
                lineChart.notifyDataChanged();
                break;
            case INDEX_4:
                // RSI图
                if (dataCount >= MIN_DATA_COUNT && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    if (rsiData == null) {
                        break;
                    }
                    point1 = ChartDataBuilder.buildLinePoints(rsiData.get(INDEX_0), false);
                    point2 = ChartDataBuilder.buildLinePoints(rsiData.get(INDEX_1), false);
                    point3 = ChartDataBuilder.buildLinePoints(rsiData.get(INDEX_2), false);
                } else {
                    point1 = ChartDataBuilder.buildLinePoints(IndicatorCalculator.getIndicatorData(holderList,
                            IndicatorCalculator.RSI6), false);
                    point2 = ChartDataBuilder.buildLinePoints(IndicatorCalculator.getIndicatorData(holderList,
                            IndicatorCalculator.RSI12), false);
                    point3 = ChartDataBuilder.buildLinePoints(IndicatorCalculator.getIndicatorData(holderList,
                            IndicatorCalculator.RSI24), false);
                }
                seriesArrayList.add(ChartDataBuilder.buildSeries(
                        point1, "RSI6", lineRsi6Color));
                seriesArrayList.add(ChartDataBuilder.buildSeries(
                        point2, "RSI12", lineRsi12Color));
                seriesArrayList.add(ChartDataBuilder.buildSeries(
                        point3, "RSI24", lineRsi24Color));
                lineChart.setDataAdaptive(seriesArrayList, dataCount);
                lineChart.notifyDataChanged();
                break;
            case INDEX_5:
                List<ChartPoint> obv;
                if (dataCount >= MIN_DATA_COUNT && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // A break skips OBV and leaves lineChart unchanged.
                    if (obvData == null) {
                        break;
                    }
                    obv = ChartDataBuilder.buildObvPoints(obvData, false);
                } else {
                    obv = ChartDataBuilder.buildObvPoints(IndicatorCalculator.getIndicatorData(holderList,
                            IndicatorCalculator.OBV), false);
                }
                seriesArrayList.add(ChartDataBuilder.buildSeries(obv, "OBV", lineObvColor));
                lineChart.setDataAdaptive(seriesArrayList, dataCount);
                lineChart.notifyDataChanged();
                break;
            default:
                break;
        }
    }

    /**
     * Given series are stored as passed, not copied. They must be set before a refresh that takes
     * the given-data path, or that chart is skipped.
     */
    public void setMacdData(List<ChartItem> macdData) {
        this.macdData = macdData;
    }

    /**
     * Three lists in the order lower, mid, upper.
     */
    public void setMaData(List<List<ChartPoint>> maData) {
        this.maData = maData;
    }

    public void setRsiData(List<List<ChartPoint>> rsiData) {
        this.rsiData = rsiData;
    }

    public void setKdjData(List<List<ChartPoint>> kdjData) {
        this.kdjData = kdjData;
    }

    public void setObvData(List<ChartPoint> obvData) {
        this.obvData = obvData;
    }

    /**
     * Takes effect on the next draw; indicator charts add one to it.
     */
    public void setDigitNum(int digitNum) {
        this.digitNum = digitNum;
    }

    /**
     * 二级菜单某菜单项被点击监听事件
     */
    public interface IndicatorChangeListener {
        /**
         * Gets the series names of the chosen indicator, for example "macd,dea,dif," for field 1.
         */
        void onFieldChanged(String type);

        /**
         * Gets "" for type 0, "backward" for 1 or "forward" for 2.
         */
        void onFuquanChanged(String type);

        /**
         * Gets "MA5,MA10,MA20," for line type 0 or "mid,upper,lower," for 1.
         */
        void onLineTypeChanged(String type);
    }
}
