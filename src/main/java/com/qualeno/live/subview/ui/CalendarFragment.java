/*
 * Shows the events of one selected day as a list, with a month pager and a year-month title above
 * it. The day changes in three ways: a day tapped in the MonthAdapter pager reaches selectDate, a
 * date picked in DatePickerFragment reaches selectDateAndReload, which also scrolls the pager, and
 * a CALENDAR_UPDATE event reloads the same day. Each path ends in CalendarPresenter.loadEvents for
 * currentDate with the current filter. The presenter answers through setData, which groups the
 * rows via CalendarUtils.buildMonthData. The EventCenter registration made in doInitSubViews is
 * released in onDestroy.
 */
package com.qualeno.live.subview.ui;

import android.app.DatePickerDialog;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualeno.baseui.adapter.BaseRecycleAdapter;
import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.baseui.base.BaseRecyclerViewFragment;
import com.qualeno.helper.utils.analytics.EventTracker;
import com.qualeno.helper.utils.event.EventCenter;
import com.qualeno.helper.utils.event.EventCodes;
import com.qualeno.helper.utils.event.EventObserver;
import com.qualeno.live.R;
import com.qualeno.live.helper.CalendarParams;
import com.qualeno.live.helper.CalendarUtils;
import com.qualeno.live.subview.adapter.DayAdapter;
import com.qualeno.live.subview.adapter.MonthAdapter;
import com.qualeno.live.subview.contract.CalendarCallback;
import com.qualeno.live.subview.presenter.CalendarPresenter;
import com.qualeno.live.subview.widget.DatePickerFragment;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class CalendarFragment extends BaseRecyclerViewFragment implements EventObserver, CalendarCallback, DatePickerFragment.DatePickerListener {

    @BindView(R.id.show_year_mouth)
    TextView showYearMouth;

    @BindView(R.id.calendar_view_pager)
    ViewPager viewPager;


    /**
     * Created on the first showDatePicker call and reused afterwards; applyMinDate reads this
     * picker's dialog.
     */
    DatePickerFragment datePickerFragment;

    // The month pager reports the picked day as epoch millis.
    private MonthAdapter.PageListener pageListener = timeMillis -> {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(timeMillis));
        selectDate(calendar);
    };


    /**
     * Every load and title reads this field. doAfter replaces it with a fresh instance set to now,
     * and the selection methods replace it with the Calendar they receive.
     */
    Calendar currentDate = Calendar.getInstance();
    MonthAdapter monthAdapter;

    @Override
    protected BasePresenter doGetPresenter() {
        return newPresenter();
    }




    public void showDatePicker() {
        if (datePickerFragment == null) {
            datePickerFragment = new DatePickerFragment();
        }
        // The listener is set on every call, so a reused picker still reports back to this
        // fragment.
        datePickerFragment.setListener(this);
        // The isAdded check keeps repeated taps from showing the same dialog fragment twice.
        // executePendingTransactions commits the show at once, so the dialog is attached before
        // this method returns.
        if (!datePickerFragment.isAdded()) {
            if (getActivity() != null) {
                datePickerFragment.show(getActivity().getFragmentManager(), "datePicker");
                getActivity().getFragmentManager().executePendingTransactions();
                EventTracker.track(getActivity(),"calendar_interaction","时间选择");
            }
        }
    }



    @Override
    public int doGetContentViewId() {
        return R.layout.fragment_calendar_main;
    }


    @Nullable
    @Override
    public BaseRecycleAdapter doInitAdapter() {
        return new DayAdapter();
    }

    @Override
    public void doInitSubViews(View rootView) {
        super.doInitSubViews(rootView);
        ButterKnife.bind(this, rootView);
        // The day list is not paged, so endless loading is off and onLoadMore stays empty.
        recycleView.setIsEndless(false);
        registerUpdates();
        // A retry after a network error reloads the same day with the current filter.
        viewManager.setNetErrorListener(view -> ((CalendarPresenter) mPresenter).loadEvents(true, currentDate, CalendarParams.FILTER, CalendarParams.currentFilter()));
    }


    private void registerUpdates() {
        EventCenter.getInstance().register(this, EventCodes.CALENDAR_UPDATE);
    }

    @Override
    public void doInitData() {
        super.doInitData();
        // Sets the empty-list text, then hands the same CalendarPresenter instance the fragment
        // uses to DayAdapter.
        recycleView.setEmptyTv("当日没有重大财经信息公布");
        ((DayAdapter) adapter).bindPresenter((CalendarPresenter) mPresenter);
    }

    protected CalendarPresenter newPresenter() {
        return new CalendarPresenter();
    }

    @Override
    public void doAfter() {
        super.doAfter();
        // Each run of doAfter resets the day to now and opens a new MonthAdapter on item 2 without
        // animation. Pager taps then arrive through pageListener.
        currentDate = new GregorianCalendar();
        currentDate.setTimeInMillis(System.currentTimeMillis());
        monthAdapter = new MonthAdapter();
        viewPager.setAdapter(monthAdapter);
        monthAdapter.setPageListener(pageListener);
        viewPager.setCurrentItem(2, false);
    }

    private void scrollToMonth() {
        // Unlike refreshMonthView, this first moves MonthAdapter to the new date's month and
        // resets the pager to item 2, then updates the title and reloads.
        monthAdapter.scrollTo(currentDate.getTimeInMillis());
        viewPager.setCurrentItem(2, false);
        String mouth = DateFormat.format("yyyy年MM月", currentDate.getTimeInMillis()).toString();
        showYearMouth.setText(mouth);
        ((CalendarPresenter) mPresenter).loadEvents(true, currentDate, CalendarParams.FILTER, CalendarParams.currentFilter());
    }

    public void selectDate(Calendar date) {
        // The check is by reference. The same Calendar object or null is ignored, but a different
        // instance holding an equal date still reloads.
        if (currentDate == date || date==null) {
            return;
        }
        currentDate = date;
        refreshMonthView();
    }

    private void refreshMonthView() {
        // Updates the title from currentDate and reloads the day without moving the month pager.
        String mouth = DateFormat.format("yyyy年MM月", currentDate.getTimeInMillis()).toString();
        showYearMouth.setText(mouth);
        ((CalendarPresenter) mPresenter).loadEvents(true, currentDate, CalendarParams.FILTER, CalendarParams.currentFilter());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventCenter.getInstance().unregister(this);
    }

    @Override
    public void update(int event, Object... data) {
        if (event == EventCodes.CALENDAR_UPDATE) {
            ((CalendarPresenter) mPresenter).loadEvents(true, currentDate, CalendarParams.FILTER, CalendarParams.currentFilter());
        }

    }


    public void selectDateAndReload(Calendar date) {
        // Uses the same reference-based early exit as selectDate.
        if (currentDate == date || date==null) {
            return;
        }
        currentDate = date;
        scrollToMonth();
    }

    @Override
    public void doLazyLoad() {
        super.doLazyLoad();
        // The first visible load uses the single-argument loadEvents, not the filtered form that
        // every later reload uses.
        String mouth = DateFormat.format("yyyy年MM月", currentDate.getTimeInMillis()).toString();
        showYearMouth.setText(mouth);
        ((CalendarPresenter) mPresenter).loadEvents(currentDate);
    }

    @Override
    public void setData(List objects, boolean canLoadMore) {
        viewManager.showContentView();
        // refreshComplete runs only when the presenter reports no further pages, which ends the
        // pull-to-refresh indicator.
        if (!canLoadMore) {
            ptrRecyclerView.refreshComplete();
        }
        if (objects.size() > 0) {
            // buildMonthData returns a pair: index 0 is the list for the adapter and index 1 is
            // the row to scroll to. A value of 5 puts row 5 at the top with zero offset, while a
            // negative value leaves the scroll position unchanged.
            Object[] result = CalendarUtils.buildMonthData(currentDate, objects);
            adapter.setData((List) result[0]);
            int dealIndex = (int) result[1];
            if (dealIndex >= 0) {
                ((LinearLayoutManager) recycleView.getLayoutManager()).scrollToPositionWithOffset(dealIndex, 0);
            }
        } else {
            // An empty result is handled by the base class instead of being grouped.
            super.setData(objects, canLoadMore);
        }
    }


    @Override
    public void onLoadMore(int itemPosition) {

    }

    @Override
    public void notifyDateRangeChange() {
        // The guard skips the refresh while the fragment is detached or before the adapter exists.
        if (isAdded() && adapter!=null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh() {
        ((CalendarPresenter) mPresenter).loadEvents(true, currentDate, CalendarParams.FILTER, CalendarParams.currentFilter());
    }


    @Override
    public void isListFinish(boolean finished) {
        if (isAdded()){
            // The footer is hidden whenever the fragment is attached, whatever the finished flag
            // says.
            recycleView.hideFooter(true);
        }
    }


    @Override
    public void onDatePicked(Calendar calendar) {
        selectDateAndReload(calendar);
    }

    @Override
    public void applyMinDate() {
        // The picker's dialog is cast to DatePickerDialog. The fixed earliest date is built field
        // by field on a Calendar set to now, so its time of day stays that of the current moment.
        DatePicker datePicker = ((DatePickerDialog) datePickerFragment.getDialog()).getDatePicker();
        Calendar min = Calendar.getInstance();
        min.set(Calendar.YEAR, 2016);
        min.set(Calendar.MONTH, 1);
        min.set(Calendar.DAY_OF_MONTH, 5);
        datePicker.setMinDate(min.getTimeInMillis());
    }
}
