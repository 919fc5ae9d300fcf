package wangyuwei.me.marketlibrary.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Shader;
import android.util.AttributeSet;

import java.util.HashMap;
import java.util.Map;

import wangyuwei.me.marketlibrary.R;
import wangyuwei.me.marketlibrary.util.DateFormatter;
import wangyuwei.me.marketlibrary.chart.config.ChartType;
import wangyuwei.me.marketlibrary.chart.data.CandleData;
import wangyuwei.me.marketlibrary.chart.paint.ChartPaint;
import wangyuwei.me.marketlibrary.chart.paint.LinePaint;

public class ForexChart extends MASlipCandleStickChart {
    private Paint markerTextPaint;
    private Paint markerLinePaint;
    private Paint labelPaint;
    private Paint valuePaint;
    private Path markerPath;
    private int areaColor;

    public ForexChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ForexChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //折线画笔
    private Paint linePaint;
    //走势图面积画笔
    private Paint areaPaint;

    @Override
    protected void initialize() {
        // The parent paints must exist before these are made, so super.initialize() goes first.
        super.initialize();

        linePaint = new ChartPaint();
        linePaint.setColor(android.graphics.Color.parseColor(getContext().getString(R.string.forex_real_line)));
        linePaint.setStrokeWidth(dpToPx(getContext(), 1f));

        areaPaint = new ChartPaint();
        // Built during construction, when getMeasuredHeight() is still 0, so the gradient has zero
        // height.
        LinearGradient linearGradient = new LinearGradient(0, 0, 0,
                getMeasuredHeight(), new int[]{android.graphics.Color.parseColor("#A06289E4"),
                android.graphics.Color.parseColor("#206289E4")}, null, Shader.TileMode.REPEAT);
        areaPaint.setShader(linearGradient);
        areaPaint.setStyle(Paint.Style.FILL);


        markerLinePaint = new LinePaint();
        markerLinePaint.setStrokeWidth(getAxisWidth());
        markerLinePaint.setColor(android.graphics.Color.parseColor("#1478f0"));
        markerPath = new Path();

        labelPaint = new ChartPaint();
        labelPaint.setTextSize(dpToPx(getContext(), 10));
        labelPaint.setColor(android.graphics.Color.parseColor("#8b8b8e"));

        valuePaint = new ChartPaint();
        valuePaint.setTextSize(dpToPx(getContext(), 10));
        valuePaint.setColor(android.graphics.Color.parseColor("#1478f0"));

        markerTextPaint = new ChartPaint();
        markerTextPaint.setTextSize(dpToPx(getContext(), 10));
        markerTextPaint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        switch (getChartType()) {
            case TREND_FOREX:
                drawPriceLine(canvas);
                drawPriceArea(canvas);
                drawInfo(canvas);
                break;
            case AMERICA:
                drawInfo(canvas);
                break;
        }
        // The last-price marker is drawn for every chart type except BOLL, after the type-specific
        // layers.
        if (getChartType() != ChartType.BOLL) {
            drawLastPriceMarker(canvas);
        }
    }

    @Override
    protected void drawInfo(Canvas canvas) {
        drawCrosshairInfo(canvas);
    }

    /**
     * Draws the open, high, low and close values of the latest or the touched candle.
     *
     * @param canvas
     */
    private boolean drawCandleValues(Canvas canvas) {
        // With the cross line hidden the latest visible entry is shown; otherwise the entry under
        // the touch.
        int index = crossLineHidden ? getDisplayTo() : getIndexByX(touchX);
        if (dataSeries.size() <= 0)
            return true;
        // step back over entries without data
        while (true) {
            CandleData candle = (CandleData) dataSeries.get(index);
            // High below -999998 marks an entry with no data; the walk stops at displayFrom even
            // when that entry is also empty.
            if (candle.getHigh() < -999998 && index <= getDisplayFrom()) {
                break;
            }
            if (candle.getHigh() < -999998) {
                index--;
            } else {
                break;
            }
        }

        CandleData candle = (CandleData) dataSeries.get(index);
        // reference price for the value colors
        float rate = 0;
        // Values are colored against the previous close when beyond index 60, against the entry's
        // own close at exactly 60, and against 0 before that.
        if (index > 60) {
            rate = (float) ((CandleData) dataSeries.get(index - 1)).getClose();
        } else if (index == 60) {
            rate = (float) ((CandleData) dataSeries.get(index)).getClose();
        }
        float indicatorTop = dataQuadrant.getTop()
                + getTextHeight(valuePaint);
        float left = dataQuadrant.getLeft()
                + dpToPx(getContext(), 10);

        float w = 0;
        String[] labels = new String[]{"开=", "高=", "低=", "收="};
        String[] values;
        if (candle.getHigh() < -999998) {
            values = new String[]{" -- ", " -- ", " -- ", " -- "};
        } else {
            values = new String[]{formatValue(candle.getOpen()),
                    formatValue(candle.getHigh()), formatValue(candle.getLow()),
                    formatValue(candle.getClose())};
        }
        for (int i = 0; i < labels.length; i++) {
            canvas.drawText(labels[i], left + w, indicatorTop, labelPaint);
            int labelWidth = getTextWidth(labels[i], labelPaint);
            int valueWidth = getTextWidth(values[i], valuePaint);

            // 根据涨跌显示对应颜色
            try {
                // Placeholder " -- " values fail to parse and fall back to the positive color.
                if (Float.parseFloat(values[i]) >= (rate)) {
                    valuePaint.setColor(getPositiveCandleColor());
                } else {
                    valuePaint.setColor(getNegativeCandleColor());
                }
            } catch (Exception e) {
                valuePaint.setColor(getPositiveCandleColor());
                e.printStackTrace();
            }
            canvas.drawText(values[i], left + w + labelWidth, indicatorTop,
                    valuePaint);
            w += labelWidth + valueWidth + dpToPx(getContext(), 10);
        }

        return false;
    }

    /**
     * Draws the info box of the candle under the cross line.
     *
     * @param canvas
     */
    private void drawCrosshairInfo(Canvas canvas) {
        // The box is only drawn while the cross line is visible and a touch position exists.
        if (crossLineHidden || touchPoint == null || touchX < 0)
            return;

        int i = getIndexByX(touchX);
        CandleData current = (CandleData) dataSeries.get(i);
        CandleData last = null;
        // The first entry has no predecessor, so its change rate stays 0.
        if (i > 0)
            last = (CandleData) dataSeries.get(i - 1);

        Map<String, String> info = new HashMap<String, String>();
        info.put("time", DateFormatter.format("yyyy/MM/dd EEEE", current.getTime()));
        info.put("high", formatValue(current.getHigh()));
        info.put("low", formatValue(current.getLow()));
        info.put("open", formatValue(current.getOpen()));
        info.put("close", formatValue(current.getClose()));

        double rate = 0;
        if (last != null)
            rate = (current.getClose() - last.getClose()) / last.getClose() * 100;
        info.put("rate", formatRate(rate, true) + "%");

        measureInfo(info, infoPaint);
        float labelX = getInfoLeft(infoPaint);
        float x = getInfoRight(infoPaint);

        int h = getTextHeight(infoPaint);
        float y = 10;
        if (!isPrevCloseShown()) {
            y = getTextHeight(titlePaint) / 2;
        }

        infoPaint.setColor(infoBackgroundColor);
        // On the right half of the view the box stays at its computed place; on the left half it
        // is shifted left by the widest latitude title.
        if (touchX >= getMeasuredWidth() / 2)
            canvas.drawRect(getInfoLeft(infoPaint), y, getInfoRight(infoPaint), y + getTextHeight(infoPaint)
                    * info.size(), infoPaint);
        else
            canvas.drawRect(getInfoLeft(infoPaint) - getMaxLatitudeTitleWidth(), y, getInfoRight(infoPaint) - getMaxLatitudeTitleWidth(), y + getTextHeight(infoPaint)
                    * info.size(), infoPaint);

        infoPaint.setColor(textColor);
        canvas.drawText("时间", touchX >= getMeasuredWidth() / 2 ? labelX : labelX
                - getMaxLatitudeTitleWidth(), h + y, infoPaint);
        canvas.drawText("高", touchX >= getMeasuredWidth() / 2 ? labelX : labelX
                - getMaxLatitudeTitleWidth(), h * 2 + y, infoPaint);
        canvas.drawText("低", touchX >= getMeasuredWidth() / 2 ? labelX : labelX
                - getMaxLatitudeTitleWidth(), h * 3 + y, infoPaint);
        canvas.drawText("开", touchX >= getMeasuredWidth() / 2 ? labelX : labelX
                - getMaxLatitudeTitleWidth(), h * 4 + y, infoPaint);
        canvas.drawText("收", touchX >= getMeasuredWidth() / 2 ? labelX : labelX
                - getMaxLatitudeTitleWidth(), h * 5 + y, infoPaint);
        canvas.drawText("涨跌幅", touchX >= getMeasuredWidth() / 2 ? labelX : labelX
                - getMaxLatitudeTitleWidth(), h * 6 + y, infoPaint);

        canvas.drawText(info.get("time"), touchX >= getMeasuredWidth() / 2 ? x
                - getTextWidth(info.get("time"), infoPaint) : x
                - getTextWidth(info.get("time"), infoPaint) - getMaxLatitudeTitleWidth(), h + y, infoPaint);

        // All price values share one color chosen by the sign of the change rate, not compared one
        // by one.
        if (rate >= 0)
            infoPaint.setColor(getPositiveCandleColor());
        else
            infoPaint.setColor(getNegativeCandleColor());

        canvas.drawText(info.get("high"), touchX >= getMeasuredWidth() / 2 ? x
                - getTextWidth(info.get("high"), infoPaint) : x
                - getTextWidth(info.get("high"), infoPaint) - getMaxLatitudeTitleWidth(), h * 2 + y, infoPaint);
        canvas.drawText(info.get("low"), touchX >= getMeasuredWidth() / 2 ? x
                - getTextWidth(info.get("low"), infoPaint) : x
                - getTextWidth(info.get("low"), infoPaint) - getMaxLatitudeTitleWidth(), h * 3 + y, infoPaint);
        canvas.drawText(info.get("open"), touchX >= getMeasuredWidth() / 2 ? x
                - getTextWidth(info.get("open"), infoPaint) : x
                - getTextWidth(info.get("open"), infoPaint) - getMaxLatitudeTitleWidth(), h * 4 + y, infoPaint);
        canvas.drawText(info.get("close"), touchX >= getMeasuredWidth() / 2 ? x
                - getTextWidth(info.get("close"), infoPaint) : x
                - getTextWidth(info.get("close"), infoPaint) - getMaxLatitudeTitleWidth(), h * 5 + y, infoPaint);
        canvas.drawText(info.get("rate"), touchX >= getMeasuredWidth() / 2 ? x
                - getTextWidth(info.get("rate"), infoPaint) : x
                - getTextWidth(info.get("rate"), infoPaint) - getMaxLatitudeTitleWidth(), h * 6 + y, infoPaint);
    }

    /**
     * 绘制走势图折线
     *
     * @param canvas
     */
    protected void drawPriceLine(Canvas canvas) {
        if (dataSeries.size() <= 0) return;

        // Each entry gets an equal slot and points sit at slot centers: width 600 with 60 entries
        // gives delta 10 and the first x at left + 5.
        float delta = dataQuadrant.getDataWidth() / displayNumber;
        float x = dataQuadrant.getDataLeft() + delta / 2;
        PointF lastPoint = null;
        for (int i = displayFrom; i < displayFrom + getDisplayNumber(); i++) {

            // skip data which is prior to first line data
            if (i < 0) continue;

            CandleData candleData = (CandleData) dataSeries.get(i);
            if (candleData == null) continue;

            float y;
            float value = (float) candleData.getClose();

            if (value <= -999998) {
                // -999999 tags a missing point so the next pass can recognise the gap.
                y = -999999;
            } else {
                y = getValueY(value);
            }

            if (i > displayFrom) {// not the first point

                // If the first entry in the window was skipped, lastPoint stays null and every
                // later point is skipped too.
                if (lastPoint == null) {
                    continue;
                }

                // if last point or current point is invalid, then skip it and set lastPoint to current point.
                if (lastPoint.y < 0 ||
                        y < -999998) {
                    lastPoint = new PointF(x, y);
                    x += delta;
                    continue;
                }
                //if last point and current point are both valid then draw a line between them.
                canvas.drawLine(lastPoint.x, lastPoint.y, x, y, linePaint);
            }
            lastPoint = new PointF(x, y);
            x += delta;
        }
    }

    /**
     * 分时图最后一个价格后的标记线画法
     *
     * @param canvas
     */
    protected void drawLastPriceMarker(Canvas canvas) {

        if (dataSeries.size() <= 0) return;

        //get the current price as marker position
        float value = -1;
        // Scans backwards from 61 entries before the end down to index 60, taking the first close
        // that is not a missing-data marker.
        for (int i = dataSeries.size() - 60 - 1; i >= 60; i--) {
            if ((float) ((CandleData) dataSeries.get(i)).getClose() > -999998) {
                value = (float) ((CandleData) dataSeries.get(i)).getClose();
                break;
            }
        }
        if (value < -999998) return;


        float y;
        markerPath.reset();

        String valueText = formatValue(value);
        int valueTextWidth = getTextWidth(valueText, markerTextPaint);
        int valueTextHeight = getTextHeight(linePaint);


        // Prices at or beyond the value range pin the marker to the top or bottom edge so it stays
        // inside the quadrant.
        if (value >= getMaxValue()) {
            markerPath.moveTo(dataQuadrant.getLeft(), dataQuadrant.getTop());
            markerPath.lineTo(dataQuadrant.getRight(), dataQuadrant.getTop());

            float x = dataQuadrant.getRight();
            y = dataQuadrant.getTop();
            // The label box is filled with linePaint and extends one text height above and below
            // the marker line.
            canvas.drawRect(x, y - valueTextHeight, x + valueTextWidth + dpToPx(getContext(), 10), y + valueTextHeight, linePaint);
            canvas.drawText(valueText, x + dpToPx(getContext(), 5), y + valueTextHeight / 2f, markerTextPaint);
        } else if (value <= getMinValue()) {
            markerPath.moveTo(dataQuadrant.getLeft(), dataQuadrant.getBottom());
            markerPath.lineTo(dataQuadrant.getRight(), dataQuadrant.getBottom());

            float x = dataQuadrant.getRight();
            y = dataQuadrant.getBottom();
            canvas.drawRect(x, y - valueTextHeight, x + valueTextWidth + dpToPx(getContext(), 10), y + valueTextHeight, linePaint);
            canvas.drawText(valueText, x + dpToPx(getContext(), 5), y + valueTextHeight / 2f, markerTextPaint);
        } else {
            markerPath.moveTo(dataQuadrant.getLeft(), getValueY(value));
            markerPath.lineTo(dataQuadrant.getRight(), getValueY(value));

            float x = dataQuadrant.getRight();
            y = getValueY(value);
            canvas.drawRect(x, y - valueTextHeight, x + valueTextWidth + dpToPx(getContext(), 10), y + valueTextHeight, linePaint);
            canvas.drawText(valueText, x + dpToPx(getContext(), 5), y + valueTextHeight / 2f, markerTextPaint);
        }

        canvas.drawPath(markerPath, markerLinePaint);
    }

    /**
     * 分时图分时线面积区域填充画法
     *
     * @param canvas
     */
    protected void drawPriceArea(Canvas canvas) {

        if (dataSeries.size() <= 0) return;

        float delta = dataQuadrant.getDataWidth() / displayNumber;
        float x = dataQuadrant.getDataLeft() + delta / 2;
        //判断是否为第一个数据
        boolean isFirstValid = false;

        Path mPath = new Path();


        for (int i = displayFrom; i < displayFrom + displayNumber; i++) {
            if (i < 0) continue;

            CandleData candleData = (CandleData) dataSeries.get(i);
            float value = (float) candleData.getClose();

            // A missing entry closes the current fill down to the baseline at the previous slot;
            // the path continues from there at the next valid point.
            if (value < -999998) {
                if (isFirstValid) {
                    mPath.lineTo(x - delta, dataQuadrant.getBottom());
                }
                x += delta;
                continue;
            }
            float y = getValueY(value);

            if (!isFirstValid) {
                // The fill starts at the baseline below the first valid point so the area is
                // bounded from below.
                mPath.moveTo(x, dataQuadrant.getBottom());
                mPath.lineTo(x, y);
                isFirstValid = true;
            } else {
                // On the last slot of the window the path drops back to the baseline before
                // closing.
                if (i == displayFrom + displayNumber - 1) {
                    mPath.lineTo(x, y);
                    mPath.lineTo(x, dataQuadrant.getBottom());
                } else {
                    mPath.lineTo(x, y);
                }
            }
            x += delta;
        }
        // close() joins the last point back to the start, sealing the area along the bottom.
        mPath.close();
        canvas.drawPath(mPath, areaPaint);
    }

    public void setAreaColor(int color) {
        areaColor = color;
    }

    public void setForxChartType(int type) {
        this.forexChartType = type;
    }
}
