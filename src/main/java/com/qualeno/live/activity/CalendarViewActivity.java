/*
 * Shows a month calendar as three seven-column grids (previous, current and next month) inside a
 * ViewFlipper. The user picks a day by tapping, changes month with the arrows or a horizontal
 * fling, jumps to today, or follows a date posted on the EventBus. calStartDate,
 * mMonthViewCurrentMonth and mMonthViewCurrentYear track the shown month. Each flip moves them one
 * month, and when its slide animation ends, CreateGirdView rebuilds all three grids from them.
 * calSelected holds the chosen day and is pushed into all three adapters whenever it changes, and
 * results leave through the static listener interfaces.
 */
package com.qualeno.live.activity;

import com.qualeno.live.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import cn.brirevio.reflect.CalendarReminder;
import cn.brirevio.artist.event.calendar.FinanceTimeEvent;

import com.qualeno.live.adapter.calendar.CalendarGridViewNewAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CalendarViewActivity extends Activity implements View.OnTouchListener {

    /**
     * Called after OnDateChangeListener when the OK text is tapped, and it carries no date.
     */
    public interface OnUpdataOkTextListener {
        public void onOkTextClick();
    }

    /**
     * onSelectedDayChange receives the year, Calendar's zero-based month and the day of month;
     * onUpdateOKText gets the OK TextView with isClick true after an EventBus date and false after
     * a grid tap.
     */
    public interface OnDateChangeListener {
        public void onSelectedDayChange(int year, int month, int day);

        public void onUpdateOKText(TextView cancel, boolean isClick);

    }

    /**
     * Receives today's year, zero-based month and day once the today button has moved the
     * calendar.
     */
    public interface OnReturnTodayListener {
        public void onReturnToday(int year, int month, int day);
    }

    /**
     * Static and set through static setters, so one listener serves every instance and stays set
     * after onDestroy.
     */
    private static OnDateChangeListener mOnDateChangeListener;

    private static OnUpdataOkTextListener mOnUpdataOkTextListener;

    private static OnReturnTodayListener mOnReturnTodayListener;

    GestureDetector mGesture = null;
    /**
     * Fling limits checked in GestureListener.onFling, in pixels and pixels per second: at least
     * 80 sideways, at most 250 of vertical drift, and a speed above 200.
     */
    public static final int SWIPE_MIN_DISTANCE = 80;
    public static final int SWIPE_MAX_OFF_PATH = 250;
    public static final int SWIPE_THRESHOLD_VELOCITY = 200;

    private Context mContext = this;

    private Handler myHandler;

    private TextView mDayMessage;
    private TextView mTvCalenderOk;
    private ImageView ivReturnToday;
    private ImageView mPreMonthImg;
    private ImageView mNextMonthImg;
    private RelativeLayout mCalendarMainLayout;
    private LinearLayout mWeekBarLayout;

    /**
     * First day of the shown month after each navigation step; CreateGirdView derives all three
     * grids from it.
     */
    private Calendar calStartDate = Calendar.getInstance();
    /**
     * Selected day; the same object is handed to all three adapters, and the OK and today actions
     * read it.
     */
    private Calendar calSelected = Calendar.getInstance();

    // 当前显示的月份(0-11)和年份
    private int mMonthViewCurrentMonth = 0;
    private int mMonthViewCurrentYear = 0;
    private int iFirstDayOfWeek = Calendar.MONDAY;// MONDAY星期一开始；SUNDAY星期日开始

    private ViewFlipper viewFlipper;

    private CalendarGridViewNewAdapter firstGridAdapter;
    private GridView firstGridView;

    private CalendarGridViewNewAdapter currentGridAdapter;
    private GridView currentGridView;

    private CalendarGridViewNewAdapter lastGridAdapter;
    private GridView lastGridView;

    private int mMoveCount = 0;

    /**
     * Id given to the ViewFlipper and to each of the three grids.
     */
    public static final int CAL_LAYOUT_ID = 55;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        myHandler = new Handler();
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.calendar_main);

        // Order matters: initView must find mDayMessage before updateStartDateForMonth writes to
        // it. updateStartDateForMonth also records the month and year that getCalendarStartDate
        // falls back to inside generateContetView.
        initView();
        updateStartDateForMonth();
        generateContetView(mCalendarMainLayout);

        slideLeftIn = AnimationUtils.loadAnimation(this, R.anim.slide_left_in);
        slideLeftOut = AnimationUtils.loadAnimation(this, R.anim.slide_left_out);
        slideRightIn = AnimationUtils.loadAnimation(this, R.anim.slide_right_in);
        slideRightOut = AnimationUtils.loadAnimation(this, R.anim.slide_right_out);

        // All four animations share one listener, so the end of either the in or the out animation
        // of a flip rebuilds the grids.
        slideLeftIn.setAnimationListener(animationListener);
        slideLeftOut.setAnimationListener(animationListener);
        slideRightIn.setAnimationListener(animationListener);
        slideRightOut.setAnimationListener(animationListener);

        mGesture = new GestureDetector(this, new GestureListener());
        // Paired with the unregister in onDestroy; onEvent only receives FinanceTimeEvent posts
        // while registered.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    private void initView() {
        mDayMessage = (TextView) findViewById(R.id.day_message);
        mCalendarMainLayout = (RelativeLayout) findViewById(R.id.calendar_main);
        mPreMonthImg = (ImageView) findViewById(R.id.left_img);
        mNextMonthImg = (ImageView) findViewById(R.id.right_img);
        mWeekBarLayout = (LinearLayout) findViewById(R.id.ll_calender_week_bar);
        mTvCalenderOk = (TextView) findViewById(R.id.tv_calender_ok);
        ivReturnToday = (ImageView) findViewById(R.id.iv_today);
        // Pads the week bar by half the pixels left over when the screen width is split into seven
        // whole columns.
        int paddingLeft = getPaddingLeft();
        mWeekBarLayout.setPadding(paddingLeft, 0, 0, 0);
        mPreMonthImg.setOnClickListener(onPreMonthClickListener);
        mNextMonthImg.setOnClickListener(onNextMonthClickListener);
        mTvCalenderOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnDateChangeListener != null) {
                    // The month passed here is Calendar's zero-based value, not the displayed one.
                    mOnDateChangeListener.onSelectedDayChange(calSelected.get(Calendar.YEAR),
                            calSelected.get(Calendar.MONTH), calSelected.get(Calendar.DATE));
                }
                if (mOnUpdataOkTextListener != null) {
                    mOnUpdataOkTextListener.onOkTextClick();
                }

            }
        });
        ivReturnToday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An exception anywhere below ends the handler quietly, keeping whatever steps
                // already ran.
                try {
                    Calendar init = Calendar.getInstance();
                    int year = init.get(Calendar.YEAR);
                    int month = init.get(Calendar.MONTH) + 1;
                    int startYear = calStartDate.get(Calendar.YEAR);
                    // Both months are made one-based because resetShowUI compares months in 1 to
                    // 12.
                    int startMonth = calStartDate.get(Calendar.MONTH) + 1;
                    resetShowUI(startYear, startMonth, year, month);
                    calSelected.setTime(new Date());
                    String strDayMessage = calSelected.get(Calendar.YEAR) + "年"
                            + CalendarReminder.formatMonth(calSelected.get(Calendar.MONTH) + 1) + "月";
                    mDayMessage.setText(strDayMessage);
                    // All three grids are refreshed so the selection mark moves even when no flip
                    // happened.
                    currentGridAdapter.setSelectedDate(calSelected);
                    currentGridAdapter.notifyDataSetChanged();
                    firstGridAdapter.setSelectedDate(calSelected);
                    firstGridAdapter.notifyDataSetChanged();
                    lastGridAdapter.setSelectedDate(calSelected);
                    lastGridAdapter.notifyDataSetChanged();
                    if (mOnReturnTodayListener != null)
                        mOnReturnTodayListener.onReturnToday(calSelected.get(Calendar.YEAR),
                                calSelected.get(Calendar.MONTH), calSelected.get(Calendar.DATE));
                } catch (Exception e) {
                }
            }
        });
    }

    private int getPaddingLeft() {
        Display display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        // Example with a width of 1080: 1080 / 7 = 154, and 154 * 7 = 1078, so (1080 - 1078) / 2 =
        // 1 pixel.
        return (width - (width / 7) * 7) / 2;
    }

    // 切换上一月、下一月
    private View.OnClickListener onPreMonthClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The animations are set before the flip so it slides. Their end calls CreateGirdView,
            // which depends on setPrevViewItem having already moved calStartDate back one month.
            viewFlipper.setInAnimation(slideRightIn);
            viewFlipper.setOutAnimation(slideRightOut);
            // The flipper wraps around, so from the current grid at child 0 this lands on the
            // previous-month grid added last.
            viewFlipper.showPrevious();
            setPrevViewItem();
        }
    };

    private View.OnClickListener onNextMonthClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            viewFlipper.setInAnimation(slideLeftIn);
            viewFlipper.setOutAnimation(slideLeftOut);
            // From the current grid at child 0 this lands on the next-month grid at child 1.
            viewFlipper.showNext();
            setNextViewItem();
        }
    };

    public static void setOnDateChangeListener(OnDateChangeListener onDateChangeListener) {
        mOnDateChangeListener = onDateChangeListener;
    }

    public static void setmOnUpdataOkTextListener(OnUpdataOkTextListener onUpdataOkTextListener) {
        mOnUpdataOkTextListener = onUpdataOkTextListener;
    }

    public static void setmOnReturnTodayListener(OnReturnTodayListener onReturnTodayListener) {
        mOnReturnTodayListener = onReturnTodayListener;
    }

    /**
     * EventBus delivers on the main thread, so views can be changed directly here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FinanceTimeEvent event) {
        if (event == null || event.dateTabInfo == null) {
            return;
        }
        try {
            int oldYear = mMonthViewCurrentYear;
            // The month shown before the jump, made one-based for resetShowUI.
            int oldMonth = mMonthViewCurrentMonth + 1;
            // calSelected now refers to the event's own Calendar object, so a later setTime on it
            // changes that object too.
            calSelected = event.dateTabInfo;
            String strDayMessage = calSelected.get(Calendar.YEAR) + "年"
                    + CalendarReminder.formatMonth(calSelected.get(Calendar.MONTH) + 1) + "月";
            mDayMessage.setText(strDayMessage);
            // For the same month only the three adapters are refreshed. Otherwise the flips end in
            // CreateGirdView, which hands the new calSelected to fresh adapters.
            resetShowUI(oldYear, oldMonth, calSelected.get(Calendar.YEAR), calSelected.get(Calendar.MONTH) + 1);
            if (mOnDateChangeListener != null) {
                mOnDateChangeListener.onUpdateOKText(mTvCalenderOk, true);
            }
        } catch (Exception e) {
        }
    }

    private void generateContetView(RelativeLayout mainLayout) {
        viewFlipper = new ViewFlipper(this);
        viewFlipper.setId(CAL_LAYOUT_ID);
        // Uses the "time" extra in yyyy-MM-dd when it parses; when it is missing or does not
        // parse, calStartDate goes back to the first day of the month set earlier.
        calStartDate = getCalendarStartDate();

        // Must follow getCalendarStartDate, since the grids are built from calStartDate.
        CreateGirdView();

        RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        mainLayout.addView(viewFlipper, rl);

    }

    private void CreateGirdView() {
        // Three copies let each grid get its own month without moving calStartDate.
        Calendar calFirst = Calendar.getInstance();
        Calendar calCurrent = Calendar.getInstance();
        Calendar calLast = Calendar.getInstance();
        calFirst.setTime(calStartDate.getTime());
        calCurrent.setTime(calStartDate.getTime());
        calLast.setTime(calStartDate.getTime());

        firstGridView = (CalendarGridView) new CalendarGridView(mContext);
        // Month arithmetic clamps the day: from a 31st, minus one month lands on the last day of a
        // shorter month, while from the 1st it stays the 1st.
        calFirst.add(Calendar.MONTH, -1);
        firstGridAdapter = new CalendarGridViewNewAdapter(this, calFirst);
        firstGridAdapter.setSelectedDate(calSelected);
        firstGridView.setAdapter(firstGridAdapter);
        firstGridView.setId(CAL_LAYOUT_ID);

        currentGridView = (CalendarGridView) new CalendarGridView(mContext);
        currentGridAdapter = new CalendarGridViewNewAdapter(this, calCurrent);
        currentGridAdapter.setSelectedDate(calSelected);
        currentGridView.setAdapter(currentGridAdapter);
        currentGridView.setId(CAL_LAYOUT_ID);

        lastGridView = (CalendarGridView) new CalendarGridView(mContext);
        calLast.add(Calendar.MONTH, 1);
        lastGridAdapter = new CalendarGridViewNewAdapter(this, calLast);
        lastGridAdapter.setSelectedDate(calSelected);
        lastGridView.setAdapter(lastGridAdapter);
        lastGridView.setId(CAL_LAYOUT_ID);

        currentGridView.setOnTouchListener(this);
        firstGridView.setOnTouchListener(this);
        lastGridView.setOnTouchListener(this);

        // Removing the children also sends the flipper back to its first child, so the rebuilt
        // current month is the one shown after each flip.
        if (viewFlipper.getChildCount() != 0)
            viewFlipper.removeAllViews();
        // The order is current, next, previous, so showNext from child 0 reaches the next month
        // and showPrevious wraps to the previous month at the end.
        viewFlipper.addView(currentGridView);
        viewFlipper.addView(lastGridView);
        viewFlipper.addView(firstGridView);

        // 显示日期
        String strDayMessage = calStartDate.get(Calendar.YEAR) + "年"
                + CalendarReminder.formatMonth(calStartDate.get(Calendar.MONTH) + 1) + "月";
        mDayMessage.setText(strDayMessage);
    }

    private void setPrevViewItem() {
        mMonthViewCurrentMonth--;// 当前显示月--
        // Wraps January (0) back to December (11) of the year before.
        if (mMonthViewCurrentMonth == -1) {
            mMonthViewCurrentMonth = 11;
            mMonthViewCurrentYear--;
        }
        // The day is set to 1 first so that moving from a 31st into a shorter month cannot roll
        // over into the month after.
        calStartDate.set(Calendar.DAY_OF_MONTH, 1);
        calStartDate.set(Calendar.MONTH, mMonthViewCurrentMonth);// 更新日历为要显示的年月
        calStartDate.set(Calendar.YEAR, mMonthViewCurrentYear);
    }

    private void setNextViewItem() {
        mMonthViewCurrentMonth++;
        // Wraps December (11) to January (0) of the next year.
        if (mMonthViewCurrentMonth == 12) {
            mMonthViewCurrentMonth = 0;
            mMonthViewCurrentYear++;
        }
        calStartDate.set(Calendar.DAY_OF_MONTH, 1);
        calStartDate.set(Calendar.MONTH, mMonthViewCurrentMonth);
        calStartDate.set(Calendar.YEAR, mMonthViewCurrentYear);
    }

    private void updateStartDateForMonth() {
        calStartDate.set(Calendar.DATE, 1);// 设置成当月第一天
        mMonthViewCurrentMonth = calStartDate.get(Calendar.MONTH);// 得到当前日历显示的月
        mMonthViewCurrentYear = calStartDate.get(Calendar.YEAR);// 得到当前日历显示的年
        String strDayMessage = calStartDate.get(Calendar.YEAR) + "年"
                + CalendarReminder.formatMonth(calStartDate.get(Calendar.MONTH) + 1) + "月";
        mDayMessage.setText(strDayMessage);
        // 星期一是2哦
        int iDay = 0;
        // This local value, fixed to Monday, decides the shift here rather than the field.
        int iFirstDayOfWeek = Calendar.MONDAY;
        if (iFirstDayOfWeek == Calendar.MONDAY) {
            // Days back to the Monday on or before the 1st: a Wednesday (4) gives 4 - 2 = 2, and a
            // Sunday (1) gives -1, which is replaced by 6.
            iDay = calStartDate.get(Calendar.DAY_OF_WEEK) - Calendar.MONDAY;
            if (iDay < 0) {
                iDay = 6;
            }
        }
        // In onCreate this shifted start is then replaced by getCalendarStartDate, which takes
        // either the parsed date or day 1 of the month recorded above.
        calStartDate.add(Calendar.DAY_OF_WEEK, -iDay);
    }

    private Calendar getCalendarStartDate() {
        String time = getIntent().getStringExtra("time");
        try {
            Date date = sdf.parse(time);
            // On success calStartDate holds the parsed day itself, not the first of its month, and
            // that day also becomes the selection.
            calStartDate.setTime(date);
            calSelected.setTime(date);
            mMonthViewCurrentMonth = calStartDate.get(Calendar.MONTH);
            mMonthViewCurrentYear = calStartDate.get(Calendar.YEAR);
        } catch (Exception e) {
            calStartDate.set(Calendar.DAY_OF_MONTH, 1);
            calStartDate.set(Calendar.MONTH, mMonthViewCurrentMonth);
            calStartDate.set(Calendar.YEAR, mMonthViewCurrentYear);
        }
        // Applies the field iFirstDayOfWeek, which is Monday.
        calStartDate.setFirstDayOfWeek(iFirstDayOfWeek);
        return calStartDate;
    }

    private void resetShowUI(int startYear, int startMonth, int endYear, int endMonth) {
        // Both months are one-based. Each step below also advances mMonthViewCurrentMonth,
        // mMonthViewCurrentYear and calStartDate by one month, so after the loop they match the
        // target.
        mMoveCount = 0;
        if (startYear == endYear) {
            // Same month: no flip, only a refresh of the selection in all three grids.
            if (startMonth == endMonth) {
                currentGridAdapter.setSelectedDate(calSelected);
                currentGridAdapter.notifyDataSetChanged();
                firstGridAdapter.setSelectedDate(calSelected);
                firstGridAdapter.notifyDataSetChanged();
                lastGridAdapter.setSelectedDate(calSelected);
                lastGridAdapter.notifyDataSetChanged();
                return;
            } else if (startMonth - endMonth < 0) {
                // Example: going from month 3 to month 5 gives two forward steps.
                mMoveCount = endMonth - startMonth;
                for (int i = 0; i < mMoveCount; i++) {
                    viewFlipper.setInAnimation(slideLeftIn);
                    viewFlipper.setOutAnimation(slideLeftOut);
                    viewFlipper.showNext();
                    setNextViewItem();
                }
            } else {
                // Here endMonth is smaller, so the count is negative: from 5 to 3 it is -2, and
                // Math.abs turns it into two backward steps.
                mMoveCount = endMonth - startMonth;
                for (int i = 0; i < Math.abs(mMoveCount); i++) {
                    viewFlipper.setInAnimation(slideRightIn);
                    viewFlipper.setOutAnimation(slideRightOut);
                    viewFlipper.showPrevious();
                    setPrevViewItem();
                }
            }
        } else if (endYear > startYear) {
            int startToEndYearCount = endYear - startYear;
            if (startMonth == endMonth) {
                // Equal months a whole number of years apart give 12 forward steps per year.
                startToEndYearCount = startToEndYearCount * 12;
                for (int i = 0; i < startToEndYearCount; i++) {
                    viewFlipper.setInAnimation(slideLeftIn);
                    viewFlipper.setOutAnimation(slideLeftOut);
                    viewFlipper.showNext();
                    setNextViewItem();
                }
            } else {
                mMoveCount = endMonth - startMonth;
                startToEndYearCount = startToEndYearCount * 12;
                // Example: from year Y month 11 to year Y+1 month 2 gives 12 + (2 - 11) = 3
                // forward steps.
                startToEndYearCount = startToEndYearCount + mMoveCount;
                for (int i = 0; i < startToEndYearCount; i++) {
                    viewFlipper.setInAnimation(slideLeftIn);
                    viewFlipper.setOutAnimation(slideLeftOut);
                    viewFlipper.showNext();
                    setNextViewItem();
                }
            }
        } else if (endYear < startYear) {
            int startToEndYearCount = startYear - endYear;
            if (startMonth == endMonth) {
                startToEndYearCount = startToEndYearCount * 12;
                for (int i = 0; i < startToEndYearCount; i++) {
                    viewFlipper.setInAnimation(slideRightIn);
                    viewFlipper.setOutAnimation(slideRightOut);
                    viewFlipper.showPrevious();
                    setPrevViewItem();
                }
            } else {
                mMoveCount = endMonth - startMonth;
                startToEndYearCount = startToEndYearCount * 12;
                // Example: from year Y+1 month 2 back to year Y month 11 gives 12 - (11 - 2) = 3
                // backward steps.
                startToEndYearCount = startToEndYearCount - mMoveCount;
                for (int i = 0; i < startToEndYearCount; i++) {
                    viewFlipper.setInAnimation(slideRightIn);
                    viewFlipper.setOutAnimation(slideRightOut);
                    viewFlipper.showPrevious();
                    setPrevViewItem();
                }
            }
        }
    }

    /**
     * Parses the yyyy-MM-dd time extra; it is created with the instance, so it exists before
     * onCreate runs.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    private Animation slideLeftIn;
    private Animation slideLeftOut;
    private Animation slideRightIn;
    private Animation slideRightOut;


    class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // pointToPosition gives INVALID_POSITION (-1) when the tap misses every cell.
            int pos = currentGridView.pointToPosition((int) e.getX(), (int) e.getY());

            // Taps are resolved against currentGridView, the front child after each rebuild, and
            // they only change the selection when that grid holds a child with id pos + 5000.
            LinearLayout vg = (LinearLayout) currentGridView.findViewById(pos + 5000);
            if (vg != null && currentGridAdapter != null) {
                // The adapter's item at the tapped position is taken as a Date.
                Date date = (Date) currentGridAdapter.getItem(pos);
                calSelected.setTime(date);
                String strDayMessage = calSelected.get(Calendar.YEAR) + "年"
                        + CalendarReminder.formatMonth(calSelected.get(Calendar.MONTH) + 1) + "月";
                mDayMessage.setText(strDayMessage);
                currentGridAdapter.setSelectedDate(calSelected);
                currentGridAdapter.notifyDataSetChanged();
                firstGridAdapter.setSelectedDate(calSelected);
                firstGridAdapter.notifyDataSetChanged();
                lastGridAdapter.setSelectedDate(calSelected);
                lastGridAdapter.notifyDataSetChanged();
                if (mOnDateChangeListener != null) {
                    mOnDateChangeListener.onUpdateOKText(mTvCalenderOk, false);
                }
            }

            Log.i("TEST", "onSingleTapUp -  pos=" + pos);
            return false;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            try {
                // Too much vertical drift means the gesture is not treated as a month change.
                if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH) {
                    return false;
                }
                // right to left swipe
                if ((e1.getX() - e2.getX()) > SWIPE_MIN_DISTANCE
                        && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                    viewFlipper.setInAnimation(slideLeftIn);
                    viewFlipper.setOutAnimation(slideLeftOut);
                    viewFlipper.showNext();
                    setNextViewItem();
                    return true;
                } else if ((e2.getX() - e1.getX()) > SWIPE_MIN_DISTANCE
                        && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                    // A left-to-right swipe goes back one month, the same as the previous-month
                    // arrow.
                    viewFlipper.setInAnimation(slideRightIn);
                    viewFlipper.setOutAnimation(slideRightOut);
                    viewFlipper.showPrevious();
                    setPrevViewItem();
                    return true;
                }
            } catch (Exception e) {
            }
            // Short or slow flings, and any that throw, return false.
            return false;
        }
    }

    Animation.AnimationListener animationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // The end of each in or out animation of a flip lands here, rebuilding the grids from
            // calStartDate, which has already been moved by one month.
            CreateGirdView();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops EventBus delivering events to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // All three grids send their touches here, so taps and flings on any of them go through
        // mGesture.
        return mGesture.onTouchEvent(motionEvent);
    }
}
