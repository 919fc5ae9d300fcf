/*
 * Draws an intraday area chart on top of the line chart. A vertical gradient fills the area
 * beneath the series titled "TREND", and a cursor box shows time, price, average price and change
 * rate. onDraw draws the cursor, then the fill, then the info box, after the parent has drawn the
 * lines. The info box reads lines.get(0) as the price series and lines.get(1) as the average
 * series at the same index. The change rate is measured against getPrevClosePrice().
 */
package com.zaltenia.marketlibrary.chart;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.zaltenia.marketlibrary.chart.entity.ChartPoint;
import com.zaltenia.marketlibrary.chart.entity.ChartSeries;
import com.zaltenia.marketlibrary.chart.paint.ChartPaint;
import com.zaltenia.marketlibrary.ui.national.detail.ADetailInfoView;
import com.zaltenia.marketlibrary.util.TimeFormatter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SlipAreaChart extends SlipLineChart{
    private Paint linePaint;
    private Paint areaPaint;
    private Paint strokePaint;
    private Paint fillPaint2;

    private Path areaPath;
    /**
     * Receives the animator's value, which moves between 0.5 and 1.
     */
    private float animatedFraction;
    private boolean pulseEnabled;


    public SlipAreaChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SlipAreaChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initialize() {
        super.initialize();

        linePaint = new ChartPaint();
        linePaint.setTextSize(dpToPx(getContext(), 10f));

        areaPaint = new ChartPaint();
        strokePaint = new ChartPaint();
        fillPaint2 = new ChartPaint();
        strokePaint.setColor(Color.parseColor("#198cff"));
        fillPaint2.setColor(withAlpha(102, strokePaint.getColor()));

        areaPath = new Path();
        // Set to go from 0.5 to 1 and back over 1.5s, repeating without end with ease-in-out
        // timing. Each update is written to animatedFraction.
        ValueAnimator animator = ValueAnimator.ofFloat(0.5f, 1);
        animator.setDuration(1500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                animatedFraction = (float) animation.getAnimatedValue();
            }
        });
    }

    /**
     * Keeps the red, green and blue bytes of color and replaces alpha. With alpha 102, the color
     * is about 40% opaque (102 / 255).
     */
    public int withAlpha(int alpha, int color) {
        return Color.argb(alpha, (0xff0000 & color) >> 16, (0xff00 & color) >> 8, color & 0xff);
    }

    /**
     * The fill is drawn after the cursor and before the info box, so the box stays on top of the
     * area.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawCursor(canvas);
        drawAreaFill(canvas);
        drawCursorInfo(canvas);
    }

    @Override
    protected void drawExtra(Canvas canvas) {
        super.drawExtra(canvas);
        if(lines.size() >= 0 && !ADetailInfoView.isTrading){
        }
    }

    /**
     * Needs at least two series, price first and average second. All values are read at the index
     * under cursorX.
     */
    @Override
    protected void drawCursorInfo(Canvas canvas) {
        if (cursorHidden || lines == null || cursorX < 0)
            return;
        if(lines.size() < 2)
            return;
        ChartSeries<ChartPoint> trend = lines.get(0);
        ChartSeries<ChartPoint> ave = lines.get(1);

        Map<String, String> stringMap = new HashMap<>();
        long gtm = 0;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmm");
        // In landscape, a cursor at or past the right edge of the data is moved 2px further right
        // before the index lookup. The date is a number in yyyyMMddHHmm form that gets turned into
        // text.
        String times = trend.getPoints().get(indexOf(isLandscape() && cursorX >= bounds.getDataRight() ? cursorX + 2 : cursorX)).getDate() + "";
        try {
            // Converts to epoch seconds for TimeFormatter. If parsing fails, gtm stays 0.
            gtm = sdf.parse(times).getTime() / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String timesStamp = TimeFormatter.format(gtm);
        stringMap.put("time", timesStamp);

        float price = trend.getPoints().get(indexOf(isLandscape() && cursorX >= bounds.getDataRight() ? cursorX + 2 : cursorX)).getValue();
        // Negative prices are shown as 0.
        stringMap.put("last_px", formatPrice(price < 0 ? 0.0 : price));

        float price1 = ave.getPoints().get(indexOf(isLandscape() && cursorX >= bounds.getDataRight() ? cursorX + 2 : cursorX)).getValue();
        stringMap.put("average_px", formatPrice(price1 < 0 ? 0.0 : price1));
        // The rate comes from the raw price, even when it is negative. A previous close of 20 and
        // a price of 21 give (1 / 20) * 100 = 5.
        double rate =
                (trend.getPoints().get(indexOf(isLandscape() && cursorX >= bounds.getDataRight() ? cursorX + 2 : cursorX)).getValue() - getPrevClosePrice()) / getPrevClosePrice() * 100.0;
        stringMap.put("rate", formatPercent(rate, true) + "%");

        updateMaxLabelWidth(stringMap, linePaint);


        linePaint.setColor(infoBackgroundColor);
        // The box runs from y 10 down to four text lines. The rows use baselines at offset * 1..4
        // with no top margin.
        canvas.drawRect(getVolumeLabelLeft(linePaint),
                0 + 10,
                getVolumeLabelRight(linePaint),
                0 + getTextHeight(linePaint) * stringMap.size(),
                linePaint);

        float left = getVolumeLabelLeft(linePaint);
        float right = getVolumeLabelRight(linePaint);
        int offset = getTextHeight(linePaint);

        linePaint.setColor(textColor);

        // The time label row keeps textColor. The three value rows take the rise or fall color
        // from the rate sign.
        canvas.drawText("时间", left, offset, linePaint);
        canvas.drawText("现价", left, offset * 2, linePaint);
        canvas.drawText("均价", left, offset * 3, linePaint);
        canvas.drawText("涨跌幅", left, offset * 4, linePaint);

        canvas.drawText(stringMap.get("time"), right - getTextWidth(stringMap.get("time"), linePaint), offset, linePaint);

        if (rate >= 0)
            linePaint.setColor(getPositiveCandleColor());
        else
            linePaint.setColor(getNegativeCandleColor());

        canvas.drawText(stringMap.get("last_px"), right - getTextWidth(stringMap.get("last_px"), linePaint), offset * 2, linePaint);
        canvas.drawText(stringMap.get("average_px"), right - getTextWidth(stringMap.get("average_px"), linePaint), offset * 3, linePaint);
        canvas.drawText(stringMap.get("rate"), right - getTextWidth(stringMap.get("rate"), linePaint), offset * 4, linePaint);
    }


    /**
     * Fills under each displayed series titled "TREND" with a gradient in lineColor. Each point is
     * placed at the center of its slot across the visible window.
     */
    protected void drawAreaFill(Canvas canvas){
        if (lines == null)
            return;
        // Opacity fades from alpha 80 at the top of the view to 5 at the bottom, over the measured
        // height.
        LinearGradient linearGradient = new LinearGradient(0, 0, 0, getMeasuredHeight(),
                new int[]{
                        Color.argb(80, extractRed(lineColor), extractGreen(lineColor), extractBlue(lineColor)),
                        Color.argb(5, extractRed(lineColor), extractGreen(lineColor), extractBlue(lineColor))
                },
                null,
                Shader.TileMode.REPEAT);
        areaPaint.setShader(linearGradient);

        for (int pos = 0; pos < lines.size(); ++pos) {
            ChartSeries<ChartPoint> data = lines.get(pos);
            if (!data.getTitle().equals("TREND"))
                continue;
            if (data == null || !data.isDisplay())
                continue;

            List<ChartPoint> points = data.getPoints();
            if (points == null)
                continue;

            // Slot width is the data width over displayNumber. For a 240px width and 240 points, x
            // starts at left + 0.5 and steps by 1.
            float nowX = bounds.getDataWidth() / displayNumber;
            float nextX = nowX / 2 + bounds.getDataLeft();

            areaPath.reset();
            for (int i = displayFrom; i < displayFrom + displayNumber; ++i) {
                if (i < 0)
                    continue;
                // No upper bound check here: the points list must cover displayFrom +
                // displayNumber.
                float nextVal = points.get(i).getValue();
                // Negative values are drawn at the height of 0.
                float nextY = nextVal < 0 ? valueToY(0) : valueToY(nextVal);
                // The first point starts at the bottom edge and rises to its value. The last point
                // drops back to the bottom, so the closed path covers the area under the line.
                if (i == displayFrom) {//初始点
                    areaPath.moveTo(nextX, bounds.getDataBottom());
                    areaPath.lineTo(nextX, nextY);
                } else if (i == displayFrom + displayNumber - 1) {//结束点
                    areaPath.lineTo(nextX, nextY);
                    areaPath.lineTo(nextX, bounds.getDataBottom());
                } else {
                    areaPath.lineTo(nextX, nextY);
                }
                nextX += nowX;
            }
            areaPath.close();
            canvas.drawPath(areaPath, areaPaint);
        }
    }

}
