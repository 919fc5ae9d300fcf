/*
 * Custom view that draws a treemap of market items as filled tiles with white borders and labels,
 * and shows a detail bubble for a tapped tile. Items given to setMappableItems are handed with the
 * current view bounds to a SquarifiedLayout, either at once or later in onSizeChanged once a size
 * is known. Taps pass from onTouchEvent through the gesture listener, which records the tap point
 * and toggles the selected item. onDraw then paints every tile and finally the highlight and
 * bubble for that selection. Every item must be an AndroidMapItem, since drawing and hit-testing
 * cast each one to it.
 */
package cn.ixrelor.quote.chart.treemap;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import cn.brirevio.reflect.DisplayUtils;
import cn.ixrelor.quote.chart.treemap.entity.AndroidMapItem;
import cn.ixrelor.quote.chart.treemap.entity.Mappable;
import cn.ixrelor.quote.chart.treemap.entity.Rect;
import cn.ixrelor.quote.util.KNumberUtil;

/**
 * item 构建样图
 */
public class MapLayoutView extends View {

    /**
     * Squarified strategy created in init; it receives the item array and mBoundRect each time the
     * items or the size change.
     */
    private AbstractMapLayout mapLayout;
    private Paint mRectBorderPaint;
    private Paint mTextPaint;

    private Mappable[] mappableItems;
    /**
     * Border stroke width in pixels. init copies it into the border paint, while drawClickTips
     * reads it again to inset the highlight by half of it (6 / 2 = 3 px in integer division).
     */
    public int borderWidth = 6;

    public int upColor = Color.parseColor("#e34954");
    public int upClickColor = Color.parseColor("#922e2e");
    public int downColor = Color.parseColor("#4a78f4");
    public int downClickColor = Color.parseColor("#396389");

    /**
     * Chooses the up or down colours for tiles and highlight, and whether the change text gets a
     * leading minus sign.
     */
    public boolean isUp = true;
    private Paint mRectBackgroundPaint;
    /**
     * Null until the first onSizeChanged; setMappableItems only runs the layout when it is set.
     */
    private Rect mBoundRect = null;
    /**
     * Selected tile, or null; cleared whenever a new item array arrives so it never points into an
     * old array.
     */
    AndroidMapItem mCurrMapItem;

    public MapLayoutView(Context context) {
        super(context);
        init(null);
    }

    public MapLayoutView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public MapLayoutView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        mapLayout = new SquarifiedLayout();
        mRectBorderPaint = new Paint();
        mRectBorderPaint.setColor(Color.WHITE);
        mRectBorderPaint.setStyle(Paint.Style.STROKE);
        mRectBorderPaint.setStrokeWidth(borderWidth);


        // This paint is shared by every tile label; drawText resets its size on each call.
        mTextPaint = getTextPaint();
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(DisplayUtils.dpToPx(getContext(), 12));

    }

    public Paint getTextPaint() {
        return new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public void setMappableItems(Mappable[] mappableItems) {
        this.mappableItems = mappableItems;
        mCurrMapItem = null;
        if (mBoundRect != null) {
            mapLayout.layout(this.mappableItems, mBoundRect);
        }
        // postInvalidate, unlike invalidate, may be called from a non-UI thread.
        postInvalidate();
    }


    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Bounds are recorded even before items exist, so items set later on an unchanged size
        // are laid out in setMappableItems.
        mBoundRect = new cn.ixrelor.quote.chart.treemap.entity.Rect(0, 0, w, h);
        if (mappableItems == null || mappableItems.length <= 0) {
            return;
        }
        mapLayout.layout(mappableItems, mBoundRect);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mappableItems != null && mappableItems.length > 0) {
            // Rebuilt on each draw, so a change to isUp or the colour fields shows on the next
            // frame.
            mRectBackgroundPaint = new Paint();
            mRectBackgroundPaint.setColor(isUp ? upColor : downColor);
            mRectBackgroundPaint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < mappableItems.length; i++) {
                AndroidMapItem item = (AndroidMapItem) mappableItems[i];
                drawRectangle(canvas, item.getBoundsRectF());
                drawText(canvas, item.getLabel(), item.getBoundsRectF());
            }
            // Drawn after all tiles so the highlight and bubble sit on top of neighbouring tiles.
            drawClickTips(canvas);
        }
    }

    private void drawRectangle(Canvas canvas, RectF rectF) {
        // Fill first, then stroke, so the white border lies over the fill edge.
        canvas.drawRect(rectF, mRectBackgroundPaint);
        canvas.drawRect(rectF, mRectBorderPaint);
    }

    private void drawText(Canvas canvas, String text, RectF rectF) {
        // The threshold is six 12dp characters, i.e. 72dp; narrower tiles fall back to 8dp text.
        int minWidth = DisplayUtils.dpToPx(getContext(), 12) * 6;

        if (rectF.width() < minWidth) {
            mTextPaint.setTextSize(DisplayUtils.dpToPx(getContext(), 8));
        } else {
            mTextPaint.setTextSize(DisplayUtils.dpToPx(getContext(), 12));
        }
        // The baseline sits 10 px above the tile bottom and 2 px in from its left edge; the text
        // is not clipped to the tile.
        canvas.drawText(text, rectF.left + 2, rectF.bottom - 10, mTextPaint);
    }


    /**
     * Only onSingleTapUp adds behaviour; the other overrides defer to the default listener.
     */
    GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            return super.onDoubleTap(e);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            return super.onSingleTapConfirmed(e);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            // The tap point is stored before singleClick so drawClickTips can anchor the bubble to
            // it on the next draw.
            clickX = event.getX();
            clickY = event.getY();
            singleClick(event);

            return super.onSingleTapUp(event);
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
    };
    /**
     * Built in a field initializer, which runs after the View super constructor, so getContext()
     * is already available.
     */
    GestureDetector gestureDetector = new GestureDetector(getContext(), gestureListener);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        // Returning true for every event, ACTION_DOWN included, keeps the rest of the gesture
        // coming to this view so the detector can recognise the tap.
        return true;
    }


    /**
     * Hit-tests in array order and takes the first tile that contains the point. Tapping the
     * selected tile again clears the selection, a different tile replaces it, and a tap outside
     * all tiles leaves it unchanged.
     */
    private void singleClick(MotionEvent event) {

        if (mappableItems == null || mappableItems.length <= 0) {
            return;
        }

        for (int i = 0; i < mappableItems.length; i++) {
            AndroidMapItem item = (AndroidMapItem) mappableItems[i];
            if (item.getBoundsRectF().contains(event.getX(), event.getY())) {
                if (mCurrMapItem != null && mCurrMapItem == item) {
                    mCurrMapItem = null;//second 清空
                } else {
                    mCurrMapItem = item;//第一次
                }
                break;
            }
        }

        postInvalidate();

    }


    /**
     * Returns the larger count of characters after the first '.' in the two strings. For example,
     * "12.345" gives 6 - 2 - 1 = 3 and "12.5" gives 1, so the result is 3. A string without '.'
     * counts all its characters, because indexOf returns -1. A null argument throws inside the try
     * and the default 2 is returned.
     */
    public int getNumberScale(String number1, String number2) {
        int maxDecLen = 2;
        try {
            int decLen1 = number1.length() - number1.indexOf(".") - 1;
            int decLen2 = number2.length() - number2.indexOf(".") - 1;

            maxDecLen = decLen1 > decLen2 ? decLen1 : decLen2;
        } catch (Exception e) {

        }

        return maxDecLen;
    }

    public  void drawClickTips(Canvas canvas) {
        if(mCurrMapItem == null){
            return;
        }
        Paint mPaint = new Paint();
        mPaint.setColor(isUp ? upClickColor : downClickColor);
        mPaint.setStyle(Paint.Style.FILL);
        // Inset by half the border width so the white stroke, which is centred on the tile edge,
        // stays visible around the highlight.
        canvas.drawRect(new RectF(mCurrMapItem.getBoundsRectF().left + borderWidth / 2,
                mCurrMapItem.getBoundsRectF().top + borderWidth / 2,
                mCurrMapItem.getBoundsRectF().right - borderWidth / 2,
                mCurrMapItem.getBoundsRectF().bottom - borderWidth / 2), mPaint);

        // The label is drawn again because the highlight fill covers it.
        drawText(canvas, mCurrMapItem.getLabel(), mCurrMapItem.getBoundsRectF());

        //画气泡
        Paint textPaint = getTextPaint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(DisplayUtils.dpToPx(getContext(), 12));

        // One text line is 12dp plus 10 px; the bubble holds three lines plus 5 px.
        float height = DisplayUtils.dpToPx(getContext(), 12) + 10;
        float textContentHeight = height * 3 + 5;

        // The change text is the weight with a percent sign, then the price difference formatted
        // with the scale from getNumberScale.
        String change = (isUp ? "" : "-") + mCurrMapItem.weight + "%  " + KNumberUtil.formatDouble(mCurrMapItem.currentBid - mCurrMapItem.yesterdayClose, getNumberScale(String.valueOf(mCurrMapItem.currentBid), String.valueOf(mCurrMapItem.yesterdayClose)));
        // Bubble width is the wider of the label and the change text, plus 40 px of padding.
        float maxWidth = Math.max(textPaint.measureText(mCurrMapItem.getLabel()), textPaint.measureText(change)) + 40;

        // The bubble is centred horizontally on the tap, with its bottom edge 20 px above the tap,
        // both edges shifted inward by half the border width.
        float left = clickX - maxWidth / 2 + borderWidth / 2;
        float right = clickX + maxWidth / 2 - borderWidth / 2;
        float top = clickY - 2.0f * 10 - textContentHeight + borderWidth / 2;
        float bottom = clickY - 2.0f * 10 - borderWidth / 2;

        // Clamps keep the bubble inside the view. For example, clickX 30, maxWidth 100 and
        // borderWidth 6 give left 30 - 50 + 3 = -17, so left becomes 0 and right 94. The bottom
        // check runs after the top one, so on a view shorter than the bubble the bottom edge wins.
        if (left < 0) {//左边放不下
            left = 0;
            right = maxWidth - borderWidth;
        }

        if (right > getWidth()) {//右边放不下
            right = getWidth() - borderWidth / 2;
            left = getWidth() - maxWidth + borderWidth / 2;
        }

        if (top < 0) {//top放不下
            top = 0;
            bottom = textContentHeight;
        }

        if (bottom > getHeight()) {
            bottom = getHeight();
            top = getHeight() - textContentHeight;
        }

        Paint tipsBgPaint = new Paint();
        tipsBgPaint.setColor(Color.parseColor("#313131"));
        tipsBgPaint.setStyle(Paint.Style.FILL);
        //绘制气泡矩形
        canvas.drawRect(new RectF(left, top, right, bottom), tipsBgPaint);
        //绘制气泡三角
        Path path = new Path();
        // The pointer triangle is 20 px wide at the bubble's bottom centre, with its tip 40/3 ≈
        // 13.3 px below.
        path.moveTo((left + right) / 2 - 10, bottom);
        path.lineTo((left + right) / 2 + 10, bottom);
        path.lineTo(((left + right) / 2), bottom + 4.0f * 10 / 3);
        path.close();
        canvas.drawPath(path, tipsBgPaint);

        //绘制名称
        float textX = (maxWidth - textPaint.measureText(mCurrMapItem.getLabel())) / 2 + left;
        // Each line is centred within maxWidth. Baselines start 4 px plus one text size below the
        // top, and each later line is 8 px plus one text size lower.
        float textY = top + 4 + DisplayUtils.dpToPx(getContext(), 12);
        canvas.drawText(mCurrMapItem.getLabel(), textX, textY, textPaint);

        //绘制成交价
        textX = (maxWidth - textPaint.measureText(mCurrMapItem.currentBid + "")) / 2 + left;
        textY = textY + 8 + DisplayUtils.dpToPx(getContext(), 12);
        canvas.drawText(mCurrMapItem.currentBid + "", textX, textY, textPaint);

        //绘制涨跌
        textX = (maxWidth - textPaint.measureText(change)) / 2 + left;
        textY = textY + 8 + DisplayUtils.dpToPx(getContext(), 12);
        canvas.drawText(change, textX, textY, textPaint);

        //绘制指数排名
        float width = DisplayUtils.dpToPx(getContext(), 15);
        // The rank badge is a right triangle with 15dp legs in the bubble's top-right corner; the
        // order number is drawn at 8dp from the centre of that corner square.
        path = new Path();
        path.moveTo(right - width, top);
        path.lineTo(right, top);
        path.lineTo(right, top + width);
        path.close();
        tipsBgPaint.setColor(Color.parseColor("#4595E6"));
        canvas.drawPath(path, tipsBgPaint);

        textPaint.setTextSize(DisplayUtils.dpToPx(getContext(), 8));
        canvas.drawText(mCurrMapItem.getOrder() + "", right - width / 2, top + width / 2, textPaint);
    }

    /**
     * Last tap position in view pixels, written by onSingleTapUp and read by drawClickTips.
     */
    float clickX = 0, clickY = 0;
}
