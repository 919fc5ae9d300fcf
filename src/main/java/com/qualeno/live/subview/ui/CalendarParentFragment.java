/*
 * Hosts the calendar screen's tabs, one page per selected live channel. doInitData asks
 * CalendarParentPresenter for channels, and the answer arrives in setChannels. That method splits
 * the channels by is_selected, builds a CalendarFragment or LiveFragment for each selected
 * channel, wires the ViewPager and TabLayout, and opens the start tab. A tab index passed in
 * through Inject is kept in requestedIndex and used once by that setup. The toolbar icons open the
 * filter dialog or the calendar tab's date picker, and onRefresh forwards to the visible tab.
 */
package com.qualeno.live.subview.ui;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelviza.router.IFragmentInject;
import com.pelviza.router.RouterInject;
import com.qualeno.baseui.adapter.BaseFragmentAdapter;
import com.qualeno.baseui.base.BaseFragment;
import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.baseui.base.BaseRecyclerViewFragment;
import com.qualeno.baseui.base.BaseTabFragment;
import com.qualeno.baseui.customView.IconView;
import com.qualeno.helper.utils.analytics.EventTracker;
import com.qualeno.live.R;
import com.qualeno.live.subview.contract.ChannelView;
import com.qualeno.live.subview.model.LiveChannelEntity;
import com.qualeno.live.subview.presenter.CalendarParentPresenter;
import com.qualeno.live.subview.widget.CalendarSelectDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CalendarParentFragment extends BaseTabFragment implements ViewPager.OnPageChangeListener, IFragmentInject, ChannelView {


    @BindView(R.id.select_tv)
    protected IconView selectTv;


    @BindView(R.id.tabLayout)
    protected TabLayout tabLayout;

    @BindView(R.id.setting_tv)
    protected IconView settingTv;

    @BindView(R.id.calendar_view_pager)
    protected ViewPager mViewPager;

    private BaseFragmentAdapter pagerAdapter;

    /**
     * buildFragments fills this with one display name per selected channel, in channel order.
     */
    private String[] titles;

    private List<BaseFragment> fragments = new ArrayList<>();

    private CalendarSelectDialog filterDialog;

    /**
     * Both lists are cleared and refilled on every setChannels call.
     */
    private ArrayList<LiveChannelEntity> selectedChannels = new ArrayList<>();
    private ArrayList<LiveChannelEntity> unselectedChannels = new ArrayList<>();

    /**
     * Holds the index of the "global-channel" tab among the selected channels. It keeps its
     * earlier value, initially 0, when no channel matches.
     */
    private int globalChannelIndex = 0;

    private String pendingArg = "";

    /**
     * Tab requested through the router, or -1 when none was given.
     */
    private int requestedIndex = -1;

    @Override
    protected BasePresenter doGetPresenter() {
        return newPresenter();
    }

    @Override
    public int doGetContentViewId() {
        return R.layout.calendar_fragment_parent;
    }

    @Override
    protected View getRealContentView() {
        return viewManager.getWithOutParentView();
    }

    @Override
    public void doInitSubViews(View rootView) {
        super.doInitSubViews(rootView);
        // The views must be bound before initIcons sets their icon text.
        ButterKnife.bind(this, rootView);
        RouterInject.Inject(this, getArguments());
        initIcons();
    }

    @Override
    public void doInitData() {
        super.doInitData();
        ((CalendarParentPresenter)mPresenter).loadChannels();
    }

    protected CalendarParentPresenter newPresenter() {
        return new CalendarParentPresenter();
    }


    public void setupPager() {
        // A new adapter is created on each call, so a later channel answer replaces every page
        // with the freshly built fragments.
        pagerAdapter = new BaseFragmentAdapter(getFragmentManager());
        pagerAdapter.configData(Arrays.asList(getTitles()), getFragments());
        mViewPager.setAdapter(pagerAdapter);
        // Links the tabs and the pager, so selecting either one moves the other.
        tabLayout.setupWithViewPager(mViewPager);
    }


    public String[] getTitles() {
        return titles;
    }

    public List<BaseFragment> getFragments() {
        return fragments;
    }

    @Override
    public void Inject(Bundle bundle) {
        // A missing "fragmentIndex" leaves the pager on the global channel tab.
        int index = bundle.getInt("fragmentIndex");
        // Bundle.getInt gives 0 for a missing key, so only containsKey decides whether the index
        // is kept for setChannels.
        if (bundle.containsKey("fragmentIndex")) {
            requestedIndex = index;
        }
        mViewPager.setCurrentItem(index);
    }


    protected void openDatePicker() {
        showCalendarDatePicker();
    }


    private void showFilterDialog() {
        // The dialog is created once and reused on later clicks.
        if (filterDialog == null) {
            filterDialog = new CalendarSelectDialog();
        }
        filterDialog.show(getFragmentManager(), "");
        EventTracker.track(getActivity(),"calendar_interaction","details","筛选");
    }

    protected void openFilterDialog() {
        showFilterDialog();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    protected void initIcons() {
        selectTv.setText(R.string.icon_rili);
        settingTv.setText(R.string.icon_fav_press);
    }




    @Override
    public void setChannels(ArrayList<LiveChannelEntity> channels) {
        selectedChannels.clear();
        unselectedChannels.clear();
        // For example, channels A (selected, type 0), B (unselected) and C (selected, type 1,
        // "global-channel") give selected [A, C]. The result is a CalendarFragment and a
        // LiveFragment, and globalChannelIndex becomes 1.
        for (LiveChannelEntity entity : channels) {
            if (entity.is_selected) {
                selectedChannels.add(entity);
            } else {
                unselectedChannels.add(entity);
            }
        }
        buildFragments();
        setupPager();
        // The pager opens on the tab requested through the router, else on the global channel tab,
        // then onPageChanged is called by hand because setting the item programmatically may not
        // fire onPageSelected.
        int startIndex = requestedIndex >= 0 ? requestedIndex : globalChannelIndex;
        // Clearing the index makes a later channel answer fall back to the global tab instead of
        // reusing the earlier request.
        requestedIndex = -1;
        mViewPager.setCurrentItem(startIndex);
        onPageChanged(startIndex);
    }

    private void buildFragments() {
        titles = new String[selectedChannels.size()];
        fragments.clear();
        for (int i = 0; i < selectedChannels.size(); i++) {
            LiveChannelEntity channel = selectedChannels.get(i);
            titles[i] = channel.display_name;
            if (TextUtils.equals(channel.channel, "global-channel")) {
                globalChannelIndex = i;
            }
            // Type 0 gets a CalendarFragment with no arguments. Type 1 gets a LiveFragment that
            // carries the channel entity under "channel".
            if (channel.type == 0) {
                CalendarFragment f = new CalendarFragment();
                fragments.add(f);
            } else if (channel.type == 1) {
                LiveFragment f = new LiveFragment();
                Bundle args = new Bundle();
                args.putParcelable("channel", channel);
                f.setArguments(args);
                fragments.add(f);
            }

        }

    }



    private void showCalendarDatePicker() {
        CalendarFragment calendarFragment = null;
        // The loop keeps the last CalendarFragment in the list. If there is none, the click does
        // nothing.
        for (Fragment fragment : fragments) {
            if (fragment instanceof CalendarFragment) {
                calendarFragment = (CalendarFragment) fragment;
            }
        }
        if (calendarFragment != null) {
            calendarFragment.showDatePicker();
        }
    }



    @Override
    public void doAfter() {
        super.doAfter();
        // The click and page-change listeners are wired here, after doInitSubViews has bound the
        // views.
        selectTv.setOnClickListener(this);
        mViewPager.addOnPageChangeListener(this);
        settingTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Ids are compared with the bound icon views, so clicks from any other view do nothing.
        int viewId = v.getId();
        if (viewId == settingTv.getId()) {
            openFilterDialog();
        } else if (viewId == selectTv.getId()) {
            openDatePicker();
        }
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        onPageChanged(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**
     * This empty hook runs for every selected page and once after setChannels; subclasses can
     * override it.
     */
    protected void onPageChanged(int position) {

    }

    @Override
    public void onRefresh() {
        try {
            // Only a BaseRecyclerViewFragment tab is refreshed. Any exception, for example
            // pagerAdapter still being null before the first setChannels, is printed and ignored.
            Fragment fragment = pagerAdapter.getItem(mViewPager.getCurrentItem());
            if (fragment instanceof BaseRecyclerViewFragment) {
                ((BaseRecyclerViewFragment) fragment).autoRefresh();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
