/*
 * Shows the calendar entries for one selected day in the base list, without a load-more footer
 * because each load fetches the whole day. The date picker bar changes mSelectedDate through the
 * popup or the previous-day and next-day clicks. Each of these goes through selectDate, which
 * reloads and updates the bar. Loads go to CalendarPresenter with the day and the following day,
 * and results come back through showData and onLoadFinished. A scroll listener shows or hides a
 * header strip depending on the type of the first visible entry.
 */
package com.fenlafen.news.ui.calendar;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fenlafen.news.R;
import com.fenlafen.news.util.AnalyticsUtils;
import com.fenlafen.news.util.DateUtils;
import com.fenlafen.news.entity.CalendarInfo;
import com.fenlafen.news.ui.base.adapter.BaseAdapter;
import com.fenlafen.news.ui.base.fragment.BaseListFragment;
import com.qualeno.basic.widget.calendar.util.CalendarUtils;
import com.qualeno.basic.widget.calendar.view.DatePopup;
import com.qualeno.basic.widget.calendar.view.MonthView;

import java.util.Date;
import java.util.List;

public class CalendarFragment  extends BaseListFragment
        implements CalendarPresenter.CalendarView,CalendarPresenter.LoadListener{


    /**
     * Created in initView and released in onDestroy.
     */
    private CalendarPresenter mPresenter;
    @BindView(R.id.dp_datepicker)
    DatePickerGroupView mDatePickerGroupView;
    @BindView(R.id.rly_header)
    RelativeLayout mRlyHeader;
    @BindView(R.id.tv_cue_one)
    TextView mTvCueOne;
    @BindView(R.id.tv_cue_two)
    TextView mTvCueTwo;

    DatePopup mDatePopup;
    /**
     * Defaults to the current moment; loadCalendarData falls back to now again if it becomes null.
     */
    Date mSelectedDate=new Date();


    @Override
    protected BaseAdapter createDataSource() {
        return createCalendarDataSource();
    }

    @Override
    protected void initView() {
        super.initView();
        mPresenter = new CalendarPresenter(this);

        mDatePickerGroupView.setOnClickListener(new DatePickerGroupView.OnDateClickListener() {
            @Override
            public void onDateClick() {
                AnalyticsUtils.onEvent(getContext(),"calendar_interaction","日历展开");
                showDatePicker();
            }
        });
        mDatePickerGroupView.setOnBackClickListener(new DatePickerGroupView.OnBackClickListener() {
            @Override
            public void onPreviousDay(String previousDay, String today) {
                AnalyticsUtils.onEvent(getContext(),"calendar_interaction","前一天");
                selectDate(CalendarUtils.getPreviousDay(mSelectedDate));
            }
        });
        mDatePickerGroupView.setOnNextClickListener(new DatePickerGroupView.OnNextClickListener() {
            @Override
            public void onNextDay(String nextDay, String today) {
                AnalyticsUtils.onEvent(getContext(),"calendar_interaction","后一天");
                selectDate(CalendarUtils.getNextDay(mSelectedDate));
            }
        });

        initHeaderScroll();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fen_ui_fragment_calendar;
    }

    @Override
    protected boolean isFooterEnabled() {
        return false;
    }


    @Override
    protected void loadData(int page) {
        mRefreshLayout.setRefreshing(true);
        loadCalendarData();
    }


    private void loadCalendarData(){
        if (mSelectedDate==null){
            mSelectedDate=new Date();
        }
        // The day is formatted as yyyy-MM-dd and the following day is derived from that string, so
        // the presenter receives a one-day range.
        String day = DateUtils.format(mSelectedDate,"yyyy-MM-dd");
        String tomorrow=DateUtils.getNextDay(day);
        mPresenter.loadCalendar(day,tomorrow,this);
    }


    protected CalendarDataSource createCalendarDataSource() {
        return new CalendarDataSource(getActivity());
    }

    @Override
    public void onRefresh() {
        // The base call resets the page counter and the scroll listener before the selected day is
        // requested.
        super.onRefresh();
        loadCalendarData();
    }

    private void showDatePicker(){
        // The popup is built once and reused; the current selection is pushed on every open so it
        // starts at mSelectedDate.
        if (mDatePopup==null){
            mDatePopup = new DatePopup(getActivity(),mDatePickerGroupView);
            mDatePopup.setAnimationStyle(R.style.pop_anim);
            mDatePopup.setOnDateSelectedListener(new MonthView.OnDateSelectedListener() {
                @Override
                public void onDateSelected(Date date) {
                    selectDate(date);
                }
            });
        }
        mDatePopup.setSelectedDate(mSelectedDate);
        mDatePopup.showAsDropDown(mDatePickerGroupView);
    }

    private void selectDate(Date date){
        // A date chosen in the popup arrives here, so the popup is dismissed before reloading.
        if (mDatePopup != null && mDatePopup.isShowing()) {
            mDatePopup.dismiss();
        }
        mSelectedDate=date;
        loadData(0);
        // The bar shows the date with Chinese year, month and day markers followed by the weekday
        // name, and also stores the raw timestamp.
        mDatePickerGroupView.setDateText(DateUtils.format(date,"yyyy年MM月dd日 ")+DateUtils
                .getWeekdayName(DateUtils.getDayOfWeek(date)));
        mDatePickerGroupView.setTimeStamp(date.getTime());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.destroy();
        }
    }

    @Override
    public void onLoadFinished() {
        mRefreshLayout.setRefreshing(false);
    }

    /**
     * 显示头部栏目
     */
    private void initHeaderScroll(){
        addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager){
                    LinearLayoutManager linearManager= (LinearLayoutManager) layoutManager;
                    // The size check avoids indexing an empty list. A first visible entry of type
                    // title shows the header, an entry of type FD hides it, and any other type
                    // leaves the header unchanged.
                    if (((CalendarDataSource) dataSource).getData().size() > 0) {
                        if (((CalendarInfo.ResultsEntity) ((CalendarDataSource) dataSource).getData().get(linearManager.findFirstVisibleItemPosition())).getCalendarType().equals("title")) {
                            mRlyHeader.setVisibility(View.VISIBLE);
                        }

                        if (((CalendarInfo.ResultsEntity) ((CalendarDataSource) dataSource).getData().get(linearManager.findFirstVisibleItemPosition())).getCalendarType().equals("FD")) {
                            mRlyHeader.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void showData(List list) {
        super.showData(list);
        // Both hint texts appear only for an empty day; INVISIBLE keeps their space in the layout
        // so the rest does not shift.
        if(list.size()==0){
            mTvCueOne.setVisibility(View.VISIBLE);
            mTvCueTwo.setVisibility(View.VISIBLE);
        }else {
            mTvCueOne.setVisibility(View.INVISIBLE);
            mTvCueTwo.setVisibility(View.INVISIBLE);
        }
    }

}
