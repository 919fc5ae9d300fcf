/*
 * Shows a tab strip of channel pages, one fragment per stored channel item, and switches the left
 * header icon between a calendar action and a search action depending on whether the selected tab
 * holds a CalendarFragment. Channel items from ChannelManageNew go to loadChannelSuccess, which
 * rebuilds the titles, the fragments and a new adapter. Page changes update currentIndex, which
 * isCalendar, the date popup and the search launch all read. The date popup embeds the window of a
 * CalendarViewActivity, started through a LocalActivityManager, in a PopupWindow, and dates chosen
 * there are posted as UpdateDateEvent on the default EventBus.
 */
package com.qualeno.live.fragment;

import com.qualeno.live.R;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import cn.brirevio.reflect.CalendarReminder;
import cn.brirevio.reflect.DisplayUtils;
import cn.brirevio.artist.data.calendar.FinanceDateTabInfo;
import cn.brirevio.artist.event.calendar.UpdateDateEvent;
import cn.brirevio.artist.ui.frag.CalendarFragment;
import cn.brirevio.base.TraceUtils;
import cn.brirevio.base.adapter.BaseFragmentAdapter;
import cn.brirevio.base.baseui.BaseFrag;
import cn.brirevio.base.cusview.IconView;
import cn.brirevio.base.mvp.BasePresenter;

import com.qualeno.live.activity.CalendarViewActivity;
import com.qualeno.live.activity.EditLiveChannelActivity;
import com.qualeno.live.activity.LiveNewsSearchActivity;
import com.qualeno.live.callBack.NewLiveChannelCallback;
import com.qualeno.live.model.NewChannelItem;
import com.qualeno.live.util.ChannelManageNew;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewLiveMainFragment extends BaseFrag implements ViewPager.OnPageChangeListener, NewLiveChannelCallback {

    @BindView(R.id.select_tv)
    protected IconView ivRight;
    @BindView(R.id.tabLayout)
    protected TabLayout tabLayout;
    @BindView(R.id.setting_tv)
    protected IconView ivLeft;
    @BindView(R.id.live_view_pager)
    protected ViewPager mViewPager;

    /**
     * Replaced by a new adapter each time loadChannelSuccess gets a non-empty list; while it is
     * still null, isCalendar treats the current tab as not a calendar.
     */
    private BaseFragmentAdapter mFragmentPagerAdapter;
    /**
     * Hosts the embedded calendar activity; it is created in initDatas, so activityToView depends
     * on initDatas having run.
     */
    private LocalActivityManager mLocalActivityManager;
    /**
     * Built lazily on the first showCardWindowView call and reused afterwards, so the embedded
     * calendar view is created only once.
     */
    private PopupWindow popupCardWindow;
    /**
     * titles and fragments are parallel lists: index i of each belongs to the i-th channel item,
     * and both are cleared together before being refilled.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * The same list the tabs were built from, so its indexes line up with currentIndex.
     */
    private List<NewChannelItem> selectedChannel;
    /**
     * Set by onPageSelected and reset to 0 after the channel editor returns OK.
     */
    private int currentIndex = 0;//tab初始化显示位置

    @Override
    public int getLayoutId() {
        return R.layout.live_fragment_main;
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        // The true argument selects the manager's single mode.
        mLocalActivityManager = new LocalActivityManager(mActivity, true);
        // Restores any embedded activity state from savedInstanceState before activityToView can
        // call startActivity.
        mLocalActivityManager.dispatchCreate(savedInstanceState);
        // The adapter is built before initHeaderIcon runs, because isCalendar reads
        // mFragmentPagerAdapter. If the stored channel list is null or empty, no adapter is built
        // and isCalendar reports false.
        loadSuccess(ChannelManageNew.getManage(mActivity).getLocalChannelItem());
        // The left icon is blanked here and gets its calendar or search glyph from initHeaderIcon
        // below.
        ivLeft.setText("");
        ivRight.setText(getString(R.string.icon_add));
        // Keeps currentIndex in step with the visible page.
        mViewPager.setOnPageChangeListener(this);
        initHeaderIcon();
    }

    private void loadSuccess(List<NewChannelItem> selectedChannel) {
        if (this != null) {
            loadChannelSuccess(selectedChannel);
        }
    }

    @Override
    public void setListener() {
        // The action is chosen when the click happens, so it always follows the tab shown at that
        // moment.
        ivLeft.setOnClickListener(v -> {
            if (isCalendar()) {
                showDatePicker();
            } else {
                skipToSearchActivity();
            }
        });

        // Request code 10 is the one onActivityResult checks before reloading the channels.
        ivRight.setOnClickListener(view -> startActivityForResult(new Intent(getActivity(), EditLiveChannelActivity.class), 10));
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the channel editor reloads; any other result leaves the current
        // tabs as they are.
        if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
            // Reset before rebuilding so the index points at a tab that exists in the new list,
            // whatever its length.
            currentIndex = 0;
            loadSuccess(ChannelManageNew.getManage(mActivity).getLocalChannelItem());
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // After recording the index, the left icon is refreshed for the newly shown tab.
        this.currentIndex = position;
        initHeaderIcon();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void loadChannelSuccess(List<NewChannelItem> adapter_channels) {
        // Null or empty input leaves the existing tabs, adapter and selectedChannel unchanged.
        if (adapter_channels == null)
            return;

        if (adapter_channels.isEmpty())
            return;

        titles.clear();
        fragments.clear();
        this.selectedChannel = adapter_channels;

        // Each item becomes one tab. Type 0 gives a CalendarFragment with no arguments, and any
        // other type gives a LiveFragment whose "channel" argument carries the item's channel. For
        // example, items of types 0, 1, 1 give one calendar tab followed by two live tabs.
        for (NewChannelItem item : adapter_channels) {
            String name = item.getName();
            titles.add(name);
            BaseFrag fragment = null;
            if (item.type == 0) {
                fragment = new CalendarFragment();
                fragments.add(fragment);
            } else {
                fragment = new LiveFragment();
                Bundle bundle = new Bundle();
                bundle.putString("channel", item.channel);
                fragment.setArguments(bundle);
                fragments.add(fragment);
            }
        }
        // Every successful load creates new fragment instances and a new adapter for them.
        initAdapter();
    }

    /**
     * Binds titles and fragments to a new adapter over the child fragment manager, attaches it to
     * the pager and links the tab layout so that labels come from titles. It then refreshes the
     * icon, because the first visible tab may now be a different kind.
     */
    public void initAdapter() {
        mFragmentPagerAdapter = new BaseFragmentAdapter(getChildFragmentManager());
        mFragmentPagerAdapter.configData(titles, fragments);
        mViewPager.setAdapter(mFragmentPagerAdapter);
        tabLayout.setupWithViewPager(mViewPager);
        initHeaderIcon();
    }

    /**
     * Uses the same isCalendar test as the click handler in setListener, so the icon and the
     * action always agree.
     */
    private void initHeaderIcon() {
        if (isCalendar()) {
            ivLeft.setText(getString(R.string.icon_rili));
        } else {
            ivLeft.setText(getString(R.string.icon_search));
        }
    }

    /**
     * Needs a currentIndex within the adapter's range, and is false while there is no adapter. It
     * is true only when the current tab holds a CalendarFragment.
     */
    public boolean isCalendar() {
        if (mFragmentPagerAdapter == null) {
            return false;
        }
        Fragment fragment = mFragmentPagerAdapter.getItem(currentIndex);
        if (fragment != null && fragment instanceof CalendarFragment) {//进入日历
            return true;
        }
        return false;
    }

    private void showDatePicker() {
        showCardWindowView();
    }

    /**
     * activity转view
     */
    public View activityToView() {
        // Starts CalendarViewActivity under the id "id" and returns its decor view for embedding.
        // The "time" extra is today's date as yyyy-MM-dd, unless the current tab is an attached
        // CalendarFragment with a selected entry, in which case that entry's time string is
        // passed.
        Intent intent = new Intent(mActivity, CalendarViewActivity.class);
        // Milliseconds are divided by 1000, so formatTime is given seconds.
        String time = CalendarReminder.formatTime(System.currentTimeMillis() / 1000, "yyyy-MM-dd");
        // Reached only through the calendar click path, where isCalendar has already confirmed
        // that an adapter exists.
        Fragment fragment = mFragmentPagerAdapter.getItem(currentIndex);
        if (fragment != null && fragment instanceof CalendarFragment) {//进入日历
            CalendarFragment calendarFragment = (CalendarFragment) fragment;
            if (calendarFragment.isAdded() && !calendarFragment.isDetached()) {
                FinanceDateTabInfo itemSelect = calendarFragment.getCurSelectCalendar();
                if (itemSelect == null) {
                    time = CalendarReminder.formatTime(System.currentTimeMillis() / 1000, "yyyy-MM-dd");
                } else {
                    time = itemSelect.time;
                }
            }
        }
        intent.putExtra("time", time);
        Window window = mLocalActivityManager.startActivity("id", intent);
        View view = null;
        // If startActivity yields no window, the method returns null.
        if (window != null) {
            view = window.getDecorView();
        }
        if (view != null) {
            // The decor view is made visible and focusable, and its children are offered focus
            // before the view itself.
            view.setVisibility(View.VISIBLE);
            view.setFocusableInTouchMode(true);
            ((ViewGroup) view).setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        }
        return view;
    }

    public void showCardWindowView() {
        // The first call builds the popup around the embedded calendar view, full width and
        // wrapping its height.
        if (popupCardWindow == null) {
            popupCardWindow = new PopupWindow(activityToView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A background drawable is set together with outside-touchable and focusable so that
            // touches outside the popup can dismiss it.
            popupCardWindow.setBackgroundDrawable(new BitmapDrawable());
            popupCardWindow.setAnimationStyle(R.style.AnimLeft);
            popupCardWindow.setOutsideTouchable(true);
            popupCardWindow.setFocusable(true);
        }
        // Toggles the popup: a hidden popup is shown and the host window is dimmed to alpha 0.5,
        // while a visible one is dismissed, and the dismiss listener restores full opacity.
        if (!popupCardWindow.isShowing()) {
            int topMargin = DisplayUtils.getStatusBarHeight(mActivity);
            WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
            lp.alpha = 0.5f;
            mActivity.getWindow().setAttributes(lp);
            // The y offset is the status bar height plus the x48dp dimension; for example, a 72px
            // status bar and a 144px dimension place the popup at y = 216.
            popupCardWindow.showAtLocation(ivLeft, Gravity.TOP, 0, topMargin + getResources().getDimensionPixelOffset(R.dimen.x48dp));
        } else {
            popupCardWindow.dismiss();
        }
        try {
            // When the current tab is not a CalendarFragment, the cast throws, and the empty catch
            // lets the listener setup below still run.
            CalendarFragment fragment = (CalendarFragment) mFragmentPagerAdapter.getItem(currentIndex);
            //弹出popupcardwindow 改变日期选择文字
            fragment.updateCalendarPopupContent();
        } catch (Exception e) {

        }
        //设置当前选中日期
        CalendarViewActivity.setOnDateChangeListener(new CalendarViewActivity.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(int year, int month, int dayOfMonth) {
                // getInstance starts at the current moment and set changes only year, month and
                // day, so the time of day is kept; the month is Calendar's zero-based month, where
                // 2 means March.
                Calendar calendar = Calendar.getInstance();
                calendar.set(year, month, dayOfMonth);
                updateContent(calendar.getTime());
            }

            @Override
            public void onUpdateOKText(TextView tv, boolean b) {
                // Shows one of two fixed labels, chosen by b.
                tv.setText(b ? "取消" : "完成");
            }
        });
        // Dismissing through the OK text also runs the dismiss listener below, which restores the
        // window alpha.
        CalendarViewActivity.setmOnUpdataOkTextListener(() -> popupCardWindow.dismiss());
        // Returning to today goes through the same updateContent path as selecting a day.
        CalendarViewActivity.setmOnReturnTodayListener((year, month, dayOfMonth) -> {
            Calendar calendar = Calendar.getInstance();
            calendar.set(year, month, dayOfMonth);
            updateContent(calendar.getTime());
        });
        //popupcardwindow消失
        popupCardWindow.setOnDismissListener(() -> {
            // Undoes the 0.5 dimming applied when the popup was shown.
            WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
            lp.alpha = 1;
            mActivity.getWindow().setAttributes(lp);
        });
    }

    /**
     * 传到calendarfragment中的方法
     */
    public void updateContent(Date date) {
        // A null date falls back to the current time, so subscribers always receive a non-null
        // date.
        if (date == null) {
            date = new Date();
        }
        EventBus.getDefault().post(new UpdateDateEvent(date));
    }

    /**
     * Opens the search screen for the channel at currentIndex, passing its channel and name, then
     * records a trace event.
     */
    private void skipToSearchActivity() {
        // If selectedChannel is still null or the index is out of range, the exception is caught
        // and no search screen opens.
        try {
            NewChannelItem item = selectedChannel.get(currentIndex);
            Intent it = new Intent(getActivity(), LiveNewsSearchActivity.class);
            it.putExtra("channel", item.channel);
            it.putExtra("name", item.name);
            getActivity().startActivity(it);
            TraceUtils.onEvent(getActivity(), "live_interactions", "details", "搜索");
        } catch (Exception e) {
        }
    }
}
