/*
 * Hosts a tabbed pager of channel pages plus two financial pages, and drives a date strip and a
 * filter popup that feed those financial pages. The channel list loaded in initDatas gets the data
 * and event items appended, becomes the pager's page list and supplies the tab titles. Selecting
 * either of the last two pages shows the date strip and the filter icon. The stored date, or a
 * date tapped in the strip, goes to the current page through OnFinancialSetDateListener.setDate.
 * The filter popup joins the chosen countries and importance levels into one string and hands it
 * to the current page's filterData.
 */
package com.qualeno.live.fragment;

import android.app.LocalActivityManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import cn.brirevio.reflect.DisplayUtils;
import cn.brirevio.artist.adapter.financaial.FinanceCurrenyFilterAdapter;
import cn.brirevio.artist.adapter.financaial.FinanceImportFilterAdapter;
import cn.brirevio.artist.data.CountryInfoModel;
import cn.brirevio.artist.data.calendar.FilterImportModel;
import cn.brirevio.artist.data.calendar.FinanceDateTabInfo;
import cn.brirevio.artist.listener.OnFinancialSetDateListener;
import cn.brirevio.artist.utils.CountryUtils;
import cn.brirevio.artist.utils.IHandler;
import cn.brirevio.artist.widget.FinanceMonthView;
import cn.brirevio.artist.widget.SlidingDateTab;
import android.support.v4.app.FragmentStatePagerAdapter;
import cn.brirevio.base.baseui.BaseFrag;
import cn.brirevio.base.mvp.BasePresenter;
import cn.brirevio.base.widget.CustomViewPager;

import com.qualeno.live.R;
import com.qualeno.live.callBack.NewLiveChannelCallback;
import com.qualeno.live.model.NewChannelItem;
import com.qualeno.live.util.ChannelManageNew;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class NewLiveMainLv2Fragment extends BaseFrag implements View.OnClickListener, NewLiveChannelCallback {

    @BindView(R.id.calendar)
    LinearLayout calendar;
    @BindView(R.id.financeMouthView)
    FinanceMonthView financeMouthView;
    @BindView(R.id.iv_filter)
    ImageView ivFilter;
    @BindView(2131493381)
    TabLayout tabLayout;
    @BindView(2131493382)
    CustomViewPager customViewPager;
    /**
     * Page list behind the adapter, where entry i is page i. It is the same list object that was
     * passed to loadChannelSuccess, which extends it in place.
     */
    private List<NewChannelItem> selectedChannel;

    /**
     * Names of the two appended pages: index 0 names the data page (type -2) and index 1 names the
     * event page (type -1).
     */
    private String[] tabNames = {"数据", "事件"};
    /**
     * Tab titles. getCount reads this list's size, so it must keep one entry per page in
     * selectedChannel.
     */
    private List<String> titles = new ArrayList<>();
    /**
     * Builds the page for each position from the type of the matching selectedChannel entry.
     */
    class NewLivePagerAdapter extends FragmentStatePagerAdapter {

        public NewLivePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Types -2 and -1 return whatever the two getInstance() factories give. Every other
            // type gets a new LiveFragment that carries its channel string under the key
            // "channel".
            if (selectedChannel.get(position).getType() == -2) {
                return FinancialDataFragment.getInstance();
            } else if (selectedChannel.get(position).getType() == -1) {
                return FinancialEventFrag.getInstance();
            } else {
                LiveFragment liveFragment = new LiveFragment();
                Bundle bundle = new Bundle();
                bundle.putString("channel", (selectedChannel.get(position)).getChannel());
                liveFragment.setArguments(bundle);
                return liveFragment;
            }
        }

        @Override
        public int getCount() {
            return titles == null ? 0 : titles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (titles != null) {
                return titles.get(position);
            }
            return "";
        }
    }

    private NewLivePagerAdapter newLivePagerAdapter;

    private LocalActivityManager mLocalActivityManager;
    /**
     * Created once in initDatas and appended to every loaded channel list, so this item and
     * dataItem always form the last two pages.
     */
    private NewChannelItem eventItem;
    private NewChannelItem dataItem;
    /**
     * Day shown by the strip. It is replaced by the Calendar object of a tapped tab.
     */
    private Calendar mCalendar = Calendar.getInstance();
    /**
     * Selected day in yyyyMMdd form: eight digits, the year followed by a two-digit month and a
     * two-digit day.
     */
    private String date = null;

    private List<Fragment> fragments = new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.new_fragment;
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        // Both items must exist before loadSuccess runs, because loadChannelSuccess appends them
        // to the list.
        dataItem = new NewChannelItem(tabNames[0], null, -2, false);
        eventItem = new NewChannelItem(tabNames[1], null, -1, false);

        // The popup adapters later read these two lists, so they are copied here before the popup
        // is first built.
        initFilterItems = CountryUtils.infoModelList;
        initImportItems = CountryUtils.importModels;

        mLocalActivityManager = new LocalActivityManager(mActivity, true);
        mLocalActivityManager.dispatchCreate(savedInstanceState);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setTabTextColors(ContextCompat.getColor(getContext(), R.color.pstsTabTextColor), ContextCompat.getColor(getContext(), R.color.theme_color_new));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(getContext(), R.color.theme_color_new));
        // Stays hidden until one of the two financial pages is selected.
        calendar.setVisibility(View.GONE);
        initDataAdapter();
        loadSuccess(ChannelManageNew.getManage(mActivity).getLocalChannelItem());
    }

    /**
     * Sets date to today, fills the strip with 61 days around today through initTitles(null), then
     * links the strip to the month view.
     */
    private void initDataAdapter() {
        mCalendar.setTimeInMillis(System.currentTimeMillis());
        date = DateFormat.format("yyyyMMdd", mCalendar.getTimeInMillis()).toString();
        slidingDataTab.updateDates(initTitles(null));
        slidingDataTab.setMonthView(financeMouthView);
    }

    private void loadSuccess(List<NewChannelItem> localChannelItem) {
        if (NewLiveMainLv2Fragment.this != null)
            loadChannelSuccess(localChannelItem);
    }
    @Override
    public void setListener() {
        customViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The appended data and event items are the last two pages, so only those
                // positions show the strip and filter icon. Message 1, sent after 1000 ms, makes
                // the handler scroll the strip to its selected tab and resync the month view.
                if (position != titles.size() - 1 && position != titles.size() - 2) {
                    calendar.setVisibility(View.GONE);
                    ivFilter.setVisibility(View.INVISIBLE);
                } else {
                    calendar.setVisibility(View.VISIBLE);
                    ivFilter.setVisibility(View.VISIBLE);
                    iHandler.sendEmptyMessageDelayed(1, 1000);

                }
                // Runs for every page, so a newly shown financial page receives the stored date.
                updateDate(date);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        slidingDataTab.setCusOnItemListener(position -> {
            FinanceDateTabInfo info = slidingDataTab.getClickInfoByPosition(position);
            if (info != null) {
                Calendar dayCalendar = info.getCalendar();
                // Compares object references, so tapping the tab whose Calendar is already held
                // does nothing.
                if (dayCalendar != null && mCalendar != dayCalendar) {
                    mCalendar = dayCalendar;
                    updateDate(DateFormat.format("yyyyMMdd", mCalendar.getTimeInMillis()).toString());
                }
            }
        });
        ivFilter.setOnClickListener(NewLiveMainLv2Fragment.this);
    }

    /**
     * The date is stored even when no financial page is current, so onPageSelected can pass it on
     * later.
     */
    private void updateDate(String date) {
        this.date = date;
        // getItem is matched by page type: only types -2 and -1 yield a FinancialDataFragment or
        // FinancialEventFrag, so live channel pages are skipped.
        if (newLivePagerAdapter.getItem(customViewPager.getCurrentItem()) instanceof FinancialDataFragment || newLivePagerAdapter.getItem(customViewPager.getCurrentItem()) instanceof FinancialEventFrag) {
            getOnFinancialSetDateListener().setDate(date);
        }

    }
    /**
     * Casts the current page's getItem result. Callers must make sure the current page is one of
     * the financial fragments, or the cast throws ClassCastException.
     */
    private OnFinancialSetDateListener getOnFinancialSetDateListener() {
        return (OnFinancialSetDateListener)newLivePagerAdapter.getItem(customViewPager.getCurrentItem());
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void loadChannelSuccess(List<NewChannelItem> selectedChannel) {
        if (selectedChannel != null) {
            if (selectedChannel.isEmpty()) {
                return;
            }
            titles.clear();
            // The caller's own list is extended here; no copy is made.
            selectedChannel.add(dataItem);
            selectedChannel.add(eventItem);
            this.selectedChannel = selectedChannel;

            int position = -1;
            for (int i = 0; i < selectedChannel.size(); i++) {
                if (selectedChannel.get(i).getType() != 0) {
                    // A name that is already in titles gets no second title or tab.
                    if (!titles.contains(selectedChannel.get(i).getName())) {
                        titles.add(selectedChannel.get(i).getName());
                        tabLayout.addTab(tabLayout.newTab().setText(selectedChannel.get(i).getName()));
                    }
                } else if (selectedChannel.get(i).getType() == 0) {
                    position = i;
                }
            }
            // Only the last type-0 entry found is removed.
            if(position!=-1){
                this.selectedChannel.remove(position);
            }
            // A fresh adapter is built over the rebuilt lists. setupWithViewPager then takes the
            // tab titles from getPageTitle.
            newLivePagerAdapter = new NewLivePagerAdapter(getChildFragmentManager());
            customViewPager.setAdapter(newLivePagerAdapter);
            tabLayout.setupWithViewPager(customViewPager);
        }
    }


    /**
     * Source lists for the two popup grids, filled from CountryUtils in initDatas.
     */
    public List<FilterImportModel> initImportItems = new ArrayList<>();
    public List<CountryInfoModel> initFilterItems = new ArrayList<>();

    /**
     * Countries confirmed by the last OK tap. The list is cleared and refilled on each tap.
     */
    public List<CountryInfoModel> chooseItems = new ArrayList<>();

    /**
     * Importance entries confirmed by the last OK tap. The list is cleared and refilled on each
     * tap.
     */
    public List<FilterImportModel> chooseimportModels = new ArrayList<>();
    @Override
    public void onClick(View v) {
        if (v == ivFilter) {
            filterImportPopupWindow();
        }
    }
    /**
     * Built on the first filter tap and reused afterwards.
     */
    private PopupWindow filterCalendarWindow = null;

    private FinanceImportFilterAdapter importFilterAdapter;

    private FinanceCurrenyFilterAdapter calendarFilterAdapter;
    /**
     * Set on OK to whether the country grid reported isAll; isAllImport does the same for the
     * importance grid.
     */
    public boolean isAllCurrency = false;
    public boolean isAllImport = false;
    /**
     * Toggles the filter popup: the first call builds it, then each call shows it if hidden or
     * dismisses it if showing.
     */
    private void filterImportPopupWindow() {
        int[] position = new int[2];
        ivFilter.getLocationOnScreen(position);
        if (filterCalendarWindow == null) {
            filterCalendarWindow = new PopupWindow(mActivity);
            filterCalendarWindow.setContentView(initImportPopuWindow());
            filterCalendarWindow.setAnimationStyle(R.style.AnimLeft);
            filterCalendarWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            filterCalendarWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            filterCalendarWindow.setFocusable(true);
            filterCalendarWindow.setBackgroundDrawable(new BitmapDrawable());
            filterCalendarWindow.setTouchable(true);
            filterCalendarWindow.setOutsideTouchable(true);
        }
        // When showing, the activity window is dimmed to alpha 0.5 and the popup is placed below
        // the status and title bars. For example, a 24 px status bar and a 48 px title bar give a
        // y offset of 72.
        if (!filterCalendarWindow.isShowing()) {
            int statusHeight = DisplayUtils.getStatusBarHeight(mActivity);
            int titleHeight = getResources().getDimensionPixelOffset(R.dimen.ctitle_height);
            WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
            lp.alpha = 0.5f;
            mActivity.getWindow().setAttributes(lp);
            filterCalendarWindow.showAtLocation(ivFilter, Gravity.TOP, 0, statusHeight+titleHeight);
            filterCalendarWindow.update();
        } else {
            filterCalendarWindow.dismiss();
        }

        // Replaced on every call. However the popup closes (OK, an outside tap, or a second icon
        // tap), this restores window alpha to 1.
        filterCalendarWindow.setOnDismissListener(() -> {
            WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
            lp.alpha = 1f;
            mActivity.getWindow().setAttributes(lp);
        });
    }

    /**
     * Inflates the popup content, with one grid for countries and one for importance. Each grid
     * gets its own adapter over the initial lists, and Reset and OK are wired to those adapters.
     */
    public View initImportPopuWindow() {
        View view = LayoutInflater.from(mActivity).inflate(cn.brirevio.artist.R.layout.new_pup_finance_filter, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        GridView gvFilterType = view.findViewById(cn.brirevio.artist.R.id.gv_filter_type);//国家 GridView
        TextView tvReset = view.findViewById(cn.brirevio.artist.R.id.tv_reset);//重置
        TextView tvOk = view.findViewById(cn.brirevio.artist.R.id.tv_ok);//确定
        GridView gvFilterImport = view.findViewById(cn.brirevio.artist.R.id.gv_filter_import);//重要性 GridView
        importFilterAdapter = new FinanceImportFilterAdapter(mActivity);
        importFilterAdapter.setList(initImportItems);
        gvFilterImport.setAdapter(importFilterAdapter);

        calendarFilterAdapter = new FinanceCurrenyFilterAdapter(mActivity);
        calendarFilterAdapter.setList(initFilterItems);
        gvFilterType.setAdapter(calendarFilterAdapter);
        // A change reported by either grid relabels the OK button.
        importFilterAdapter.setOkTextListener(()->{
                tvOk.setText("完成");
        });
        calendarFilterAdapter.setOkTextListener(()->{
                tvOk.setText("完成");

        });
        // Reset only marks both grids as all-selected; nothing is collected until OK is tapped.
        tvReset.setOnClickListener((v) -> {
                calendarFilterAdapter.setAll(true);
                importFilterAdapter.setAll(true);

        });

        tvOk.setOnClickListener((v) -> {
                //1. calendar
            chooseItems.clear();
                // If isAll is true, entries from index 1 onwards are taken and the first is
                // skipped. For example, a list of 4 gives entries 1 to 3. Otherwise only entries
                // with isSelected() are taken.
                List<CountryInfoModel> calendarList = calendarFilterAdapter.getList();
                boolean all = calendarFilterAdapter.isAll();
                if (all) {
                    isAllCurrency =true;
                    for (int i = 1; i < calendarList.size(); i++) {
                        isAllCurrency =true;
                        chooseItems.add(calendarList.get(i));
                    }
                } else {
                    isAllCurrency =false;
                    for (int i = 0; i < calendarList.size(); i++) {
                        if (calendarList.get(i).isSelected()) {
                            chooseItems.add(calendarList.get(i));
                        }
                    }
                }
                //2. import
                chooseimportModels.clear();
                // Same rule for importance: isAll takes index 1 onwards; otherwise only entries
                // with isSelect() are taken.
                List<FilterImportModel> importList = importFilterAdapter.getList();
                if (importFilterAdapter.isAll()) {
                    isAllImport =true;
                    for (int i = 1; i < importList.size(); i++) {
                        chooseimportModels.add(importList.get(i));
                    }
                } else {
                    isAllImport =false;
                    for (int i = 0; i < importList.size(); i++) {
                        if (importList.get(i).isSelect()){
                            chooseimportModels.add(importList.get(i));
                        }
                    }
                }
             // The result may be null when nothing was chosen, and it is passed on to filterData
             // unchanged.
             StringBuilder filterResult=filter(chooseItems,chooseimportModels);

                ((OnFinancialSetDateListener)newLivePagerAdapter.getItem(customViewPager.getCurrentItem())).filterData(filterResult);
                // Dismissing here fires the dismiss listener, which restores the window alpha.
                filterCalendarWindow.dismiss();
        });

        return view;
    }
    /**
     * Appends each country's getCn() value, then each importance label's getStar digits. For
     * example, getCn values "X" and "Y" plus the label "高" give "XY345".
     */
    public StringBuilder filter(List<CountryInfoModel> oldCalendarList, List<FilterImportModel> oldImportList){
        StringBuilder data=null;
        if(oldCalendarList!=null&&oldCalendarList.size()>0){
            data=new StringBuilder();
            for(int i=0;i<oldCalendarList.size();i++){
                data.append(oldCalendarList.get(i).getCn());
            }
        }
        if(oldImportList!=null&&oldImportList.size()>0){
            // The importance digits follow all the country strings in the same builder.
            if (data==null)
                data=new StringBuilder();

            for(int i=0;i<oldImportList.size();i++){
                data.append(getStar(oldImportList.get(i).getTypename()));
            }
        }
        // Null when both lists are null or empty.
        return data;
    }
    /**
     * Maps the three labels to fixed digit strings; any other label yields "".
     */
    private String getStar(String type){
        switch (type){
            case "高":
                return "345";
            case "中":
                return "2";
            case "低":
                return "1";
        }
        return "";
    }
    /**
     * Handles every message the same way, whatever its what value: it scrolls the strip to its
     * selected tab and updates the month view from the strip's last scroll offset.
     */
    private IHandler iHandler = new IHandler<NewLiveMainLv2Fragment>(this) {
        @Override
        public void handleMessage(Message msg) {
            // getT() may return null, and in that case the message does nothing.
            NewLiveMainLv2Fragment fragment = getT();

            if (fragment != null) {
                fragment.slidingDataTab.scrollToSelectIndex();
                fragment.slidingDataTab.updateMonthViewByL(slidingDataTab.getLastScrollX());
            }

        }
    };

    /**
     * Formats each day in initTitles; dayForWeek then parses that text back with the same pattern.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    @BindView(2131493575)
    SlidingDateTab slidingDataTab;
    // Day of week, 1 = Monday ... 7 = Sunday
    private int dayForWeek = 0;
    /**
     * Returns 61 day tabs starting 31 days before date, or before today when date is null, so
     * index 31 is the given day. On the way it records the month names and month-boundary indices
     * on the strip and the month view.
     */
    private List<FinanceDateTabInfo> initTitles(String date) {
        Calendar startDate = getCalendarData(date);
        List<FinanceDateTabInfo> titles = new ArrayList<>(61);

        // Both divider indices are reset so that a refill starts with no recorded boundaries.
        slidingDataTab.dividerIndex1 = 0;
        slidingDataTab. dividerIndex2 = 0;
        FinanceDateTabInfo financeDateTabInfo, previousInfo = null;

        for (int i = 0; i < 61; i++) {

            try {
                financeDateTabInfo = dayForWeek(sdf.format(startDate.getTime()));
                if (i == 0) {
                    slidingDataTab.month1 = financeDateTabInfo.month;
                    financeMouthView.strMonth1 = financeDateTabInfo.month;
                }
                // On a month change, the previous day's tab is flagged as the divider. For
                // example, if the first month ends at index 9, tab 9 is flagged and dividerIndex1
                // becomes 10. Later changes go to month3 and dividerIndex2.
                if (previousInfo != null && !previousInfo.month.equals(financeDateTabInfo.month)) {//到月份分界线
                    previousInfo.isDivider = true;
                    // dividerIndex1 is 0 until the first boundary, and a boundary index is always
                    // at least 1, so this branch catches only the first boundary.
                    if (slidingDataTab.dividerIndex1 <= 0) {
                        slidingDataTab.month2 = financeDateTabInfo.month;
                        financeMouthView.strMonth2 = financeDateTabInfo.month;
                        slidingDataTab.dividerIndex1 = i;
                    } else {
                        slidingDataTab.month3 = financeDateTabInfo.month;
                        slidingDataTab.dividerIndex2 = i;
                    }
                }
                titles.add(financeDateTabInfo);
                startDate.add(Calendar.DAY_OF_YEAR, 1);
                previousInfo = financeDateTabInfo;
            } catch (ParseException e) {
                e.printStackTrace();
                break;
            }
        }

        return titles;
    }
    /**
     * Parses a yyyy-MM-dd string, or uses today when the string is null, and moves 31 days back.
     * It returns null if parsing fails.
     */
    public Calendar getCalendarData(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String currDate = date;
        if (currDate == null) {
            currDate = sdf.format(new Date());
        }
        Calendar startDate = null;
        try {
            Date d = sdf.parse(currDate);
            startDate = Calendar.getInstance();
            startDate.setTime(d);
            startDate.add(Calendar.DAY_OF_YEAR, -31);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return startDate;
    }

    /**
     * Parses a yyyy-MM-dd string into a tab info holding the text, month name, day of month and
     * weekday name. It also overwrites the dayForWeek field.
     */
    public FinanceDateTabInfo dayForWeek(String pTime) throws ParseException {
        FinanceDateTabInfo info = new FinanceDateTabInfo();
        String[] dayNames = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
        String[] month = {"一月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "十一月", "十二月"};
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        c.setTime(format.parse(pTime));

        // Calendar numbers Sunday as 1 and Saturday as 7. Wednesday gives 4 - 1 = 3, which selects
        // dayNames[2], and Sunday is mapped to 7, which selects dayNames[6].
        if (c.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            dayForWeek = 7;
        } else {
            dayForWeek = c.get(Calendar.DAY_OF_WEEK) - 1;
        }
        // getMonth() is zero-based, so it indexes the 12 month names directly; getDate() is the
        // day of the month, from 1 to 31.
        int mouth = c.getTime().getMonth();
        int day = c.getTime().getDate();
        info.time = pTime;
        info.month = month[mouth];
        info.day = day + "";
        info.week = dayNames[dayForWeek - 1];
        return info;
    }
}
