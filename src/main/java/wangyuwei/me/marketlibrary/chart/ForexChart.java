/*
 * Draws forex views on top of the inherited candlestick chart. For TREND_FOREX it draws a
 * close-price line, a gradient-filled area under it and a crosshair info box; for AMERICA it draws
 * only the info box. For every type except BOLL it adds a horizontal marker at the latest valid
 * close, with the value in a tag at the right edge. All of these read the inherited
 * paddedStickData list, where a close below -999998 (such as -999999) marks a slot without data,
 * and they use the visible window from displayFrom to getDisplayTo(). The paints are built once in
 * initialize(), which the base constructor calls.
 */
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
import com.zaltenia.marketlibrary.util.TimeFormatter;
import com.zaltenia.marketlibrary.chart.MASlipCandleStickChart;
import com.zaltenia.marketlibrary.chart.type.ChartType;
import com.zaltenia.marketlibrary.chart.entity.CandleEntry;
import com.zaltenia.marketlibrary.chart.paint.ChartPaint;
import com.zaltenia.marketlibrary.chart.paint.GridPaint;

public class ForexChart extends MASlipCandleStickChart {
    private Paint markerTextPaint;
    /**
     * markerLinePaint strokes the horizontal marker path, and markerPath is a reused field that is
     * reset on each draw.
     */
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
        // The base class sets up its own paints first; these fields have no initializers, so what
        // is assigned here survives the rest of construction.
        super.initialize();

        linePaint = new ChartPaint();
        // The line color is parsed from a string resource, which must hold a #RRGGBB or #AARRGGBB
        // value or parseColor throws IllegalArgumentException.
        linePaint.setColor(android.graphics.Color.parseColor(getContext().getString(R.string.forex_real_line)));
        linePaint.setStrokeWidth(dpToPx(getContext(), 1f));

        areaPaint = new ChartPaint();
        LinearGradient linearGradient = new LinearGradient(0, 0, 0,
                getMeasuredHeight(), new int[]{android.graphics.Color.parseColor("#A06289E4"),
                android.graphics.Color.parseColor("#206289E4")}, null, Shader.TileMode.REPEAT);
        // The area fill uses a vertical LinearGradient between two colors, and REPEAT tiles it
        // past its span.
        areaPaint.setShader(linearGradient);
        areaPaint.setStyle(Paint.Style.FILL);


        markerLinePaint = new GridPaint();
        // The marker line uses the same 0.6dp width as the axis.
        markerLinePaint.setStrokeWidth(getAxisWidth());
        markerLinePaint.setColor(android.graphics.Color.parseColor("#1478f0"));
        markerPath = new Path();

        labelPaint = new ChartPaint();
        labelPaint.setTextSize(dpToPx(getContext(), 10));
        labelPaint.setColor(android.graphics.Color.parseColor("#8b8b8e"));

        valuePaint = new ChartPaint();
        valuePaint.setTextSize(dpToPx(getContext(), 10));
        valuePaint.setColor(android.graphics.Color.parseColor("#1478f0"));

        // White text drawn over the tag rectangle that drawLastPriceMarker paints with linePaint.
        markerTextPaint = new ChartPaint();
        markerTextPaint.setTextSize(dpToPx(getContext(), 10));
        markerTextPaint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Inherited drawing runs first, so everything below lands on top of it: the area is
        // painted after the line, and the info box after both, so the box covers them.
        super.onDraw(canvas);
        switch (getChartType()) {
            case TREND_FOREX:
                drawPriceLine(canvas);
                drawPriceArea(canvas);
                drawCursorInfo(canvas);
                break;
            case AMERICA:
                drawCursorInfo(canvas);
                break;
        }
        // Every chart type except BOLL gets the last-price marker, including types the switch
        // above ignores.
        if (getChartType() != ChartType.BOLL) {
            drawLastPriceMarker(canvas);
        }
    }

    @Override
    protected void drawCursorInfo(Canvas canvas) {
        // Replaces the inherited cursor drawing with the six-row info box drawn by
        // drawCrosshairInfo.
        drawCrosshairInfo(canvas);
    }

    /**
     * Draws the open, high, low and close values of the latest or the touched candle.
     *
     * @param canvas
     */
    private boolean drawCandleValues(Canvas canvas) {
        int index = cursorHidden ? getDisplayTo() : toDisplayIndex(cursorX);
        if (paddedStickData.size() <= 0)
            return true;
        // step back over entries without data
        while (true) {
            CandleEntry candle = (CandleEntry) paddedStickData.get(index);
            if (candle.getHigh() < -999998 && index <= getDisplayFrom()) {
                break;
            }
            if (candle.getHigh() < -999998) {
                index--;
            } else {
                break;
            }
        }

        CandleEntry candle = (CandleEntry) paddedStickData.get(index);
        // reference price for the value colors
        float rate = 0;
        if (index > 60) {
            rate = (float) ((CandleEntry) paddedStickData.get(index - 1)).getClose();
        } else if (index == 60) {
            rate = (float) ((CandleEntry) paddedStickData.get(index)).getClose();
        }
        float indicatorTop = bounds.getDataTop()
                + getTextHeight(valuePaint);
        float left = bounds.getDataLeft()
                + dpToPx(getContext(), 10);

        float w = 0;
        String[] labels = new String[]{"开=", "高=", "低=", "收="};
        String[] values;
        if (candle.getHigh() < -999998) {
            values = new String[]{" -- ", " -- ", " -- ", " -- "};
        } else {
            values = new String[]{formatPrice(candle.getOpen()),
                    formatPrice(candle.getHigh()), formatPrice(candle.getLow()),
                    formatPrice(candle.getClose())};
        }
        for (int i = 0; i < labels.length; i++) {
            canvas.drawText(labels[i], left + w, indicatorTop, labelPaint);
            int labelWidth = getTextWidth(labels[i], labelPaint);
            int valueWidth = getTextWidth(values[i], valuePaint);

            // 根据涨跌显示对应颜色
            try {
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
        // Nothing is drawn while the cursor is hidden, before any touch, or when cursorX is
        // negative.
        if (cursorHidden || touchPoint == null || cursorX < 0)
            return;

        int i = toDisplayIndex(cursorX);
        CandleEntry current = (CandleEntry) paddedStickData.get(i);
        CandleEntry last = null;
        // The first entry has no previous one, so its change rate stays 0.
        if (i > 0)
            last = (CandleEntry) paddedStickData.get(i - 1);

        Map<String, String> info = new HashMap<String, String>();
        info.put("time", TimeFormatter.format("yyyy/MM/dd EEEE", current.getDate()));
        info.put("high", formatPrice(current.getHigh()));
        info.put("low", formatPrice(current.getLow()));
        info.put("open", formatPrice(current.getOpen()));
        info.put("close", formatPrice(current.getClose()));

        double rate = 0;
        if (last != null && last.getClose() > -999998)
            rate = (current.getClose() - last.getClose()) / last.getClose() * 100;
        info.put("rate", formatPercent(rate, true) + "%");

        // Label widths are measured from info first, and the box edges are then read with the same
        // paint.
        updateMaxLabelWidth(info, indicatorPaint);
        float labelX = getVolumeLabelLeft(indicatorPaint);
        float x = getVolumeLabelRight(indicatorPaint);

        int h = getTextHeight(indicatorPaint);
        // The box top is 10px when the previous close is shown, and half a text row otherwise.
        float y = 10;
        if (!isPrevCloseShown()) {
            y = getTextHeight(indicatorPaint) / 2;
        }

        indicatorPaint.setColor(infoBackgroundColor);
        // With the cursor on the right half, the box sits at the volume label edges; on the left
        // half it shifts left by getMaxLatitudeTitleWidth(). Its height is one text row per info
        // entry, six in all.
        if (cursorX >= getMeasuredWidth() / 2)
            canvas.drawRect(getVolumeLabelLeft(indicatorPaint), y, getVolumeLabelRight(indicatorPaint), y + getTextHeight(indicatorPaint)
                    * info.size(), indicatorPaint);
        else
            canvas.drawRect(getVolumeLabelLeft(indicatorPaint) - getMaxLatitudeTitleWidth(), y, getVolumeLabelRight(indicatorPaint) - getMaxLatitudeTitleWidth(), y + getTextHeight(indicatorPaint)
                    * info.size(), indicatorPaint);

        // Labels are left-aligned at labelX and values right-aligned at x; row n has its baseline
        // at n text heights below y.
        indicatorPaint.setColor(textColor);
        canvas.drawText("时间", cursorX >= getMeasuredWidth() / 2 ? labelX : labelX
                - getMaxLatitudeTitleWidth(), h + y, indicatorPaint);
        canvas.drawText("高", cursorX >= getMeasuredWidth() / 2 ? labelX : labelX
                - getMaxLatitudeTitleWidth(), h * 2 + y, indicatorPaint);
        canvas.drawText("低", cursorX >= getMeasuredWidth() / 2 ? labelX : labelX
                - getMaxLatitudeTitleWidth(), h * 3 + y, indicatorPaint);
        canvas.drawText("开", cursorX >= getMeasuredWidth() / 2 ? labelX : labelX
                - getMaxLatitudeTitleWidth(), h * 4 + y, indicatorPaint);
        canvas.drawText("收", cursorX >= getMeasuredWidth() / 2 ? labelX : labelX
                - getMaxLatitudeTitleWidth(), h * 5 + y, indicatorPaint);
        canvas.drawText("涨跌幅", cursorX >= getMeasuredWidth() / 2 ? labelX : labelX
                - getMaxLatitudeTitleWidth(), h * 6 + y, indicatorPaint);

        canvas.drawText(info.get("time"), cursorX >= getMeasuredWidth() / 2 ? x
                - getTextWidth(info.get("time"), indicatorPaint) : x
                - getTextWidth(info.get("time"), indicatorPaint) - getMaxLatitudeTitleWidth(), h + y, indicatorPaint);

        // The time value keeps textColor. The price and rate values take the positive color when
        // rate >= 0 and the negative one otherwise, so a flat move shows as positive;
        // indicatorPaint keeps this color until the next draw sets it again.
        if (rate >= 0)
            indicatorPaint.setColor(getPositiveCandleColor());
        else
            indicatorPaint.setColor(getNegativeCandleColor());

        canvas.drawText(info.get("high"), cursorX >= getMeasuredWidth() / 2 ? x
                - getTextWidth(info.get("high"), indicatorPaint) : x
                - getTextWidth(info.get("high"), indicatorPaint) - getMaxLatitudeTitleWidth(), h * 2 + y, indicatorPaint);
        canvas.drawText(info.get("low"), cursorX >= getMeasuredWidth() / 2 ? x
                - getTextWidth(info.get("low"), indicatorPaint) : x
                - getTextWidth(info.get("low"), indicatorPaint) - getMaxLatitudeTitleWidth(), h * 3 + y, indicatorPaint);
        canvas.drawText(info.get("open"), cursorX >= getMeasuredWidth() / 2 ? x
                - getTextWidth(info.get("open"), indicatorPaint) : x
                - getTextWidth(info.get("open"), indicatorPaint) - getMaxLatitudeTitleWidth(), h * 4 + y, indicatorPaint);
        canvas.drawText(info.get("close"), cursorX >= getMeasuredWidth() / 2 ? x
                - getTextWidth(info.get("close"), indicatorPaint) : x
                - getTextWidth(info.get("close"), indicatorPaint) - getMaxLatitudeTitleWidth(), h * 5 + y, indicatorPaint);
        canvas.drawText(info.get("rate"), cursorX >= getMeasuredWidth() / 2 ? x
                - getTextWidth(info.get("rate"), indicatorPaint) : x
                - getTextWidth(info.get("rate"), indicatorPaint) - getMaxLatitudeTitleWidth(), h * 6 + y, indicatorPaint);
    }

    /**
     * 绘制走势图折线
     *
     * @param canvas
     */
    protected void drawPriceLine(Canvas canvas) {
        if (paddedStickData.size() <= 0) return;

        // Each slot is data width / displayNumber wide and points sit at slot centres; for
        // example, width 600 with 60 entries gives delta 10 and a first x at left + 5.
        float delta = bounds.getDataWidth() / displayNumber;
        float x = bounds.getDataLeft() + delta / 2;
        PointF lastPoint = null;
        for (int i = displayFrom; i < displayFrom + getDisplayNumber(); i++) {

            // skip data which is prior to first line data, keeping its slot
            if (i < 0) {
                x += delta;
                continue;
            }

            CandleEntry candleData = (CandleEntry) paddedStickData.get(i);
            if (candleData == null) continue;

            float y;
            float value = (float) candleData.getClose();

            // Missing closes get y = -999999 so that the checks below treat them as gaps.
            if (value <= -999998) {
                y = -999999;
            } else {
                y = valueToY(value);
            }

            if (lastPoint != null) {// not the first point

                // lastPoint is always set once the first drawable entry has been seen.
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
            // x advances by delta for each slot handled, keeping each point on its slot's centre.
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

        if (paddedStickData.size() <= 0) return;

        //get the current price as marker position
        float value = -999999;
        // Scans backwards from index size - 61 down to 60 for the newest valid close, so 180
        // entries search 119 down to 60; the last 60 entries and the first 60 are never read.
        for (int i = paddedStickData.size() - 60 - 1; i >= 60; i--) {
            if ((float) ((CandleEntry) paddedStickData.get(i)).getClose() > -999998) {
                value = (float) ((CandleEntry) paddedStickData.get(i)).getClose();
                break;
            }
        }
        // Without a valid close in that range, no marker is drawn.
        if (value < -999998) return;


        float y;
        // markerPath is a reused field, so it is cleared before each build.
        markerPath.reset();

        String valueText = formatPrice(value);
        int valueTextWidth = getTextWidth(valueText, markerTextPaint);
        // The tag's height comes from linePaint's font metrics, while the text width is measured
        // with markerTextPaint.
        int valueTextHeight = getTextHeight(linePaint);


        // A close at or above maxValue pins the marker to the data top, and one at or below
        // minValue pins it to the bottom; otherwise it sits at valueToY(value). In each case the
        // tag starts at the data right edge and runs from one text height above the line to one
        // below. Its width is the text width plus 10dp, with the text inset 5dp and its baseline
        // half a height below the line.
        if (value >= maxValue) {
            markerPath.moveTo(bounds.getDataLeft(), bounds.getDataTop());
            markerPath.lineTo(bounds.getDataRight(), bounds.getDataTop());

            float x = bounds.getDataRight();
            y = bounds.getDataTop();
            canvas.drawRect(x, y - valueTextHeight, x + valueTextWidth + dpToPx(getContext(), 10), y + valueTextHeight, linePaint);
            canvas.drawText(valueText, x + dpToPx(getContext(), 5), y + valueTextHeight / 2f, markerTextPaint);
        } else if (value <= minValue) {
            markerPath.moveTo(bounds.getDataLeft(), bounds.getDataBottom());
            markerPath.lineTo(bounds.getDataRight(), bounds.getDataBottom());

            float x = bounds.getDataRight();
            y = bounds.getDataBottom();
            canvas.drawRect(x, y - valueTextHeight, x + valueTextWidth + dpToPx(getContext(), 10), y + valueTextHeight, linePaint);
            canvas.drawText(valueText, x + dpToPx(getContext(), 5), y + valueTextHeight / 2f, markerTextPaint);
        } else {
            markerPath.moveTo(bounds.getDataLeft(), valueToY(value));
            markerPath.lineTo(bounds.getDataRight(), valueToY(value));

            float x = bounds.getDataRight();
            y = valueToY(value);
            canvas.drawRect(x, y - valueTextHeight, x + valueTextWidth + dpToPx(getContext(), 10), y + valueTextHeight, linePaint);
            canvas.drawText(valueText, x + dpToPx(getContext(), 5), y + valueTextHeight / 2f, markerTextPaint);
        }

        // The marker line is stroked after the tag is drawn.
        canvas.drawPath(markerPath, markerLinePaint);
    }

    /**
     * 分时图分时线面积区域填充画法
     *
     * @param canvas
     */
    protected void drawPriceArea(Canvas canvas) {

        if (paddedStickData.size() <= 0) return;

        // Uses the same slot geometry as drawPriceLine, so the fill lines up under the line.
        float delta = bounds.getDataWidth() / displayNumber;
        float x = bounds.getDataLeft() + delta / 2;
        //判断是否为第一个数据
        boolean isFirstValid = false;

        // Builds one closed polygon: from the bottom under the first valid point, up to it, along
        // each close, and down to the bottom at a gap or at the last slot; close() then runs back
        // to the start.
        Path mPath = new Path();


        for (int i = displayFrom; i < displayFrom + displayNumber; i++) {
            if (i < 0) {
                x += delta;
                continue;
            }

            CandleEntry candleData = (CandleEntry) paddedStickData.get(i);
            float value = (float) candleData.getClose();

            if (value < -999998) {
                if (isFirstValid) {
                    // At a gap after valid data, the path drops to the bottom at the previous
                    // slot's x, so consecutive gaps run along the bottom edge. The next valid
                    // point is then reached by a straight edge from that bottom position.
                    mPath.lineTo(x - delta, bounds.getDataBottom());
                }
                x += delta;
                continue;
            }
            float y = valueToY(value);

            if (!isFirstValid) {
                mPath.moveTo(x, bounds.getDataBottom());
                mPath.lineTo(x, y);
                isFirstValid = true;
            } else {
                // Only a valid final slot drops to the bottom here; an invalid final slot already
                // dropped in the gap branch.
                if (i == displayFrom + displayNumber - 1) {
                    mPath.lineTo(x, y);
                    mPath.lineTo(x, bounds.getDataBottom());
                } else {
                    mPath.lineTo(x, y);
                }
            }
            x += delta;
        }
        mPath.close();
        canvas.drawPath(mPath, areaPaint);
    }

    public void setAreaColor(int color) {
        areaColor = color;
    }

    private int forexChartType;

    public void setForxChartType(int type) {
        this.forexChartType = type;
    }
}
