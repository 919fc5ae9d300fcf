/*
 * Draws a candlestick chart above one lower indicator chart (volume, MACD, BOLL, KDJ, RSI or OBV),
 * picked by a field index stored in AppPrefs under "a_field_index". In normal mode a side panel
 * offers field and fuquan-type choices; in full-screen mode only a fuquan label opens a choice
 * dialog. Callers set digit count, securities type and symbol, then call setData, which copies the
 * candles and runs updateLayout to rebuild the candle chart and the selected lower chart, then
 * shows that chart and hides the rest. Field and fuquan clicks are stored in AppPrefs and reported
 * through OnIndicatorChangeListener; charts are only rebuilt on the next setData. Any chart click
 * reports the symbol to the market click listener.
 */
package wangyuwei.me.marketlibrary.ui.national;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import wangyuwei.me.marketlibrary.R;
import wangyuwei.me.marketlibrary.util.AppPrefs;
import wangyuwei.me.marketlibrary.util.CandleExtractor;
import wangyuwei.me.marketlibrary.util.ChartBinder;
import wangyuwei.me.marketlibrary.util.ChartDataUtils;
import wangyuwei.me.marketlibrary.util.ChartRefresher;
import wangyuwei.me.marketlibrary.chart.ColoredSlipStickChart;
import wangyuwei.me.marketlibrary.chart.ForexChart;
import wangyuwei.me.marketlibrary.chart.MACDChart;
import wangyuwei.me.marketlibrary.chart.MASlipCandleStickChart;
import wangyuwei.me.marketlibrary.chart.SlipChart;
import wangyuwei.me.marketlibrary.chart.SlipLineChart;
import wangyuwei.me.marketlibrary.chart.type.ChartType;
import wangyuwei.me.marketlibrary.chart.listener.ChartClickListener;
import wangyuwei.me.marketlibrary.chart.data.ChartLineData;
import wangyuwei.me.marketlibrary.chart.data.ChartSeries;
import wangyuwei.me.marketlibrary.chart.data.StickData;
import wangyuwei.me.marketlibrary.data.common.SecuritiesType;
import wangyuwei.me.marketlibrary.data.model.HSCandle;
import wangyuwei.me.marketlibrary.ui.base.BaseChartView;
import wangyuwei.me.marketlibrary.ui.national.full.SideOptionalView;

/**
 * kline view in partial/full screen display mode
 */
public class AKLineView extends BaseChartView implements ChartClickListener {
    /**
     * Highest valid field index (OBV is 5), not a count; the constructor treats a stored index
     * above it as invalid.
     */
    private static final int FIELD_COUNT = 5;
    private static final boolean ENABLED_FLAG = true;
    private static final boolean DISABLED_FLAG = false;
    private MASlipCandleStickChart candleChart;
    private ColoredSlipStickChart volumeChart;
    private MACDChart macdChart;
    private SlipLineChart lineChart;
    private ForexChart bollChart;
    private SideOptionalView sideView;
    private TextView fuquanLabel;
    private LinearLayout sideTypeLayout;
    private String symbol;
    /**
     * Indexed by field index, so slot i holds the chart for FIELD_ constant i; slots 3, 4 and 5
     * all hold the same lineChart, which KDJ, RSI and OBV share.
     */
    private SlipChart[] charts;
    /**
     * Besides setting the candle display range, this decides the fuquan controls: they show only
     * when it is below 5 and the security is not a fund.
     */
    private int visibleCount;
    private OnIndicatorChangeListener sideItemListener;
    /**
     * Decimal digits for chart labels; stays 0 until setDigitNum is called, and MACD, BOLL, KDJ
     * and RSI use one more than this.
     */
    private int digitNum;
    private SecuritiesType securitiesType;
    /**
     * These values are the side panel's field indices and the charts array slots, so all three
     * must stay in the same order.
     */
    private final int FIELD_VOLUME = 0;
    private final int FIELD_MACD = 1;
    private final int FIELD_BOLL = 2;
    private final int FIELD_KDJ = 3;
    private final int FIELD_RSI = 4;
    private final int FIELD_OBV = 5;
    private int fieldIndex;
    /**
     * Owned copy of the last candles passed to setData; every update method reads from it instead
     * of from the caller's list.
     */
    private List<HSCandle> candles;
    private boolean fullScreen;

    public AKLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AKLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // A stored index above 5 falls back to volume, e.g. a stored 7 becomes 0; values 0..5 are
        // used as stored.
        fieldIndex = (AppPrefs.getInstance().getInt("a_field_index", 0) > FIELD_COUNT) ? FIELD_VOLUME : AppPrefs.getInstance().getInt("a_field_index", 0);
        candles = new ArrayList<>();
        fullScreen = false;
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.view_a_kline, this);
        sideView = (SideOptionalView) findViewById(R.id.sov_side);
        candleChart = (MASlipCandleStickChart) findViewById(R.id.k_chart);
        volumeChart = (ColoredSlipStickChart) findViewById(R.id.k_volume_chart);
        macdChart = (MACDChart) findViewById(R.id.k_macd_chart);
        lineChart = (SlipLineChart) findViewById(R.id.k_line_chart);
        bollChart = (ForexChart) findViewById(R.id.k_boll_chart);
        fuquanLabel = (TextView) findViewById(R.id.tv_fuquan);
        // Looked up inside the side view, not this view, because the type row belongs to the side
        // panel's layout.
        sideTypeLayout = (LinearLayout) sideView.findViewById(R.id.ll_side_type);
        charts = new SlipChart[]{volumeChart, macdChart, bollChart, lineChart, lineChart, lineChart};
        // Restores the last fuquan type and field so the side panel matches what updateLayout will
        // draw.
        sideView.setTypeSelected(AppPrefs.getInstance().getInt("a_type_index", 0));
        sideView.setFieldSelected(fieldIndex);
        sideView.setSideItemClickListener(new SideOptionalView.OnSideItemClickListener() {
            @Override
            public void onTypeClick(int index) {
                // The type index is stored only when a listener is set; index 0, 1 and 2 each map
                // to the fuquan string the listener receives.
                if (null != sideItemListener) {
                    AppPrefs.getInstance().putInt("a_type_index", index);
                    switch (index) {
                        case 0:
                            sideItemListener.onFuquanChanged("");
                            break;

                        case 1:
                            sideItemListener.onFuquanChanged("backward");
                            break;
                        case 2:
                            sideItemListener.onFuquanChanged("forward");
                            break;
                        default:
                            break;
                    }
                }
            }

            @Override
            public void onFieldClick(int index) {
                // Stored before the listener check, so the next updateLayout draws this field even
                // if nobody is listening; the string sent lists the candle fields that indicator
                // needs, each followed by a comma.
                AppPrefs.getInstance().putInt("a_field_index", index);
                if (null != sideItemListener) {
                    switch (index) {
                        case 0:
                            sideItemListener.onIndicatorChanged("business_amount,");
                            break;

                        case 1:
                            sideItemListener.onIndicatorChanged("macd,dea,dif,");
                            break;
                        case 2:
                            sideItemListener.onIndicatorChanged("mid,upper,lower,");
                            break;
                        case 3:
                            sideItemListener.onIndicatorChanged("k,d,j,");
                            break;
                        case 4:
                            sideItemListener.onIndicatorChanged("rsi6,rsi12,rsi24,");
                            break;
                        case 5:
                            sideItemListener.onIndicatorChanged("obv,");
                            break;
                        default:
                            break;
                    }
                }
            }
        });
        // Both the candle chart and every lower chart report clicks here; lineChart is registered
        // three times because it fills three slots.
        candleChart.setOnChartClickListener(this);
        for (int i = 0; i < charts.length; ++i) {
            charts[i].setOnChartClickListener(this);
        }

        fuquanLabel.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Offers the three fuquan types with the stored one preselected; the order matches
                // the type indices 0, 1 and 2 used by the side panel.
                new AlertDialog.Builder(getContext())
                        .setTitle("")
                        .setSingleChoiceItems(new CharSequence[]{
                                        getResources().getString(R.string.text_bufuquan),
                                        getResources().getString(R.string.text_qianfuquan),
                                        getResources().getString(R.string.text_houfuquan)},
                                AppPrefs.getInstance().getInt("a_type_index", 0),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Storing the choice, updating the label and dismissing
                                        // the dialog all happen only when a listener is set.
                                        if (null != sideItemListener) {
                                            AppPrefs.getInstance().putInt("a_type_index", which);
                                            switch (which) {
                                                case 0:
                                                    setFuquanType(0);
                                                    sideItemListener.onFuquanChanged("");
                                                    break;
                                                case 1:
                                                    setFuquanType(1);
                                                    sideItemListener.onFuquanChanged("backward");
                                                    break;
                                                case 2:
                                                    setFuquanType(2);
                                                    sideItemListener.onFuquanChanged("forward");
                                                    break;
                                                default:
                                                    break;
                                            }
                                            dialog.dismiss();
                                        }
                                    }
                                }
                        )
                        .create()
                        .show();
            }

        });
        // Colors are applied later rather than here; see scheduleColorUpdate.
        scheduleColorUpdate();
    }

    /**
     * Posts the color update 20 ms later on this view's message queue, so it runs after the
     * constructor has returned and reads whatever color fields BaseChartView holds at that time.
     */
    private void scheduleColorUpdate() {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                sideView.setTabLayoutUnselectedColor(tabLayoutUnselectedColor);
                sideView.setLineColor(lineColor);
                candleChart.setMaxMinTextColor(tabLayoutUnselectedColor);
            }
        }, 20);
    }

    /**
     * Entry point for new data; newCandles must not be null because its items are copied with
     * addAll. The copy means later changes to the caller's list do not reach the charts.
     */
    public void setData(List<HSCandle> newCandles, boolean fullScreen, int visibleCount) {
        candles.clear();
        candles.addAll(newCandles);
        this.fullScreen = fullScreen;
        this.visibleCount = visibleCount;
        // Shows candles 0 to visibleCount on the candle chart before it is rebuilt in
        // updateLayout.
        candleChart.setDisplayRange(0, this.visibleCount);
        updateLayout(this.visibleCount);
    }

    /**
     * Chooses which fuquan control is visible, then rebuilds the candle chart and the lower chart
     * for the stored field, and finally switches chart visibility.
     */
    private void updateLayout(int visibleCount) {
        if (fullScreen) {
            sideView.setVisibility(View.GONE);
            // Full screen hides the side panel, so the fuquan label is the only fuquan control;
            // e.g. visibleCount 3 for a stock shows it, while a fund or visibleCount 5 hides it.
            if (visibleCount < 5 && securitiesType != SecuritiesType.FUND) {
                fuquanLabel.setVisibility(View.VISIBLE);
            } else {
                fuquanLabel.setVisibility(View.GONE);
            }
        } else {
            sideView.setVisibility(View.VISIBLE);
            fuquanLabel.setVisibility(View.GONE);
            // Normal mode never shows the label; the side panel's type row follows the same rule
            // the label uses in full screen.
            if (visibleCount < 5 && securitiesType != SecuritiesType.FUND) {
                sideTypeLayout.setVisibility(View.VISIBLE);
            } else {
                sideTypeLayout.setVisibility(View.GONE);
            }
        }
        //update visible part of charts
        updateCandleChart(candles, fullScreen);
        // Re-read from AppPrefs so a field clicked since the last call takes effect; unlike the
        // constructor this value is not checked against FIELD_COUNT, and updateCharts uses it
        // directly as an array index.
        fieldIndex = AppPrefs.getInstance().getInt("a_field_index", 0);
        switch (fieldIndex) {
            case FIELD_VOLUME:
                updateVolumeChart();
                break;
            case FIELD_MACD:
                updateMacdChart();
                break;
            case FIELD_BOLL:
                updateBollChart();
                break;
            case FIELD_KDJ:
            case FIELD_RSI:
                updateKdjOrRsiChart();
                break;
            case FIELD_OBV:
                updateObvChart();
                break;
            default:
                break;
        }
        // Runs after the chart for the field has been rebuilt, so the chart being shown already
        // holds current data.
        updateCharts();
    }

    /**
     * Builds a single OBV series from the candles and draws it on the shared lineChart, with
     * digitNum unchanged rather than plus one.
     */
    private void updateObvChart() {
        List<ChartSeries<ChartLineData>> dsObv = new ArrayList<>();
        List<ChartLineData> dObv = ChartDataUtils.toObvPoints(CandleExtractor.extractValues(candles, CandleExtractor.OBV));
        ChartSeries<ChartLineData> obvSeries = ChartDataUtils.toLineSeries(dObv, "OBV", lineObvColor);
        dsObv.add(obvSeries);
        // Only one series is added above, so the display number is the OBV point count.
        if (dsObv.size() > 0) {
            lineChart
                    .setDisplayNumber(dsObv.get(0).getData().size())
                    .applyLineStyle()
                    .setLineColor(lineColor)
                    .setTextColor(chartTextColor)
                    .setCrossLineColor(crossLineColor)
                    .setChartType(ChartType.OBV)
                    .setDigitNum(digitNum);
            lineChart.setObvLineData(dsObv);
            // Full screen uses 1 latitude and 3 longitude lines; normal mode uses 2 and 4, the
            // same as KDJ and RSI.
            if (fullScreen) {
                lineChart
                        .setLatitudeNum(1)
                        .setLongitudeNum(3)
                        .fullScreenMode();
            } else {
                lineChart
                        .setLatitudeNum(2)
                        .setLongitudeNum(4)
                        .normalMode();
            }
            lineChart.applySettings();
            ChartRefresher.refresh(lineChart);
        }
    }

    /**
     * The parameters hide the fields of the same names; updateLayout passes the fields themselves.
     */
    private void updateCandleChart(List<HSCandle> candles, boolean fullScreen) {
        List dPrices = ChartDataUtils.toSticks(CandleExtractor.extractPrices(candles));
        List<ChartSeries<ChartLineData>> dMas = ChartDataUtils.toMaSeries(candles);
        // Moving-average lines are set only when the conversion returns a list; otherwise the
        // candle chart keeps its earlier lines.
        if (null != dMas) {
            candleChart.setLineData(dMas, true);
        }
        candleChart.setStickData(new StickData<>(dPrices));
        // The display number is the stick count, so the chart is given every candle and
        // setDisplayRange selects which of them are visible.
        candleChart
                .setDisplayNumber(dPrices.size())
                .setPositiveColor(positiveColor)
                .setNegativeColor(negativeColor)
                .setLineColor(lineColor)
                .setInfoBackgroundColor(chartInfoBackgroundColor)
                .setCrossLineColor(crossLineColor)
                .setTextColor(chartTextColor)
                .setDigitNum(digitNum)
                .setChartType(ChartType.K);
        // The candle chart gets the most grid lines: 3 and 3 in full screen, 5 and 4 in normal
        // mode.
        if (fullScreen) {
            candleChart
                    .setLatitudeNum(3)
                    .setLongitudeNum(3)
                    .fullScreenMode();
        } else {
            candleChart
                    .setLatitudeNum(5)
                    .setLongitudeNum(4)
                    .normalMode();
        }
        candleChart.applySettings();
        ChartRefresher.refresh(candleChart);
    }

    /**
     * Converts the candles' MACD values to sticks and draws them; latitude is 2 in both modes and
     * only longitude changes with the mode.
     */
    private void updateMacdChart() {
        List dsDiff = CandleExtractor.extractMacd(candles);
        List dMacd = ChartDataUtils.toMacdSticks(dsDiff);
        macdChart.setStickData(new StickData<>(dMacd));
        macdChart
                .setDeaColor(lineMacdDeaColor)
                .setDiffColor(lineMacdDiffColor)
                .setDisplayNumber(dMacd.size())
                .setPositiveColor(positiveColor)
                .setNegativeColor(negativeColor)
                .setLineColor(lineColor)
                .setTextColor(chartTextColor)
                .setChartType(ChartType.MACD)
                .setCrossLineColor(crossLineColor)
                .setDigitNum(digitNum + 1)//macd has one more digit
                .setLatitudeNum(2);
        if (fullScreen) {
            macdChart
                    .setLongitudeNum(3)
                    .fullScreenMode()
                    .fullScreenMode();
        } else {
            macdChart
                    .setLongitudeNum(4)
                    .normalMode();
        }
        macdChart.applySettings();
        ChartRefresher.refresh(macdChart);
    }

    /**
     * Draws three lines on the shared lineChart, K/D/J or RSI6/RSI12/RSI24 depending on
     * fieldIndex; any other index draws nothing.
     */
    private void updateKdjOrRsiChart() {
        List<ChartSeries<ChartLineData>> dsLines = new ArrayList<>();
        List<ChartLineData> dLine1;
        List<ChartLineData> dLine2;
        List<ChartLineData> dLine3;
        ChartSeries<ChartLineData> cls1;
        ChartSeries<ChartLineData> cls2;
        ChartSeries<ChartLineData> cls3;
        switch (fieldIndex) {
            case FIELD_KDJ:
                dLine1 = ChartDataUtils.toLinePoints(CandleExtractor.extractValues(candles, CandleExtractor.KDJ_K));
                dLine2 = ChartDataUtils.toLinePoints(CandleExtractor.extractValues(candles, CandleExtractor.KDJ_D));
                dLine3 = ChartDataUtils.toLinePoints(CandleExtractor.extractValues(candles, CandleExtractor.KDJ_J));
                cls1 = ChartDataUtils.toLineSeries(dLine1, "K", lineKColor);
                cls2 = ChartDataUtils.toLineSeries(dLine2, "D", lineDColor);
                cls3 = ChartDataUtils.toLineSeries(dLine3, "J", lineJColor);
                dsLines.add(cls1);
                dsLines.add(cls2);
                dsLines.add(cls3);
                updateLineChart(dsLines, ChartType.KDJ);
                break;

            case FIELD_RSI:
                dLine1 = ChartDataUtils.toLinePoints(CandleExtractor.extractValues(candles, CandleExtractor.RSI_6));
                dLine2 = ChartDataUtils.toLinePoints(CandleExtractor.extractValues(candles, CandleExtractor.RSI_12));
                dLine3 = ChartDataUtils.toLinePoints(CandleExtractor.extractValues(candles, CandleExtractor.RSI_24));
                cls1 = ChartDataUtils.toLineSeries(dLine1, "RSI6", lineRsi6Color);
                cls2 = ChartDataUtils.toLineSeries(dLine2, "RSI12", lineRsi12Color);
                cls3 = ChartDataUtils.toLineSeries(dLine3, "RSI24", lineRsi24Color);
                dsLines.add(cls1);
                dsLines.add(cls2);
                dsLines.add(cls3);
                updateLineChart(dsLines, ChartType.RSI);

                break;
            default:
                break;
        }
    }

    /**
     * Shared by KDJ and RSI; the display number comes from the first series, so all three series
     * are expected to have one point per candle.
     */
    private void updateLineChart(List<ChartSeries<ChartLineData>> dsLines, ChartType chartType) {
        if (dsLines.size() > 0) {
            lineChart
                    .setDisplayNumber(dsLines.get(0).getData().size())
                    .applyLineStyle()
                    .setLineColor(lineColor)
                    .setTextColor(chartTextColor)
                    .setCrossLineColor(crossLineColor)
                    .setChartType(chartType)
                    .setDigitNum(digitNum + 1);
            lineChart.setLinesData(dsLines);
            // Same grid as OBV: 1 and 3 lines in full screen, 2 and 4 in normal mode.
            if (fullScreen) {
                lineChart
                        .setLatitudeNum(1)
                        .setLongitudeNum(3)
                        .fullScreenMode();
            } else {
                lineChart
                        .setLatitudeNum(2)
                        .setLongitudeNum(4)
                        .normalMode();
            }
            lineChart.applySettings();
            ChartRefresher.refresh(lineChart);
        }
    }

    /**
     * Draws the price sticks and the upper, middle and lower BOLL lines on bollChart; the display
     * number is the stick count.
     */
    private void updateBollChart() {
        List dPrices = ChartDataUtils.toSticks(CandleExtractor.extractPrices(candles));
        List<ChartSeries<ChartLineData>> dBolls = new ArrayList<>();
        List<ChartLineData> dLineMid = ChartDataUtils.toLinePoints(CandleExtractor.extractValues(candles, CandleExtractor.BOLL_MID));
        List<ChartLineData> dLineUpper = ChartDataUtils.toLinePoints(CandleExtractor.extractValues(candles, CandleExtractor.BOLL_UPPER));
        List<ChartLineData> dLineLower = ChartDataUtils.toLinePoints(CandleExtractor.extractValues(candles, CandleExtractor.BOLL_LOWER));
        ChartSeries<ChartLineData> bollUpperSeries = ChartDataUtils.toLineSeries(dLineUpper, "UPPER", lineBollUpperColor);
        ChartSeries<ChartLineData> bollMidSeries = ChartDataUtils.toLineSeries(dLineMid, "MID", lineBollMidColor);
        ChartSeries<ChartLineData> bollLowerSeries = ChartDataUtils.toLineSeries(dLineLower, "LOWER", lineBollLowerColor);
        // Series are added upper, mid, lower, not in the order they were extracted.
        dBolls.add(bollUpperSeries);
        dBolls.add(bollMidSeries);
        dBolls.add(bollLowerSeries);
        bollChart.setLineData(dBolls, false);
        bollChart
                .setChartType(ChartType.BOLL)
                .setLeftMargin(0)
                .setLineColor(lineColor)
                .setTextColor(chartTextColor)
                .setCrossLineColor(crossLineColor)
                .setDigitNum(digitNum + 1)//boll chart has one more digit
                .setDisplayNumber(dPrices.size());
        if (fullScreen) {
            bollChart
                    .setLatitudeNum(2)
                    .setLongitudeNum(3)
                    .fullScreenMode();
        } else {
            bollChart
                    .setLatitudeNum(3)
                    .setLongitudeNum(4)
                    .normalMode();
        }
        bollChart.applySettings();
        // The sticks are set after applySettings here, while the candle, MACD and volume charts
        // set them first.
        bollChart.setStickData(new StickData<>(dPrices));
        ChartRefresher.refresh(bollChart);
    }

    /**
     * Draws one stick per candle's volume, with the same positive and negative colors as the
     * candles.
     */
    private void updateVolumeChart() {
        List dVolumes = ChartDataUtils.toSticks(CandleExtractor.extractVolumes(candles));
        volumeChart.setStickData(new StickData<>(dVolumes));
        volumeChart
                .setDisplayNumber(dVolumes.size())
                .setLineColor(lineColor)
                .setTextColor(chartTextColor)
                .setCrossLineColor(crossLineColor)
                .setPositiveColor(positiveColor)
                .setNegativeColor(negativeColor)
                .setChartType(ChartType.VOLUME)
                .setDigitNum(digitNum)
                .setLatitudeNum(2);
        if (fullScreen) {
            volumeChart
                    .setLongitudeNum(3)
                    .fullScreenMode();
        } else {
            volumeChart
                    .setLongitudeNum(4)
                    .normalMode();
        }
        volumeChart.applySettings();
        ChartRefresher.refresh(volumeChart);
    }

    /**
     * Hides every visible lower chart, then shows the one for fieldIndex and binds it to the
     * candle chart through ChartBinder.bind.
     */
    private void updateCharts() {
        // The visibility check matters for lineChart: its first slot hides it and its other two
        // slots are skipped.
        for (int i = 0; i < charts.length; i++) {
            if (charts[i].getVisibility() == View.VISIBLE) {
                charts[i].setVisibility(View.GONE);
            }
        }
        // Shown after the loop, so when KDJ, RSI or OBV is selected lineChart ends up visible even
        // though the loop hid it.
        charts[fieldIndex].setVisibility(View.VISIBLE);
        ChartBinder.bind(candleChart, charts[fieldIndex]);
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    /**
     * symbol stays null until setSymbol is called, and null is then passed to the listener.
     */
    @Override
    public void onChartClick() {
        if (onMarketClickListener != null) {
            onMarketClickListener.onClick(symbol);
        }
    }

    /**
     * Sets the label text for type 0, 1 or 2; any other value leaves the text as it was.
     */
    private void setFuquanType(int type) {
        switch (type) {
            case 0:
                fuquanLabel.setText(getResources().getString(R.string.text_bufuquan));

                break;

            case 1:
                fuquanLabel.setText(getResources().getString(R.string.text_qianfuquan));
                break;
            case 2:
                fuquanLabel.setText(getResources().getString(R.string.text_houfuquan));
            default:
                break;
        }
    }

    /**
     * The side panel stores a new type without touching the label, so the label text is read back
     * from AppPrefs each time this view becomes visible.
     */
    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            setFuquanType(AppPrefs.getInstance().getInt("a_type_index", 0));
        }
    }

    /**
     * Implemented by the owner, which receives the comma-terminated field list from onFieldClick
     * and the fuquan string from both the side panel and the dialog.
     */
    public interface OnIndicatorChangeListener {
        void onIndicatorChanged(String fieldOrIndicator);

        void onFuquanChanged(String fuquanType);
    }

    public void setOnSideItemClickListener(OnIndicatorChangeListener listener) {
        this.sideItemListener = listener;
    }

    /**
     * Read only in updateLayout, so it must be set before setData to affect the fuquan controls.
     */
    public void setSecuritiesType(SecuritiesType type) {
        securitiesType = type;
    }

    /**
     * Read when charts are rebuilt, so a change shows from the next setData on.
     */
    public void setDigitNum(int num) {
        digitNum = num;
    }
}
