/*
 * Draws a ring chart of proportions, with a legend and tap-to-select highlighting. The view is
 * split horizontally: the left share (width × loopRatio) holds a centered bitmap ringed by one arc
 * per LoopInfo, and the rest holds legend entries in columns of four. onDraw runs init, then
 * drawLeft, drawRight and drawClick. drawLeft writes each entry's color and start and end angles
 * into the LoopInfo objects, and the tap handler and drawClick later read them. A confirmed single
 * tap inside the ring selects the segment under it, and a double tap is passed to
 * onKChartClickListener.
 */
package cn.ixrelor.quote.chart.candle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import cn.ixrelor.quote.R;
import cn.ixrelor.quote.chart.KBaseGraphView;
import cn.ixrelor.quote.entity.LoopInfo;
import cn.ixrelor.quote.util.KDisplayUtil;
import cn.ixrelor.quote.util.KNumberUtil;

import java.util.List;

public class LoopChart extends KBaseGraphView {
    /**
     * 是否为夜间模式
     */
    public boolean isNight;
    /**
     * 矩形的宽
     */
    private float rectWidth = 15;
    /**
     * 左边的圆特所占比例
     */
    private float loopRatio = 0.67f;
    /**
     * 左边圆环最大半径
     */
    private float maxRedius = KDisplayUtil.dip2px(getContext(), 54);
    /**
     * 圆环宽度
     */
    private float rectCircleWidth = KDisplayUtil.dip2px(getContext(), 20);
    /**
     * Each proportion becomes proportion × 360 degrees of arc, so proportions that sum to 1 make a
     * closed ring.
     */
    private List<LoopInfo> loopInfos;
    /**
     * Center image, loaded by init from a drawable resource and reloaded only when it is null or
     * recycled.
     */
    private Bitmap mBitmap;
    /**
     * Position of the last confirmed tap, in view coordinates.
     */
    float touchX;
    float touchY;
    /**
     * Twelve colors shared by ring segments (index i % 12) and legend squares, so each legend
     * entry matches its segment.
     */
    public int[] defaultColors = {Color.parseColor("#3f63c8"),
            Color.parseColor("#ed5a5a")
            , Color.parseColor("#a1a1a1"), Color.parseColor("#1b9fff")
            , Color.parseColor("#c52525"), Color.parseColor("#666666")
            , Color.parseColor("#492a70"), Color.parseColor("#fd5401")
            , Color.parseColor("#f38f43"), Color.parseColor("#d3d3d5")
            , Color.parseColor("#3300ff"), Color.parseColor("#87CEFA")};
    /**
     * Index into loopInfos of the highlighted segment, or -1 for none. setLoopInfos does not reset
     * it, so drawClick checks it against the current size.
     */
    private int mSelectIndex = -1;

    public LoopChart(Context context) {
        super(context);
    }

    public LoopChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoopChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data, only a white 14dp placeholder is drawn inside the base class axis margins,
        // and none of the geometry below is computed.
        if (loopInfos == null || loopInfos.isEmpty()) {
            Paint textPaintX = getTextPaintX();
            textPaintX.setColor(Color.WHITE);
            textPaintX.setTextSize(KDisplayUtil.dip2px(getContext(), 14));
            drawText(canvas, "暂无数据", new RectF(getAxisXleftWidth(), getAxisYtopHeight(), getWidth() - getAxisXrightWidth(), getHeight() - getAxisYbottomHeight()), textPaintX);
            return;
        }
        // init must run first because the loopRatio it picks sets the ring center for every draw
        // step. drawLeft must precede drawClick because it fills in the angles and color that
        // drawClick reads.
        init();
        drawLeft(canvas);
        drawRight(canvas);
        drawClick(canvas);
    }

    public void drawRight(Canvas canvas) {
        // 绘制颜色系 （・8・）
        Paint paint = getPaint();
        paint.setStyle(Paint.Style.FILL);
        Paint paint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint1.setColor(getMonthTextColor());
        int size = loopInfos.size();
        // Up to four entries fit in one column, so they get 11dp text and 20px squares; more
        // entries use 8dp text and 15px squares.
        if (size <= 4) {
            paint1.setTextSize(KDisplayUtil.dip2px(getContext(), 11));
            rectWidth = 20;
        } else {
            paint1.setTextSize(KDisplayUtil.dip2px(getContext(), 8));
            rectWidth = 15;
        }

        // The first column starts 3px right of the ring area.
        float x = getWidth() * loopRatio + 3;
        float itemHeight = paint1.getTextSize() + 10;
        RectF rect;
        float y = 0;
        for (int i = 0; i < size; i++) {
            // Every fourth entry starts a new column, with y reset so the four-row block is
            // vertically centered. With 5 to 8 entries the second column sits at the middle of the
            // legend area; with more, columns sit at one third and two thirds. Example: width 1000
            // and 6 entries give loopRatio 0.72, so the columns start at x 723 and 720 + 140 =
            // 860.
            if (i % 4 == 0) {
                y = (getHeight() - itemHeight * 4) / 2.0f + 5;
                if (i == 4) {
                    if (loopInfos.size() <= 8) {
                        x = getWidth() * loopRatio + getWidth() * (1.0f - loopRatio) / 2.0f;
                    } else {
                        x = getWidth() * loopRatio + getWidth() * (1.0f - loopRatio) / 3.0f;
                    }
                } else if (i == 8) {
                    if (loopInfos.size() > 8) {
                        x = getWidth() * loopRatio + getWidth() * (1.0f - loopRatio) * 2.0f / 3.0f;
                    }
                }
            }
            // Only the first 12 entries get a legend line, and the loop stops at index 12, but the
            // ring still draws every entry.
            if (i < 12) {
                paint.setColor(defaultColors[i % 12]);
                // The square is centered vertically within its row of itemHeight.
                rect = new RectF(x, (itemHeight - rectWidth) / 2.0f + y, rectWidth + x, (itemHeight - rectWidth) / 2.0f + y + rectWidth);
                canvas.drawRect(rect, paint);

                float measureText = paint1.measureText(loopInfos.get(i).name);
                // The text box starts just right of the square and is stretched vertically by the
                // difference between text size and square size, so label and square share one row.
                rect.left = rect.right + 5;
                rect.right = rect.right + 4 + measureText;
                rect.top = rect.top - 5 - (paint1.getTextSize() - rectWidth) / 2.0f;
                rect.bottom = rect.bottom + 5 + (paint1.getTextSize() - rectWidth) / 2.0f;
                drawText(canvas, loopInfos.get(i).getName(), rect, paint1);
            }
            y += itemHeight;
            if (i >= 12) {
                break;
            }
        }

    }

    private void init() {
        if (loopInfos != null && !loopInfos.isEmpty()) {
            // Fewer entries need fewer legend columns, so the ring gets a wider share. Above 12
            // entries the previous ratio is kept (0.67 initially).
            if (loopInfos.size() <= 4) {
                loopRatio = 0.84f;
            } else if (loopInfos.size() <= 8) {
                loopRatio = 0.72f;
            } else if (loopInfos.size() <= 12) {
                loopRatio = 0.6f;
            }
        }
        if (mBitmap == null || mBitmap.isRecycled()) {
            mBitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.icon_default_icon)).getBitmap();
        }
    }

    public void drawLeft(Canvas canvas) {
        //绘制图片
        if (loopInfos == null || loopInfos.isEmpty()) {
            return;
        }
        if (mBitmap == null) {
            return;
        }
        int width = mBitmap.getWidth();
        int height = mBitmap.getHeight();
        // The ring center is the middle of the left share.
        float cX = getWidth() * loopRatio / 2.0f;
        float cY = getHeight() / 2;
        canvas.drawBitmap(mBitmap, cX - width / 2, cY - height / 2, getPaint());
        RectF rect;

        Paint paint = getPaint();
        paint.setStyle(Paint.Style.STROKE);
        //计算每个颜色的角度
        int size = loopInfos.size();
        float totalAngle = 0.0f;
        for (int i = 0; i < size; i++) {
            // The bounds are inset by half the stroke width, so the stroke runs from maxRedius -
            // rectCircleWidth out to maxRedius, the same band the tap test accepts.
            rect = new RectF(cX - maxRedius + rectCircleWidth / 2.0f,
                    cY - maxRedius + rectCircleWidth / 2.0f,
                    maxRedius + cX - rectCircleWidth / 2.0f,
                    maxRedius + cY - rectCircleWidth / 2.0f);
            paint.setStrokeWidth(rectCircleWidth);
            paint.setColor(defaultColors[i % 12]);
            // Color and angles are stored on the entry for hit testing and highlighting. Angles
            // run clockwise from 3 o'clock, as drawArc uses them.
            loopInfos.get(i).color = defaultColors[i % 12];
            loopInfos.get(i).startAngle = totalAngle;
            loopInfos.get(i).endAngle = totalAngle + loopInfos.get(i).proportion * 360.0f;
            // Each arc starts one degree early (clamped at 0) and sweeps one degree more, so it
            // overlaps the previous arc and hides seams. Example: proportion 0.25 starting at 90
            // draws from 89 with a 91-degree sweep.
            canvas.drawArc(rect, totalAngle - 1.0f < 0 ? 0 : totalAngle - 1.0f, loopInfos.get(i).proportion * 360.0f + 1.0f, false, paint);
            totalAngle += loopInfos.get(i).proportion * 360.0f;
        }
    }

    public void drawClick(Canvas canvas) {
        if (mSelectIndex < 0) {
            return;
        }
        if (loopInfos == null || loopInfos.isEmpty()) {
            return;
        }
        if (mSelectIndex >= loopInfos.size()) {
            return;
        }
        LoopInfo loopInfo = loopInfos.get(mSelectIndex);
        float cX = getWidth() * loopRatio / 2.0f;
        float cY = getHeight() / 2;
        Paint paint = getPaint();
        paint.setStyle(Paint.Style.STROKE);
        // The highlight stroke is 1.5× the ring width and its outer radius is maxRedius + 0.5
        // width, so its inner edge matches the ring's and it extends half a width beyond. Example:
        // maxRedius 108px and width 40px give a 60px stroke spanning radius 68 to 128.
        float strokWidth = rectCircleWidth * 1.5f;
        float maxR = maxRedius + rectCircleWidth * 0.5f;
        RectF rect = new RectF(cX - maxR + strokWidth / 2.0f, cY - maxR + strokWidth / 2.0f, cX + maxR - strokWidth / 2.0f, cY + maxR - strokWidth / 2.0f);
        paint.setStrokeWidth(strokWidth);
        paint.setColor(loopInfo.color);
        canvas.drawArc(rect, loopInfo.startAngle - 1.0f < 0 ? 0 : loopInfo.startAngle - 1.0f, loopInfo.endAngle - loopInfo.startAngle + 1.0f, false, paint);
        drawText(canvas, loopInfo, cX, cY);
    }

    public void drawText(Canvas canvas, LoopInfo loopInfo, float cX, float cY) {
        if (loopInfo == null) {
            return;
        }
        Paint paint = getPaint();
        paint.setTextSize(KDisplayUtil.dip2px(getContext(), 8));
        paint.setColor(Color.WHITE);
        double x = 0, y = 0;
        // The label point sits three quarters of the way out across the ring band, on the
        // segment's middle angle.
        float r = maxRedius - rectCircleWidth * 0.25f;
        float middleAngle = (loopInfo.startAngle + loopInfo.endAngle) / 2.0f;
        // Each branch reduces the angle to its quadrant and picks the signs, giving the same point
        // as cos and sin of middleAngle with y growing downward. Example: 135 degrees gives angle
        // 45, so the point lies left of and below the center.
        if (middleAngle <= 90f) {
            float angle = (float) (Math.PI * middleAngle / 180.0);
            x = cX + r * Math.cos(angle);
            y = cY + Math.sin(angle) * r;
        } else if (middleAngle <= 180f) {
            float angle = (float) (Math.PI * (180.0f - middleAngle) / 180.0);
            x = cX - r * Math.cos(angle);
            y = cY + Math.sin(angle) * r;
        } else if (middleAngle <= 270f) {
            float angle = (float) (Math.PI * (middleAngle - 180.0f) / 180.0);
            x = cX - r * Math.cos(angle);
            y = cY - Math.sin(angle) * r;
        } else if (middleAngle <= 360f) {
            float angle = (float) (Math.PI * (360.0f - middleAngle) / 180.0);
            x = cX + r * Math.cos(angle);
            y = cY - Math.sin(angle) * r;
        }
        // 百分比文字以圆环上的点为中心绘制
        float measureText = paint.measureText(KNumberUtil.beautifulDouble(loopInfo.proportion * 100.0f) + "%");
        // The box is as wide as the label and as tall as the text size, placed around the computed
        // point.
        RectF rectF = new RectF();
        rectF.left = (float) (x - measureText / 2.0f);
        rectF.top = (float) (y - paint.getTextSize() / 2.0f);
        rectF.right = (float) (x + measureText / 2.0f);
        rectF.bottom = (float) (y + paint.getTextSize() / 2.0f);
        drawText(canvas, KNumberUtil.beautifulDouble(loopInfo.proportion * 100.0f) + "%", rectF, paint);
    }

    public void setLoopInfos(List<LoopInfo> loopInfos) {
        this.loopInfos = loopInfos;
        // postInvalidate may be called from any thread. The selection index is kept across the new
        // data.
        postInvalidate();
    }

    private int getMonthTextColor() {
        return isNight ? Color.parseColor("#666666") : Color.parseColor("#333333");
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true keeps the whole gesture coming to this view, so the detector sees the up
        // events that complete taps.
        gestureDetector.onTouchEvent(event);
        return true;
    }

    /**
     * This field must stay declared before gestureDetector: field initializers run in textual
     * order, and the detector is built from this listener.
     */
    GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (onKChartClickListener != null) {
                onKChartClickListener.onDoubleClick();
            }
            return super.onDoubleTap(e);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return super.onSingleTapUp(e);
        }

        @Override
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return super.onFling(e1, e2, velocityX, velocityY);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return super.onScroll(e1, e2, distanceX, distanceY);
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return super.onDown(e);
        }

        // The detector delivers a confirmed single tap only when no second tap follows, so a
        // double tap never also selects.
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            touchX = e.getX();
            touchY = e.getY();
            // 判断落点是否在圆圈里面
            float cX = getWidth() * loopRatio / 2.0f;
            float cY = getHeight() / 2;
            float r = maxRedius;
            float r1 = maxRedius - rectCircleWidth;
            float d = (float) Math.sqrt((touchX - cX) * (touchX - cX) + (touchY - cY) * (touchY - cY));
            // 判断落点是否在圆环内
            if (d < r && d > r1) {
                double ang = -1.0;
                // The angle is built per quadrant, clockwise from 3 o'clock, to match the stored
                // segment angles. A touch exactly on the horizontal or vertical line through the
                // center leaves ang at -1 and is ignored.
                if (touchX > cX && touchY > cY) {
                    ang = Math.asin((touchY - cY) / d) * (180.0f / Math.PI);
                } else if (touchX < cX && touchY > cY) {
                    ang = 90.0f + Math.asin((cX - touchX) / d) * (180.0f / Math.PI);
                } else if (touchX < cX && touchY < cY) {
                    ang = 180.0f + Math.asin((cY - touchY) / d) * (180.0f / Math.PI);
                } else if (touchX > cX && touchY < cY) {
                    ang = 270.0f + Math.asin((touchX - cX) / d) * (180.0f / Math.PI);
                }
                if (ang >= 0.0f) {
                    int info = getInofByAngle(ang);
                    // Tapping the selected segment again clears the selection. A tap that matches
                    // no segment gives info -1, which also clears it.
                    if (info >= 0 && info == mSelectIndex) {
                        // 重复点击
                        mSelectIndex = -1;
                    } else {
                        mSelectIndex = info;
                    }
                    postInvalidate();
                }
            }
            return true;
        }
    };

    /**
     * Field initializers run after the base constructor, so getContext() is available here, as it
     * is for maxRedius.
     */
    GestureDetector gestureDetector = new GestureDetector(getContext(), gestureListener);

    public int getInofByAngle(double ang) {
        if (loopInfos == null || loopInfos.isEmpty()) {
            return -1;
        }
        for (int i = 0; i < loopInfos.size(); i++) {
            // The bounds are strict, so an angle exactly on a segment boundary matches no segment
            // and yields -1.
            if (loopInfos.get(i).startAngle < ang && loopInfos.get(i).endAngle > ang) {
                return i;
            }
        }
        return -1;
    }
}
