/*
 * Draws one or more line series (trend, KDJ, RSI, OBV and the like) inside the sliding window that
 * SlipChart keeps in displayFrom and displayNumber, and supplies the value range, axis titles and
 * cursor legend for them. Series enter through setLinesData, setObvLineData or setDataAdaptive,
 * which with padding on surround each series with 60 empty points at both ends, and all other
 * methods index those padded lists with absolute indices. computeIndicators and computeObv set
 * minValue and maxValue over the visible slots, updateIndicators and calculateData turn them into
 * latitude and longitude titles, and onDraw draws lines, then the overlay, then the legend. Empty
 * points are marked by a value below -999998 for ordinary series and by date 0 for OBV.
 */
package com.zaltenia.marketlibrary.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Build;
import android.util.AttributeSet;

import com.zaltenia.marketlibrary.util.NumberFormatter;
import com.zaltenia.marketlibrary.util.TimeFormatter;
import com.zaltenia.marketlibrary.chart.type.ChartType;
import com.zaltenia.marketlibrary.chart.entity.ChartPoint;
import com.zaltenia.marketlibrary.chart.entity.ChartSeries;
import com.zaltenia.marketlibrary.chart.paint.ChartPaint;

import java.util.ArrayList;
import java.util.List;

/**
 * 折线图
 */
public class SlipLineChart extends SlipChart {

    /**
     * Series drawn by this view; series 0 also drives the x-axis titles, the time shown by
     * formatXValue and the drawExtra hook. After padding, each list holds 60 empty points, the
     * real data, then 60 empty points.
     */
    protected List<ChartSeries<ChartPoint>> lines = new ArrayList<ChartSeries<ChartPoint>>();

    /** Lines get 60 empty points at each end, like the sticks, so they slide and zoom alike. */
    protected boolean paddingEnabled = true;

    /** New data always replaces the lines keeping the shown entries in place. */
    protected boolean keepPosition;

    /**
     * X of the last slot reached at the end of a step in drawLines or drawLinesSkipEmpty; both
     * reset it to 0 at the start of a pass.
     */
    protected float lastX;

    /**
     * Y of the last non-empty point of the series being drawn; empty points leave it unchanged, so
     * trailing padding keeps the last real y.
     */
    protected float lastY;

    private int selectedIndex;

    private Paint linePaint;

    private Paint legendPaint;

    public SlipLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlipLineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Runs the base setup first, then builds the 1dp stroke paint for lines and the 10sp text
     * paint for legends; both paints are recolored per series while drawing rather than kept one
     * per line.
     */
    @Override
    protected void initialize() {
        super.initialize();
        linePaint = new ChartPaint();
        linePaint.setStrokeWidth(dpToPx(getContext(), 1));
        legendPaint = new ChartPaint();
        legendPaint.setTextSize(spToPx(getContext(), 10));

    }

	/**
	 * Keeps the red, green and blue bytes, drops the old alpha and sets alpha to 88 of 255, about
	 * 35% opaque; for example 0xFF3366CC becomes 0x583366CC.
	 */
	public int withAlpha(int color) {
		int r = (color & 0xff0000) >> 16;
		int g = (color & 0x00ff00) >> 8;
		int b = color & 0x0000ff;
		return Color.argb(88, r, g, b);
	}

    /**
     * Scans slots displayFrom to displayFrom + getDisplayNumber() - 1 of every non-empty series,
     * skipping negative indices and points below -999998, which covers both the -999999 and the
     * -1e12 padding. The start values double as markers of whether any point was read.
     */
    @Override
    protected void computeIndicators() {
        if (lines.size() == 0) {
            maxValue = 0;
            minValue = 0;
        } else {
            // 找出最大/最小数
            maxValue = -99999;
            minValue = Float.MAX_VALUE;
            for (int m = 0; m < lines.size(); m++) {
                // 当前线最大最小值
                ChartSeries<ChartPoint> line = lines.get(m);

                if (line == null) {
                    continue;
                }
                if (line.getPoints().size() <= 0) {
                    continue;
                }

                for (int i = displayFrom; i < displayFrom + getDisplayNumber(); i++) {
                    if (i < 0) {
                        continue;
                    }
                    ChartPoint point = line.getPoints().get(i);
                    if (point.getValue() < -999998f) {
                        continue;
                    }

                    if (point.getValue() < minValue) {
                        minValue = point.getValue();
                    }
                    if (point.getValue() > maxValue) {
                        maxValue = point.getValue();
                    }
                }
            }

            // Float.MAX_VALUE - minValue stays below 10 only while minValue was never lowered,
            // since any real value leaves the difference near Float.MAX_VALUE; with no point read
            // the range is zeroed, otherwise adjustRange finishes it.
            if (-99999 == maxValue && (Float.MAX_VALUE - minValue) < 10) {
                maxValue = 0;
                minValue = 0;
            } else {
                adjustRange();
            }
        }
    }

    /**
     * Same scan for OBV series: the start maximum is -1e12 so large negative values still count,
     * and empty points are found by date 0, which the OBV padding carries, or by a value below
     * -1e12.
     */
    @Override
    protected void computeObv() {
        if (lines.size() == 0) {
            maxValue = 0;
            minValue = 0;
        } else {
            // 找出最大/最小数
            maxValue = -1e12f;
            minValue = Float.MAX_VALUE;
            for (int m = 0; m < lines.size(); m++) {
                // 当前线最大最小值
                ChartSeries<ChartPoint> line = lines.get(m);

                if (line == null) {
                    continue;
                }
                if (line.getPoints().size() <= 0) {
                    continue;
                }

                for (int i = displayFrom; i < displayFrom + getDisplayNumber(); i++) {
                    if (i < 0) {
                        continue;
                    }
                    ChartPoint point = line.getPoints().get(i);
                    if (point.getDate() == 0 || point.getValue() < -1e12f) {
                        continue;
                    }

                    if (point.getValue() < minValue) {
                        minValue = point.getValue();
                    }
                    if (point.getValue() > maxValue) {
                        maxValue = point.getValue();
                    }
                }
            }

            if (-1e12f == maxValue && (Float.MAX_VALUE - minValue) < 10) {
                maxValue = 0;
                minValue = 0;
            } else {
                adjustRange();
            }
        }
    }

    /**
     * Lines are drawn after the base view, the overlay over the lines and the legend last. OBV
     * uses the date-based gap test and its own legend with sign handling; every other type uses
     * the value-based gap test and drawContent.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getChartType() == ChartType.OBV) {
            drawLinesSkipEmpty(canvas);
            drawOverlay(canvas);
            drawObvLegend(canvas);
        } else {
            drawLines(canvas);
            drawOverlay(canvas);
            drawContent(canvas);
        }

    }

    /**
     * Hook called by both line passes right after series 0 is drawn, while lastX and lastY still
     * describe that series; empty here.
     */
    protected void drawExtra(Canvas canvas) {

    }

    /**
     * Writes the legend row from 3dp inside the content's left edge at one text height down. With
     * showLegend set, only a fixed indicator name is drawn (for RSI and KDJ, nothing for other
     * types) at the same x for every series; otherwise each series shows title:value in its own
     * color, and x advances by the text width measured with indicatorPaint plus 3dp.
     */
    @Override
    protected void drawContent(Canvas canvas) {
        float x = bounds.getContentLeft() + dpToPx(getContext(), 3);
        float y = getTextHeight(indicatorPaint);
        for (int i = 0; i < lines.size(); ++i) {
            ChartSeries<ChartPoint> line = lines.get(i);
            if (showLegend && getChartType() != ChartType.OBV) {
                switch (getChartType()) {
                    case RSI:
                        canvas.drawText("RSI(6,12,24)", x, y, indicatorPaint);
                        break;
                    case KDJ:
                        canvas.drawText("KDJ(9,3,3)", x, y, indicatorPaint);
                        break;
                }
                continue;
            }

            // indexOf gives an absolute index into the padded list; the loop walks left past empty
            // points, stopping at displayFrom, so a cursor over trailing padding shows the last
            // real value.
            int index = indexOf(cursorX);
            while (line.getPoints().get(index).getValue() < -999998f && index > getDisplayFrom()) {
                index--;
            }

            String content;

            if (getChartType() == ChartType.OBV) {
                content = line.getTitle() + ":" + NumberFormatter.format(line.getPoints().get(index).getValue());
            } else {
                content = line.getTitle() + ":" + formatPrice(line.getPoints().get(index).getValue());
            }
            legendPaint.setColor(line.getColor());
            canvas.drawText(content, x, y, legendPaint);
            x += getTextWidth(content, indicatorPaint) + dpToPx(getContext(), 3);
        }
    }

    /**
     * OBV counterpart of drawContent: empty points are those at or below -1e12, and a negative
     * value is written as "-" plus the formatted absolute value, so NumberFormatter receives only
     * non-negative numbers here; -12345 becomes "-" followed by its text for 12345.
     */
    protected void drawObvLegend(Canvas canvas) {
        float x = bounds.getContentLeft() + dpToPx(getContext(), 3);
        float y = getTextHeight(indicatorPaint);
        for (int i = 0; i < lines.size(); ++i) {
            ChartSeries<ChartPoint> line = lines.get(i);
            if (showLegend) {
                canvas.drawText("OBV(30)", x, y, indicatorPaint);
                continue;
            }

            int index = indexOf(cursorX);
            while (line.getPoints().get(index).getValue() <= -1e12f && index > getDisplayFrom()) {
                index--;
            }

            float value = line.getPoints().get(index).getValue();
            String content = line.getTitle() + ":";
            if (value < 0) {
                content += "-" + NumberFormatter.format(Math.abs(value));
            } else {
                content += NumberFormatter.format(value);
            }
            legendPaint.setColor(line.getColor());
            canvas.drawText(content, x, y, legendPaint);
            x += getTextWidth(content, indicatorPaint) + dpToPx(getContext(), 3);
        }
    }

    /**
     * Maps the cursor object to an absolute index and formats that point's date from series 0; a
     * four-character result such as 0930 is shown as 09:30, any other length unchanged.
     */
    @Override
    public String formatXValue(final Object object) {
        int index = indexOf(object);
        String value = TimeFormatter.formatTime(lines.get(0).getPoints().get(index).getDate());
        return (value.length() == 4 ? value.substring(0, 2) + ":" + value.substring(2, 4) : value);
    }

    /**
     * super.formatYValue yields a ratio as text, mapped linearly onto minValue to maxValue. A
     * range narrower than 0.06 gets four decimals: min 1.20, max 1.25, ratio 0.5 gives 1.2250,
     * while min 10, max 12, ratio 0.5 gives 11.00.
     */
    @Override
    public String formatYValue(final Object object) {
        float ratio = Float.valueOf(super.formatYValue(object));
        float value;

        if (Math.abs(maxValue - minValue) < 0.06f) {
            value = minValue + (maxValue - minValue) * ratio;
            return String.format("%.4f", value);
        } else {
            value = minValue + (maxValue - minValue) * ratio;
            return String.format("%.2f", value);
        }
    }

    /**
     * Builds y-axis titles after the base update. A zero range gives getLatitudeNum() blank titles
     * and blank rate titles; the OBV and default branches give getLatitudeNum() titles from
     * minValue in steps of (max - min) / getLatitudeNum() plus one for maxValue. Rate titles are
     * set only in the blank and trend cases.
     */
    @Override
    protected void updateIndicators() {
        super.updateIndicators();

        final List<String> indicatorTitles = new ArrayList<String>();
        final List<String> rateTitles = new ArrayList<String>();
        float latDis = (maxValue - minValue) / getLatitudeNum();

        if (maxValue == 0 && minValue == 0) {
            for (int i = 0; i < getLatitudeNum(); ++i) {
                indicatorTitles.add("");
                rateTitles.add("");
            }
            setLatitudeTitlesRate(rateTitles);
        } else {

            switch (getChartType()) {
                case TREND: //分时图修正
                case TREND5DAY: {  //分时图修正
                    // The bound farther from the previous close is kept and the other is mirrored
                    // around the close, and the mirrored bound is written back to minValue or
                    // maxValue, so later reads such as formatYValue see the symmetric range.
                    // Example: close 10, max 10.5, min 9.8 keeps 10.5 and sets min to 9.5.
                    float maxStandardPrize;
                    float minStandardPrize;
                    float standardPrizeDif;
                    // 以昨收价为中心对称调整上下限
                    if (Math.abs(maxValue - getPrevClosePrice()) >= Math.abs(minValue - getPrevClosePrice())) {
                        maxStandardPrize = maxValue;
                        minStandardPrize = (float) (getPrevClosePrice() - Math.abs(maxStandardPrize - getPrevClosePrice()));
                        minValue = minStandardPrize;
                    } else {
                        minStandardPrize = minValue;
                        maxStandardPrize = (float) (getPrevClosePrice() + Math.abs(minStandardPrize - getPrevClosePrice()));
                        maxValue = maxStandardPrize;
                    }
                    // Continuing the example with 5 titles: step (10.5 - 9.5) / 4 = 0.25 and half
                    // (5 - 1) / 2 = 2, so i = 0 and 1 count up from 9.5 (9.5, 9.75), i = 2 is the
                    // close 10, i = 3 counts up from the close (10.25), and 10.5 is added after
                    // the loop. Counting the upper half from the close puts the middle title
                    // exactly on it.
                    standardPrizeDif = (maxStandardPrize - minStandardPrize) / (getLatitudeNum() - 1); //差值/刻度数
                    for (int i = 0; i < getLatitudeNum() - 1; i++) {
                        String value;
                        String ratio;
                        if (i < (getLatitudeNum() - 1) / 2) {
                            value = formatPrice(minStandardPrize + (standardPrizeDif * i));
                            // The percentage comes from the formatted price parsed back, so it
                            // matches the shown title: 9.5 against a close of 10 gives -5 before
                            // formatting and the % sign.
                            ratio = formatPrice((Float.parseFloat(value) - getPrevClosePrice()) / getPrevClosePrice() * 100.0) + "%";
                        } else if (i > (getLatitudeNum() - 1) / 2) {
                            value = formatPrice(getPrevClosePrice() + (standardPrizeDif * (i - (getLatitudeNum() - 1) / 2)));
                            ratio = formatPrice((Float.parseFloat(value) - getPrevClosePrice()) / getPrevClosePrice() * 100.0) + "%";
                        } else {
                            value = formatPrice(getPrevClosePrice());
                            ratio = formatPrice((Float.parseFloat(value) - getPrevClosePrice()) / getPrevClosePrice() * 100.0) + "%";
                        }
                        indicatorTitles.add(value);
                        rateTitles.add(ratio);
                    }
                    String value = formatPrice(maxStandardPrize);
                    String ratio = formatPrice((Float.parseFloat(value) - getPrevClosePrice()) / getPrevClosePrice() * 100.0) + "%";
                    indicatorTitles.add(value);
                    rateTitles.add(ratio);
                    setLatitudeTitlesRate(rateTitles);
                    break;
                }

                // Negative ticks get an explicit minus before NumberFormatter's text for the
                // absolute value, as in drawObvLegend.
                case OBV:
                    for (int i = 0; i < getLatitudeNum(); ++i) {
                        if (minValue + (latDis * i) < 0) {
                            indicatorTitles.add("-" + NumberFormatter.format(Math.abs(minValue + (latDis * i))));
                        } else {
                            indicatorTitles.add(NumberFormatter.format(Math.abs(minValue + (latDis * i))));
                        }
                    }
                    if (maxValue < 0) {
                        indicatorTitles.add("-" + NumberFormatter.format(Math.abs(maxValue)));
                    } else {
                        indicatorTitles.add(NumberFormatter.format(maxValue));

                    }
                    break;
                default:
                    for (int i = 0; i < getLatitudeNum(); ++i) {
                        indicatorTitles.add(formatPrice(minValue + (latDis * i)));
                    }
                    indicatorTitles.add(formatPrice(maxValue));
            }
        }
        setLatitudeTitles(indicatorTitles);
    }

    /**
     * Builds x-axis titles; with no series loaded an empty list is set. TREND uses five fixed
     * session times.
     */
    @Override
    protected void calculateData() {
        final List<String> xtitles = new ArrayList<String>();
        if (lines != null && lines.size() > 0) {
            switch (getChartType()) {
                case TREND:
                    xtitles.add("09:30");
                    xtitles.add("10:30");
                    xtitles.add("11:30/13:00");
                    xtitles.add("14:00");
                    xtitles.add("15:00");
                    break;
                case TREND5DAY: //分时图修正
                    try {
                        List<ChartPoint> points = lines.get(0).getPoints();
                        String tempDate = "";
                        // Takes characters 4 to 7 of each date's digits when there are more than 8
                        // of them and adds them as "ab-cd" each time they change, so each day gets
                        // one title at its first point; padding points (date 0) fail the length
                        // test. Collection stops once more than five titles exist, fewer than five
                        // are filled with blanks, and an exception is printed with the titles
                        // gathered so far kept.
                        for (int i = 0; i < points.size() && xtitles.size() <= 5; i++) {
                            if (String.valueOf(points.get(i).getDate()).length() > 8) {
                                String date = String.valueOf(points.get(i).getDate()).substring(4, 8);
                                if (!tempDate.equals(date)) {
                                    tempDate = date;
                                    if (tempDate.length() == 4) {
                                        String xdate = tempDate.substring(0, 2) + "-" + tempDate.substring(2, 4);
                                        xtitles.add(xdate);
                                    }
                                }
                            }
                        }
                        while (xtitles.size() < 5) {
                            xtitles.add("");
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    break;
                default:
                    if (lines == null || lines.size() == 0) {
                        break;
                    }

                    // Takes getLongitudeNum() - 1 titles at evenly spaced visible slots plus one
                    // at getDisplayTo() - 1; with 60 shown slots and 5 longitudes the offsets from
                    // displayFrom are 0, 15, 30 and 45.
                    for (int i = 0; i < getLongitudeNum() - 1; ++i) {
                        int offset = (int) (((float) getDisplayNumber() / (getLongitudeNum() - 1)) * i);
                        int idx = getDisplayFrom() + offset;
                        xtitles.add(formatDate(lines.get(0).getPoints().get(idx).getDate()));
                    }

                    xtitles.add(formatDate(lines.get(0).getPoints().get(getDisplayTo() - 1).getDate()));
                    break;
            }
        }

        setLongitudeTitles(xtitles);
    }

    /**
     * Draws each displayed series as segments between centers of consecutive slots, each
     * getDataWidth() / displayNumber wide, over indices displayFrom through getDisplayTo()
     * inclusive. A value below -999998 gets y = -1, and a segment touching such a point is
     * skipped, leaving a gap while x still advances so later points keep their slots.
     */
    protected void drawLines(Canvas canvas) {
        if (lines == null) {
            return;
        }
        lastX = lastY = 0;

        for (int m = 0; m < lines.size(); m++) {
            //折线颜色
            // 画当前线
            ChartSeries<ChartPoint> line = lines.get(m);
            if (line == null) {
                continue;
            }
            if (!line.isDisplay()) {
                continue;
            }
            List<ChartPoint> values = line.getPoints();
            if (values == null) {
                continue;
            }

            linePaint.setColor(line.getColor());
            float width = bounds.getDataWidth() / displayNumber;
            float startx = bounds.getContentLeft() + width / 2;
            PointF lastPoint = null;
            for (int i = displayFrom; i <= getDisplayTo(); i++) {
                if (i < 0) {
                    continue;
                }

                float value = values.get(i).getValue();
                float y = value < -999998f ? -1 : valueToY(value);
                if (!(value < -999998f)) {
                    lastY = y;
                }

                // The first slot only records its point; segments start from the second. lastPoint
                // is first set at i == displayFrom, and later indices are skipped while it is
                // still null.
                if (i > displayFrom) {

                    if (lastPoint == null) {
                        continue;
                    }

                    //5日分時圖下每日09:30處不與前一點連線
                    if (getChartType() == ChartType.TREND5DAY
                            && String.valueOf(values.get(i).getDate()).endsWith("0930")) {
                        // The point still becomes lastPoint, so that day's next segment starts
                        // from it.
                        lastPoint = new PointF(startx, y);
                        startx += width;
                        continue;
                    }

                    // y = -1 marks an empty point at either end of the segment.
                    if (y < 0 || lastPoint.y < 0) {
                        lastPoint = new PointF(startx, y);
                        startx += width;
                        continue;
                    }
                    canvas.drawLine(lastPoint.x, lastPoint.y, startx, y, linePaint);
                }

                lastX = startx;
                lastPoint = new PointF(startx, y);
                startx += width;
            }

            // drawExtra runs once, after series 0, before later series overwrite lastX and lastY.
            if (m == 0) {
                drawExtra(canvas);
            }

        }
    }

    /**
     * Same pass as drawLines, used for OBV, but an empty point is one with date 0 instead of a low
     * value, matching the OBV padding; every dated point is plotted and updates lastY.
     */
    protected void drawLinesSkipEmpty(Canvas canvas) {
        if (lines == null) {
            return;
        }
        lastX = lastY = 0;

        for (int m = 0; m < lines.size(); m++) {
            //折线颜色
            // 画当前线
            ChartSeries<ChartPoint> line = lines.get(m);
            if (line == null) {
                continue;
            }
            if (!line.isDisplay()) {
                continue;
            }
            List<ChartPoint> values = line.getPoints();
            if (values == null) {
                continue;
            }

            linePaint.setColor(line.getColor());
            float width = bounds.getDataWidth() / displayNumber;
            float startx = bounds.getContentLeft() + width / 2;
            PointF lastPoint = null;
            for (int i = displayFrom; i <= getDisplayTo(); i++) {
                if (i < 0) {
                    continue;
                }

                float y;
                float value = values.get(i).getValue();
                if (values.get(i).getDate() == 0) {
                    y = -1;
                } else {
                    y = valueToY(value);
                    lastY = y;
                }

                if (i > displayFrom) {

                    if (lastPoint == null) {
                        continue;
                    }

                    //5日分時圖下每日09:30處不與前一點連線
                    if (getChartType() == ChartType.TREND5DAY
                            && String.valueOf(values.get(i).getDate()).endsWith("0930")) {
                        lastPoint = new PointF(startx, y);
                        startx += width;
                        continue;
                    }

                    if (y < 0 || lastPoint.y < 0) {
                        lastPoint = new PointF(startx, y);
                        startx += width;
                        continue;
                    }
                    canvas.drawLine(lastPoint.x, lastPoint.y, startx, y, linePaint);
                }

                lastX = startx;
                lastPoint = new PointF(startx, y);
                startx += width;
            }

            if (m == 0) {
                drawExtra(canvas);
            }

        }
    }

    /**
     * Turns a cursor position into an absolute index: the ratio from super.formatXValue is scaled
     * by getDisplayNumber(), floored, clamped to 0..getDisplayTo(), then shifted by
     * getDisplayFrom(). Example: ratio 0.5, 60 slots, displayFrom 100 gives 30 + 100 = 130.
     */
    protected int indexOf(final Object object) {
        float ratio = Float.valueOf(super.formatXValue(object));
        int index = (int) Math.floor(ratio * getDisplayNumber());
        if (index > getDisplayTo()) {
            index = getDisplayTo();
        } else if (index < 0) {
            index = 0;
        }

        return index + getDisplayFrom();
    }

    //方法已暴露
    public void setLinesData(List<ChartSeries<ChartPoint>> lines) {

        // Each series is rebuilt as 60 points of value -999999 and date 0, its own points, then 60
        // more, so 240 points become 360; setPoints changes the caller's series objects and only
        // the outer list is new. Without padding the caller's list itself is stored.
        if (paddingEnabled) {
            List<ChartSeries<ChartPoint>> newChartSeries = new ArrayList<ChartSeries<ChartPoint>>();

            for (int m = 0; m < lines.size(); m++) {
                ChartSeries<ChartPoint> chartSeries = lines.get(m);
                List<ChartPoint> points = new ArrayList<ChartPoint>();
                for (int i = 0; i < 60; i++) {
                    points.add(new ChartPoint(-999999f, 0));
                }
                for (int i = 0; i < chartSeries.getPoints().size(); i++) {
                    points.add(chartSeries.getPoints().get(i));
                }
                for (int i = 0; i < 60; i++) {
                    points.add(new ChartPoint(-999999f, 0));
                }
                chartSeries.setPoints(points);
                newChartSeries.add(chartSeries);
            }

            this.lines = newChartSeries;
        } else {
            this.lines = lines;
        }
    }

    /**
     * Same as setLinesData but pads with value -1e12 and date 0, matching the date test in
     * computeObv and drawLinesSkipEmpty.
     */
    public void setObvLineData(List<ChartSeries<ChartPoint>> lines) {
        if (paddingEnabled) {
            List<ChartSeries<ChartPoint>> newChartSeries = new ArrayList<ChartSeries<ChartPoint>>();

            for (int m = 0; m < lines.size(); m++) {
                ChartSeries<ChartPoint> chartSeries = lines.get(m);
                List<ChartPoint> points = new ArrayList<ChartPoint>();
                for (int i = 0; i < 60; i++) {
                    points.add(new ChartPoint(-1e12f, 0));
                }
                for (int i = 0; i < chartSeries.getPoints().size(); i++) {
                    points.add(chartSeries.getPoints().get(i));
                }
                for (int i = 0; i < 60; i++) {
                    points.add(new ChartPoint(-1e12f, 0));
                }
                chartSeries.setPoints(points);
                newChartSeries.add(chartSeries);
            }
            this.lines = newChartSeries;
        } else {
            this.lines = lines;
        }
    }

    /**
     * KDJ, RSI and OBV replace all lines and shift the window when keepPosition is set, or when
     * sdkVersion is at least 5 and the device runs API level 19 or higher; otherwise, and for
     * every other chart type, the batch goes in front of the current data. Both paths need lines
     * to already hold at least one series.
     */
    public void setDataAdaptive(List<ChartSeries<ChartPoint>> data, int sdkVersion) {
        if (getChartType() == ChartType.KDJ || getChartType() == ChartType.RSI || getChartType() == ChartType.OBV) {
            if (keepPosition) {
                replaceLinesKeepPosition(data);
            } else {
                if (sdkVersion >= 5 && Build.VERSION.SDK_INT >= 19) {
                    replaceLinesKeepPosition(data);
                } else {
                    replaceLinesExtend(data);
                }
            }
        } else {
            replaceLinesExtend(data);
        }
    }

    /**
     * 用新数据替换全部线, 并按数据量变化调整显示起点
     */
    private void replaceLinesKeepPosition(List<ChartSeries<ChartPoint>> data) {

        // displayFrom moves by the change in real point count, the old size minus its 120 padding
        // points: 300 real points before and 310 now moves displayFrom up by 10. This reads lines
        // before the clear below.
        int offsetFrom = displayFrom;
        displayFrom = offsetFrom + data.get(0).getPoints().size() - (lines.get(0).getPoints().size() - 120);
        lines.clear();

        List<ChartSeries<ChartPoint>> newChartSeries = new ArrayList<ChartSeries<ChartPoint>>();

        for (int m = 0; m < data.size(); m++) {
            ChartSeries<ChartPoint> chartSeries = data.get(m);
            List<ChartPoint> points = new ArrayList<ChartPoint>();
            // Padding uses -1e12 for every chart type; as that is below -999998, drawLines and
            // computeIndicators treat it as empty too.
            for (int i = 0; i < 60; i++) {
                points.add(new ChartPoint(-1e12f, 0));
            }
            for (int i = 0; i < chartSeries.getPoints().size(); i++) {
                points.add(chartSeries.getPoints().get(i));
            }
            for (int i = 0; i < 60; i++) {
                points.add(new ChartPoint(-1e12f, 0));
            }
            chartSeries.setPoints(points);
            newChartSeries.add(chartSeries);
        }
        lines = newChartSeries;
    }

    /**
     * 将新数据插入到已有数据之前, 首尾各补60个空点
     */
    private void replaceLinesExtend(List<ChartSeries<ChartPoint>> data) {

        List<ChartSeries<ChartPoint>> newChartSeries = new ArrayList<ChartSeries<ChartPoint>>();

        // Moving displayFrom by the new point count keeps the same old points on screen, since
        // each now sits that many places later.
        int offsetFrom = displayFrom;
        displayFrom = offsetFrom + data.get(0).getPoints().size();

        for (int m = 0; m < data.size(); m++) {
            ChartSeries<ChartPoint> chartSeries = data.get(m);

            ChartSeries<ChartPoint> oldChartSeries = lines.get(m);

            List<ChartPoint> points = new ArrayList<ChartPoint>();
            for (int i = 0; i < 60; i++) {
                points.add(new ChartPoint(-1e12f, 0));
            }
            for (int i = 0; i < chartSeries.getPoints().size(); i++) {
                points.add(chartSeries.getPoints().get(i));
            }
            // Copies only the old real points, indices 60 to size - 61, dropping the old padding;
            // 50 new and 200 old real points give 60 + 50 + 200 + 60 = 370 points. lines.get(m)
            // needs at least as many old series as new ones.
            for (int i = 60; i < oldChartSeries.getPoints().size() - 60; i++) {
                points.add(oldChartSeries.getPoints().get(i));
            }
            for (int i = 0; i < 60; i++) {
                points.add(new ChartPoint(-1e12f, 0));
            }
            chartSeries.setPoints(points);
            newChartSeries.add(chartSeries);
        }
        lines = newChartSeries;
    }
}
