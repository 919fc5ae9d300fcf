/*
 * Lets the user draw and edit analysis tools over a candlestick chart: trend lines, rays,
 * horizontal and vertical lines, two-line channels, Fibonacci levels and measuring boxes. Each
 * drawing is a list of LineObj whose points hold a candle time and a price, and every draw turns
 * them back into pixels through the BaseChartProxy, so they stay tied to candles rather than to
 * screen positions. A touch-down creates the first point and hit-tests the handles. Moves then add
 * the end point, drag a selected handle or offset the channel, and call postInvalidate, after
 * which onDraw picks a drawing method from the strategy. The selection flags are shared: touch
 * handling sets them and the drawing methods read them to add dashed crosshairs on the selected
 * handle.
 */
package cn.ixrelor.quote.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import cn.brirevio.reflect.CalendarReminder;
import cn.brirevio.reflect.DisplayUtils;
import cn.ixrelor.quote.chart.proxy.BaseChartProxy;
import cn.ixrelor.quote.drawtools.LineObj;
import cn.ixrelor.quote.drawtools.PointObj;
import cn.ixrelor.quote.drawtools.PositionStatu;
import cn.ixrelor.quote.drawtools.Strategy;
import cn.ixrelor.quote.entity.KCandleObj;
import cn.ixrelor.quote.util.KDisplayUtil;
import cn.ixrelor.quote.util.KNumberUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends View directly and does its own hit testing; it allocates a new Paint and Path on each
 * drawing step rather than caching them.
 */
public class DrawToolsView extends View {
    /**
     * touchMode takes these values: ACTION_DOWN sets TOUCH_DRAG, a second finger sets TOUCH_ZOOM,
     * and pointer-up or outside sets TOUCH_NONE; moves edit lines only in TOUCH_DRAG.
     */
    public static final int TOUCH_NONE = 0;
    public static final int TOUCH_ZOOM = 1;
    public static final int TOUCH_DOWN = 2;
    public static final int TOUCH_DRAG = 3;
    int touchMode = TOUCH_NONE;
    /**
     * All conversions between pixels and candle index, time and price go through this proxy, and
     * onTouchEvent ignores events while it is null.
     */
    private BaseChartProxy mChartProxy;
    /**
     * When set, a touch-down asks this parent not to intercept the gesture so the drag draws
     * instead of scrolling, and up or cancel releases that request.
     */
    public ViewParent mParentView;
    /**
     * Last accepted touch position; ACTION_MOVE checks this value, not the new event, against the
     * plot bounds, so a gesture that began outside the plot stays ignored.
     */
    protected float touchX;
    protected float touchY;
    /**
     * Per-axis movement in pixels below which a move is dropped. Because lastX and lastY are only
     * updated after an applied move, small steps add up: moves of 6 then 6 pixels reach 12 and
     * pass on the second event.
     */
    protected float MINDIS = 10;
    /**
     * Chooses the tool; null makes onDraw draw nothing and makes onTouchEvent return false.
     */
    private Strategy strategy = null;
    /**
     * Set on ACTION_UP for the Fibonacci and Measure modes once an end point exists; after that, a
     * drag with no handle selected no longer moves the end point in those modes.
     */
    private boolean isInit = false;//是否初始化
    private int corssLineColor = Color.parseColor("#8d8d8d"); //十字线颜色
    private int PointCircleColor = Color.parseColor("#3F51B5"); //端点颜色
    private int FibonacciLineColor = Color.parseColor("#3F51B5"); //黄金线颜色
    private int SegmentColor = Color.parseColor("#3F51B5"); //线段颜色
    /**
     * Stroke width for lines and handle rings; the inner white disc has radius CircleRadius minus
     * this, 10 - 3 = 7, which leaves a 3-pixel ring.
     */
    private float SegmentLineWidth = 3f;
    /**
     * Null until initFirstPoint builds it, and initFirstPoint only builds it while it is null.
     * Index 0 is the main line; for a channel, index 1 is the parallel line made by dragging the
     * midpoint handle.
     */
    private List<LineObj> lines;
    private float CircleRadius = 10;//端点大小
    /**
     * Used for both the width and the height of the pointer triangle next to the horizontal line's
     * price label.
     */
    public float mTriangleWidth = 10;//小三角形宽度
    /**
     * Set on ACTION_DOWN by hit tests within 50 pixels and cleared on ACTION_UP or ACTION_CANCEL:
     * first is the start point, second is the end point, third is the channel's midpoint handle.
     */
    private boolean isSelectFirst, isSelectSecond, isSelectThird;//控制选中第一或者第二个点  第三个点一般是通道的第三个点


    /**
     * Only the super constructor runs, so the proxy, strategy and lines all start unset.
     */
    public DrawToolsView(Context context) {
        super(context);
    }

    public DrawToolsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawToolsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Trendline and Ray draw every line in the list. Vertical, Horizontal and the measuring
        // tools use only the first line, channels handle one or two lines themselves, and
        // Fibonacci draws its base line before the levels.
        if (strategy == Strategy.Trendline || strategy == Strategy.Ray) {
            drawLines(canvas);
        } else if (strategy == Strategy.Vertical) {
            drawVerticalLine(canvas, lines == null || lines.isEmpty() ? null : lines.get(0));
        } else if (strategy == Strategy.Horizontal) {
            drawHoriLine(canvas, lines == null || lines.isEmpty() ? null : lines.get(0));
        } else if (strategy == Strategy.Aisle) {
            drawAilse(canvas);
        } else if (strategy == Strategy.FibonacciClose || strategy == Strategy.FibonacciHigh) {
            drawLines(canvas);
            drawFibonacci(canvas, lines == null || lines.isEmpty() ? null : lines.get(0));
        } else if (strategy == Strategy.Measure || strategy == Strategy.MeasureFree) {
            drawMeasure(canvas, lines == null || lines.isEmpty() ? null : lines.get(0));
        }
    }

    /**
     * 画线
     */
    public void drawLine(Canvas canvas, LineObj line) {
        // The proxy maps the line to two pixel points; anything other than two points draws
        // nothing.
        if (line == null) return;
        float[][] frame = null;
        if (mChartProxy != null) {
            frame = mChartProxy.getFramePosition(line);
        }
        if (frame != null) {
            if (frame.length != 2) return;
            Paint paint = getPaint();
            paint.setColor(line.getLineColors());
            paint.setStrokeWidth(SegmentLineWidth);
            canvas.drawLine(frame[0][0], frame[0][1], frame[1][0], frame[1][1], paint);
            // Endpoint handles are added here only for these strategies; the channel and measure
            // drawers place their own handles.
            if (strategy == Strategy.Trendline || strategy == Strategy.FibonacciClose || strategy == Strategy.FibonacciHigh || strategy == Strategy.Ray) {
                drawPointCircle(canvas, mChartProxy.getTouchPoint(line.getStartPoint()));
                drawPointCircle(canvas, mChartProxy.getTouchPoint(line.getEndPoint()));
            }
        }
    }

    /**
     * 画线
     */
    public void drawLine(Canvas canvas, float[] frame0, float[] frame1, int color) {
        // Used for the measure box borders, where the caller passes raw pixel corners instead of a
        // LineObj.
        if (frame0 == null || frame1 == null) {
            return;
        }
        Paint paint = getPaint();
        paint.setColor(color);
        paint.setStrokeWidth(SegmentLineWidth);
        canvas.drawLine(frame0[0], frame0[1], frame1[0], frame1[1], paint);
    }

    /**
     * 绘制拖拽两点的圆点
     */
    public void drawPointCircle(Canvas canvas, float[] point) {
        // The paint keeps the default FILL style, so the first circle is a solid disc in the
        // handle colour and the smaller white disc drawn over it leaves a ring.
        Paint paint = getPaint();
        paint.setColor(PointCircleColor);
        paint.setStrokeWidth(SegmentLineWidth);
        // Handles outside the plot area are skipped, and the bounds test is strict, so a point
        // exactly on an edge is not drawn.
        if (point == null || !isInsideX(point[0]) || !isInsideY(point[1])) return;
        canvas.drawCircle(point[0], point[1], CircleRadius, paint);
        // The same Paint is reused for the white inner disc, switched to FILL and white after the
        // coloured disc is drawn.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(point[0], point[1], CircleRadius - SegmentLineWidth, paint);
    }

    /**
     * 绘制黄金线
     */
    public void drawFibonacci(Canvas canvas, LineObj line) {
        if (line == null || line.getStartPoint() == null || line.getEndPoint() == null) return;
        float high, low;
        // The point with the later candle index supplies high. For example, a start at index 10
        // with value 100 and an end at index 20 with value 120 give high 120 and low 100.
        if (mChartProxy.getIndexByTime(line.getStartPoint().getTime()) < mChartProxy.getIndexByTime(line.getEndPoint().getTime())) {
            high = line.getEndPoint().getValue();
            low = line.getStartPoint().getValue();
        } else {
            high = line.getStartPoint().getValue();
            low = line.getEndPoint().getValue();
        }
        // Levels are measured down from high by the span. With high 120 and low 100 the span is
        // 20, so 0.236 gives 120 - 4.72 = 115.28 and 0.5 gives 110; if the later point is lower,
        // the span is negative and the levels go upward.
        float Y = high - low;
        float _0_236 = high - Y * 0.236f;
        String one = "0.236(" + KNumberUtil.beautifulDouble(_0_236, mChartProxy.getNumberScal()) + ")";
        drawFibonacciLine(canvas, this.FibonacciLineColor, _0_236, one, line);
        float _0_382 = high - Y * 0.382f;
        String two = "0.382(" + KNumberUtil.beautifulDouble(_0_382, mChartProxy.getNumberScal()) + ")";
        drawFibonacciLine(canvas, this.FibonacciLineColor, _0_382, two, line);
        float _0_5 = high - Y * 0.5f;
        String three = "0.5(" + KNumberUtil.beautifulDouble(_0_5, mChartProxy.getNumberScal()) + ")";
        drawFibonacciLine(canvas, this.FibonacciLineColor, _0_5, three, line);
        float _0_618 = high - Y * 0.618f;
        String four = "0.618(" + KNumberUtil.beautifulDouble(_0_618, mChartProxy.getNumberScal()) + ")";
        drawFibonacciLine(canvas, this.FibonacciLineColor, _0_618, four, line);
        float _0_786 = high - Y * 0.786f;
        String five = "0.786(" + KNumberUtil.beautifulDouble(_0_786, mChartProxy.getNumberScal()) + ")";
        drawFibonacciLine(canvas, this.FibonacciLineColor, _0_786, five, line);
        //补上十字线和端点
        if (isSelectFirst) {
            // Crosshairs are drawn after the levels so they sit on top of them.
            drawCrossLine(canvas, mChartProxy.getTouchPoint(line.getStartPoint()));
        }
        if (isSelectSecond) {
            drawCrossLine(canvas, mChartProxy.getTouchPoint(line.getEndPoint()));
        }
    }

    /**
     * 黄金分割线
     */
    public void drawFibonacciLine(Canvas canvas, int color, float value, String text, LineObj line) {
        Paint paint = getPaint();
        paint.setColor(color);
        paint.setStrokeWidth(SegmentLineWidth);
        // The level price is turned into a y pixel, and levels above or below the main data area
        // are skipped.
        float dataY = mChartProxy.getYbyPrice(value);
        if (dataY < mChartProxy.getAxisYtopHeight()) return;
        if (dataY > mChartProxy.getAxisYtopHeight() + (mChartProxy.getDataHeightMian())) return;
        // Levels start at the leftmost of the two endpoints, whichever order they were drawn in.
        float startX = mChartProxy.getTouchPoint(line.getStartPoint())[0];
        float endX = mChartProxy.getTouchPoint(line.getEndPoint())[0];
        Paint p1 = getPaint();
        p1.setTextSize(KDisplayUtil.dip2px(getContext(), 8));
        p1.setColor(color);
        // The label is measured so it can be right-aligned just left of the level's start.
        float width = p1.measureText(text);
        // Places the label's right edge 4 pixels before the line start and its baseline near the
        // line, shifted by half the text size less 4.
        canvas.drawText(text, Math.min(startX, endX) - width - 4f, dataY - 4f + p1.getTextSize() / 2f, p1);
        // Each level runs from the leftmost endpoint to the right edge of the plot area, not just
        // to the second endpoint.
        canvas.drawLine(Math.min(startX, endX), dataY, getWidth() - mChartProxy.getAxisXrightWidth(), dataY, paint);

    }

    /**
     * 绘制测量
     */
    public void drawMeasure(Canvas canvas, LineObj line) {
        // While only a start point exists, its conversion gives a point and the end's gives null,
        // so only a crosshair at the start is drawn to show the first tap.
        if (line == null) return;
        float[] startP = mChartProxy.getTouchPoint(line.getStartPoint());
        float[] endP = mChartProxy.getTouchPoint(line.getEndPoint());
        if (startP == null || endP == null) {
            if (line.getStartPoint() != null && line.getEndPoint() == null) {
                drawCrossLine(canvas, mChartProxy.getTouchPoint(line.getStartPoint()));
            }
            return;
        }
        // Drawing order matters: the translucent fill goes first, then crosshairs, handles, the
        // diagonal, the text and finally the four borders, so outlines stay on top of the shading.
        Paint paint = getPaint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#33cfd8db"));
        Path path = new Path();
        path.moveTo(startP[0], startP[1]);
        path.lineTo(endP[0], startP[1]);
        path.lineTo(endP[0], endP[1]);
        path.lineTo(startP[0], endP[1]);
        path.close();
        canvas.drawPath(path, paint);
        //补上十字线和端点
        if (isSelectFirst) {
            drawCrossLine(canvas, mChartProxy.getTouchPoint(line.getStartPoint()));
        }
        if (isSelectSecond) {
            drawCrossLine(canvas, mChartProxy.getTouchPoint(line.getEndPoint()));
        }
        // drawLine adds no handles for Measure, so they are drawn here for both measure modes.
        drawPointCircle(canvas, mChartProxy.getTouchPoint(line.getStartPoint()));
        drawPointCircle(canvas, mChartProxy.getTouchPoint(line.getEndPoint()));
        //对角线
        drawLine(canvas, line);
        // 画提示信息
        drawMeasureTips(canvas, line);

        //边框
        drawLine(canvas, startP, new float[]{endP[0], startP[1]}, line.getLineColors());
        drawLine(canvas, startP, new float[]{startP[0], endP[1]}, line.getLineColors());
        drawLine(canvas, endP, new float[]{startP[0], endP[1]}, line.getLineColors());
        drawLine(canvas, endP, new float[]{endP[0], startP[1]}, line.getLineColors());
    }

    /**
     * Draws three rows of text under the box: candle count, angle and price difference with
     * percentage.
     */
    private void drawMeasureTips(Canvas canvas, LineObj line) {
        if (line == null) return;
        Paint paint = getPaint();
        paint.setTextSize(DisplayUtils.dip2px(getContext(), 8));
        paint.setColor(FibonacciLineColor);
        Paint p = getPaint();
        p.setStyle(Paint.Style.FILL);
        p.setColor(Color.parseColor("#66eaeaea"));
        float[] tips = mChartProxy.getMeasureTips(line);
        if (tips == null) return;
        // tips[0] is the price difference, formatted to the chart's decimal scale; tips[1] is
        // multiplied by 100 for the percentage, so 0.0523 becomes 5.23 before formatting.
        String priceDIFF = KNumberUtil.beautifulDouble(tips[0], mChartProxy.getNumberScal());
        String s = KNumberUtil.beautifulDouble(tips[1] * 100f);
        String priceDiffPercent = s + "%";
        float[] startP = mChartProxy.getTouchPoint(line.getStartPoint());
        float[] endP = mChartProxy.getTouchPoint(line.getEndPoint());
        // The angle is atan(|dx| / |dy|), measured from the vertical: dx 100 and dy 100 give 45,
        // and equal y values give an infinite ratio and 90.
        double degree = Math.toDegrees(Math.atan(Math.abs(startP[0] - endP[0]) / Math.abs(startP[1] - endP[1])));
        // The candle count is the difference of the two candle indexes, shown as an absolute
        // value.
        int candleDiff = mChartProxy.getIndexByTime(line.getStartPoint().getTime()) - mChartProxy.getIndexByTime(line.getEndPoint().getTime());
        //取三行文字中最宽的宽度
        float max = Math.max(Math.max(paint.measureText("烛线数: " + Math.abs(candleDiff) + "条"), paint.measureText("角度: " + KNumberUtil.beautifulDouble(degree) + "℃"))
                , paint.measureText(" 价差: " + priceDIFF + "( " + priceDiffPercent + " )"));
        // max is the widest of the three measured rows, and width is the box's pixel width;
        // together they decide whether the text fits under the box.
        float width = Math.abs(startP[0] - endP[0]);
        // When the box is wider than the text, the rows use the box's own horizontal span. The
        // first row starts 10 pixels below the lower edge, and each later row starts 5 pixels
        // below the previous one and is one text size tall.
        if (width > max) {
            //画上烛线数
            RectF rect = new RectF(Math.min(startP[0], endP[0]), Math.max(startP[1], endP[1]) + 5f + 5f, Math.max(startP[0], endP[0]), Math.max(startP[1], endP[1]) + 5f + 5f + paint.getTextSize());
            mChartProxy.drawText(canvas, "烛线数: " + Math.abs(candleDiff), rect, paint);
            //画上角度
            rect.top = rect.bottom + 5f;
            rect.bottom = rect.top + paint.getTextSize();
            mChartProxy.drawText(canvas, "角度: " + KNumberUtil.beautifulDouble(degree) + "℃", rect, paint);
            //画上价差
            rect.top = rect.bottom + 5f;
            rect.bottom = rect.top + paint.getTextSize();
            mChartProxy.drawText(canvas, " 价差: " + priceDIFF + "( " + priceDiffPercent + " )", rect, paint);
        } else {
            // Otherwise the rectangle is widened by 5 plus half the shortfall. For example, max
            // 120 and width 40 give padding 45; with start x 100 and end x 140, left is 55 and
            // right is max(145, 140) = 145.
            float padding = 5f + ((max - width) / 2);
            //画上烛线数
            RectF rect = new RectF(Math.min(startP[0], endP[0]) - padding, Math.max(startP[1], endP[1]) + 5f + 5f, Math.max(startP[0] + padding, endP[0]), Math.max(startP[1], endP[1]) + 5f + 5f + paint.getTextSize());
            mChartProxy.drawText(canvas, "烛线数: " + Math.abs(candleDiff), rect, paint);
            //画上角度
            rect.top = rect.bottom + 5f;
            rect.bottom = rect.top + paint.getTextSize();
            mChartProxy.drawText(canvas, "角度: " + KNumberUtil.beautifulDouble(degree) + "℃", rect, paint);
            //画上价差
            rect.top = rect.bottom + 5f;
            rect.bottom = rect.top + paint.getTextSize();
            mChartProxy.drawText(canvas, " 价差: " + priceDIFF + "( " + priceDiffPercent + " )", rect, paint);
        }
    }

    /**
     * 判断X坐标是否超出绘制区域
     */
    public boolean isInsideX(float x) {
        // Uses the proxy's width and axis margins with strict bounds, so the margins themselves
        // count as outside.
        return x < mChartProxy.getWidth() - mChartProxy.getAxisXrightWidth() && x > mChartProxy.getAxisXleftWidth();
    }

    /**
     * 判断Y坐标是否超出绘制区域
     */
    public boolean isInsideY(float y) {
        return y < mChartProxy.getDataHeightMian() + mChartProxy.getAxisYtopHeight() && y > mChartProxy.getAxisYtopHeight();
    }

    /**
     * 绘制通道
     */
    public void drawAilse(Canvas canvas) {
        // A channel starts with one base line; dragging its midpoint adds a second line, and a
        // single-line list shows the midpoint handle used to start that drag.
        if (lines == null || lines.isEmpty()) return;
        if (lines.size() == 1) {
            // drawLine adds no handles for Aisle, so the endpoints are drawn just after it.
            drawLine(canvas, lines.get(0));
            //补上端点
            drawPointCircle(canvas, mChartProxy.getTouchPoint(lines.get(0).getStartPoint()));
            drawPointCircle(canvas, mChartProxy.getTouchPoint(lines.get(0).getEndPoint()));
            float[] pointStart = mChartProxy.getTouchPoint(lines.get(0).getStartPoint());
            float[] pointend = mChartProxy.getTouchPoint(lines.get(0).getEndPoint());
            if (pointStart != null && pointend != null) {
                // Midpoint of the base line in pixels; for example (100, 200) and (300, 100) give
                // (200, 150).
                float x = (pointStart[0] + pointend[0]) / 2;
                float y = (pointStart[1] + pointend[1]) / 2;
                drawPointCircle(canvas, new float[]{x, y});
            }
        } else if (lines.size() == 2) {
            // With two lines, the handle moves to the midpoint of the parallel line, since that is
            // what the third-point drag now adjusts.
            drawLine(canvas, lines.get(0));
            drawLine(canvas, lines.get(1));
            //补上端点
            drawPointCircle(canvas, mChartProxy.getTouchPoint(lines.get(0).getStartPoint()));
            drawPointCircle(canvas, mChartProxy.getTouchPoint(lines.get(0).getEndPoint()));
            float[] pointStart = mChartProxy.getTouchPoint(lines.get(1).getStartPoint());
            float[] pointend = mChartProxy.getTouchPoint(lines.get(1).getEndPoint());
            if (pointStart != null && pointend != null) {
                float x = (pointStart[0] + pointend[0]) / 2;
                float y = (pointStart[1] + pointend[1]) / 2;
                drawPointCircle(canvas, new float[]{x, y});
            }
        }
        //补上十字线和端点
        if (isSelectFirst) {
            drawCrossLine(canvas, mChartProxy.getTouchPoint(lines.get(0).getStartPoint()));
        }
        if (isSelectSecond) {
            drawCrossLine(canvas, mChartProxy.getTouchPoint(lines.get(0).getEndPoint()));
        }
        if (lines == null || lines.size() != 2) return;
        if (isSelectThird) {
            float[] pointStart = mChartProxy.getTouchPoint(lines.get(1).getStartPoint());
            float[] pointend = mChartProxy.getTouchPoint(lines.get(1).getEndPoint());
            if (pointStart != null && pointend != null) {
                float x = (pointStart[0] + pointend[0]) / 2;
                float y = (pointStart[1] + pointend[1]) / 2;
                drawCrossLine(canvas, new float[]{x, y});
                //开始画点
                drawPointCircle(canvas, new float[]{x, y});
            }
        }

    }

    /**
     * 绘制十字线
     */
    public void drawCrossLine(Canvas canvas, float[] fs) {
        // 线型画笔
        Paint linePaint = getPaint();
        // Stroke style is needed because Path drawing with the default FILL style would not render
        // as dashed lines.
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(SegmentLineWidth);
        // Dash pattern of 10 pixels on and 10 off with a phase of 1.
        PathEffect effects = new DashPathEffect(new float[]{10, 10, 10, 10}, 1);
        linePaint.setPathEffect(effects);
        linePaint.setColor(corssLineColor);
        // A null point skips both lines, and drawPointCircle below also returns on null.
        if (fs != null) {
            // 画横线
            Path latitudePath = new Path();
            // The horizontal dash spans the plot width between the left and right axis margins at
            // the point's y.
            latitudePath.moveTo(mChartProxy.getAxisXleftWidth(), fs[1]);
            latitudePath.lineTo(mChartProxy.getWidth() - mChartProxy.getAxisXrightWidth(), fs[1]);
            canvas.drawPath(latitudePath, linePaint);
            // 画竖线
            Path longitudePath = new Path();
            // The vertical dash spans the main data area's height at the point's x.
            longitudePath.moveTo(fs[0], mChartProxy.getAxisYtopHeight());
            longitudePath.lineTo(fs[0], mChartProxy.getAxisYtopHeight() + mChartProxy.getDataHeightMian());
            canvas.drawPath(longitudePath, linePaint);
        }
        // The handle is drawn last so it covers the dashes crossing at its centre.
        drawPointCircle(canvas, fs);
    }

    /**
     * 画水平线,只画起点
     */
    public void drawHoriLine(Canvas canvas, LineObj line) {
        // Only the start point is used; a horizontal line never gets an end point.
        if (line == null || line.getStartPoint() == null) return;
        Paint paint = getPaint();
        paint.setStrokeWidth(SegmentLineWidth);
        paint.setColor(line.getLineColors());
        float[] fs = mChartProxy.getTouchPoint(line.getStartPoint());
        // The line spans the plot width, and its handle sits at the centre of the data width, the
        // same spot ACTION_DOWN hit-tests for this strategy.
        if (fs != null) {
            // 绘制横线
            canvas.drawLine(mChartProxy.getAxisXleftWidth(), fs[1], mChartProxy.getWidth() - mChartProxy.getAxisXrightWidth(), fs[1], paint);
            //绘制端点
            drawPointCircle(canvas, new float[]{mChartProxy.getDataWidth() / 2f + mChartProxy.getAxisXleftWidth(), fs[1]});
            //绘制坐标的数值
            // 绘制文字背景
            Paint fillPaint = getPaint();
            // The paint is reset so only the proxy's label fill colour and stroke width apply to
            // the triangle and background.
            fillPaint.clearShadowLayer();
            fillPaint.reset();
            fillPaint.setStrokeWidth(mChartProxy.getCrossStrokeWidth());
            fillPaint.setColor(mChartProxy.getCurrentPriceBgRectColor());
            fillPaint.setStyle(Paint.Style.FILL);
            Paint textPaint = getPaint();
            textPaint.setColor(mChartProxy.getCurrentPriceTextColor());
            textPaint.setTextSize(mChartProxy.getCrossLatitudeFontSize());
            textPaint.setStyle(Paint.Style.FILL);
            //绘制文字
            String priceTemp = KNumberUtil.beautifulDouble(mChartProxy.getPriceByY(fs[1]), mChartProxy.getNumberScal());
            // The label shows the price read back from the line's pixel y, so the text matches
            // where the line is drawn. The triangle's tip sits mTriangleWidth left of the right
            // axis.
            float left = getWidth() - mChartProxy.getAxisXrightWidth() - mTriangleWidth;
            float right = mChartProxy.getAxisXleftWidth();
            //绘制一个小三角形
            Path path = new Path();
            // The triangle points left toward the line: its base is at left plus the triangle
            // width, half that width above and below the line's y.
            path.moveTo(left + mTriangleWidth, fs[1] + mTriangleWidth / 2);
            path.lineTo(left, fs[1]);
            path.lineTo(left + mTriangleWidth, fs[1] - mTriangleWidth / 2);
            path.close();
            canvas.drawPath(path, fillPaint);
            // 以右内边距为字符串结束位置
            RectF fillRect = new RectF(left + mTriangleWidth, fs[1]
                    - mChartProxy.getLatitudeFontSize() / 2 - 5f, getWidth(),
                    fs[1] + mChartProxy.getLatitudeFontSize() / 2 + 5f);
            // The background runs from the triangle's base to the view's right edge, 5 pixels
            // taller than the latitude font on each side.
            canvas.drawRect(fillRect, fillPaint);
            mChartProxy.drawText(canvas, priceTemp, fillRect, textPaint);
        }
    }


    /**
     * 画垂直线
     */
    public void drawVerticalLine(Canvas canvas, LineObj line) {
        if (line == null || line.getStartPoint() == null) return;
        Paint paint = getPaint();
        paint.setColor(line.getLineColors());
        paint.setStrokeWidth(SegmentLineWidth);
        // Only the start point's x matters; the line spans the full height of the main data area.
        float[] fs = mChartProxy.getTouchPoint(line.getStartPoint());
        if (fs != null) {
            // The handle is placed at the vertical centre, the same spot ACTION_DOWN hit-tests for
            // this strategy.
            canvas.drawLine(fs[0], mChartProxy.getAxisYtopHeight(), fs[0], mChartProxy.getAxisYtopHeight() + mChartProxy.getDataHeightMian(), paint);
            //绘制端点
            drawPointCircle(canvas, new float[]{fs[0], mChartProxy.getAxisYtopHeight() + mChartProxy.getDataHeightMian() / 2f});
            //绘制坐标的数值

            KCandleObj candleObj = mChartProxy.getCandleByIndex(mChartProxy.getIndexByXPosition(fs[0]));
            // With no candle under the line, the line and handle stay but the time label is
            // skipped.
            if (candleObj == null) {
                return;
            }
            // 设置文字背景
            Paint tempPaint = getPaint();
            // One paint serves both the label background and, after a colour change, its text.
            tempPaint.setColor(mChartProxy.getRectFillColor());
            tempPaint.setTextSize(mChartProxy.getCrossLongitudeFontSize());
            tempPaint.setStyle(Paint.Style.FILL);
            // The label is sized to the formatted candle time plus 12 pixels of padding.
            float v = tempPaint.measureText("" + CalendarReminder.format(candleObj.getTimeLong(), "MM-dd HH:mm"));
            v = v + 12;
            float left = fs[0] - v / 2f;
            float right = fs[0] + v / 2f;
            // Clamps the label inside the plot while keeping its width. With x 30, left margin 50
            // and width 80, the centred left edge is -10, so it becomes 50 to 130.
            if (left < mChartProxy.getAxisXleftWidth()) {
                left = mChartProxy.getAxisXleftWidth();
                right = left + 1f * v;
            }
            // The same clamp at the right margin shifts the label left when it would pass the plot
            // edge.
            if (right > getWidth() - mChartProxy.getAxisXrightWidth()) {
                right = getWidth() - mChartProxy.getAxisXrightWidth();
                left = right - 1f * v;
            }
            // 纵向直排以Timline画布底边位置为起始位
            RectF fillRect = new RectF(left,
                    mChartProxy.getAxisYtopHeight()
                            + mChartProxy.getDataHeightMian(), right,
                    mChartProxy.getAxisYtopHeight()
                            + mChartProxy.getDataHeightMian() + mChartProxy.getAxisYmiddleHeight());
            // The label fills the band directly under the main data area, whose height is the
            // proxy's middle axis height.
            canvas.drawRect(fillRect, tempPaint);
            tempPaint.setColor(mChartProxy.getCurrentPriceTextColor());
            mChartProxy.drawText(canvas, CalendarReminder.format(candleObj.getTimeLong(), "MM-dd HH:mm"), fillRect, tempPaint);
        }
    }

    /**
     * Draws each line in list order, so later lines paint over earlier ones.
     */
    public void drawLines(Canvas canvas) {
        if (lines == null || lines.isEmpty()) return;
        for (int i = 0; i < lines.size(); i++) {
            drawLine(canvas, lines.get(i));
        }
    }

    /**
     * A fresh paint per call keeps settings such as the dash effect or FILL style from one step
     * leaking into the next.
     */
    public Paint getPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        return paint;
    }

    /**
     * The line type comes from the strategy when one is set.
     */
    public LineObj getDefaultLineObj() {
        LineObj lineObj = new LineObj();
        if (strategy != null) {
            lineObj.setLineType(strategy.getType());
        }
        // Fibonacci and Measure lines get FibonacciLineColor; every other strategy, MeasureFree
        // included, gets SegmentColor.
        lineObj.setLineColors(strategy == Strategy.FibonacciClose || strategy == Strategy.FibonacciHigh || strategy == Strategy.Measure ? FibonacciLineColor : SegmentColor);
        return lineObj;
    }


    /**
     * Hit test on a 100 by 100 pixel square centred on the point, with strict bounds. A point at
     * (200, 300) is hit by a touch at (240, 260) but not by one at (250, 300).
     */
    private boolean isSelectPoint(PointObj point, float x, float y) {
        if (point == null || mChartProxy.getTouchPoint(point) == null) return false;
        float[] touchPoint = mChartProxy.getTouchPoint(point);
        if (Math.abs(touchPoint[0] - x) < 50 && Math.abs(touchPoint[1] - y) < 50) {
            return true;
        }
        return false;
    }

    /**
     * Reference position for the movement threshold, set on touch-down and after each applied
     * move.
     */
    float lastX, lastY;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets the gesture pass to other views until both the proxy and a strategy
        // are set.
        if (mChartProxy == null || strategy == null) return false;
        // The action is masked so multi-pointer events match their base action whatever pointer
        // index they carry.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                touchMode = TOUCH_DRAG;
                touchX = event.getX();
                touchY = event.getY();
                lastX = event.getX();
                lastY = event.getY();
                // Claims the gesture from the parent at once so a drag is not taken over as a
                // scroll.
                if (mParentView != null)
                    mParentView.requestDisallowInterceptTouchEvent(true);
                //查看有无拖动的点
                boolean isFirstInit = false;
                //绘制第一点
                if (touchX < mChartProxy.getWidth() - mChartProxy.getAxisXrightWidth() && touchX > mChartProxy.getAxisXleftWidth()) {
                    // initFirstPoint returns false when lines already exist, so a tap on an
                    // existing drawing never replaces it; it only creates a point inside the
                    // plot's horizontal range.
                    isFirstInit = initFirstPoint(touchX, touchY, getPositionStatu());
                }
                // Returning false here ends the gesture for this view, so later moves are not
                // delivered.
                if (lines == null || lines.isEmpty()) return isFirstInit;
                // Horizontal and vertical lines have no stored handle; the hit tests use their
                // drawn handle positions at the centre of the data area.
                if (strategy == Strategy.Horizontal) {
                    float[] touchPoint = mChartProxy.getTouchPoint(lines.get(0).getStartPoint());
                    float centerX = mChartProxy.getAxisXleftWidth() + mChartProxy.getDataWidth() / 2f;
                    if (Math.abs(centerX - touchX) < 50 && Math.abs(touchPoint[1] - touchY) < 50) {
                        isSelectFirst = true;
                    }
                } else if (strategy == Strategy.Vertical) {
                    // A vertical line's handle is tested at the line's x and the vertical centre
                    // of the data area.
                    float[] touchPoint = mChartProxy.getTouchPoint(lines.get(0).getStartPoint());
                    float x = touchPoint[0];
                    float centerY = mChartProxy.getAxisYtopHeight() + mChartProxy.getDataHeightMian() / 2f;
                    if (Math.abs(x - touchX) < 50 && Math.abs(centerY - touchY) < 50) {
                        isSelectFirst = true;
                    }
                } else if (strategy == Strategy.Aisle) {
                    // Channel endpoints become selectable only after the base line has an end
                    // point.
                    if (lines.get(0).getEndPoint() != null) {
                        isSelectFirst = isSelectPoint(lines.get(0).getStartPoint(), touchX, touchY);
                    }
                    if (lines.get(0).getEndPoint() != null) {
                        if (!isSelectFirst) {
                            isSelectSecond = isSelectPoint(lines.get(0).getEndPoint(), touchX, touchY);
                        }
                        //点中中点的开头十字线
                        if (lines.size() == 1) {
                            // A tap near the base midpoint overrides any endpoint selection and
                            // selects the third handle, which starts the parallel line.
                            if (lines.get(0).getStartPoint() != null && lines.get(0).getEndPoint() != null) {
                                float[] point1 = mChartProxy.getTouchPoint(lines.get(0).getStartPoint());
                                float[] point2 = mChartProxy.getTouchPoint(lines.get(0).getEndPoint());
                                float x = (point1[0] + point2[0]) / 2;
                                float y = (point1[1] + point2[1]) / 2;
                                if (Math.abs(x - touchX) < 50 && Math.abs(y - touchY) < 50) {
                                    isSelectFirst = false;
                                    isSelectSecond = false;
                                    isSelectThird = true;
                                }
                            }
                        } else if (lines.size() == 2) {//选中中点的第二个十字线
                            if (lines.get(1).getStartPoint() != null && lines.get(1).getEndPoint() != null) {
                                float[] point1 = mChartProxy.getTouchPoint(lines.get(1).getStartPoint());
                                float[] point2 = mChartProxy.getTouchPoint(lines.get(1).getEndPoint());
                                float x = (point1[0] + point2[0]) / 2;
                                float y = (point1[1] + point2[1]) / 2;
                                if (Math.abs(x - touchX) < 50 && Math.abs(y - touchY) < 50) {
                                    isSelectFirst = false;
                                    isSelectSecond = false;
                                    isSelectThird = true;
                                }
                            }
                        }
                    }
                } else if (strategy == Strategy.FibonacciClose || strategy == Strategy.Measure || strategy == Strategy.MeasureFree || strategy == Strategy.FibonacciHigh) {
                    // The start point wins over the end point when both are within reach.
                    isSelectFirst = isSelectPoint(lines.get(0).getStartPoint(), touchX, touchY);
                    if (!isSelectFirst) {
                        isSelectSecond = isSelectPoint(lines.get(0).getEndPoint(), touchX, touchY);
                    }
                    // With only a start point, nothing can be hit at the missing end, so the start
                    // is selected. The next drag then goes through the start-point branch, which
                    // switches to creating the end point.
                    if (!isSelectFirst && !isSelectSecond) {
                        if (lines.get(0).getEndPoint() == null) {
                            isSelectFirst = true;
                        }
                    }
                } else {
                    // Trendline and Ray select a start or end handle; with neither hit, the drag
                    // goes to the unselected branch, which adds or extends the end point.
                    isSelectFirst = isSelectPoint(lines.get(0).getStartPoint(), touchX, touchY);
                    if (!isSelectFirst) {
                        isSelectSecond = isSelectPoint(lines.get(0).getEndPoint(), touchX, touchY);
                    }
                }
                // Nothing selected: the gesture is kept only if this touch created the first
                // point.
                if (!isSelectFirst && !isSelectSecond && !isSelectThird) return isFirstInit;
                break;
            // Clearing the mode makes any later moves in this gesture return false.
            case MotionEvent.ACTION_OUTSIDE:
                touchMode = TOUCH_NONE;
                return false;
            case MotionEvent.ACTION_POINTER_UP:
                touchMode = TOUCH_NONE;
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Each selection is cleared, so crosshairs disappear on the next redraw.
                isSelectFirst = isSelectSecond = isSelectThird = false;
                if (mParentView != null)
                    mParentView.requestDisallowInterceptTouchEvent(false);
                // Marks these tools finished once they have an end point, which stops the
                // unselected drag branch from moving the end point again.
                if (strategy == Strategy.FibonacciHigh || strategy == Strategy.FibonacciClose || strategy == Strategy.Measure || strategy == Strategy.MeasureFree) {
                    if (lines != null && !lines.isEmpty() && lines.get(0).getEndPoint() != null) {
                        isInit = true;
                    }
                }
                // Only these strategies draw crosshairs for selected handles, so only they need a
                // redraw after the selection is cleared.
                if (strategy == Strategy.FibonacciHigh || strategy == Strategy.FibonacciClose || strategy == Strategy.Measure || strategy == Strategy.MeasureFree || strategy == Strategy.Aisle) {
                    postInvalidate();
                    return true;
                }
                return false;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger switches to zoom mode, which stops moves from editing lines.
                touchMode = TOUCH_ZOOM;
                //如果是点击两次的画线法
                if (strategy == Strategy.Trendline || strategy == Strategy.Aisle || strategy == Strategy.Ray) {
                    //已经进行了一个点添加
                    if (lines != null && !lines.isEmpty()) {
                        // A two-tap tool that has only its first point is dropped, so a pinch does
                        // not leave a half-made line; no redraw is requested here.
                        if (lines.get(0).getEndPoint() == null) {
                            lines = null;
                        }
                    }
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                // Deltas are measured from the last applied position, not the previous event.
                float moveX = event.getX() - lastX;
                float moveY = event.getY() - lastY;
                // The check is on touchX, the gesture's last accepted position, with 5 pixels of
                // tolerance on the right and 2 on the left.
                if (touchX > mChartProxy.getWidth() - mChartProxy.getAxisXrightWidth() + 5 || touchX < mChartProxy.getAxisXleftWidth() - 2)
                    return false;
                if (touchMode == TOUCH_DRAG) {
                    // Movement within MINDIS on both axes is ignored without updating lastX and
                    // lastY.
                    if ((Math.abs(moveX) <= MINDIS) && (Math.abs(moveY) <= MINDIS)) {
                        return false;
                    }
                    float newX = event.getX();
                    float newY = event.getY();
                    touchX = newX;
                    touchY = newY;
                    // touchX and touchY are already updated before this multi-touch check drops
                    // the event.
                    if (event.getPointerCount() > 1) {
                        return false;
                    }
                    // Moving with the start handle selected either begins the end point or drags
                    // the start point.
                    if (isSelectFirst) {
                        //移动起点p1
                        //水平线不管建立前后都能移动点的位置
                        if (lines.get(0).getEndPoint() == null && strategy != Strategy.Horizontal && strategy != Strategy.Vertical) {
                            // Without an end point, except for horizontal and vertical lines, the
                            // drag becomes the end-point drag and addEndPoint places the end under
                            // the finger. The break skips the lastX update.
                            isSelectFirst = false;
                            isSelectSecond = true;
                            //占位
                            addEndPoint(touchX, touchY);
                            break;
                        } else {
                            // The start point takes the time of the candle under the finger, if
                            // any, and the value at the finger's y.
                            int indexByX = mChartProxy.getIndexByXPosition(touchX);
                            float Y = mChartProxy.getValueByYPosition(touchY);
                            KCandleObj candleObj = mChartProxy.getCandleByIndex(indexByX);
                            if (candleObj != null) {
                                lines.get(0).getStartPoint().setTime(candleObj.getTime());
                            }
                            lines.get(0).getStartPoint().setValue(Y);
                            // Snapping then overrides that value: the candle low for
                            // FibonacciHigh, Measure and Aisle, and the lower of open and close
                            // for FibonacciClose. MeasureFree and the plain lines keep the
                            // finger's value.
                            if (strategy == Strategy.FibonacciHigh || strategy == Strategy.Measure || strategy == Strategy.Aisle) {
                                if (candleObj != null)
                                    lines.get(0).getStartPoint().setValue(candleObj.getLow());
                            } else if (strategy == Strategy.FibonacciClose) {
                                if (candleObj != null)
                                    lines.get(0).getStartPoint().setValue(Math.min(candleObj.getClose(), candleObj.getOpen()));
                            } else if (strategy == Strategy.MeasureFree) {

                            }
                            // Moving a base point removes the channel's parallel line, so it must
                            // be dragged out again from the new midpoint.
                            if (strategy == Strategy.Aisle) {
                                if (lines != null && lines.size() == 2) {
                                    lines.remove(1);
                                }
                            }
                            postInvalidate();
                        }
                    } else if (isSelectSecond) {
                        //移动终点p2
                        int indexByX = mChartProxy.getIndexByXPosition(touchX);
                        // The end point always takes the finger's value first, then its time from
                        // the candle if one is found.
                        KCandleObj candleObj = mChartProxy.getCandleByIndex(indexByX);
                        float Y = mChartProxy.getValueByYPosition(touchY);
                        lines.get(0).getEndPoint().setValue(Y);
                        if (candleObj != null)
                            lines.get(0).getEndPoint().setTime(candleObj.getTime());
                        // Snaps the end to the candle high for FibonacciHigh, Measure and Aisle,
                        // and to the larger of open and close for FibonacciClose; paired with the
                        // low or lower body used for the start.
                        if (strategy == Strategy.FibonacciHigh || strategy == Strategy.Measure || strategy == Strategy.Aisle) {
                            if (candleObj != null)
                                lines.get(0).getEndPoint().setValue(candleObj.getHigh());
                        } else if (strategy == Strategy.FibonacciClose) {
                            if (candleObj != null)
                                lines.get(0).getEndPoint().setValue(Math.max(candleObj.getClose(), candleObj.getOpen()));
                        }
                        if (strategy == Strategy.Aisle) {
                            if (lines != null && lines.size() == 2) {
                                lines.remove(1);
                            }
                        }
                        postInvalidate();
                    } else if (isSelectThird) {
                        // The parallel line keeps the base line's candle times and shifts both
                        // prices by the same vertical pixel offset.
                        if (lines != null && !lines.isEmpty()) {
                            float[] point1 = mChartProxy.getTouchPoint(lines.get(0).getStartPoint());
                            float[] point2 = mChartProxy.getTouchPoint(lines.get(0).getEndPoint());
                            float centerX = (point1[0] + point2[0]) / 2;
                            float centerY = (point1[1] + point2[1]) / 2;
                            // The offset is from the base midpoint. For example, base points at y
                            // 200 and 100 have midpoint 150; a touch at 180 gives offset 30, so
                            // the parallel points sit at y 230 and 130 before being converted to
                            // prices.
                            float disYbyClick = touchY - centerY;
                            // The first move adds the parallel line; later moves only update its
                            // two values.
                            if (lines.size() == 1) {
                                //第一次移动中点 增加一条线
                                LineObj lineObj = getDefaultLineObj();
                                PointObj pointStart = new PointObj(lines.get(0).getStartPoint().getTime()
                                        , mChartProxy.getValueByYPosition(point1[1] + disYbyClick));
                                lineObj.setStartPoint(pointStart);
                                PointObj pointEnd = new PointObj(lines.get(0).getEndPoint().getTime()
                                        , mChartProxy.getValueByYPosition(point2[1] + disYbyClick));
                                lineObj.setEndPoint(pointEnd);
                                lines.add(lineObj);
                                postInvalidate();
                            } else if (lines.size() == 2) {
                                lines.get(1).getStartPoint().setValue(mChartProxy.getValueByYPosition(point1[1] + disYbyClick));
                                lines.get(1).getEndPoint().setValue(mChartProxy.getValueByYPosition(point2[1] + disYbyClick));
                                postInvalidate();
                            }
                        }
                    } else {
                        // Creates the first point here if no line with a start point exists yet.
                        if (lines == null || lines.get(0) == null || lines.get(0).getStartPoint() == null)// 第一次画线
                            initFirstPoint(touchX, touchY, getPositionStatu());
                        else {
                            // Horizontal and vertical lines need no end point, so an unselected
                            // drag changes nothing for them.
                            if (strategy == Strategy.Horizontal || strategy == Strategy.Vertical) {
                                //水平线和垂直线无需拖出终点
                            } else if (strategy == Strategy.Trendline || strategy == Strategy.Ray) {
                                //走势线拖动
                                int indexByXPosition = mChartProxy.getIndexByXPosition(touchX);
                                // Trendline and Ray: the first move creates the end point only
                                // over a candle and at a positive value; later moves set the
                                // value, and the time only when a candle is found.
                                KCandleObj candleObj = mChartProxy.getCandleByIndex(indexByXPosition);
                                float YPosition = mChartProxy.getValueByYPosition(touchY);
                                if (lines.get(0).getEndPoint() == null) {//第一次
                                    if (candleObj != null && YPosition > 0) {
                                        PointObj pointObj = new PointObj(candleObj.getTime(), YPosition);//端点暂定
                                        lines.get(0).setEndPoint(pointObj);
                                        postInvalidate();
                                    }
                                } else {//第二次点的增加
                                    if (lines.get(0).getEndPoint() != null) {
                                        lines.get(0).getEndPoint().setValue(YPosition);
                                        if (candleObj != null) {
                                            lines.get(0).getEndPoint().setTime(candleObj.getTime());
                                        }
                                        postInvalidate();
                                    }
                                }
                            } else if (strategy == Strategy.Aisle) {
                                //走势通道拖动
                                int indexByXPosition = mChartProxy.getIndexByXPosition(touchX);
                                // Channel base lines are extended the same way as trend lines,
                                // using the finger's value without snapping.
                                KCandleObj candleObj = mChartProxy.getCandleByIndex(indexByXPosition);
                                float YPosition = mChartProxy.getValueByYPosition(touchY);
                                if (lines.get(0).getEndPoint() == null) {//第一次
                                    if (candleObj != null && YPosition > 0) {
                                        PointObj pointObj = new PointObj(candleObj.getTime(), YPosition);
                                        lines.get(0).setEndPoint(pointObj);
                                        postInvalidate();
                                    }
                                } else {//第二次
                                    if (lines.get(0).getEndPoint() != null) {
                                        lines.get(0).getEndPoint().setValue(YPosition);
                                        if (candleObj != null) {
                                            lines.get(0).getEndPoint().setTime(candleObj.getTime());
                                        }
                                        postInvalidate();
                                    }
                                }
                            } else if (strategy == Strategy.FibonacciHigh) {
                                // FibonacciHigh snaps the end to the candle high. Creation needs a
                                // positive high; updates need a candle index above 0 and stop once
                                // isInit is set.
                                int indexByXPosition = mChartProxy.getIndexByXPosition(touchX);
                                KCandleObj candleObj = mChartProxy.getCandleByIndex(indexByXPosition);
                                if (lines.get(0).getEndPoint() == null) {
                                    float high = candleObj == null ? -1 : candleObj.getHigh();
                                    if (candleObj != null) {
                                        if (high > 0) {
                                            PointObj pointObj = new PointObj(candleObj.getTime(), high);
                                            lines.get(0).setEndPoint(pointObj);
                                            postInvalidate();
                                        }
                                    }
                                } else {
                                    if (lines.get(0).getEndPoint() != null && !isInit) {
                                        float high = candleObj == null ? -1 : candleObj.getHigh();
                                        if (candleObj != null) {
                                            if (indexByXPosition > 0) {
                                                lines.get(0).getEndPoint().setValue(high);
                                                lines.get(0).getEndPoint().setTime(candleObj.getTime());
                                                postInvalidate();
                                            }
                                        }
                                    }
                                }

                            } else if (strategy == Strategy.FibonacciClose) {
                                // FibonacciClose snaps the end to the larger of the candle's close
                                // and open, with the same creation and update conditions as
                                // FibonacciHigh.
                                int indexByXPosition = mChartProxy.getIndexByXPosition(touchX);
                                KCandleObj candleObj = mChartProxy.getCandleByIndex(indexByXPosition);
                                if (lines.get(0).getEndPoint() == null) {
                                    float open = candleObj == null ? -1 : Math.max(candleObj.getClose(), candleObj.getOpen());
                                    if (candleObj != null) {
                                        if (open > 0) {
                                            PointObj pointObj = new PointObj(candleObj.getTime(), open);
                                            lines.get(0).setEndPoint(pointObj);
                                            postInvalidate();
                                        }
                                    }
                                } else {
                                    if (lines.get(0).getEndPoint() != null && !isInit) {
                                        float open = candleObj == null ? -1 : Math.max(candleObj.getClose(), candleObj.getOpen());
                                        if (candleObj != null) {
                                            if (indexByXPosition > 0) {
                                                lines.get(0).getEndPoint().setValue(open);
                                                lines.get(0).getEndPoint().setTime(candleObj.getTime());
                                                postInvalidate();
                                            }
                                        }
                                    }
                                }
                            } else if (strategy == Strategy.Measure) {
                                // Measure follows the FibonacciHigh rules, snapping the end to the
                                // candle high.
                                int indexByXPosition = mChartProxy.getIndexByXPosition(touchX);
                                KCandleObj candleObj = mChartProxy.getCandleByIndex(indexByXPosition);
                                if (lines.get(0).getEndPoint() == null) {
                                    float high = candleObj == null ? -1 : candleObj.getHigh();
                                    if (candleObj != null) {
                                        if (high > 0) {
                                            PointObj pointObj = new PointObj(candleObj.getTime(), high);
                                            lines.get(0).setEndPoint(pointObj);
                                            postInvalidate();
                                        }
                                    }
                                } else {
                                    if (lines.get(0).getEndPoint() != null && !isInit) {
                                        float high = candleObj == null ? -1 : candleObj.getHigh();
                                        if (candleObj != null) {
                                            if (indexByXPosition > 0) {
                                                lines.get(0).getEndPoint().setValue(high);
                                                lines.get(0).getEndPoint().setTime(candleObj.getTime());
                                                postInvalidate();
                                            }
                                        }
                                    }
                                }
                            } else if (strategy == Strategy.MeasureFree) {
                                // MeasureFree keeps the finger's value; a candle is still required
                                // so the point has a time.
                                int indexByXPosition = mChartProxy.getIndexByXPosition(touchX);
                                KCandleObj candleObj = mChartProxy.getCandleByIndex(indexByXPosition);
                                float YPosition = mChartProxy.getValueByYPosition(touchY);
                                if (lines.get(0).getEndPoint() == null) {
                                    if (candleObj != null) {
                                        if (YPosition > 0) {
                                            PointObj pointObj = new PointObj(candleObj.getTime(), YPosition);
                                            lines.get(0).setEndPoint(pointObj);
                                            postInvalidate();
                                        }
                                    }
                                } else {
                                    if (lines.get(0).getEndPoint() != null && !isInit) {
                                        if (candleObj != null) {
                                            if (indexByXPosition > 0) {
                                                lines.get(0).getEndPoint().setValue(YPosition);
                                                lines.get(0).getEndPoint().setTime(candleObj.getTime());
                                                postInvalidate();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Only applied moves advance the threshold reference.
                    lastX = event.getX();
                    lastY = event.getY();
                } else {
                    return false;
                }

                break;
            default:
                return false;
        }
        // Reached by a touch-down that selected a handle and by an applied move, so the gesture
        // stays with this view.
        return true;
    }


    /**
     * 初始化第一个点
     */
    private boolean initFirstPoint(float x, float y, PositionStatu statu) {
        // Builds the drawing's first line with only a start point, at the candle under x.
        if (lines != null) return false;
        int indexByXPosition = mChartProxy.getIndexByXPosition(x);
        KCandleObj candleObj = mChartProxy.getCandleByIndex(indexByXPosition);
        float value = -1;
        // statu picks the value: None uses the finger's y price; High, Low and Close use that
        // candle field; TopBottom uses the lower of close and open, so open 10.5 and close 10.2
        // give 10.2.
        if (statu == PositionStatu.None) {
            value = mChartProxy.getValueByYPosition(y);
        } else if (statu == PositionStatu.High) {
            value = candleObj == null ? -1 : candleObj.getHigh();
        } else if (statu == PositionStatu.Low) {
            value = candleObj == null ? -1 : candleObj.getLow();
        } else if (statu == PositionStatu.Close) {
            value = candleObj == null ? -1 : candleObj.getClose();
        } else if (statu == PositionStatu.TopBottom) {
            if (candleObj != null) {
                value = Math.min(candleObj.getClose(), candleObj.getOpen());
            }
        }
        // The -1 default and a candle index of 0 both block creation, and on success the redraw
        // shows the new start handle.
        if (indexByXPosition > 0 && candleObj != null) {
            if (value > 0) {
                lines = new ArrayList<>();
                PointObj pointObj = new PointObj(candleObj.getTime(), value);
                LineObj defaultLineObj = getDefaultLineObj();
                defaultLineObj.setStartPoint(pointObj);
                lines.add(defaultLineObj);
                postInvalidate();
                return true;
            }
        }
        return false;
    }

    /**
     * 获取Y轴的选择效果
     */
    public PositionStatu getPositionStatu() {
        // FibonacciHigh, Measure and Aisle start at the candle low, later paired with the high at
        // the end. FibonacciClose starts at the lower body edge, and all other strategies use the
        // finger's price.
        if (strategy == Strategy.FibonacciHigh || strategy == Strategy.Measure || strategy == Strategy.Aisle) {
            return PositionStatu.Low;
        } else if (strategy == Strategy.FibonacciClose) {
            return PositionStatu.TopBottom;
        } else {
            return PositionStatu.None;
        }
    }

    /**
     * Does not redraw; the new proxy is used from the next draw or touch.
     */
    public void setChartProxy(BaseChartProxy proxy) {
        mChartProxy = proxy;
    }

    /**
     * 添加终点
     */
    public void addEndPoint(float x, float y) {
        // Called when the first drag leaves the start handle. It does nothing without a candle
        // under x, or when an end point already exists.
        int indexByXPosition = mChartProxy.getIndexByXPosition(x);
        KCandleObj candleObj = mChartProxy.getCandleByIndex(indexByXPosition);
        float value = mChartProxy.getValueByYPosition(y);
        if (candleObj == null) return;
        //水平与垂直线不用处理
        if (strategy == Strategy.Horizontal) {
        } else if (strategy == Strategy.Vertical) {
        } else if (strategy == Strategy.Trendline || strategy == Strategy.Ray) {
            if (lines.get(0).getEndPoint() == null) {//第一次
                if (indexByXPosition > 0 && value > 0) {
                    PointObj pointObj = new PointObj(candleObj.getTime(), value);//端点暂定
                    lines.get(0).setEndPoint(pointObj);
                    postInvalidate();
                }
            }
        } else if (strategy == Strategy.Aisle || strategy == Strategy.MeasureFree) {
            if (lines.get(0).getEndPoint() == null) {//第一次
                if (indexByXPosition > 0 && value > 0) {
                    PointObj pointObj = new PointObj(candleObj.getTime(), value);
                    lines.get(0).setEndPoint(pointObj);
                    postInvalidate();
                }
            }
        } else if (strategy == Strategy.FibonacciHigh) {
            // FibonacciHigh and Measure use the candle high, and FibonacciClose the larger of
            // close and open, matching the snapping used while dragging the end handle.
            if (lines.get(0).getEndPoint() == null) {
                //黄金分割线
                float high = candleObj == null ? -1 : candleObj.getHigh();
                if (indexByXPosition > 0 && high > 0) {
                    PointObj pointObj = new PointObj(candleObj.getTime(), high);
                    lines.get(0).setEndPoint(pointObj);
                    postInvalidate();
                }
            }
        } else if (strategy == Strategy.FibonacciClose) {
            if (lines.get(0).getEndPoint() == null) {
                float open = candleObj == null ? -1 : Math.max(candleObj.getClose(), candleObj.getOpen());
                if (indexByXPosition > 0 && open > 0) {
                    PointObj pointObj = new PointObj(candleObj.getTime(), open);
                    lines.get(0).setEndPoint(pointObj);
                    postInvalidate();
                }
            }
        } else if (strategy == Strategy.Measure) {
            if (lines.get(0).getEndPoint() == null) {
                float high = candleObj == null ? -1 : candleObj.getHigh();
                if (indexByXPosition > 0 && high > 0) {
                    PointObj pointObj = new PointObj(candleObj.getTime(), high);
                    lines.get(0).setEndPoint(pointObj);
                    postInvalidate();
                }
            }
        }
    }

    /**
     * The current lines and selection flags stay as they are; the next draw reads the same list
     * under the new strategy.
     */
    public void setStrategy(Strategy strategy) {
        this.strategy = strategy;
    }

    public Strategy getStrategy() {
        return strategy;
    }


    /**
     * Returns the list this view draws from, so changes made by the caller show on the next
     * redraw.
     */
    public List<LineObj> getLines() {
        return lines;
    }

    /**
     * Passing null lets the next touch-down start a new drawing, since initFirstPoint only builds
     * a list while it is null; no redraw is requested.
     */
    public void setLines(List<LineObj> lines) {
        this.lines = lines;
    }

    /**
     * True as soon as a first line exists, even if it has only its start point.
     */
    public boolean isHaveDrawLines() {
        return lines != null && !lines.isEmpty();
    }
}
