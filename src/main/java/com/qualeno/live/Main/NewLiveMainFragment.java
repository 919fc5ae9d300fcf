/*
 * Hosts the live section as tabs. A ChannelPresenter loads the channel list, onChannelsLoaded
 * turns each channel into a tab title and page, and setupViewPager installs them in the ViewPager
 * and TabLayout. currentPosition tracks the selected page and decides what the left icon shows and
 * does. On a CalendarFragment page the icon refreshes that calendar; on any other page it opens
 * the search screen for the current channel. The right icon opens channel editing, and a
 * successful return reloads the channels and starts again at the first tab.
 */
package com.qualeno.live.Main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelviza.router.IFragmentInject;
import com.qualeno.baseui.adapter.BaseFragmentAdapter;
import com.qualeno.baseui.base.BaseFragment;
import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.baseui.base.BaseTabFragment;
import com.qualeno.baseui.customView.IconView;
import com.qualeno.helper.utils.analytics.EventTracker;
import com.qualeno.live.R;
import com.qualeno.live.subview.view.ChannelListView;
import com.qualeno.live.subview.model.NewChannelItem;
import com.qualeno.live.subview.presenter.ChannelPresenter;
import com.qualeno.live.subview.ui.CalendarFragment;
import com.qualeno.live.subview.ui.LiveFragment;

import java.util.ArrayList;
import java.util.List;

public class NewLiveMainFragment extends BaseTabFragment implements ViewPager.OnPageChangeListener, IFragmentInject,ChannelListView {
    @BindView(R.id.select_tv)
    protected IconView ivRight;
    @BindView(R.id.tabLayout)
    protected TabLayout tabLayout;
    @BindView(R.id.setting_tv)
    protected IconView ivLeft;
    @BindView(R.id.live_view_pager)
    protected ViewPager mViewPager;
    /**
     * pages and titles are parallel lists, with one entry per channel at the same index; they are
     * cleared and rebuilt together in onChannelsLoaded.
     */
    private List<BaseFragment> pages = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private BaseFragmentAdapter pagerAdapter;
    /**
     * Indexes pages and channels alike; the two line up because onChannelsLoaded builds exactly
     * one page per channel.
     */
    private int currentPosition =0;
    private List<NewChannelItem> channels;
    @Override
    protected BasePresenter doGetPresenter() {
        return createPresenter();
    }

    @Override
    public int doGetContentViewId() {
        return R.layout.live_fragment_main;
    }

    protected ChannelPresenter createPresenter() {
        return new ChannelPresenter();
    }

    @Override
    public void doInitSubViews(View view) {
        super.doInitSubViews(view);
        ButterKnife.bind(this, view);
        ivLeft.setText("");
        ivRight.setText(getString(R.string.icon_add));
        mViewPager.setOnPageChangeListener(this);
    }

    @Override
    public void doInitData() {
        super.doInitData();
        ((ChannelPresenter) mPresenter).loadChannels(getActivity());
        bindClickListeners();
    }
    public void setupViewPager() {
        pagerAdapter = new BaseFragmentAdapter(this.getChildFragmentManager());
        pagerAdapter.configData(titles, pages);
        mViewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(mViewPager);
        // The icon is set after the adapter exists, since isCalendarSelected returns false while
        // pagerAdapter is null.
        updateLeftIcon();
    }
    private void bindClickListeners(){
        ivLeft.setOnClickListener(v -> {
            if (isCalendarSelected()) {
                refreshCalendar();
            } else {
                openSearch();
            }
        });
        // 频道编辑页返回后在 onActivityResult 中重新加载频道
        ivRight.setOnClickListener(v -> startActivityForResult(new Intent(getActivity(), EditLiveChannelActivity.class), 10));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10 must match the one passed to startActivityForResult. currentPosition is
        // reset because the reloaded list may be shorter than the old one.
        if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
            currentPosition = 0;
            ((ChannelPresenter) mPresenter).loadChannels(getActivity());
        }
    }

    final void refreshCalendar() {
        CalendarFragment calendarFragment = null;
        // The loop does not stop early, so if several calendar pages exist, the last one found is
        // refreshed.
        for (Fragment fragment : pages) {
            if (fragment instanceof CalendarFragment) {
                calendarFragment = (CalendarFragment) fragment;
            }
        }
        if (calendarFragment != null) {
            calendarFragment.refresh();
        }
    }
    final void openSearch(){
        try {
            // This throws if the channels are not loaded yet or the index is out of range; the
            // catch below swallows the error and the tap does nothing.
            NewChannelItem channelItem = channels.get(currentPosition);
            Intent intent = new Intent(this.getActivity(), LiveNewsSearchActivity.class);
            intent.putExtra("channel",channelItem.channel);
            intent.putExtra("name", channelItem.name);
            getActivity().startActivity(intent);
            EventTracker.onEvent(getActivity(), "live_interactions", "details", "搜索");
        }catch (Exception e){

        }
    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Stores the new index first, because updateLeftIcon reads currentPosition.
        currentPosition = position;
        updateLeftIcon();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private void updateLeftIcon(){
        if( isCalendarSelected() ){
            ivLeft.setText(getString(R.string.icon_rili));
        }else{
            ivLeft.setText(getString(R.string.icon_search));
        }

    }
    public boolean isCalendarSelected(){
        if (pagerAdapter == null) {
            return false;
        }
        // Before the first channel load the adapter is null, so the check above returns false and
        // the icon defaults to search.
        Fragment fragment = pagerAdapter.getItem(currentPosition);
        return fragment!=null && fragment instanceof CalendarFragment;
    }

    @Override
    public void Inject(Bundle bundle) {
        try {
            // getInt returns 0 when the key is absent, which selects the first tab; an exception
            // such as one from a null bundle is ignored.
            int toPos = bundle.getInt("fragmentIndex");
            mViewPager.setCurrentItem(toPos);
            return;
        } catch (Exception ignored) {
            return;
        }
    }

    @Override
    public void onChannelsLoaded(List<NewChannelItem> channels) {
        // A null or empty result leaves the current tabs and channels untouched.
        if (channels!=null && !channels.isEmpty()){
            titles.clear();
            pages.clear();
            this.channels = channels;
            for (NewChannelItem item : channels) {
                titles.add(item.getName());
                // Type 0 becomes a calendar page with no arguments. Every other type becomes a
                // LiveFragment whose "channel" argument carries the item's channel.
                if(item.type == 0){
                    pages.add(new CalendarFragment());
                }else{
                    LiveFragment fragment = new LiveFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("channel", item.channel);
                    fragment.setArguments(bundle);
                    pages.add(fragment);
                }

            }
            setupViewPager() ;
        }

    }

}
