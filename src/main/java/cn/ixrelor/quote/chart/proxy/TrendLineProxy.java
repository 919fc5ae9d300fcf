/*
 * Draws a line chart of two series, actual and forecast, with gradient fills, five labelled
 * horizontal grid lines and a touch-driven crosshair bubble. Each onDraw pass first pads the value
 * range from the data, then draws the grid (which also sets the left axis width), then derives the
 * column spacing, then plots the lines. The last list element is plotted at the left edge and the
 * first at the right. Touch handling only records the finger position and invalidates the
 * cross-line overlay. That overlay calls back into drawCrossLine, which snaps the finger to the
 * nearest column and shows a bubble with its date, actual and forecast values.
 */
package cn.ixrelor.quote.chart.proxy;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewGroup;

import cn.brirevio.reflect.DisplayUtils;
import cn.ixrelor.quote.chart.KChartView;
import cn.ixrelor.quote.chart.cross.KCrossLineView;
import cn.ixrelor.quote.entity.HistoryInfo;
import cn.ixrelor.quote.util.KDateUtil;
import cn.ixrelor.quote.util.KLogUtil;
import cn.ixrelor.quote.util.KNumberUtil;

import java.util.List;

public class TrendLineProxy extends BaseChartProxy {
    /**
     * Padded top and bottom of the plotted value range. initMaxMinValue sets them and getYbyValue
     * maps values between them to pixels.
     */
    private float maxValue;
    private float minValue;
    /**
     * Kept by reference and scanned again on every draw, so a change to the list shows on the next
     * invalidate.
     */
    private List<? extends HistoryInfo> lineDatas;
    private KCrossLineView crossLineView;
    /**
     * Horizontal pixels between adjacent points. It stays at 40 until initWidth first runs with
     * data.
     */
    private float dataSpace = 40;
    /**当前触屏模式*/
    int touchMode = 0;
    float mStartDis;
    /**
     * Last finger position, which drawCrossLine reads to choose the column it highlights.
     */
    float touchX;
    float touchY;
    private ViewGroup mParentView;
    /**
     * Field initializers run after the base constructor returns, so mContext here holds whatever
     * that constructor assigned.
     */
    public float mTriangleWidth=DisplayUtils.dipToPx(mContext, 7);
    /**
     * Sets a single plot with no sub chart and no middle gap, so the whole height between the top
     * and bottom axes holds the lines.
     */
    public TrendLineProxy(Context context, KChartView kChartView) {
        super(context,kChartView);
        axisYmiddleHeight=0;
        setShowSubChart(false);
    }

    public void setParentView(ViewGroup myParentView){
        this.mParentView=myParentView;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The order matters: drawFrame needs the padded range from initMaxMinValue, and it sets
        // axisXleftWidth, which initWidth and drawArea then use.
        initMaxMinValue();
        drawFrame(canvas);
        initWidth();
        drawArea(canvas);
    }
    /**
     *  添加十字线视图
     */
    public void setCrossLineView(KCrossLineView crossline) {
        // Registers this proxy as the overlay's drawer, so the overlay can call drawCrossLine when
        // the touch handler invalidates it.
        this.crossLineView = crossline;
        crossline.setiDrawCrossLine(this);
    }

    void initWidth() {
        if (lineDatas == null) return;
        if (lineDatas.isEmpty()) return;
        // Spreads the points so the first and last touch the left and right margins. For example,
        // width 400, left 50, right 10 and 5 points give 340 / 4 = 85 px.
        dataSpace = (getWidth() - axisXrightWidth - axisXleftWidth) / (lineDatas.size() - 1);
    }

    void drawFrame(Canvas canvas) {
        // A zero bound is treated as "no range yet", so no grid is drawn. This also happens when
        // padding yields exactly zero.
        if (maxValue == 0 || minValue == 0) return;
        float[] yy = new float[5];
        // Splits the range into four equal steps for five lines. For example, 8 to 22 gives a 3.5
        // step and labels 8, 11.5, 15, 18.5, 22.
        float px =  (maxValue - minValue) / (yy.length - 1);
        for (int i = 0; i < yy.length; i++) {
            yy[i] = minValue + i * px;
        }
        // 画Y轴数据
        Paint ypaint = getTextPaintY();
        ypaint.setColor(Color.parseColor("#999999"));
        Paint lpaint = getPaint();
        lpaint.setColor(Color.parseColor("#dddddd"));
        // The left axis is as wide as the wider of the two extreme labels plus 8 px, so every
        // label fits left of the grid lines.
        axisXleftWidth = Math.max(ypaint.measureText(KNumberUtil.beautifulDouble(maxValue)) ,
               ypaint.measureText(KNumberUtil.beautifulDouble(minValue))) + 8;
        for (int i = 0; i < yy.length; i++) {
            float y = getYbyValue(yy[i]);
            //画横线
            canvas.drawLine(axisXleftWidth, y, getWidth(), y, lpaint);
            // The bottom label sits above its line, the top label hangs below its line, and the
            // middle labels are shifted half a text height down, so every label stays inside the
            // plot.
            if (i == 0) {
                canvas.drawText(KNumberUtil.beautifulDouble(yy[i]), 4, y, ypaint);
            } else if (i == yy.length - 1) {
                canvas.drawText(KNumberUtil.beautifulDouble(yy[i]), 4, y + ypaint.getTextSize(), ypaint);
            } else {
                canvas.drawText(KNumberUtil.beautifulDouble(yy[i]), 4, y + ypaint.getTextSize() / 2, ypaint);
            }
        }
    }

    public float getYbyValue(float value) {
        // Linear map from the padded range to the plot area, with larger values higher up. For
        // example, height 500, top 20, bottom 40 and a value halfway through the range give 500 -
        // 40 - 220 = 240.
        float y = ((value - minValue) / (maxValue - minValue)) * (getHeight() - axisYbottomHeight - axisYtopHeight);
        return getHeight() - axisYbottomHeight - y;
    }

    //初始化最大最小值
    void initMaxMinValue() {
        if (lineDatas == null) return;
        if (lineDatas.isEmpty()) return;
        // One range covers both series, so the actual and forecast lines share the same y scale.
        float maxP = 0;
        float minP = 0;
        for (int i = 0; i < lineDatas.size(); i++) {
            if (i == 0) {
                maxP = Math.max(lineDatas.get(i).getFloatActual(), lineDatas.get(i).getFloatForecast());
                minP = Math.min(lineDatas.get(i).getFloatActual(), lineDatas.get(i).getFloatForecast());
            } else {
                if (maxP < Math.max(lineDatas.get(i).getFloatActual(), lineDatas.get(i).getFloatForecast())) {
                    maxP = Math.max(lineDatas.get(i).getFloatActual(), lineDatas.get(i).getFloatForecast());
                }

                if (minP > Math.min(lineDatas.get(i).getFloatActual(), lineDatas.get(i).getFloatForecast())) {
                    minP = Math.min(lineDatas.get(i).getFloatActual(), lineDatas.get(i).getFloatForecast());
                }
            }
        }
        // Adds a fifth of the span as margin on each side. For example, 10..20 becomes 8..22. A
        // flat series of 10 uses a fifth of the value instead and becomes 8..12.
        float bc = Math.abs(maxP - minP) / 5f;
        if(bc==0){
            bc=maxP/5f;
        }
        maxValue = maxP +bc;
        minValue = minP-bc;
    }
    protected void drawArea(Canvas canvas){
        if (lineDatas == null) return;
        if (lineDatas.size() == 0) return;

        // stopX/stopY hold the last non-empty point of each series. NaN in stopY means no earlier
        // point exists yet, so no segment is drawn into the next point.
        float stopX = axisXleftWidth;
        float stopY = 0;
        float stopX_f = axisXleftWidth;
        float stopY_f = 0;
        Path pathArea_a = new Path();
        Paint painta_a = getPaint();
        painta_a.setStyle(Paint.Style.FILL);
        // Both fills use the same translucent gradient, which fades from the top of the plot
        // toward the bottom axis.
        LinearGradient g = new LinearGradient(this.axisXleftWidth, axisYtopHeight, 0, getHeight() - axisYbottomHeight, Color.parseColor("#334867BD"),  Color.parseColor("#024867BD"), Shader.TileMode.CLAMP);
        painta_a.setShader(g);

        Path pathArea_f = new Path();
        Paint painta_f = getPaint();
        painta_f.setStyle(Paint.Style.FILL);
        LinearGradient grf = new LinearGradient(this.axisXleftWidth, axisYtopHeight, 0, getHeight() - axisYbottomHeight, Color.parseColor("#334867BD"),  Color.parseColor("#024867BD"), Shader.TileMode.CLAMP);
        painta_f.setShader(grf);

        Paint paint_f =  getPaint();
        paint_f.setStyle(Paint.Style.FILL);
        paint_f.setColor(Color.parseColor("#FDA340"));
        paint_f.setStrokeWidth(4);

        Paint paint_a =  getPaint();
        paint_a.setStyle(Paint.Style.FILL);
        paint_a.setColor(Color.parseColor("#4595E6"));
        paint_a.setStrokeWidth(4);

        // startX is the x of the previously visited column. Adding dataSpace gives the current
        // column, which matches axisXleftWidth + (size - i - 1) * dataSpace.
        float startX = axisXleftWidth;
        float startX_f = axisXleftWidth;
        // Walks from the last element to the first, so index size-1 lands at the left margin and
        // index 0 at the right.
        for (int i = (lineDatas.size() - 1); i >= 0; i--) {
            HistoryInfo lineData = lineDatas.get(i);
            float y = getYbyValue(lineData.getFloatActual());
            float y_f = getYbyValue(lineData.getFloatForecast());
            // The first point visited starts both fill paths at the bottom of the plot, then rises
            // to the point, or stays on the baseline when the value is empty.
            if (i == lineDatas.size() - 1) {
                pathArea_a.moveTo(startX, getHeight() - axisYbottomHeight);

                pathArea_f.moveTo(startX_f, getHeight() - axisYbottomHeight);

                if (!TextUtils.isEmpty(lineData.actual)) {
                    pathArea_a.lineTo(stopX, y);
                    stopY = y;
                } else {
                    pathArea_a.lineTo(stopX, getHeight() - axisYbottomHeight);
                    stopY = Float.NaN;
                }

                if (!TextUtils.isEmpty(lineData.forecast)) {
                    pathArea_f.lineTo(stopX_f, y_f);
                    stopY_f = y_f;
                }else {
                    pathArea_f.lineTo(stopX_f, getHeight() - axisYbottomHeight);
                    stopY_f = Float.NaN;
                }

            } else {
                // Empty values add no vertex, so the fill and the drawn segment both run straight
                // from the previous non-empty point to the next one across the gap.
                if (!TextUtils.isEmpty(lineData.actual)) {
                    pathArea_a.lineTo(startX + dataSpace, y);

                    if (!Float.isNaN(stopY)) {
                        canvas.drawLine(stopX, stopY, this.axisXleftWidth + (lineDatas.size() - i - 1) * dataSpace, y, paint_a);
                    }

                    // Remembers this point even when no segment was drawn, so the next non-empty
                    // value connects back to it.
                    stopX = this.axisXleftWidth + (lineDatas.size() - i - 1) * dataSpace;
                    stopY = y;
                }

                if (!TextUtils.isEmpty(lineData.forecast)) {
                    pathArea_f.lineTo(startX_f + dataSpace, y_f);

                    if (!Float.isNaN(stopY_f)) {
                        canvas.drawLine(stopX_f, stopY_f, this.axisXleftWidth + (lineDatas.size() - i - 1) * dataSpace, y_f, paint_f);
                    }

                    stopX_f = this.axisXleftWidth + (lineDatas.size() - i - 1) * dataSpace;
                    stopY_f = y_f;
                }
            }
            // The first visited column keeps startX at the left margin. Every later one advances
            // it by one column.
            if (i != lineDatas.size() - 1){
                startX += dataSpace;
                startX_f += dataSpace;
            }
        }
        // Drops each fill to the bottom axis under its last plotted point. close() then runs along
        // the baseline back to the bottom-left start.
        pathArea_a.lineTo(stopX, getHeight() - axisYbottomHeight);
        pathArea_a.close();

        pathArea_f.lineTo(stopX_f, getHeight() - axisYbottomHeight);
        pathArea_f.close();

        // The translucent fills are painted after the lines, so they lie over them.
        canvas.drawPath(pathArea_a, painta_a);
        canvas.drawPath(pathArea_f, painta_f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Always returns true, so this proxy receives the whole gesture after ACTION_DOWN.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // A touch turns the crosshair on and stops the parent from stealing the drag. This
                // lets horizontal or vertical moves inside a scrolling parent reach this chart.
                touchMode=3;
                touchX=event.getX();
                touchY=event.getY();
                showCross=true;
                //requestDisallowInterceptTouchEvent true则父类不响应触屏事件
                if(mParentView!=null){
                    mParentView.requestDisallowInterceptTouchEvent(true);
                }
                if(crossLineView!=null){
                    crossLineView.postInvalidate();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                //必须 先 按下 才能 滑动
                if(showCross){
                    // Only updates the stored position. The overlay's redraw reads it through
                    // drawCrossLine.
                    touchX=event.getX();
                    touchY=event.getY();
                    if(crossLineView!=null){
                        crossLineView.postInvalidate();
                    }
                }
                break;
            case MotionEvent.ACTION_OUTSIDE:
                touchMode=0;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // The mode becomes 1 whether or not the two fingers are farther apart than MINDIS.
                touchMode=1;
                //双指尺寸
                mStartDis=distance(event);
                if(mStartDis>MINDIS){
                    touchMode=1;
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                touchMode=0;
                KLogUtil.e("RectF", "false");
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // showCross is not cleared here, so the bubble stays at the last position after
                // the finger lifts. Only the parent is allowed to intercept again.
                if(crossLineView!=null){
                    crossLineView.postInvalidate();
                }
                //事件结束后允许父控件重新拦截事件
                if(mParentView!=null){
                    mParentView.requestDisallowInterceptTouchEvent(false);
                }
                KLogUtil.e("RectF", "false");
                break;
        }
         return  true;
}

    @Override
    public void drawCrossLine(Canvas canvas) {
        if(!showCross) {
            return;
        }

        if (lineDatas == null) return;
        if (lineDatas.isEmpty()) return;

        // Turns the finger's column offset from the left axis into a list index, counting from the
        // end because the last element is drawn leftmost. With 10 points, left 50, spacing 30 and
        // touchX 140, roundUp of 3 gives 10 - 1 - 3 = 6.
        int index = lineDatas.size() - 1- KNumberUtil.roundUp((touchX - this.axisXleftWidth) / dataSpace);
        if (index <= 0) {
            index = 0;
        }
        if (index >= lineDatas.size()) {
            index = lineDatas.size() - 1;
        }
        // Snaps the marker to the chosen column's exact x rather than the raw finger x. Index 6 in
        // the example gives 50 + 3 * 30 = 140.
        float x = this.axisXleftWidth  +  (lineDatas.size() - index - 1) * dataSpace;

        HistoryInfo lineData = lineDatas.get(index);
        if (lineData == null) {
            return;
        }

        // The marker and bubble follow the actual series, not the forecast.
        float y = getYbyValue(lineData.getFloatActual());
        Paint paint = getPaint();
        paint.clearShadowLayer();
        paint.reset();
        paint.setStrokeWidth(crossStrokeWidth);
        paint.setColor(crossLineColor);
        paint.setStyle(Paint.Style.STROKE);

        // 画文字
        Paint textPaint = getPaint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(crossLatitudeFontSize);
        textPaint.setStyle(Paint.Style.FILL);

        // 画气泡
        Paint kuangPaint = getPaint();
        kuangPaint.setStrokeWidth(crossStrokeWidth);
        kuangPaint.setColor(Color.parseColor("#99111111"));
        kuangPaint.setStyle(Paint.Style.FILL);

        // 画气泡里的文字
        Paint textObjPaint = getPaint();
        textObjPaint.setColor(Color.WHITE);
        textObjPaint.setTextSize(crossLongitudeFontSize);
        textObjPaint.setStyle(Paint.Style.FILL);

        Paint dianxieshiPaint =  getPaint();
        dianxieshiPaint.setColor(Color.WHITE);
        dianxieshiPaint.setStyle(Paint.Style.FILL);
        // 画点
        canvas.drawCircle(x, y, 15, dianxieshiPaint);
        dianxieshiPaint.setColor(Color.parseColor("#4867BD"));
        canvas.drawCircle(x, y, 10, dianxieshiPaint);

        // The bubble is three text rows tall, each text size plus 10, and centred on the point's
        // y.
        float kuangTop = y - (textPaint.getTextSize() + 10) * 1.5f;
        float kuangBottom = y + (textPaint.getTextSize() + 10) * 1.5f;
        float kuangWidth = 0;

        // 日期文字 年月日
        String dateStr = KDateUtil.getLong2tDateStr(lineData.observation_date, "yyyy-MM-dd");
        String actual=lineData.actual;
        float width_actual =  textObjPaint.measureText(actual);
        float kuangLeftPadding = 10f;

        // The bubble width is the larger of the tag row (label, value and both paddings) and the
        // date row with label width and one padding.
        float _kuangWidth =  textObjPaint.measureText("实际") + width_actual + kuangLeftPadding * 2;
        kuangWidth = Math.max(_kuangWidth, textObjPaint.measureText(dateStr) +  textObjPaint.measureText("实际") + kuangLeftPadding);
        // Half the extra width, which centres the coloured value tags when the date row is wider.
        float leftMargin =  (kuangWidth - _kuangWidth)/2;

        //预测和实际标签宽度
        float xingzhi_actual =Math.max(textObjPaint.measureText(lineData.actual) ,textObjPaint.measureText(lineData.forecast));
        // Points in the left half put the bubble on their right, and the rest put it on their
        // left, which keeps it inside the view.
        if (x <  getWidth()/2) {
            // 画三角形
            Path trianglePath = new Path();
            trianglePath.moveTo( x + 15, y);
            trianglePath.lineTo( x + mTriangleWidth + 15, y + mTriangleWidth/2);
            trianglePath.lineTo( x + mTriangleWidth + 15, y -mTriangleWidth/2);

            trianglePath.close();
            canvas.drawPath(trianglePath, kuangPaint);


            float left=  x + mTriangleWidth + 15;
            float right= x +mTriangleWidth +kuangWidth + 15;
            float textLeft=leftMargin+left;
            // 画气泡
            Path kuangPath = new Path();
            // The triangle and box are drawn before kuangPaint is recoloured below. Recolouring
            // first would tint them.
            kuangPath.moveTo(left, kuangTop);
            kuangPath.lineTo(right, kuangTop);
            kuangPath.lineTo(right, kuangBottom);
            kuangPath.lineTo(left, kuangBottom);
            kuangPath.close();
            canvas.drawPath(kuangPath, kuangPaint);
            //实际标签
            RectF rec=new RectF( textLeft,kuangTop+5,textLeft+xingzhi_actual+5,kuangTop + textPaint.getTextSize() + 10);
            kuangPaint.setColor(Color.parseColor("#4595E6"));
            canvas.drawRect(rec,kuangPaint);
            textPaint.setColor(Color.WHITE);
            drawText(canvas,lineData.getActual(),rec,textPaint);
            // Both labels are placed using the width of 预测, so they share one right-aligned column
            // 5 px inside the bubble's right edge.
            canvas.drawText("实际", +right-textPaint.measureText("预测")-5, rec.bottom-8, textPaint);


            RectF rec2=new RectF( textLeft,kuangTop + 10 + textPaint.getTextSize(),textLeft+xingzhi_actual+5,kuangTop + 15 + textPaint.getTextSize()* 2);
            kuangPaint.setColor(Color.parseColor("#FDA340"));
            canvas.drawRect(rec2,kuangPaint);
            textPaint.setColor(Color.WHITE);
            drawText(canvas,lineData.getForecast(),rec2,textPaint);

            canvas.drawText("预测", +right-textPaint.measureText("预测")-5, rec2.bottom-8, textPaint);
            RectF rec3=new RectF(left,kuangBottom-15-textPaint.getTextSize(),right,kuangBottom);
            drawText(canvas,KDateUtil.getLong2tDateStr(lineData.observation_date, "yyyy-MM-dd"),rec3,textPaint);

        }
        else {
            Path trianglePath = new Path();
            trianglePath.moveTo( x - 15, y);
            trianglePath.lineTo( x - mTriangleWidth - 15, y + mTriangleWidth/2);
            trianglePath.lineTo( x -mTriangleWidth - 15, y -mTriangleWidth/2);
            trianglePath.close();
            canvas.drawPath(trianglePath, kuangPaint);

            // Mirrors the right-hand case: the triangle points right at the marker, and the box
            // ends where the triangle begins.
            float left=x - mTriangleWidth - 15 -kuangWidth;
            float right=x - mTriangleWidth - 15;

            float textLeft=leftMargin+left;
            // 画气泡
            Path kuangPath = new Path();
            kuangPath.moveTo(left, kuangTop);
            kuangPath.lineTo(right, kuangTop);
            kuangPath.lineTo(right, kuangBottom);
            kuangPath.lineTo(left, kuangBottom);
            kuangPath.close();
            canvas.drawPath(kuangPath, kuangPaint);

            //实际标签
            RectF rec=new RectF( textLeft,kuangTop+5,textLeft+xingzhi_actual+5,kuangTop + textPaint.getTextSize() + 10);
            kuangPaint.setColor(Color.parseColor("#4595E6"));
            canvas.drawRect(rec,kuangPaint);
            textPaint.setColor(Color.WHITE);
            drawText(canvas,lineData.getActual(),rec,textPaint);
            canvas.drawText("实际", +right-textPaint.measureText("预测")-5, rec.bottom-8, textPaint);
            //预测标签
            RectF rec2=new RectF( textLeft,kuangTop + 10 + textPaint.getTextSize(),textLeft+xingzhi_actual+5,kuangTop + 15 + textPaint.getTextSize()* 2);
            kuangPaint.setColor(Color.parseColor("#FDA340"));
            canvas.drawRect(rec2,kuangPaint);
            textPaint.setColor(Color.WHITE);
            drawText(canvas,lineData.getForecast(),rec2,textPaint);

            canvas.drawText("预测", +right-textPaint.measureText("预测")-5, rec2.bottom-8, textPaint);
            RectF rec3=new RectF(left,kuangBottom-15-textPaint.getTextSize(),right,kuangBottom);
            drawText(canvas,KDateUtil.getLong2tDateStr(lineData.observation_date, "yyyy-MM-dd"),rec3,textPaint);
        }
    }

    /**
     * Replacing the data only schedules a redraw. The range, spacing and axis width are recomputed
     * in the next onDraw.
     */
    public void setLineDatas(List<? extends HistoryInfo> data) {
        this.lineDatas = data;
        postInvalidate();
    }
}
