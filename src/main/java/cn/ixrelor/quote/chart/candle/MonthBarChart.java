/*
 * Draws a twelve-slot monthly bar chart for one year, with an optional crosshair. On each draw,
 * onDraw sets the margins, works out a value range that is symmetric around zero and a slot width
 * of one twelfth of the plot, then paints the month labels and baseline, the background slots
 * split at zero, and one colored bar per record in yearStr. setBarInfos stores the records, keys
 * them by time string in barMaps and asks for a redraw. Touches pass through a GestureDetector,
 * where a long press toggles showCross and later moves update touchX. A linked KCrossLineView
 * calls drawCrossLine, which maps touchX to a month, looks up that year-month in barMaps, reports
 * the record and draws a vertical line.
 */
package cn.ixrelor.quote.chart.candle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewGroup;

import cn.ixrelor.quote.chart.KBaseGraphView;
import cn.ixrelor.quote.chart.cross.KCrossLineView;
import cn.ixrelor.quote.entity.KCandleObj;
import cn.ixrelor.quote.listener.OnKCrossLineMoveListener;
import cn.ixrelor.quote.util.KDisplayUtil;
import cn.ixrelor.quote.util.KLogUtil;
import cn.ixrelor.quote.util.KNumberUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MonthBarChart extends KBaseGraphView implements KCrossLineView.IDrawCrossLine{

    public static final String TAG = "EarningsLineView";

    //K线柱子宽度
    private float mBarWidth = 0;
    //柱子间的距离比率（相对于mBarWidth）
    private float spaceWidthRate = 0.3f;


    public MonthBarChart(Context context) {
        super(context);
    }

    public MonthBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MonthBarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The margins and the small font size are set again on every draw, so any values set on
        // the base view before drawing are replaced; the bottom margin leaves room for the month
        // labels.
        axisYtopHeight = 5;
        axisYmiddleHeight = 0;
        axisYbottomHeight = KDisplayUtil.dip2px(getContext(), 15);
        DEFAULT_SMALL_FONT_SIZE = KDisplayUtil.dip2px( getContext(), 8);

        // The range and the slot width must be ready before any painting, because every x and y
        // position below is derived from maxValue, minValue and mBarWidth.
        initMaxValue();
        initSpaceWidth();

        //月份文字和底线
        drawHoriLines(canvas);
        drawMonthBars(canvas);
        drawRateBar(canvas);
    }


    /**
     * These are the defaults when barInfos is null or empty. If the list is null, whatever range
     * the previous draw left here is kept.
     */
    private float maxValue = 1.0f;
    private float minValue = -1.0f;
    /**
     * The scan starts from 0, so zero is always inside the range. An all-zero list becomes -1..1.
     * The last two lines make the range symmetric: values 3 and -1 give min -1 and max 3, then min
     * = -max(1,3) = -3 and max = max(3,3) = 3.
     */
    private void initMaxValue(){
        if (barInfos != null){
            if (!barInfos.isEmpty()) {
                maxValue = 0;
                minValue = 0;

                for (int i = 0; i< barInfos.size(); i++){
                    if (barInfos.get(i).getNormValue() > maxValue){
                        maxValue = barInfos.get(i).getNormValue();
                    }
                    if (barInfos.get(i).getNormValue() < minValue){
                        minValue = barInfos.get(i).getNormValue();
                    }
                }

                if (minValue == maxValue && minValue == 0 ){
                    minValue = -1;
                    maxValue = 1;
                }

            }
        }

        minValue = -Math.max(Math.abs(minValue) ,Math.abs(maxValue));
        maxValue = Math.max(Math.abs(minValue) ,Math.abs(maxValue));
    }

    private void initSpaceWidth(){
        // The plot width is split into twelve equal slots, one per month. For example, a width of
        // 360 with margins of 30 and 30 gives 300 / 12 = 25 px per slot.
        float oneWidth = ( getWidth() - getAxisXleftWidth() -  getAxisXrightWidth() ) / 12f;
        mBarWidth = oneWidth;
    }

    /**
     * 设定坐标刻度颜色
     * @return
     */
    private int getMonthTextColor(){
        return isNight ? Color.parseColor("#666666") : Color.parseColor("#333333");
    }


    private void drawHoriLines(Canvas canvas) {
        //画底部线
        Paint linePaint = getPaint();
        linePaint.setColor(getNavRectColor());

        Paint textPaintX = getTextPaintX();
        textPaintX.setColor(getMonthTextColor());

        float curLineXPosition = getAxisXleftWidth();

        // Each label fills one slot, starting at the left margin, inside the bottom band and
        // ending 2 px above the bottom edge.
        for (int i=0;i<months.length;i++){
            //画文字
            drawText(canvas, months[i] , new RectF(curLineXPosition,  getHeight() - axisYbottomHeight , curLineXPosition+mBarWidth , getHeight() - 2  ) , textPaintX);
            curLineXPosition+=mBarWidth;
        }

        canvas.drawLine(getAxisXleftWidth(), getHeight() - axisYbottomHeight,
                getWidth() - getAxisXrightWidth(), getHeight() - axisYbottomHeight, linePaint);
    }


    /**
     * Only the area between the top margin and the bottom label band is used to map values.
     */
    private float getBarHeight() {
        return getHeight() - getAxisYbottomHeight() - axisYtopHeight;
    }

    //根据值转换成坐标
    private float getBarAxisYPositiontByValue(float value) {
        // Both branches use the same linear mapping, because maxValue + |value| equals maxValue -
        // value when value is negative. With height 200, top 5 and range ±3, value 3 maps to y 5,
        // value 0 to y 105, and value -3 to y 205. Because the range is symmetric, zero always
        // lands midway.
        float curlineYPosition = 0;
        if (value < 0) {
            //下半部分
            curlineYPosition =  getBarHeight() * (maxValue + Math.abs(value)) / (maxValue + Math.abs(minValue)) + axisYtopHeight;
        }
        else {
            //上半部分
            curlineYPosition =  getBarHeight() * ((maxValue - value) / (maxValue + Math.abs(minValue))) + axisYtopHeight;
        }
        return curlineYPosition;
    }

    /**
     * The light slot color is the background above zero, and the nav color is the background below
     * zero and the baseline.
     */
    public int getPosRectColor(){
        return  isNight ? Color.parseColor("#333333") : Color.parseColor("#F8F8F8");
    }
    public int getNavRectColor(){
        return isNight ? Color.parseColor("#2E2E2E") : Color.parseColor("#F0F0F0");
    }

    /**
     * drawRateBar paints bars with value zero or above in the rise color and negative bars in the
     * fall color.
     */
    public int getRiseRectColor(){
        return isNight ? Color.parseColor("#D95757") : Color.parseColor("#E72E2D");
    }
    public int getFallRectColor(){
        return isNight ? Color.parseColor("#999999") :Color.parseColor("#999999");
    }

    /**
     * 画月柱子背景.无收益
     */
    private void drawMonthBars(Canvas canvas){
        //矩形填充
        Paint rectPosPaint = getPaint();
        rectPosPaint.setStyle(Paint.Style.FILL);
        rectPosPaint.setColor(getPosRectColor());

        Paint rectNavPaint = getPaint();
        rectNavPaint.setStyle(Paint.Style.FILL);
        rectNavPaint.setColor(getNavRectColor());

        float startX = axisXleftWidth;

        float rectTop = axisYtopHeight;
        float rectLeft ;
        float rectRight;
        // Both zero points have the same y. The upper background runs from the top margin down to
        // zero, and the lower one runs from zero to the baseline.
        float rectZeroTop =  getBarAxisYPositiontByValue(0) ;
        //零座标以上是正数背景，负数背景在下方
        float rectZeroBottom =  getBarAxisYPositiontByValue(0) ;
        float rectBottom = getHeight() - axisYbottomHeight ;

        for (int i=0;i<months.length;i++){
            // Each side is inset by half of spaceWidthRate times the slot width. A 25 px slot
            // loses 3.75 px per side, leaving a bar 17.5 px wide.
            rectLeft = startX + mBarWidth * ( spaceWidthRate ) / 2;
            rectRight = startX  + mBarWidth - mBarWidth * ( spaceWidthRate ) / 2;
            //柱子高度
            canvas.drawRect(rectLeft , rectTop , rectRight  , rectZeroTop  , rectPosPaint);
            canvas.drawRect(rectLeft , rectZeroBottom  , rectRight  , rectBottom  , rectNavPaint);

            startX += mBarWidth;
        }
    }


    /**
     * These labels also build the "yyyy-MM" keys in drawCrossLine, so they must stay two-digit and
     * in month order.
     */
    String[] months = new String []{"01","02","03","04","05","06","07","08","09","10","11","12"};
    private List<KCandleObj> barInfos;
    /**
     * Keyed by the exact getTime string. If two records share a time, the later one in the list
     * wins.
     */
    private Map<String , KCandleObj> barMaps;

    /**
     * Selects the dark palette in every color getter.
     */
    public boolean isNight = false;


    /**
     * Parses record times. DateFormat.parse reads from the start of the string, so a longer time
     * that begins with year-month still parses here.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
    private SimpleDateFormat yearSdf = new SimpleDateFormat("yyyy");
    /**
     * The only year whose bars are drawn. If it is empty, getAxisStartXByTime fills it with the
     * current year on its first lookup.
     */
    public String yearStr ;

    public void drawRateBar(Canvas canvas) {

        //矩形填充
        Paint rectPosPaint = getPaint();
        rectPosPaint.setStyle(Paint.Style.FILL);
        rectPosPaint.setColor( getRiseRectColor());

        Paint rectNavPaint = getPaint();
        rectNavPaint.setStyle(Paint.Style.FILL);
        rectNavPaint.setColor( getFallRectColor());

        // The paints are set up first, but a null or empty list returns before anything is drawn.
        if ( barInfos == null   || barInfos.isEmpty())
            return;

        int count = barInfos.size();

        for (int index = 0 ; index < count ; index++ ){
            KCandleObj kCandleObj = barInfos.get(index);
            String currentTime = kCandleObj.getTime();

            float rectLeft = getAxisStartXByTime(currentTime);

            // -1 marks a record from another year or with a time that can't be parsed, so it gets
            // no bar.
            if (rectLeft < 0){
                continue;
            }

            float rectRight ;

            //零座标以上是正数，负数在下方
            float rectZeroY = getBarAxisYPositiontByValue(0);
            float rectValueY = getBarAxisYPositiontByValue( kCandleObj.getNormValue() );

            // The y with the smaller value is passed as the top in each branch, so negative bars
            // hang down from zero and positive bars rise up to it. A value of zero gives a
            // rectangle with no height.
            if (kCandleObj.getNormValue() < 0){

                rectRight = rectLeft  + mBarWidth - mBarWidth * ( spaceWidthRate ) / 2;
                rectLeft += mBarWidth * ( spaceWidthRate ) / 2;
                //柱子高度
                canvas.drawRect(rectLeft , rectZeroY , rectRight  , rectValueY  , rectNavPaint);
            }
            else {

                rectRight = rectLeft  + mBarWidth - mBarWidth * ( spaceWidthRate ) / 2;
                rectLeft += mBarWidth * ( spaceWidthRate ) / 2;
                //柱子高度
                canvas.drawRect(rectLeft , rectValueY , rectRight  , rectZeroY  , rectPosPaint);
            }

        }
    }


    /**
     * Returns the left edge of the record's month slot, or -1. getMonth is zero-based, so month
     * "05" gives index 4 and x = left margin + 4 * 25 with a 25 px slot.
     */
    public float getAxisStartXByTime(String currentTime) {

        float startX = -1;
        try {

            if (TextUtils.isEmpty(yearStr)){
                yearStr = yearSdf.format(new Date()) ;
            }

            Date timeDate = sdf.parse(currentTime);

            if (TextUtils.isEmpty(yearStr) ){
                yearStr = yearSdf.format(new Date());
                int index = timeDate.getMonth();
                return startX = index * mBarWidth  + getAxisXleftWidth() ;
            }
            else {
                String tmpYearStr = yearStr;

                String yearDate = yearSdf.format(timeDate);


                // A record from a year other than yearStr gets -1.
                if (!tmpYearStr.equals(yearDate)){
                    return startX ;
                }else {

                    int index = timeDate.getMonth();
                    startX = index * mBarWidth  + getAxisXleftWidth() ;
                }
            }


        } catch (Exception e) {
            // Any failure, such as a parse error, leaves startX at -1.
            e.printStackTrace();
        }

        return startX;
    }

    public void setBarInfos(List<KCandleObj> barInfos) {
        this.barInfos = barInfos;

        // The map is rebuilt on every call, so a null or empty list leaves it empty and the
        // crosshair finds nothing. postInvalidate lets this be called off the UI thread.
        barMaps = new HashMap<>();

        if (barInfos != null && !barInfos.isEmpty()){
            for (KCandleObj obj :  barInfos){
                barMaps.put(obj.getTime() , obj);
            }
        }

        postInvalidate();
    }




    //    **************** 下面是 十字  *******************************


    private KCrossLineView crossLineView;
    /**
     * The last x coordinate of the touch. drawCrossLine and isToucInLeftChart both read it.
     */
    private float touchX ;
    private OnKCrossLineMoveListener onKCrossLineMoveListener;
    /**
     * While the crosshair is shown, the parent is asked not to intercept touches, so it doesn't
     * take over the drag.
     */
    public ViewGroup mParentView;

    public OnKCrossLineMoveListener getOnKCrossLineMoveListener() {
        return onKCrossLineMoveListener;
    }

    public void setOnKCrossLineMoveListener(OnKCrossLineMoveListener onKCrossLineMoveListener) {
        this.onKCrossLineMoveListener = onKCrossLineMoveListener;
    }

    /**
     * Set by onLongPress and cleared on ACTION_UP. Only while it is set do ACTION_MOVE events move
     * the crosshair.
     */
    boolean isLongPress = false;
    GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener(){


        @Override
        public boolean onDoubleTap(MotionEvent e) {

            KLogUtil.v(TAG, "onDoubleTap");

            if(onKChartClickListener!=null){
                onKChartClickListener.onDoubleClick();
            }

            return super.onDoubleTap(e);
        }


        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {

            KLogUtil.v(TAG, "onSingleTapConfirmed");

            if(onKChartClickListener!=null){
                onKChartClickListener.onSingleClick();
            }


            // A confirmed single tap hides a visible crosshair and releases the parent's touch
            // interception.
            if (showCross) {

                showCross = false;
                if (mParentView != null)
                    mParentView.requestDisallowInterceptTouchEvent(false);

                if (onKCrossLineMoveListener != null) {
                    onKCrossLineMoveListener.onCrossLineHide();
                }
            }

            if (crossLineView != null)
                crossLineView.postInvalidate();

            return super.onSingleTapConfirmed(e);
        }


        @Override
        public boolean onSingleTapUp(MotionEvent e) {

            return super.onSingleTapUp(e);
        }


        @Override
        public void onLongPress(MotionEvent e) {

            KLogUtil.v(TAG, "onLongPress");

            if(onKChartClickListener!=null){
                onKChartClickListener.onLongPress();
            }


            isLongPress = true;
            // A long press toggles the crosshair: a second long press hides it.
            if (showCross) {
                showCross = false;
                if (mParentView != null)
                    mParentView.requestDisallowInterceptTouchEvent(false);

                if (onKCrossLineMoveListener != null) {
                    onKCrossLineMoveListener.onCrossLineHide();
                }
            }
            else {

                showCross = true;

                if (mParentView != null)
                    mParentView.requestDisallowInterceptTouchEvent(true);

                touchX = e.getX() ;

                // A press within 2 px of either edge has already set showCross, but it returns
                // before the crosshair view is repainted.
                if (touchX < 2 || touchX > (getWidth()- 2)){
                    return;
                }


            }


            if (crossLineView != null)
                crossLineView.postInvalidate();
            super.onLongPress(e);


        }


        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            KLogUtil.v(TAG, "onFling");
            return super.onFling(e1, e2, velocityX, velocityY);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

            KLogUtil.v(TAG, "onScroll");

            // Scrolling moves the crosshair only once a long press has shown it.
            if (!showCross)
                return false;

            touchX = e2.getX() ;

            if (touchX < 2 || touchX > (getWidth()- 2)){
                return false;
            }

            if (crossLineView != null)
                crossLineView.postInvalidate();
            return super.onScroll(e1, e2, distanceX, distanceY);
        }


        @Override
        public boolean onDown(MotionEvent e) {

            KLogUtil.v(TAG, "onDown");
            return super.onDown(e);
        }
    };

    GestureDetector gestureDetector =  new GestureDetector(getContext(), gestureListener);

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // When touch is disabled, the event is consumed and the listener is notified, so no
        // gesture reaches the detector.
        if(!touchEnable){
            if(onKLineTouchDisableListener!=null) onKLineTouchDisableListener.event();
            return true;
        }


        // The detector sees every event before the switch, so taps and long presses are recognized
        // even though the switch handles only down, move and up.
        gestureDetector.onTouchEvent(event);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                break;

            case MotionEvent.ACTION_MOVE:

                //长按才能启动十字星
                if (isLongPress) {
                    touchX = event.getX() ;

                    if (touchX < 2 || touchX > (getWidth()- 2)){
                        return false;
                    }

                    showCross = true;
                    if (mParentView != null)
                        mParentView.requestDisallowInterceptTouchEvent(true);


                    if (crossLineView != null)
                        crossLineView.postInvalidate();
                }
                break;
            case MotionEvent.ACTION_UP:

                isLongPress = false;

                // Lifting the finger hides the crosshair after 200 ms, whatever the gesture was,
                // and notifies the listener.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showCross = false;
                        if (crossLineView != null)
                            crossLineView.postInvalidate();

                        if (onKCrossLineMoveListener != null) {
                            onKCrossLineMoveListener.onCrossLineHide();
                        }
                    }
                }, 200);


                break;
        }
        // Every event is consumed while touch is enabled, except moves near the edges after a long
        // press.
        return true;
    }


    public void setCrossLineView(KCrossLineView crossLineView) {
        this.crossLineView = crossLineView;

        // The view must be non-null. This view becomes its drawer, so the crosshair is painted
        // through drawCrossLine.
        crossLineView.setiDrawCrossLine(this);
    }

    @Override
    public void drawCrossLine(Canvas canvas) {

        // Nothing is drawn unless a gesture turned showCross on and isCrossEnable allows it.
        if (!showCross || !isCrossEnable)
            return;

        if ( barInfos == null || barInfos.isEmpty()){
            return;
        }

        // touchX comes from getX, and the slot index is that offset floored by the slot width.
        // Anything outside 0..11 draws nothing.
        float leftRight = ( touchX - axisXleftWidth );

        //获取触点的索引
        int index = KNumberUtil.roundFloor( ( leftRight ) / mBarWidth ) ;
        if (index < 0 || index >= months.length){
            return;
        }

        String orginDateStr =  yearStr == null ? yearSdf.format(new Date()) : yearStr ;

        // With yearStr unset, the key uses the current year. With a left margin of 30, a 25 px
        // slot and touchX 112, the index is floor(82 / 25) = 3, so the key ends in "-04".
        orginDateStr += "-" + months[index];

        // The key must equal getTime exactly, so a record whose time carries more than "yyyy-MM"
        // gets a bar but no crosshair.
        KCandleObj kCandleObj =barMaps.get(orginDateStr);

        if (kCandleObj == null){
            return;
        }

        //获取index对应的startX
        float startX = axisXleftWidth + index * mBarWidth + mBarWidth /2;
        KLogUtil.v(TAG, "drawCrossLine touchX=" + touchX);

        if (index <= 0 ){
            index = 0;
        }

        KLogUtil.v(TAG, "index=" + ( index > (barInfos.size() - 1)  ? barInfos.size() - 1 :  index));

        if(onKCrossLineMoveListener!=null){
            onKCrossLineMoveListener.onCrossLineMove( kCandleObj );
        }

        Paint crossPaint = getPaint();
        crossPaint.clearShadowLayer();
        // The shared paint is reset so that fill settings from the bar drawing don't carry over
        // into the white 3 px line.
        crossPaint.reset();
        crossPaint.setStrokeWidth(3);
        crossPaint.setColor(Color.WHITE);
        crossPaint.setStyle(Paint.Style.FILL);

        //竖线
        canvas.drawLine(startX, axisYtopHeight, startX, getHeight() - axisYbottomHeight, crossPaint);
    }


    /**
     * 判断是否是左边标签
     * @return
     */
    public boolean isToucInLeftChart(){

        // Returns true when touchX is at or left of the plot center. With width 360 and margins of
        // 30, the center is 180, and touchX 180 counts as left.
        float axisXcenter = ( ( getWidth() - axisXleftWidth - axisXrightWidth ) / 2  + axisXleftWidth) ;

        return touchX > axisXcenter ? false : true;
    }
}
