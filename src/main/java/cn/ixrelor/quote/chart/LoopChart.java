/*
 * Draws a ring chart of proportions with a bitmap at its centre and a colour legend on the right,
 * and highlights a slice with its percentage when it is tapped. onDraw shows a no-data message for
 * a null or empty list. Otherwise init sets the width share of the ring area and loads the centre
 * bitmap, and drawLeft draws the arcs. drawLeft also writes each item's colour and start/end
 * angles back into its LoopInfo, and drawClick and the tap handler read those values later. A
 * confirmed single tap turns the touch point into an angle, finds the slice, toggles mSelectIndex
 * and asks for a redraw.
 */
package cn.ixrelor.quote.chart;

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
import cn.ixrelor.quote.entity.LoopInfo;
import cn.ixrelor.quote.util.KDisplayUtil;
import cn.ixrelor.quote.util.KNumberUtil;

import java.util.List;

public class LoopChart extends KBaseGraphView{
    private List<LoopInfo> loopInfos;
    private Bitmap mBitmap;// 饼图中间的图
    private float rectWidth = 15 ;//颜色指示器的宽高
    /**
     * Fraction of the view width given to the ring; the legend uses the rest. init overwrites it
     * for up to 12 items, and with more than 12 the value already held is kept.
     */
    private float loopRatio = 0.67f;//旋转图和list左侧所占宽度的区域
    float touchX;    // 手指按下时的X坐标
    float touchY;    // 手指按下时的Y坐标
    /**
     * Outer radius of the ring in px; the drawn band runs from maxRedius - rectCircleWidth out to
     * maxRedius.
     */
    private float maxRedius = KDisplayUtil.dip2px(getContext(), 54);//圆的半径
    private float rectCircleWidth = KDisplayUtil.dip2px(getContext(), 20);//圆的宽度
    public boolean isNight;
    /**
     * Twelve colours indexed by i%12, shared by the arcs, the legend squares and the highlighted
     * slice.
     */
    public int[] defaultColors = new int[]{Color.parseColor("#3f63c8"),Color.parseColor("#ed5a5a"),Color.parseColor("#a1a1a1"),Color.parseColor("#1b9fff")
            ,Color.parseColor("#c52525"),Color.parseColor("#666666"),Color.parseColor("#492a70"),Color.parseColor("#fd5401"),
            Color.parseColor("#f38f43"),Color.parseColor("#d3d3d5"),Color.parseColor("#3300ff"),Color.parseColor("#87CEFA")};

    /**
     * Index of the highlighted slice, or -1 when none is selected.
     */
    private int mSelectIndex = -1;
    /**
     * **************************************** init ***********************************
     */
    public LoopChart(Context context) {
        super(context);
    }

    public LoopChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoopChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no items, the message is drawn in the area left after the axis insets on all four
        // sides.
        if (loopInfos == null || loopInfos.isEmpty()){
            Paint paint = getTextPaintX();
            paint.setColor(Color.WHITE);
            paint.setTextSize(KDisplayUtil.dip2px(getContext(), 14));
            drawText(canvas, "暂无数据", new RectF(getAxisXleftWidth(),getAxisYtopHeight(),getWidth()- getAxisXrightWidth(),getHeight()- getAxisYbottomHeight()), paint);
        }else {
            // Order matters: init sets loopRatio, which fixes the ring centre, and drawLeft stores
            // the angles that drawClick reads.
            init();
            drawLeft(canvas);
            drawRight(canvas);
            drawClick(canvas);
        }
    }

    /**
     * Lays the legend out in columns of four rows, with up to three columns. Each row is textSize
     * + 10 tall, and the block of four rows is centred vertically, plus 5. For example, with width
     * 1000 and 9–12 items (loopRatio 0.6), the columns start at x 603, about 733.3 and about
     * 866.7.
     */
    public void drawRight(Canvas canvas){//list绘制
        Paint paint = getPaint();
        paint.setStyle(Paint.Style.FILL);
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(getMonthTextColor());
        float startY;
        int size = loopInfos.size();

        // Up to four items get 11dp text with 20px squares; more items get 8dp text with 15px
        // squares.
        if (size <= 4){
            textPaint.setTextSize(KDisplayUtil.dip2px(getContext(), 11));
            rectWidth = 20;
        }else {
            textPaint.setTextSize(KDisplayUtil.dip2px(getContext(), 8));
            rectWidth = 15;
        }
        float startX = getWidth() * loopRatio + 3;// 3表示边框

        float heightPerbyInfo = 10 + textPaint.getTextSize();
        float startYPercent = (getHeight() - heightPerbyInfo * 4) / 2 + 5;

        startY = startYPercent;
        for (int i = 0; i < size; i ++){
            if(i%4 == 0){
                // The second column moves to the middle of the legend area when there are at most
                // 8 items, and to one third of it otherwise; the third column starts at two
                // thirds.
                if (i == 4){
                    if (loopInfos.size() <= 8){
                        startX = getWidth() * loopRatio + getWidth() * (1 - loopRatio) / 2;
                    }else {
                        startX = getWidth() * loopRatio + getWidth() * (1 - loopRatio) / (3);
                    }
                }else if(i == 8){
                    if (loopInfos.size() > 8){
                        startX = getWidth() * loopRatio + getWidth() * (1 - loopRatio) * 2 / (3);
                    }
                }
                startY = startYPercent;//多列时偏移从0开始
            }
            if (i < 12){//颜色列表只做到12个，所以超出12个的部分不画
                paint.setColor(defaultColors[i%12]);
                // The square is centred vertically in its row: top = startY + (heightPerbyInfo -
                // rectWidth) / 2.
                RectF rf = new RectF(startX, startY + (heightPerbyInfo - rectWidth) / 2, startX + rectWidth, startY + (heightPerbyInfo - rectWidth) / 2 + rectWidth);
                canvas.drawRect(rf, paint);

                float textWith = textPaint.measureText(loopInfos.get(i).name);
                rf.left = rf.right + 5;
                rf.right = rf.right + 4 + textWith;
                // Grows the text box to heightPerbyInfo tall around the square's centre, so the
                // label lines up with its square: the height is rectWidth + 10 + (textSize -
                // rectWidth) = textSize + 10.
                rf.top = rf.top - 5 - (textPaint.getTextSize() - rectWidth) / 2;
                rf.bottom = rf.bottom + 5 + (textPaint.getTextSize() - rectWidth) / 2;
                drawText(canvas, loopInfos.get(i).getName(), rf, textPaint);
            }
            startY+=heightPerbyInfo;
            // Entries from index 12 on are never drawn, because the loop returns on reaching index
            // 12.
            if (i >= 12){//颜色列表只做到12个，所以超出12个的部分不画
                return;
            }
        }
    }

    /**
     * **************************************** drawMethod ***********************************
     */
    private void init(){
        // The ring area shrinks as the legend needs more columns: up to 4 items gives 0.84, up to
        // 8 gives 0.72 and up to 12 gives 0.6.
        if (loopInfos != null && !loopInfos.isEmpty()){//loop百分比铺满
            if (loopInfos.size() <= 4){
                loopRatio = 0.84f;
            }else if (loopInfos.size() <= 8){
                loopRatio = 0.72f;
            }else if (loopInfos.size() <= 12){
                loopRatio = 0.6f;
            }
        }
        // The bitmap is loaded once and is loaded again only if it has been recycled.
        if (mBitmap == null || mBitmap.isRecycled()) {
            mBitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.icon_default_icon)).getBitmap();//默认图标
        }
    }
    /**
     * Arcs start at 0° (3 o'clock) and run clockwise, each sweeping proportion * 360. For example,
     * proportions 0.25, 0.5 and 0.25 give 0–90, 90–270 and 270–360. The oval is inset by half the
     * stroke width so the stroke fills the band from maxRedius - rectCircleWidth to maxRedius.
     */
    public void drawLeft(Canvas canvas){
        if (loopInfos == null || loopInfos.isEmpty() || mBitmap == null){
            return;
        }
        int bitmapWidth = mBitmap.getWidth();
        int bitmapHeight = mBitmap.getHeight();
        float centerX = (float )(getWidth() * loopRatio) / 2;
        float centerY = getHeight() / 2;
        canvas.drawBitmap(mBitmap, centerX - bitmapWidth / 2, centerY - bitmapHeight / 2, getPaint());
        Paint paint = getPaint();

        paint.setStyle(Paint.Style.STROKE);
        int size = loopInfos.size();
        float startAngle = 0;
        for (int i = 0; i < size; i++) {
            RectF rf1 = new RectF(centerX - maxRedius + rectCircleWidth / 2,
                    centerY - maxRedius + rectCircleWidth / 2,
                    centerX + maxRedius - rectCircleWidth / 2,
                    centerY + maxRedius - rectCircleWidth / 2);
            paint.setStrokeWidth(rectCircleWidth);
            paint.setColor(defaultColors[i%12]);
            // The colour and angles are stored on the item because drawClick and getInofByAngle
            // rely on them.
            loopInfos.get(i).color = defaultColors[i%12];

            loopInfos.get(i).startAngle = startAngle;
            loopInfos.get(i).endAngle = startAngle + loopInfos.get(i).proportion * 360;

            // Each arc starts one degree early and sweeps one degree further so that neighbouring
            // arcs overlap with no seam; the first start is clamped at 0.
            canvas.drawArc(rf1, startAngle - 1 < 0 ? 0 : startAngle - 1, loopInfos.get(i).proportion * 360 + 1, false, paint);

            startAngle += loopInfos.get(i).proportion * 360;
        }
    }
    /**
     * **************************************** click ***********************************
     */
    public void drawClick(Canvas canvas){
        // The bounds check covers a selection that was kept after setLoopInfos replaced the list
        // with a shorter one.
        if (mSelectIndex < 0 || loopInfos == null || loopInfos.isEmpty() || mSelectIndex >= loopInfos.size()){
            return;
        }
        LoopInfo info = loopInfos.get(mSelectIndex);
        float centerX = (float )(getWidth() * loopRatio) / 2;
        float centerY = getHeight() / 2;
        Paint paint = getPaint();
        paint.setStyle(Paint.Style.STROKE);
        // The oval is inset by maxRedius - rectCircleWidth/4, and the stroke is 1.5 times the ring
        // width. The highlighted band therefore shares the ring's inner edge and reaches
        // rectCircleWidth/2 past its outer edge; with a 20dp ring it sticks out by 10dp.
        RectF rf = new RectF(centerX - maxRedius - rectCircleWidth / 2 + rectCircleWidth * 3 / 4,
                centerY - maxRedius - rectCircleWidth / 2 + rectCircleWidth * 3 / 4,
                centerX + maxRedius + rectCircleWidth / 2 - rectCircleWidth * 3 / 4,
                centerY + maxRedius + rectCircleWidth / 2 - rectCircleWidth * 3 / 4);
        paint.setStrokeWidth(rectCircleWidth * 3 / 2);
        paint.setColor(info.color);
        canvas.drawArc(rf,
                info.startAngle -1 < 0 ? 0 : info.startAngle - 1,
                info.endAngle - info.startAngle + 1,
                false, paint);
        drawText(canvas,info,centerX,centerY);
    }

    /**
     * Places the percentage label at the slice's middle angle, at radius maxRedius -
     * rectCircleWidth/4, which is the centre line of the enlarged highlight band. Each quadrant
     * branch works out to centerX + r·cos(angle) and centerY + r·sin(angle) with y pointing down,
     * so it matches the clockwise arcs. For example, 180° gives x = centerX - r and y = centerY.
     */
    public void drawText(Canvas canvas,LoopInfo info,float centerX,float centerY) {
        if (info == null){
            return;
        }
        Paint paint = getPaint();

        paint.setTextSize(KDisplayUtil.dip2px(getContext(),8));
        paint.setColor(Color.WHITE);

        double x = 0;// x坐标
        double y = 0;// Y坐标
        double rect = maxRedius - rectCircleWidth * 0.25f;//半径

        float angle = (info.startAngle + info.endAngle) / 2;//每个arc的中心坐标
        if (angle <= 90) {
            x = centerX + rect * Math.cos((float) (Math.PI * angle / 180));
            y = centerY + rect * Math.sin((float) (Math.PI * angle / 180));
        } else if (angle <= 180) {
            x = centerX - rect * Math.cos((float) (Math.PI * (180 - angle) / 180));
            y = centerY + rect * Math.sin((float) (Math.PI * (180 - angle) / 180));
        } else if (angle <= 270) {
            x = centerX - rect * Math.cos((float) (Math.PI * (angle - 180) / 180));
            y = centerY - rect * Math.sin((float) (Math.PI * (angle - 180) / 180));
        } else if (angle <= 360) {
            x = centerX + rect * Math.cos((float) (Math.PI * (360 - angle) / 180));
            y = centerY - rect * Math.sin((float) (Math.PI * (360 - angle) / 180));
        }

        // The label box is centred on (x, y), as wide as the formatted text and one text size
        // tall.
        float widthForScreen=paint.measureText(KNumberUtil.beautifulDouble(info.proportion * 100) +"%");
        RectF rfInfo = new RectF();
        rfInfo.left = (float)(x-widthForScreen/2.0f);
        rfInfo.top = (float) (y-paint.getTextSize()/2.0f);
        rfInfo.right = (float) (x+widthForScreen/2.0f);
        rfInfo.bottom = (float)(y+paint.getTextSize()/2.0f);

        drawText(canvas, KNumberUtil.beautifulDouble(info.proportion * 100) +"%", rfInfo, paint);
    }

    /**
     * **************************************** other ***********************************
     */
    public void setLoopInfos(List<LoopInfo> loopInfos) {
        // postInvalidate schedules the redraw and can be called from a thread other than the UI
        // thread; mSelectIndex is not reset here.
        this.loopInfos = loopInfos;
        postInvalidate();
    }
    private int getMonthTextColor() {
        return Color.parseColor(isNight ? "#666666" : "#333333");
    }
    /**
     * **************************************** listener ***********************************
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Always returns true so the view keeps getting the rest of the gesture, which the
        // detector needs to recognise taps.
        gestureDetector.onTouchEvent(event);
        return true;
    }
    GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return super.onScroll(e1, e2, distanceX, distanceY);
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (onKChartClickListener != null)onKChartClickListener.onDoubleClick();
            return super.onDoubleTap(e);
        }

        @Override
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return super.onDown(e);
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return super.onFling(e1, e2, velocityX, velocityY);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return super.onSingleTapUp(e);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // Converts a tap inside the ring band into an angle clockwise from 3 o'clock, matching
            // the arc angles. Each quadrant adds asin of the leg measured from the previous axis
            // to 0, 90, 180 or 270. For example, a point r/2 left of and r·0.866 below the centre
            // gives 90 + asin(0.5) = 120°. A tap exactly on a horizontal or vertical axis matches
            // no branch, and angle stays -1.
            touchX = e.getX();
            touchY = e.getY();
            float centerX = (float )(getWidth() * loopRatio) / 2;
            float centerY = getHeight() / 2;
            float outRect = maxRedius;
            float innerRect = maxRedius - rectCircleWidth;
            float r = (float) Math.sqrt((touchX - centerX) * (touchX - centerX) + (touchY - centerY) * (touchY - centerY));
            double angle = -1;
            if (r < outRect && r > innerRect) {//点击落在圆环内
                if (touchX > centerX && touchY > centerY){//第1象限
                    angle = Math.asin((touchY - centerY) / r) * 180 / Math.PI;
                } else if (touchX < centerX && touchY > centerY){
                    angle = (180 * (Math.asin((centerX - touchX) / r) / Math.PI) + 90);
                } else if (touchX < centerX && touchY < centerY){//第3象限
                    angle = (180 * (Math.asin((centerY - touchY) / r) / Math.PI) + 180);
                } else if(touchX > centerX && touchY < centerY){
                    angle = (180 * (Math.asin((touchX - centerX) / r) / Math.PI) + 270);
                }
                if (angle >= 0){
                    int info = getInofByAngle(angle);
                    // Tapping the selected slice again clears the selection; a tap that matches no
                    // slice also leaves mSelectIndex at -1.
                    if (info >= 0 && info == mSelectIndex){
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
     * getContext() can be used here because field initialisers run after the super constructor has
     * set the context.
     */
    GestureDetector gestureDetector = new GestureDetector(getContext(), gestureListener);

    /**
     * The bounds are strict, so an angle exactly on a slice boundary returns -1.
     */
    public int getInofByAngle(double angle){
        if (loopInfos == null || loopInfos.isEmpty()){
            return -1;
        }
        for (int i = 0; i < loopInfos.size(); i++){
            if (loopInfos.get(i).startAngle < angle && loopInfos.get(i).endAngle > angle){
                return i;
            }
        }
        return -1;
    }
}
