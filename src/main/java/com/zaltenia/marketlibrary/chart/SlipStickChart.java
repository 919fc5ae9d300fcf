/*
 * Holds a stick series for a scrollable chart, pads it with placeholder entries at both ends, and
 * works out the value range, axis titles and touch labels from the visible window. Data comes in
 * through setStickData or appendStickData. Both rebuild paddedStickData through padStickData,
 * which also sets dataCount. Every later calculation indexes paddedStickData with displayFrom,
 * displayNumber and displayTo. computeIndicators sets maxValue and minValue, which
 * updateIndicators reads, so the range has to be computed before the latitude titles are built.
 * Subclasses do the drawing in drawChart, which onDraw calls only for some chart types.
 */
package com.zaltenia.marketlibrary.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;

import com.zaltenia.marketlibrary.chart.entity.ArrayStickList;
import com.zaltenia.marketlibrary.chart.entity.CandleEntry;
import com.zaltenia.marketlibrary.chart.entity.ChartItem;
import com.zaltenia.marketlibrary.chart.entity.ColoredStickEntry;
import com.zaltenia.marketlibrary.chart.entity.IndicatorEntry;
import com.zaltenia.marketlibrary.chart.entity.RangeEntry;
import com.zaltenia.marketlibrary.chart.entity.SeriesList;
import com.zaltenia.marketlibrary.chart.type.ChartType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 柱形图
 *
 */
public abstract class SlipStickChart extends SlipChart {
    /**
     * The series as callers supply it, without padding; prependStickData and appendStickData read
     * its size to shift displayFrom.
     */
    protected SeriesList<ChartItem> stickData = new ArrayStickList<ChartItem>();
    /**
     * stickData with placeholder entries added at each end; every index this class computes
     * (window bounds, touch positions, title positions) refers to this list, not to stickData.
     */
    protected SeriesList<ChartItem> paddedStickData = new ArrayStickList<ChartItem>();
    /**
     * Set only by setPrecision and passed to formatTouchValue from formatXValue; both start at 0.
     */
    private int precision, volumePrecision;

    public SlipStickChart(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public SlipStickChart(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void resetChart() {
        super.resetChart();
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        // Only the K, AMERICA, VOLUME, MACD and BOLL types reach drawChart; any other chart type
        // gets nothing beyond what super.onDraw drew.
        switch (getChartType()) {
            case K:
            case AMERICA:
            case VOLUME:
            case MACD:
            case BOLL:
                drawChart(canvas);
                break;

            default:
                break;
        }
    }

    protected abstract void drawChart(final Canvas canvas);

    @Override
    protected void calculateData() {
        final List<String> titleList = new ArrayList<String>();
        if (paddedStickData != null && paddedStickData.size() > 0) {
            // Picks getLongitudeNum() - 1 evenly spaced indexes from the window start; e.g.
            // displayNumber 40, longitudeNum 5 and displayFrom 60 give indexes 60, 70, 80 and 90.
            for (int i = 0; i < getLongitudeNum() - 1; i++) {
                final int d = (int) ((float) getDisplayNumber() / (getLongitudeNum() - 1) * i) + getDisplayFrom();

                titleList.add(formatDate(paddedStickData.get(d).getDate()));
            }
            // The last title is read at displayTo instead of from the spacing formula, so the
            // rightmost label matches the window end.
            titleList.add(formatDate(paddedStickData.get(getDisplayTo()).getDate()));

        }

        setLongitudeTitles(titleList);
    }

    @Override
    protected void updateIndicators() {
        super.updateIndicators();

        final List<String> titleList = new ArrayList<String>();

        if (getChartType() == ChartType.VOLUME) {
            final List<Double> valueList = new ArrayList<Double>();
            // Takes the highs of displayNumber - 1 entries starting at displayFrom; displayNumber
            // must be at least 2, because Collections.max throws on an empty list.
            for (int i = displayFrom; i < displayFrom + displayNumber - 1; i++) {
                valueList.add(paddedStickData.get(i).getHigh());
            }

            final Double max = Collections.max(valueList);
            // The unit depends on max / 100: below 10,000 gives 手, below 100,000,000 gives 万手,
            // otherwise 亿手; e.g. max 5,000,000 gives 50,000 and so 万手. The unit becomes the first
            // title and the formatted max the second.
            if ((max / 100.0) < 10000) {
                titleList.add("手");
            } else if ((max / 100.0) >= 10000 && (max / 100.0) < 100000000) {
                titleList.add("万手");
            } else {
                titleList.add("亿手");
            }
            titleList.add(formatVolume(max));
        } else {
            // Titles step evenly up from minValue; e.g. min 10, max 20 and latitudeNum 5 give
            // space 2.5 and titles 10, 12.5, 15 and 17.5, with maxValue itself as the top title.
            final float space = (maxValue - minValue) / (getLatitudeNum() - 1);
            for (int i = 0; i < getLatitudeNum() - 1; i++) {
                titleList.add(formatPrice((double) (minValue + i * space)));
            }
            titleList.add(formatPrice((double) maxValue));
        }

        this.setLatitudeTitles(titleList);
    }

    @Override
    protected void computeIndicators() {
        // With no data the range collapses to 0..0 and adjustRange is not reached.
        if (this.paddedStickData == null || this.paddedStickData.size() == 0) {
            maxValue = 0;
            minValue = 0;
            return;
        }

        // Stays true until the first non-padding entry in the window seeds maxValue and minValue;
        // after that, entries can only widen the range. If the whole window is padding, both keep
        // the values they held before this call.
        boolean hasSetDefault = true;

        // displayTo itself is excluded from the scan.
        for (int i = getDisplayFrom(); i < getDisplayTo(); i++) {
            final RangeEntry candleEntry = paddedStickData.get(i);

            // padding entries carry -999999 and are skipped
            boolean canCompare = true;
            if (candleEntry.getHigh() < -999998 || candleEntry.getLow() < -999998) {
                canCompare = false;
            }

            if (hasSetDefault && canCompare) {
                maxValue = (float) candleEntry.getHigh();
                minValue = (float) candleEntry.getLow();
                hasSetDefault = false;
            } else {
                if (candleEntry.getLow() < minValue && canCompare) {
                    minValue = (float) candleEntry.getLow();
                }
                if (candleEntry.getHigh() > maxValue && canCompare) {
                    maxValue = (float) candleEntry.getHigh();
                }
            }
        }

        adjustRange();
    }

    public int toDisplayIndex(final Object x) {
        // The value from super.formatXValue is parsed as a float, scaled by the window width and
        // offset by displayFrom; e.g. 0.5 with displayNumber 40 and displayFrom 60 gives 80.
        // Results past displayTo are capped at displayTo, and there is no lower bound.
        final int realFrom = (int) Math.floor(Float.valueOf(super.formatXValue(x)) * getDisplayNumber()) + getDisplayFrom();

        return realFrom > getDisplayTo() ? getDisplayTo() : realFrom;
    }

    @Override
    public String formatXValue(final Object x) {
        final float v = Float.valueOf(super.formatXValue(x));
        final int realFrom = (int) Math.floor(v * getDisplayNumber()) + getDisplayFrom();

        final int distanceIndex;
        // Same mapping as toDisplayIndex, except that an overshoot clamps to displayTo - 1 and a
        // negative index clamps to 0.
        if (realFrom > getDisplayTo()) {
            distanceIndex = getDisplayTo() - 1;
        } else if (realFrom < 0) {
            distanceIndex = 0;
        } else {
            distanceIndex = realFrom;
        }

        // An empty padded list gives an empty label and skips the index lookup.
        if (paddedStickData.size() <= 0) {
            return "";
        }

        return formatTouchValue(paddedStickData.get(distanceIndex).getDate(), precision, volumePrecision);
    }

    public void setPrecision(final int priceP, final int volP) {
        precision = priceP;
        volumePrecision = volP;
    }

    /**
     * A null list is ignored; otherwise the series is replaced and padded again, and displayFrom
     * stays where it was.
     */
    public void setStickData(SeriesList<ChartItem> sticks) {
        if (sticks != null) {
            this.stickData = sticks;
            padStickData();
        }
    }

    public void appendStickData(SeriesList<ChartItem> sticks, final int adjustType) {
        // For MACD, once dataLoaded is set, or when adjustType is at least 5 on API 19 or later,
        // sticks is taken as the complete new series, not an older block to prepend. displayFrom
        // moves by the size difference so the same bars stay in view; e.g. 100 old entries and 150
        // new ones shift it by 50. Every other case prepends.
        if (getChartType() == ChartType.MACD) {
            if (dataLoaded) {
                if (sticks != null) {
                    displayFrom += sticks.size() - this.stickData.size();
                    this.stickData = sticks;
                    padStickData();
                }
            } else {
                if (adjustType >= 5 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    if (sticks != null) {
                        displayFrom += sticks.size() - this.stickData.size();
                        this.stickData = sticks;
                        padStickData();
                    }

                } else {
                    prependStickData(sticks);
                }
            }
        } else {
            prependStickData(sticks);
        }
    }

    private void prependStickData(SeriesList<ChartItem> sticks) {
        if (sticks != null) {
            SeriesList<ChartItem> result = new ArrayStickList<ChartItem>();
            for (int i = 0; i < sticks.size(); i++) {
                result.add(sticks.get(i));
            }

            for (int i = 0; i < this.stickData.size(); i++) {
                result.add(this.stickData.get(i));
            }

            this.stickData = result;
            padStickData();

            // Every existing entry moved right by sticks.size(), so shifting displayFrom by the
            // same amount keeps the window on the same bars; e.g. displayFrom 80 with 30 prepended
            // entries becomes 110.
            displayFrom += sticks.size();
        }
    }

    // surrounds the stick data with 60 empty entries on each side
    private void padStickData() {
        // The placeholder entry type matches the concrete subclass. A subclass that matches none
        // of the three branches keeps its previous paddedStickData, but dataCount is still reset
        // from it below.
        if (this instanceof ColoredSlipStickChart) {
            ArrayStickList<ChartItem> post = new ArrayStickList<ChartItem>();

            for (int i = 0; i < 60; i++) {
                post.add(new ColoredStickEntry(-999999, -999999, 0, Color.parseColor("#ffffff")));
            }

            for (int i = 0; i < this.stickData.size(); i++) {
                post.add(this.stickData.get(i));
            }

            for (int i = 0; i < 60; i++) {
                post.add(new ColoredStickEntry(-999999, -999999, 0, Color.parseColor("#ffffff")));
            }

            paddedStickData = post;
        } else if (this instanceof MASlipCandleStickChart) {
            ArrayStickList<ChartItem> post = new ArrayStickList<ChartItem>();

            for (int i = 0; i < 60; i++) {
                post.add(new CandleEntry(-999999, -999999, -999999, -999999, 0));
            }

            for (int i = 0; i < this.stickData.size(); i++) {
                post.add(this.stickData.get(i));
            }

            for (int i = 0; i < 60; i++) {
                post.add(new CandleEntry(-999999, -999999, -999999, -999999, 0));
            }

            paddedStickData = post;
        } else if (this instanceof MACDChart) {
            ArrayStickList<ChartItem> post = new ArrayStickList<ChartItem>();

            for (int i = 0; i < 60; i++) {
                post.add(new IndicatorEntry(-999999, -999999, -999999, 0));
            }

            for (int i = 0; i < this.stickData.size(); i++) {
                post.add(this.stickData.get(i));
            }

            for (int i = 0; i < 60; i++) {
                post.add(new IndicatorEntry(-999999, -999999, -999999, 0));
            }

            paddedStickData = post;
        }

        // dataCount is the padded length, placeholders included.
        dataCount = paddedStickData.size();
    }

    public float getStickSpacing() {
        // Content width per visible stick divided by 5; e.g. width 400 and displayNumber 40 give
        // 10 per stick and a spacing of 2.
        return bounds.getContentWidth() / getDisplayNumber() / 5.0f;
    }
}
