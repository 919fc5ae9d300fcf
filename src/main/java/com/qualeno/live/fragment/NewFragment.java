/*
 * Shows a tabbed pager whose setup depends on the title given to newInstance: for "日历" it builds
 * two fixed tabs plus a sliding strip of 61 days, and for "快报" it fills the tabs from the locally
 * stored channel list. initDatas picks the mode, and initFragmentAdapter attaches NewRecAdapter to
 * the view pager and binds the tab layout to it. setListener forwards a tapped day to the current
 * calendar page as a yyyyMMdd string. initTitles fills month and divider fields on SlidingDateTab
 * and FinanceMonthView, and a delayed handler message then scrolls the strip to its selected
 * index. The view fields used throughout are set only between onCreateView and onDestroyView.
 */
package com.qualeno.live.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.brirevio.artist.data.calendar.FinanceDateTabInfo;
import cn.brirevio.artist.listener.OnFinancialSetDateListener;
import cn.brirevio.artist.utils.IHandler;
import cn.brirevio.artist.widget.FinanceMonthView;
import cn.brirevio.artist.widget.SlidingDateTab;
import android.support.v4.app.FragmentStatePagerAdapter;
import cn.brirevio.base.baseui.BaseFrag;
import cn.brirevio.base.widget.CustomViewPager;

import com.qualeno.live.R;
import com.qualeno.live.callBack.NewLiveChannelCallback;
import com.qualeno.live.model.NewChannelItem;
import com.qualeno.live.util.ChannelManageNew;
import com.qualeno.main.mvp.NewsContract;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class NewFragment extends BaseFrag implements NewLiveChannelCallback {

    @BindView(R.id.news_fast_tab)
    TabLayout tabLayout;

    @BindView(R.id.news_fast_viewpager)
    CustomViewPager customViewPager;
    /**
     * Set directly by newInstance and also saved in the arguments, so a fragment recreated with
     * this field null gets it back in initDatas.
     */
    public String mTitle;
    private NewRecAdapter newRecAdapter;
    Unbinder unbinder;

    @BindView(R.id.slidingDataTab)
    SlidingDateTab slidingDataTab;
    @BindView(R.id.financeMouthView)
    FinanceMonthView financeMouthView;

    @BindView(R.id.calendar)
    LinearLayout calendarLayout;

    @BindView(R.id.iv_filter)
    ImageView ivFilter;

    /**
     * Channel list from the last loadChannelSuccess; NewRecAdapter reads it when building news
     * pages.
     */
    private List<NewChannelItem> selectedChannel;
    /**
     * Day chosen in the strip: reset to now in initDateAdapter and replaced by the tapped day's
     * calendar in the click listener.
     */
    private Calendar mCalendar = Calendar.getInstance();

    /**
     * Adapter type values; NewRecAdapter.getItem compares its type with the literals 0 and 1,
     * which match these two.
     */
    public static final int CALENDAR_TITLE_TYPE=0;
    public static final int NEWS_TITLE_TYPE=1;
    private String[] calendarTitles={"数据","事件"};
    /**
     * Shared with the adapter through setTitles; in calendar mode it is the fixed-size list from
     * Arrays.asList, in news mode a growable list that loadChannelSuccess clears and refills.
     */
    private List<String> titles;

    /**
     * Runs once the date strip is filled; getT yields the fragment or null, and nothing happens
     * when it is null or the strip view is no longer bound.
     */
    private IHandler iHandler = new IHandler<NewFragment>(this) {

        @Override
        public void handleMessage(Message msg) {
            NewFragment fragment = getT();

            if (fragment == null || fragment.slidingDataTab == null) {
                return;
            }
            // Scrolls to the selected day first, then refreshes the month display from the strip's
            // last scroll offset.
            fragment.slidingDataTab.scrollToSelectIndex();
            fragment.slidingDataTab.updateMonthViewByL(slidingDataTab.getLastScrollX());
        }
    };

    public static NewFragment newInstance(String title) {
        NewFragment newFragment = new NewFragment();
        newFragment.mTitle = title;
        Bundle args = new Bundle();
        args.putString("title", title);
        newFragment.setArguments(args);
        return newFragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.new_fragment;
    }

    @Override
    public void initDatas(Bundle state) {
        // Recovers the title from the arguments after the fragment has been recreated.
        if (mTitle == null && getArguments() != null) {
            mTitle = getArguments().getString("title");
        }
        ivFilter.setVisibility(View.GONE);
        // Created once and kept across repeated initDatas calls; the child fragment manager makes
        // the pages belong to this fragment.
        if (newRecAdapter == null) {
            newRecAdapter = new NewRecAdapter(getChildFragmentManager());
        }
        if(titles==null)
        {
            titles=new ArrayList<>();
        }
        tabLayout.setTabTextColors(ContextCompat.getColor(getContext(), R.color.pstsTabTextColor),
                ContextCompat.getColor(getContext(),R.color.theme_color_new));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(getContext(),R.color.theme_color_new));
        // Any title other than these two leaves the pager without an adapter and the tabs empty.
        if("日历".equals(mTitle)){
            titles= Arrays.asList(calendarTitles);
            // These tabs are replaced when setupWithViewPager in initFragmentAdapter rebuilds the
            // tabs from the adapter's page titles.
            tabLayout.addTab(tabLayout.newTab().setText(titles.get(0)));
            tabLayout.addTab(tabLayout.newTab().setText(titles.get(1)));
            initFragmentAdapter(CALENDAR_TITLE_TYPE);
            initDateAdapter();
        }else if("快报".equals(mTitle)){
            calendarLayout.setVisibility(View.GONE);
            List<NewChannelItem> list = ChannelManageNew.getManage(mActivity).getLocalChannelItem();
            loadSuccess(list);
        }
    }

    /**
     * 添加日期项目
     */
    private void initDateAdapter() {
        calendarLayout.setVisibility(View.VISIBLE);
        // Before the strip is built, the selected day is today.
        mCalendar.setTimeInMillis(System.currentTimeMillis());
        // Null means today, so the strip is built around the current day.
        slidingDataTab.updateDates(initTitles(null));

        slidingDataTab.setMonthView(this.financeMouthView);
        // The one-second delay lets the strip lay out before scrolling; the handler does not read
        // the message code 1.
        iHandler.sendEmptyMessageDelayed(1, 1000);
    }

    /**
     * Builds 61 consecutive days starting 31 days before dateText (today when null), so today
     * sits at index 31 with 30 days after it.
     */
    private List<FinanceDateTabInfo> initTitles(String dateText) {
        Calendar cal = getCalendarData(dateText);
        List<FinanceDateTabInfo> dataList = new ArrayList(61);
        int i = 0;
        FinanceDateTabInfo pre = null;
        // Resets the dividers so that rebuilding the strip keeps none from an earlier month
        // layout.
        slidingDataTab.dividerIndex1 = 0;
        slidingDataTab.dividerIndex2 = 0;
        for (; ; ) {
            if (i >= 61) {
                return dataList;
            }
            try {
                FinanceDateTabInfo item = dayForWeek(sdf.format(cal.getTime()));
                // The first day's month names the first month on both the strip and the month
                // view.
                if (i == 0) {
                    slidingDataTab.month1 = item.month;
                    financeMouthView.strMonth1 = item.month;
                }
                // On a month change, the previous item, the last day of the old month, becomes a
                // divider. Example: a strip starting on the 20th of a 30-day month reaches the
                // next month's 1st at i = 11, so dividerIndex1 = 11 and item 10 is marked.
                if (pre!=null&&!pre.month.equals(item.month)) {
                    pre.isDivider=true;
                    // Index 0 can never be a change because pre is null there, so a value of 0
                    // means no change has been recorded yet; every later change overwrites month3
                    // and dividerIndex2.
                    if (slidingDataTab.dividerIndex1 <=0)
                    {
                        slidingDataTab.month2 = item.month;
                        financeMouthView.strMonth2 = item.month;
                        slidingDataTab.dividerIndex1 = i;
                    }else {
                        slidingDataTab.month3 = item.month;
                        slidingDataTab.dividerIndex2 = i;
                    }
                }
                dataList.add(item);
                cal.add(Calendar.DATE, 1);
                i += 1;
                pre=item;
            } catch (ParseException e) {
                e.printStackTrace();
                return dataList;
            }
        }
    }

    /**
     * Shared format that turns each day into the text passed to dayForWeek.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Returns a calendar 31 days before the parsed day, or null when dateText does not match
     * yyyy-MM-dd.
     */
    public Calendar getCalendarData(String dateText) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        if (dateText == null) {
            // Formatting and then parsing drops the time of day, so the result starts at midnight.
            dateText = dateFormat.format(new Date());
        }
        try {
            Date day = dateFormat.parse(dateText);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(day);
            calendar.add(Calendar.DATE, -31);
            return calendar;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Last computed weekday, 1 for Monday up to 7 for Sunday; overwritten on every dayForWeek
     * call.
     */
    private int dayForWeek = 0;

    /**
     * 解析日期，生成月份、日期和星期信息
     */
    public FinanceDateTabInfo dayForWeek(String strDate) throws ParseException {
        FinanceDateTabInfo item = new FinanceDateTabInfo();
        String[] aweek = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
        String[] month =
                {"一月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "十一月", "十二月"};
        SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        cal.setTime(dft.parse(strDate));
        // Calendar counts Sunday as 1 and Saturday as 7; this remaps to Monday = 1, so Wednesday
        // (4) becomes 3 and picks aweek[2] "周三", and Sunday (1) becomes 7 and picks aweek[6].
        if (cal.get(Calendar.DAY_OF_WEEK) == 1) {
            dayForWeek = 7;
        } else {
            dayForWeek = cal.get(Calendar.DAY_OF_WEEK) - 1;
        }
        // Date.getMonth is zero-based (0 to 11), so it indexes the month array directly; getDate
        // is the day of the month.
        int curMonth = cal.getTime().getMonth();
        int curDay = cal.getTime().getDate();
        item.time = strDate;
        item.month = month[curMonth];
        item.day = curDay + "";
        item.week = aweek[dayForWeek - 1];

        return item;
    }

    private void loadSuccess(List<NewChannelItem> list) {
        if (this == null)
            return;
        loadChannelSuccess(list);
    }

    @Override
    public void setListener() {
        // A tap updates the pages only when the day's calendar object differs from the stored one
        // and the adapter is in calendar mode.
        slidingDataTab.setCusOnItemListener(position -> {
                FinanceDateTabInfo info = slidingDataTab.getClickInfoByPosition(position);
                if (info != null) {
                    Calendar cal = info.getCalendar();
                    if (cal != null) {
                        if (mCalendar != cal) {
                            mCalendar = cal;
                            if(newRecAdapter.getType()==CALENDAR_TITLE_TYPE)
                            {
                                // Formats the day as eight digits, year followed by two-digit
                                // month and day.
                                updateDate(DateFormat.format("yyyyMMdd", mCalendar.getTimeInMillis()).toString());
                            }
                        }
                    }
                }
        });
        customViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping re-sends the last tapped day to the newly selected page; date stays null
                // until the first tap.
                if(newRecAdapter.getType()==CALENDAR_TITLE_TYPE)
                {
                    updateDate(date);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private String date=null;
    /**
     * Remembers the day for later page changes, then pushes it to the page now shown.
     */
    private void updateDate(String s) {
        date=s;
        getOnFinancialSetDateListener().setDate(s);
    }

    private OnFinancialSetDateListener getOnFinancialSetDateListener() {
        // Reached only in calendar mode, so this is the data or event page fragment built by
        // getItem, cast to the listener.
        return (OnFinancialSetDateListener) newRecAdapter.getItem(customViewPager.getCurrentItem());
    }

    @Override
    public NewsContract.NewsMainPresenter createPresenter() {
        return new NewsContract.NewsMainPresenter();
    }


    /**
     * Builds pages from the titles and type set by setTitles.
     */
    class NewRecAdapter extends FragmentStatePagerAdapter {
        private List<String> titles;

        private int type;

        public NewRecAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Title list and type are set together, and only here.
         */
        public void setTitles(List<String> titles,int type) {
            this.titles = titles;
            this.type=type;
        }

        @Override
        public Fragment getItem(int position) {
            Log.e("cui","getItem: "+position);
            // Calendar mode chooses the page by title; any other title falls through to a
            // RecyclerViewFragment.
            if (type==0) {
                if (titles.get(position).equals("数据"))
                {
                    return FinancialDataFragment.getInstance();
                }else if(titles.get(position).equals("事件"))
                {
                    return FinancialEventFrag.getInstance();
                }
            }else if(type==1){
                // News mode makes a new LiveFragment on each call, passing the channel at position
                // + 1 in selectedChannel, one past the tab index.
                LiveFragment fragment = new LiveFragment();
                Bundle bundle = new Bundle();
                bundle.putString("channel", selectedChannel.get(position + 1).getChannel());
                fragment.setArguments(bundle);
                return fragment;
            }

            return RecyclerViewFragment.newInstance(titles.get(position));
        }

        @Override
        public int getCount() {
            // Before setTitles is called, the pager has no pages.
            if (titles == null) {
                return 0;
            }
            return titles.size();
        }

        public int getType() {
            return type;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    @Override
    public void loadChannelSuccess(List<NewChannelItem> newList) {
        // A null or empty list leaves the existing tabs and pages untouched.
        if (newList == null || newList.isEmpty()) return;
        titles.clear();
        this.selectedChannel=newList;
        for (NewChannelItem item : newList) {
            // Items whose type is 0 get no tab.
            if (item.getType()!=0) {
                titles.add(item.getName());
                tabLayout.addTab(tabLayout.newTab().setText(item.getName()));
            }
        }
        initFragmentAdapter(NEWS_TITLE_TYPE);
    }

    private void initFragmentAdapter(int type) {
        // In fixed mode all tabs share the bar's width.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Empty titles leave the adapter's earlier titles and type in place.
        if (titles != null && !titles.isEmpty()) {
            newRecAdapter.setTitles(titles,type);
        }
        customViewPager.setAdapter(newRecAdapter);
        // A limit equal to the page count keeps every page alive, so swiping does not recreate
        // them.
        customViewPager.setOffscreenPageLimit(titles.size());
        tabLayout.setupWithViewPager(customViewPager);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds after the base class has built the view; the unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, which also makes a late handler message return early.
        unbinder.unbind();
    }
}
