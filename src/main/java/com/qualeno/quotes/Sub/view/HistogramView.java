/*
 * Draws a money-flow bar chart around a horizontal middle line. Depending on AHV_isRecentFiveDay,
 * it shows either one day's four net flows by order size or the main-fund net flow for each day.
 * setData turns an AMoneyFlowEntity into pixel heights and rounded labels and stores them in list
 * fields that onDraw reads. Positive heights rise above the line in colorRed, and zero or negative
 * ones hang below it in colorGreen. A one-second ValueAnimator moves animatorValue from 0 to 1 and
 * scales both heights and labels, so bars stay flat at 0 until animatorStart runs.
 */
package com.qualeno.quotes.Sub.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.qualeno.helper.utils.PrefsUtils;
import com.qualeno.helper.utils.ThemeUtils;
import com.qualeno.quotes.R;
import com.qualeno.quotes.Sub.model.AMoneyFlowEntity;
import com.qualeno.quotes.Sub.util.DisplayUtils2;
import com.qualeno.quotes.Sub.util.TimeFormatUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HistogramView extends View{

    private float mHistogramWidth = dp2px(50);
    /**
     * These colors are resolved when the field is initialized; init later replaces colorRed and
     * colorGreen with the market colors, and only colorText keeps this value.
     */
    private int colorRed = getResources().getColor(R.color.colorMoneyFlowRed);
    private int colorGreen  = getResources().getColor(R.color.colorMoneyFlowGreen);
    private int colorText  = getResources().getColor(R.color.colorMoneyFlowDrawText);

    private Paint mPaint;
    private Paint mTextPaint;

    private boolean mIsFiveDay ;
    /**
     * Number of bars in one-day mode, from AHV_histogramNum with a default of 4; initData also
     * uses it to size the placeholder lists.
     */
    private int mHistogramNum;


    private List<Float> mTodayValuesHeight;
    private List<Float> mTodayValues;
    private List<String> mDateLists;
    private List<Float> mFiveDayMainValues;
    private List<Float> mFiveDayMainRealInHeights;
    private List<String> mChartMark;
    private ValueAnimator animator;
    /**
     * Animation progress from 0 to 1, multiplied into every bar height and every value label in
     * onDraw.
     */
    private float animatorValue;
    private int type;
    /**
     * Number of days in the last setData call; the five-day layout uses it in place of
     * mHistogramNum.
     */
    private int mSize;


    public HistogramView(Context context) {
        this(context,null);
    }

    public HistogramView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public HistogramView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AHistogramView);
        mIsFiveDay = typedArray.getBoolean(R.styleable.AHistogramView_AHV_isRecentFiveDay,false);
        mHistogramNum = typedArray.getInteger(R.styleable.AHistogramView_AHV_histogramNum, 4);
        // When the isGreenColor preference is set, the two resources swap, so rising values use
        // the green resource and falling ones use the red resource.
        int redRes = !PrefsUtils.getBoolean("config", "isGreenColor", false) ? R.color.market_block_red : R.color.market_block_green;
        int greenRes = !PrefsUtils.getBoolean("config", "isGreenColor", false) ? R.color.market_block_green : R.color.market_block_red;
        colorRed = ContextCompat.getColor(getContext(), redRes);
        colorGreen = ContextCompat.getColor(getContext(), greenRes);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(colorRed);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(sp2px(12));

        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(colorText);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(sp2px(12));

        // Each animation frame stores the new fraction and calls invalidate, so onDraw redraws
        // with bars and labels scaled by it.
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1000);
        animator.setRepeatCount(0);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                animatorValue = (float) animation.getAnimatedValue();
                invalidate();
            }
        });

        // Has to run after mHistogramNum is read above, because that count sizes the placeholder
        // lists.
        initData();
    }

    /**
     * Fills each list with mHistogramNum zeros or "-/-" dates, so onDraw can index them before any
     * data arrives. The four mChartMark labels follow the same order in which setData adds the
     * super-large, large, medium and small flows.
     */
    private void initData() {
        mChartMark = new ArrayList<>();
        mChartMark.add("净超大");
        mChartMark.add("净大单");
        mChartMark.add("净中单");
        mChartMark.add("净小单");
        mTodayValuesHeight = new ArrayList<>();
        mTodayValues = new ArrayList<>();
        mDateLists = new ArrayList<>();
        mFiveDayMainValues = new ArrayList<>();
        mFiveDayMainRealInHeights = new ArrayList<>();
        for (int i = 0; i < mHistogramNum; i++) {
            mTodayValuesHeight.add(0f);
            mTodayValues.add(0f);
            mDateLists.add("-/-");
            mFiveDayMainValues.add(0f);
            mFiveDayMainRealInHeights.add(0f);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float mHistogramWidth = dp2px(65);
        float mHistogramTextMargin = dp2px(8);
        float mHistogramTextMarker = dp2px(14);
        float mHistogramLeftMargin = dp2px(10);

        if (!ThemeUtils.isNightMode()) {
            mPaint.setColor(Color.parseColor("#cccccc"));
        } else {
            mPaint.setColor(Color.parseColor("#2d2d2d"));
        }
        mPaint.setStrokeWidth(dp2px(1));
        // The baseline is at half the measured height, and every bar starts from it.
        canvas.drawLine(mHistogramLeftMargin, getMeasuredHeight() / 2, getMeasuredWidth() - mHistogramLeftMargin, getMeasuredHeight() / 2, mPaint);
        if (mIsFiveDay) {
            // Spreads the bars across the width minus the two side margins. Example with
            // dp2px(10)=20, dp2px(65)=130, width 1000 and 5 days: spacing = (1000-40-650)/6 =
            // 51.67, start = (1000-650-4*51.67)/2+20 = 91.67, so bar 0 starts at 91.67. Its right
            // edge, (i+1)*(spacing+width), comes only from spacing and width and does not include
            // the start offset, giving 181.67.
            float mHistogramCurrentSpacing = (getMeasuredWidth() - mHistogramLeftMargin * 2 - mSize * mHistogramWidth)/(mSize + 1);
            float mHistogramCurrentLeftMargin = (getMeasuredWidth() - mSize * mHistogramWidth - (mSize - 1)*mHistogramCurrentSpacing) / 2 + mHistogramLeftMargin;
            for (int i = 0; i < mSize; i++) {
                float left = mHistogramCurrentLeftMargin + i * mHistogramCurrentSpacing + i * mHistogramWidth;
                float right = (i + 1) * mHistogramCurrentSpacing + (i + 1) * mHistogramWidth;
                float bottom = getMeasuredHeight() / 2;

                // A height of exactly 0 goes to the else branch: a zero-height green bar with its
                // label below the line.
                if (mFiveDayMainRealInHeights.get(i) > 0) {
                    mPaint.setColor(colorRed);
                    float top = getMeasuredHeight() / 2 - mFiveDayMainRealInHeights.get(i) * animatorValue;
                    // The label sits 8dp above the bar top and shows the animated value rounded to
                    // one decimal.
                    canvas.drawText(transformValue(mFiveDayMainValues.get(i) * animatorValue, 1) + "", left + (right - left) / 2, top - mHistogramTextMargin, mPaint);
                    canvas.drawRect(new RectF(left, top, right, bottom), mPaint);
                }else {
                    mPaint.setColor(colorGreen);
                    float barBottom = getMeasuredHeight() / 2 + Math.abs(mFiveDayMainRealInHeights.get(i)) * animatorValue;
                    float barTop = getMeasuredHeight() / 2;
                    canvas.drawRect(new RectF(left, barTop, right, barBottom), mPaint);
                    // For a downward bar the label goes below the bar end, 16dp past it in total.
                    canvas.drawText(transformValue(mFiveDayMainValues.get(i) * animatorValue, 1) + "", left + (right - left) / 2, barBottom + mHistogramTextMargin + dp2px(8), mPaint);
                    mPaint.setColor(colorRed);
                }

                // The date is drawn 20dp in from the bar's left edge rather than at its center,
                // 20dp above the view's bottom, with mTextPaint.
                canvas.drawText(mDateLists.get(i), mHistogramCurrentLeftMargin + i * mHistogramCurrentSpacing + i * mHistogramWidth + dp2px(20), getMeasuredHeight() - dp2px(20), mTextPaint);

            }
        }else {
            float mHistogramCurrentSpacing = (getMeasuredWidth() - mHistogramLeftMargin * 2 - mHistogramNum * mHistogramWidth)/(mHistogramNum + 1);
            float mHistogramCurrentLeftMargin = (getMeasuredWidth() - mHistogramNum * mHistogramWidth - (mHistogramNum - 1)*mHistogramCurrentSpacing) / 2 + mHistogramLeftMargin;

            for (int i = 0; i < mHistogramNum; i++) {
                float left = mHistogramCurrentLeftMargin + i * mHistogramCurrentSpacing + i * mHistogramWidth;
                float right = (i + 1) * mHistogramCurrentSpacing + (i + 1) * mHistogramWidth;
                float bottom = getMeasuredHeight() / 2;

                // Skips every bar when a list is shorter than mHistogramNum. mChartMark always
                // holds 4 labels, so an AHV_histogramNum of 5 draws no bars at all.
                if (mTodayValuesHeight.size() < mHistogramNum || mChartMark.size() < mHistogramNum) {
                    continue;
                }
                if (mTodayValuesHeight.get(i) > 0) {
                    mPaint.setColor(colorRed);
                    float top = getMeasuredHeight() / 2 - mTodayValuesHeight.get(i) * animatorValue;
                    // For an upward bar, the mark text and the value are both placed below the
                    // line, on the side opposite the bar.
                    canvas.drawText(mChartMark.get(i), left + (right - left) / 2, getMeasuredHeight() / 2 + mHistogramTextMargin + mHistogramTextMarker + dp2px(8), mTextPaint);
                    // The stored value is already rounded to a whole number; rounding again keeps
                    // the animated fraction from showing decimals.
                    canvas.drawText(Math.round(mTodayValues.get(i) * animatorValue) + "", left + (right - left) / 2, getMeasuredHeight() / 2 + mHistogramTextMargin + dp2px(8), mPaint);
                    canvas.drawRect(new RectF(left, top, right, bottom), mPaint);
                } else {
                    mPaint.setColor(colorGreen);
                    float barBottom = getMeasuredHeight() / 2 + Math.abs(mTodayValuesHeight.get(i)) * animatorValue;
                    float barTop = getMeasuredHeight() / 2;
                    canvas.drawRect(new RectF(left, barTop, right, barBottom), mPaint);
                    // For a downward bar, the mark text and the value move above the line, again
                    // opposite the bar.
                    canvas.drawText(mChartMark.get(i), left + (right - left) / 2, getMeasuredHeight() / 2 - mHistogramTextMargin - mHistogramTextMarker, mTextPaint);
                    canvas.drawText(Math.round(mTodayValues.get(i) * animatorValue) + "", left + (right - left) / 2, getMeasuredHeight() / 2 - mHistogramTextMargin, mPaint);
                    mPaint.setColor(colorRed);
                }

            }
        }
    }

    private float dp2px(float value) {
        return  DisplayUtils2.dp2px(getContext(),value);
    }
    private float sp2px(float value) {
        return DisplayUtils2.sp2px(getContext(),value);
    }
    private float px2dp(float value) {
        return DisplayUtils2.px2dp(getContext(), value);
    }

    /**
     * Needs a non-empty list: get(0) and Collections.max fail on an empty one. Entry 0 feeds the
     * one-day bars. The scales come from getMeasuredHeight, so the view should already be measured
     * when this is called.
     */
    public void setData(AMoneyFlowEntity data) {
        mSize = data.getData().size();
        AMoneyFlowEntity.AMoneyFlowInfo today = data.getData().get(0);
        today.getDate();
        today.getMain_in();
        today.getMain_out();
        today.getRetail_in();
        today.getRetail_out();
        today.getNet_inflow();
        double super_big_in = today.getSuper_big_in();
        double super_big_out = today.getSuper_big_out();
        double big_in = today.getBig_in();
        double big_out = today.getBig_out();
        double medium_in = today.getMedium_in();
        double medium_out = today.getMedium_out();
        double small_in = today.getSmall_in();
        double small_out = today.getSmall_out();
        today.getTimestamp();

        double superBigInflow = super_big_in - super_big_out;
        double bigInFlow = big_in - big_out;
        double mediumInFlow = medium_in - medium_out;
        double smallInFlow = small_in - small_out;

        List<Double> absFlows = new ArrayList<>();
        absFlows.add(Math.abs(superBigInflow));
        absFlows.add(Math.abs(bigInFlow));
        absFlows.add(Math.abs(mediumInFlow));
        absFlows.add(Math.abs(smallInFlow));
        Double maxValue = Collections.max(absFlows);
        // Maps the largest absolute flow to half the height minus 5dp, then divides by 1.2 for
        // headroom. Example: height 400, dp2px(5)=10, largest flow 1000 gives 190/1000 = 0.19 px
        // per unit, scale 0.1583, so the tallest bar is 158.3px. If all four flows are 0, the
        // division yields infinity and every height becomes NaN.
        float fullScale = (float) ((getMeasuredHeight() / 2 - dp2px(5)) / maxValue);
        float scale = fullScale / 1.2f;

        mTodayValuesHeight.clear();
        mTodayValuesHeight.add((float) (scale * superBigInflow));
        mTodayValuesHeight.add((float) (scale * bigInFlow));
        mTodayValuesHeight.add((float) (scale * mediumInFlow));
        mTodayValuesHeight.add((float) (scale * smallInFlow));

        mTodayValues.clear();
        // Value labels are rounded to whole units with HALF_UP.
        mTodayValues.add((float)transformValue(superBigInflow,0));
        mTodayValues.add((float)transformValue(bigInFlow,0));
        mTodayValues.add((float)transformValue(mediumInFlow,0));
        mTodayValues.add((float)transformValue(smallInFlow,0));

        List<Double> dayFive = new ArrayList<>();
        mDateLists.clear();
        mFiveDayMainValues.clear();
        mFiveDayMainRealInHeights.clear();
        for (AMoneyFlowEntity.AMoneyFlowInfo flowInfo : data.getData()) {
            // The largest absolute main net flow across all days sets the five-day scale, which
            // leaves 40dp rather than 5dp for labels above and below.
            double v = Math.abs(flowInfo.getMain_in() - flowInfo.getMain_out());
            dayFive.add(v);
        }
        Double maxValueDayFive = Collections.max(dayFive);
        float fullScaleDayFive = (float) ((getMeasuredHeight() / 2 - dp2px(40)) / maxValueDayFive);
        float scaleDayFive = fullScaleDayFive / 1.2f;
        for (AMoneyFlowEntity.AMoneyFlowInfo flowInfo : data.getData()) {
            mDateLists.add(TimeFormatUtils.formatDate(flowInfo.getTimestamp()));
            mFiveDayMainValues.add((float) (flowInfo.getMain_in() - flowInfo.getMain_out()));
            // Heights keep the sign of main_in minus main_out, which picks the up or down branch
            // in onDraw.
            mFiveDayMainRealInHeights.add((float) (scaleDayFive * (flowInfo.getMain_in() - flowInfo.getMain_out())));
            dayFive.add(flowInfo.getMain_in() - flowInfo.getMain_out());
        }
        // The three lists are reversed together, so dates, values and heights stay aligned; data
        // entry 0, used as today above, ends up drawn rightmost.
        Collections.reverse(mDateLists);
        Collections.reverse(mFiveDayMainValues);
        Collections.reverse(mFiveDayMainRealInHeights);
        invalidate();
    }

    /**
     * new BigDecimal(double) uses the exact binary value before rounding. Example at scale 1: 0.25
     * is exact and rounds to 0.3, while 0.15 is stored slightly below 0.15 and rounds to 0.1.
     */
    private double transformValue(double value, int scale) {
        return   new BigDecimal(value).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Starts only when idle, because start() on a running animator would restart it from 0 and
     * make the bars collapse partway through.
     */
    public void animatorStart() {
        if (!animator.isRunning()) {
            animator.start();
        }
    }
}
