/*
 * Builds one TextView per FinanceDateTabInfo in a horizontal LinearLayout, each a seventh of the
 * screen wide, and keeps the selected index in currentPosition. That index only colours the tabs;
 * scrolling to it is a separate call, scrollToSelectIndex. Every scroll, by the user or by code,
 * passes through onScrollChanged, which stores the x offset and picks month1, month2 or month3 for
 * the FinanceMonthView from the index of the leftmost tab. Callers set the month strings and
 * divider indexes, then call setMonthView, updateDates and setCusOnItemListener.
 */
package cn.brirevio.artist.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.brirevio.artist.data.calendar.FinanceDateTabInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A row of days (week day and day number) that scrolls sideways; a tap selects a day and tells the
 * listener. The FinanceMonthView set beside it shows the month of the days in view: month1 before
 * dividerIndex1, month2 from it, month3 from dividerIndex2.
 */
public class SlidingDateTab extends HorizontalScrollView {

    /** Told of the position of the day tapped. */
    public interface OnCusItemListener {
        void onItemClick(int position);
    }

    /**
     * Index of the first tab of the second month; 0 or less means there is no month change, so
     * month1 covers every tab. dividerIndex2 does the same for the third month and is checked
     * first.
     */
    public int dividerIndex1;
    public int dividerIndex2;
    public String month1;
    public String month2;
    public String month3;

    private final LinearLayout container;
    /**
     * A copy of the list given to updateDates; tab i shows dates.get(i).
     */
    private final List<FinanceDateTabInfo> dates = new ArrayList<>();
    private FinanceMonthView monthView;
    private OnCusItemListener listener;
    /** -1 until the first dates come, which select today's */
    private int currentPosition = -1;
    /**
     * Last horizontal scroll offset, so the month can be shown after setMonthView without a new
     * scroll.
     */
    private int lastScrollX;

    public SlidingDateTab(Context context) {
        this(context, null);
    }

    public SlidingDateTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        addView(container);
    }

    public void updateDates(List<FinanceDateTabInfo> infos) {
        dates.clear();
        if (infos != null) {
            dates.addAll(infos);
        }
        container.removeAllViews();
        // Seven tabs fill one screen width: a 1080-pixel screen gives tabs 154 wide.
        int width = getResources().getDisplayMetrics().widthPixels / 7;
        // Today in the same yyyy-MM-dd form as info.time; if no tab matches, todayPosition stays 0
        // and the first tab is the default.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        int todayPosition = 0;
        for (int i = 0; i < dates.size(); i++) {
            FinanceDateTabInfo info = dates.get(i);
            if (today.equals(info.time)) {
                todayPosition = i;
            }
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setText(info.week + "\n" + info.day);
            final int position = i;
            // A tap colours the tab first, then tells the listener, which can read the day back
            // through getCurSelectCalender.
            tab.setOnClickListener(v -> {
                setCurrentPosition(position);
                if (listener != null) {
                    listener.onItemClick(position);
                }
            });
            container.addView(tab, new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        // The first list selects today's tab. Later lists keep the old index, cut to the last one:
        // index 10 with 5 new dates becomes 4. An empty list gives index 0 with no tab, so
        // getCurSelectCalender then returns null.
        setCurrentPosition(currentPosition < 0 ? todayPosition : Math.min(currentPosition, Math.max(0, dates.size() - 1)));
    }

    public void setMonthView(FinanceMonthView monthView) {
        this.monthView = monthView;
        updateMonthView();
    }

    public void setCusOnItemListener(OnCusItemListener listener) {
        this.listener = listener;
    }

    /**
     * Null for an index outside the list, e.g. -1.
     */
    public FinanceDateTabInfo getClickInfoByPosition(int position) {
        return position >= 0 && position < dates.size() ? dates.get(position) : null;
    }

    /**
     * Colours the tab at position blue and the rest grey; it neither scrolls nor calls the
     * listener, and a position with no tab leaves every tab grey.
     */
    public void setCurrentPosition(int position) {
        currentPosition = position;
        for (int i = 0; i < container.getChildCount(); i++) {
            ((TextView) container.getChildAt(i)).setTextColor(i == position ? Color.parseColor("#107CCD") : Color.parseColor("#333333"));
        }
    }

    /** The day selected, or null when none is. */
    public FinanceDateTabInfo getCurSelectCalender() {
        return getClickInfoByPosition(currentPosition);
    }

    /** Scrolls so that the selected day is in the middle. */
    public void scrollToSelectIndex() {
        View tab = container.getChildAt(currentPosition);
        // A tab of width 0 has not been laid out yet; the one-shot listener removes itself before
        // retrying, so it fires only once.
        if (tab != null && tab.getWidth() == 0) {
            // not laid out yet: scrolls once it is
            addOnLayoutChangeListener(new OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int l, int t, int r, int b, int oldL, int oldT, int oldR, int oldB) {
                    removeOnLayoutChangeListener(this);
                    scrollToSelectIndex();
                }
            });
        } else if (tab != null) {
            // Centres the tab: left 700 and width 150 in a view 1050 wide gives 700 - 450 = 250.
            // Tabs near the start would need a negative offset, so 0 is used instead.
            int x = tab.getLeft() - (getWidth() - tab.getWidth()) / 2;
            scrollTo(Math.max(0, x), 0);
            lastScrollX = Math.max(0, x);
        }
    }

    public int getLastScrollX() {
        return lastScrollX;
    }

    /** Shows in the month view the month of the day at the left edge, scrolled by x. */
    public void updateMonthViewByL(int x) {
        // Nothing is shown without a month view or tabs.
        if (monthView == null || container.getChildCount() == 0) {
            return;
        }
        int width = container.getChildAt(0).getWidth();
        // Index of the tab at the left edge: with tabs 150 wide, x 1000 gives 6; a tab not yet
        // measured counts as index 0.
        int first = width <= 0 ? 0 : x / width;
        // With dividerIndex1 5 and dividerIndex2 8, index 6 shows month2 and index 9 shows month3;
        // a divider of 0 is skipped.
        String month = dividerIndex2 > 0 && first >= dividerIndex2 ? month3
                : dividerIndex1 > 0 && first >= dividerIndex1 ? month2 : month1;
        monthView.showMonth(month);
    }

    public void updateMonthView() {
        updateMonthViewByL(lastScrollX);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // This also runs for scrollTo, so scrollToSelectIndex updates the month as well.
        lastScrollX = l;
        updateMonthViewByL(l);
    }
}
