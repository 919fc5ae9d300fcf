/*
 * Hosts a three-tab pager of news, live and calendar fragments under a tab strip, and fetches a
 * promotional ad whose text appears at the end of the activity's toolbar. initView builds the
 * adapter on the child fragment manager, links the tab layout to the pager, then starts the ad
 * request. An ad that is shown is kept in a field so that onHiddenChanged can apply it again when
 * the fragment becomes visible. This is needed because the toolbar is looked up on the host
 * activity rather than in this fragment's own layout.
 */
package com.fenlafen.news.ui.main;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.fenlafen.news.R;
import com.fenlafen.news.api.service.AdApi;
import com.fenlafen.news.api.ApiFactory;
import com.fenlafen.news.util.AnalyticsUtils;
import com.fenlafen.news.entity.SpreadAd;
import com.fenlafen.news.ui.calendar.CalendarFragment;
import com.fenlafen.news.ui.live.home.LiveFragment;
import com.fenlafen.news.ui.news.home.NewsFragment;
import com.fenlafen.news.ui.news.home.WebViewActivity;
import com.fenlafen.news.widget.BekHeaderView;
import com.umeng.analytics.MobclickAgent;
import com.qualeno.basic.base.BaseFragment;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class NewsMainFragment extends BaseFragment {

    @BindView(R.id.vp_information)
    ViewPager mVpInformation;
    @BindView(R.id.tab_new_main)
    TabLayout mTabInfo;


    /**
     * Each field caches one tab's child fragment, and getItem fills it the first time that tab is
     * requested.
     */
    private LiveFragment liveFragment;
    private NewsFragment newsFragment;
    private CalendarFragment calendarFragment;
    private TabAdapter tabAdapter;
    private SpreadAd spreadAd;

    /**
     * It is an inner class rather than a static one, so it can reach the fragment's resources, its
     * context and the cached child fragment fields.
     */
    public class TabAdapter extends FragmentPagerAdapter {
        private String[] titles;


        public TabAdapter(FragmentManager fm) {
            super(fm);
            // Tab titles come from a string array resource, and its order must match positions 0
            // to 2 in getItem. getPageTitle indexes the array directly, so a position past its end
            // throws.
            titles = getResources().getStringArray(R.array.tab_information_list);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        // Each tab's fragment is created once; creating it logs the tab event
        @Override
        public Fragment getItem(int position) {
            // Position 0 maps to news, 1 to live and 2 to calendar. A position with no case, or
            // one whose fragment already exists, falls through to the final return of null.
            switch (position) {
                case 0:
                    if (newsFragment == null) {
                        AnalyticsUtils.onEvent(getContext(), "newsfeed_tabs", "要闻");
                        newsFragment = new NewsFragment();
                        return newsFragment;
                    }
                    break;
                case 1:
                    if (liveFragment == null) {
                        AnalyticsUtils.onEvent(getContext(), "newsfeed_tabs", "直播");
                        liveFragment = new LiveFragment();
                        return liveFragment;
                    }
                    break;
                case 2:
                    if (calendarFragment == null) {
                        AnalyticsUtils.onEvent(getContext(), "newsfeed_tabs", "日历");
                        calendarFragment = new CalendarFragment();
                        return calendarFragment;
                    }
                    break;
            }
            return null;
        }

        @Override
        public int getCount() {
            // The page count follows the title resource, not the number of cases in getItem.
            return titles.length;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_information;
    }

    @Override
    protected void initView() {
        // The child fragment manager nests the tab fragments inside this fragment's own lifecycle.
        tabAdapter = new TabAdapter(getChildFragmentManager());
        mVpInformation.setAdapter(tabAdapter);
        // The adapter must be set on the pager first, because setupWithViewPager builds the tabs
        // from the pager adapter's page titles.
        setupTabs();
        loadSpreadAd();
    }

    private void setupTabs() {
        mTabInfo.setupWithViewPager(mVpInformation);
    }

    public void loadSpreadAd() {
        // The request runs on the IO scheduler and is bound to this fragment's lifecycle so the
        // subscription ends with it. Results arrive on the main thread because showSpreadAd
        // changes views.
        ApiFactory.create(AdApi.class).getSpreadAd()
                .subscribeOn(Schedulers.io())
                .compose(this.<SpreadAd>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<SpreadAd>() {
                    @Override
                    public void call(SpreadAd spreadAd) {
                        handleAd(spreadAd);
                    }

                    public void handleAd(SpreadAd ad) {
                        showSpreadAd(ad);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                    }

                    public void handleError(Throwable throwable) {

                    }
                });
    }

    private void showSpreadAd(final SpreadAd spreadAd) {
        // Only an ad that has a text object is stored and shown. A null ad, or null text, leaves
        // any ad stored earlier in place.
        if (spreadAd != null && spreadAd.getText() != null) {
            this.spreadAd = spreadAd;
            // The activity's layout must contain R.id.toolbar as a BekHeaderView, or this cast or
            // the call below fails.
            BekHeaderView header = (BekHeaderView) getActivity().findViewById(R.id.toolbar);
            // The end text uses the ad text's mobile value. A tap opens the ad URL in a web view
            // with an empty title and logs an analytics event.
            header.setEndText(getActivity(), spreadAd.getText().getMobile(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebViewActivity.start(v.getContext(), spreadAd.getUrl(), "");
                    MobclickAgent.onEvent(getActivity(), "newsfeed_openAccount", "资讯tab_开户赠金");
                }
            });
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // This does nothing until an ad has been shown at least once.
        if (!hidden && spreadAd != null) {
            showSpreadAd(spreadAd);
        }
    }
}
