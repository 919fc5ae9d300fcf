/*
 * Draws a ring chart inside a KChartView: each LoopInfo gets a slice of proportion × 360 degrees,
 * laid out clockwise from the 3 o'clock position, and a tapped slice is redrawn thicker with its
 * percentage label. setLoopInfos stores the data and requests a redraw; onDraw then runs drawLeft,
 * which writes each slice's start and end angle back into its LoopInfo, and drawClick, which reads
 * them. Taps go through a GestureDetector whose single-tap handler turns the touch point into an
 * angle on the same scale and finds the slice with getInofByAngle, so hit testing depends on a
 * prior draw. With no data a placeholder message fills the plot area.
 */
package cn.ixrelor.quote.chart.proxy;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;

import cn.ixrelor.quote.R;
import cn.ixrelor.quote.chart.KChartView;
import cn.ixrelor.quote.entity.LoopInfo;
import cn.ixrelor.quote.util.KDisplayUtil;
import cn.ixrelor.quote.util.KNumberUtil;

import java.util.List;

public class LoopChartProxy extends BaseChartProxy {
    
    private List<LoopInfo> loopInfos; //环形图数据
    /**
     * Ring outer radius and stroke thickness in pixels; loopRatio scales the width used to place
     * the centre, so 1 centres the ring horizontally.
     */
    private float loopRatio = 1f,maxRedius = KDisplayUtil.dip2px(mContext, 54),
            rectCircleWidth = KDisplayUtil.dip2px(mContext,20);
    private int mSelectIndex = -1;

    public LoopChartProxy(Context mContext, KChartView kChartView) {
        super(mContext, kChartView);
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (loopInfos != null && !loopInfos.isEmpty()) {
            drawLeft(canvas);
            drawClick(canvas);
        } else {
            Paint textPaint = getTextPaintX();
            textPaint.setColor(mContext.getResources().getColor(R.color.text_color));
            textPaint.setTextSize(KDisplayUtil.dip2px(mContext, 14f));
            RectF rectF = new RectF(getAxisXleftWidth(), getAxisYtopHeight(), getWidth() - getAxisXrightWidth(),
                    getHeight() - getAxisYbottomHeight());
            drawText(canvas, "暂无数据", rectF, textPaint);
        }
    }

    public void drawLeft(Canvas canvas) {
        if(loopInfos == null || loopInfos.isEmpty()) {
            return;
        }
        float centerX = getWidth() * loopRatio / 2f;
        float centerY = getHeight() / 2f;
        Paint paint = getPaint();
        paint.setStyle(Paint.Style.STROKE);
        float startAngle = 0; //起始角度
        int count = loopInfos.size();
        for (int i = 0; i < count; i++) {
            // The rect is inset by half the stroke so the stroke's outer edge lands on maxRedius:
            // with 54 dp and 20 dp the path runs at 44 dp and the band covers 34 to 54 dp.
            RectF rectF = new RectF(centerX - maxRedius + rectCircleWidth / 2f,
                    centerY - maxRedius + rectCircleWidth / 2f,
                    centerX + maxRedius - rectCircleWidth / 2f,
                    centerY + maxRedius - rectCircleWidth / 2f);
            paint.setStrokeWidth(rectCircleWidth);
            paint.setColor(loopInfos.get(i).color);
            // These stored angles are what drawClick and getInofByAngle read. Example: proportions
            // 0.25, 0.5, 0.25 give 0–90, 90–270 and 270–360 degrees.
            loopInfos.get(i).startAngle = startAngle;
            loopInfos.get(i).endAngle = startAngle + loopInfos.get(i).proportion * 360;
            canvas.drawArc(rectF, startAngle, loopInfos.get(i).proportion * 360, false, paint);
            startAngle += 360 * loopInfos.get(i).proportion;
        }
    }

    public void drawClick(Canvas canvas) {
        // The index is checked against the current list because setLoopInfos leaves the selection
        // as it was.
        if(mSelectIndex < 0 || loopInfos == null || loopInfos.isEmpty() ||mSelectIndex >= loopInfos.size()) {
            return;
        }
        LoopInfo info = loopInfos.get(mSelectIndex);
        float centerX = getWidth() * loopRatio / 2f;
        float centerY = getHeight() / 2f;
        Paint paint = getPaint();
        paint.setStyle(Paint.Style.STROKE);
        float clickrectwidth = rectCircleWidth * 1.5f;
        // The arc path ends up at maxRedius − 0.25 × width with a 1.5 × width stroke, so the
        // highlight shares the ring's inner edge and extends half a width past its outer edge.
        float redius = maxRedius + rectCircleWidth * 0.5f;
        RectF rectF = new RectF(centerX - redius + clickrectwidth / 2f,
                centerY - redius + clickrectwidth / 2f,
                centerX + redius - clickrectwidth / 2f,
                centerY + redius - clickrectwidth / 2f);
        paint.setStrokeWidth(clickrectwidth);
        paint.setColor(info.color);
        // Starts one degree early (clamped at 0) and sweeps one extra degree: a 90–270 slice is
        // drawn from 89 for 181 degrees, ending at 270, while a slice starting at 0 runs one
        // degree past its end instead.
        canvas.drawArc(rectF, info.startAngle - 1 < 0 ? 0 : info.startAngle - 1,
                info.endAngle - info.startAngle + 1, false, paint);
        drawText(canvas, info, centerX, centerY);
    }

    public void drawText(Canvas canvas, LoopInfo info, float centerX, float centerY) {
        if(info == null) {
            return;
        }
        Paint paint = getPaint();
        paint.setTextSize(KDisplayUtil.dip2px(mContext,8f));
        paint.setColor(Color.WHITE);
        // The label sits on the ring's centre line, the same radius as the arc path in drawLeft.
        float redius = maxRedius - rectCircleWidth * 0.25f;;
        float centerAngle = (info.startAngle + info.endAngle) / 2f;
        double textX = 0, textY = 0;
        // The four branches all reduce to centerX + r·cos(a), centerY + r·sin(a) with y pointing
        // down, matching drawArc's clockwise angles; a mid-angle above 360 matches no branch and
        // leaves the point at 0, 0.
        if(centerAngle <= 90) {
            textX = centerX + redius * Math.cos((float) (Math.PI * centerAngle / 180));
            textY = centerY + redius * Math.sin((float) (Math.PI * centerAngle / 180));
        } else if(centerAngle <= 180) {
            textX = centerX - redius * Math.cos((float) (Math.PI * (180 - centerAngle) / 180));
            textY = centerY + redius * Math.sin((float) (Math.PI * (180 - centerAngle) / 180));
        } else if(centerAngle <= 270) {
            textX = centerX - redius * Math.cos((float) (Math.PI * (centerAngle - 180) / 180));
            textY = centerY - redius * Math.sin((float) (Math.PI * (centerAngle - 180) / 180));
        } else if(centerAngle <= 360) {
            textX = centerX + redius * Math.cos((float) (Math.PI * (360 - centerAngle) / 180));
            textY = centerY - redius * Math.sin((float) (Math.PI * (360 - centerAngle) / 180));
        }
        float textWidth = paint.measureText(KNumberUtil.beautifulDouble(info.proportion * 100) + "%");
        // The rect is centred on that point, as wide as the label text and as tall as the text
        // size.
        RectF rectF = new RectF();
        rectF.left = (float) (textX - textWidth / 2f);
        rectF.top = (float) (textY - paint.getTextSize() / 2f);
        rectF.right = (float) (textX + textWidth / 2f);
        rectF.bottom = (float) (textY + paint.getTextSize() / 2f);
        drawText(canvas, KNumberUtil.beautifulDouble(info.proportion * 100) + "%", rectF, paint);
    }

    public void setLoopInfos(List<LoopInfo> loopInfos) {
        // Only the reference is kept; slice angles are filled in on the next draw.
        this.loopInfos = loopInfos;
        postInvalidate();
    }

    float touchX;
    float touchY;
    GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            return super.onDown(e);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return super.onScroll(e1, e2, distanceX, distanceY);
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return super.onFling(e1, e2, velocityX, velocityY);
        }

        @Override
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return super.onSingleTapUp(e);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            touchX = e.getX();
            touchY = e.getY();

            float centerX = getWidth() * loopRatio / 2f;
            float centerY = getHeight() / 2f;
            float big = maxRedius;
            // The hit band is the unselected ring's stroke, strictly between maxRedius − width and
            // maxRedius.
            float small = maxRedius -rectCircleWidth;
            float dis = (float) Math.sqrt((touchX - centerX) * (touchX - centerX) + (touchY - centerY) * (touchY - centerY));
            if (dis >= big || dis <= small) {
                return true;
            }
            double angle = -1;
            // Each quadrant takes asin of the offset from the axis where that quadrant begins,
            // then adds that axis's angle, giving the clockwise-from-3-o'clock scale drawLeft
            // stores. A touch exactly on the horizontal or vertical through the centre matches no
            // branch, keeps -1 and is ignored.
            if (touchX > centerX && touchY > centerY) {
                angle = Math.asin((touchY - centerY) / dis) * (180 / Math.PI);
            } else if (touchX < centerX && touchY > centerY) {
                angle = Math.asin((centerX - touchX) / dis) * (180 / Math.PI) + 90;
            } else if (touchX < centerX && touchY < centerY) {
                angle = Math.asin((centerY - touchY) / dis) * (180 / Math.PI) + 180;
            } else if (touchX > centerX && touchY < centerY) {
                angle = Math.asin((touchX - centerX) / dis) * (180 / Math.PI) + 270;
            }
            if (angle < 0) {
                return true;
            }
            // Tapping the selected slice clears it; any other result, including -1 from a
            // boundary, becomes the new selection.
            int currentIndex = getInofByAngle(angle);
            if (currentIndex >= 0 && currentIndex == mSelectIndex) {
                mSelectIndex = -1;
            } else {
                mSelectIndex = currentIndex;
            }
            postInvalidate();
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (onKChartClickListener != null) {
                onKChartClickListener.onDoubleClick();
            }
            return super.onDoubleTap(e);
        }
    };

    /**
     * Declared after gestureListener so that field is already set when this initializer runs.
     */
    GestureDetector gestureDetector = new GestureDetector(mContext, gestureListener);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        // Returning true for every event, the down included, keeps the rest of the gesture coming
        // to this view so the detector sees whole taps.
        return true;
    }

    public int getInofByAngle(double angle) {
        if (loopInfos != null && !loopInfos.isEmpty()) {
            for (int i = 0; i < loopInfos.size(); i++) {
                // The comparisons are strict, so an angle exactly on a slice boundary finds no
                // slice.
                if(loopInfos.get(i).startAngle < angle && loopInfos.get(i).endAngle > angle) {
                    return i;
                }
            }
        }
        return -1;
    }




}
