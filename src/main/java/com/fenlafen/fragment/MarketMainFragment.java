/*
 * Hosts the market screen: a title bar, a scrolling tab strip and a pager holding one
 * MarketFragment per market type. onViewCreated builds the fragment list in tab order and ties the
 * NavScrollView to the pager, and onActivityCreated then attaches the adapter, so the list already
 * exists when the adapter serves pages. The adapter writes back whatever instance the child
 * FragmentManager returns for each position. That lets onHiddenChanged stop or start refreshing on
 * the page actually on screen. updateNav and updateBackgroundColor switch the colors between the
 * day and night palettes.
 */
package com.fenlafen.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v13.app.FragmentStatePagerAdapter;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenlafen.news.CustomMarketMainActivity;
import com.fenlafen.news.R;
import com.fenlafen.utils.Util;
import com.fenlafen.view.NavScrollView;
import com.fenlafen.view.ViewPagerNews;

import java.util.ArrayList;

public class MarketMainFragment extends Fragment {
    private ViewPagerNews mViewPager;
    public ArrayList<MarketFragment> mFragments;
    private MarketFragmentPagerAdapter mFragmentPagerAdapter;
    public NavScrollView mNavScrollView;
    /**
     * mTabTitle and mMarketType are parallel: index i labels the page whose market type is
     * mMarketType[i]. The list is filled from mMarketType while getCount uses mTabTitle, so both
     * arrays must keep the same length, five here.
     */
    public String mTabTitle[] = {"自选", "外汇", "商品", "股指", "债券"};
    public String mMarketType[] = { "custom", "forex", "commodity", "indice", "bond"};
    private TextView mActionBarTextView;
    private RelativeLayout mActionBar;

    private Activity mActivity;
    private View mDividerLine;

    private Handler mHandler = new Handler();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mActivity = getActivity();
        return inflater.inflate(R.layout.fragment_market_main, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);
        mActionBarTextView = (TextView)view.findViewById(R.id.action_bar_text);
        mActionBar = (RelativeLayout)view.findViewById(R.id.action_bar);
        mDividerLine = view.findViewById(R.id.divider_line);
        // Runs after the three lookups above because it dereferences all three fields; it also
        // needs mActivity, which onCreateView has already set.
        updateBackgroundColor(Util.getIsNightMode(mActivity));

        TextView customTextView = (TextView)view.findViewById(R.id.custom);
        customTextView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), CustomMarketMainActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.no_anim);
            }
        });

        // Screen width in pixels, handed to the tab strip below so it can size itself.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        mFragments = new ArrayList<MarketFragment>();
        // Fresh instances, index-aligned with the tab titles; instantiateItem may later replace a
        // slot with an instance the child FragmentManager already holds.
        for(int i = 0; i < mMarketType.length; ++i) {
            MarketFragment tempFragment = MarketFragment.newInstance(mMarketType[i]);
            mFragments.add(tempFragment);
        }

        mViewPager = (ViewPagerNews)view.findViewById(R.id.market_view_pager);
        // With five pages, a limit of five keeps every page alive once it has been created, so
        // swiping never tears a page down.
        mViewPager.setOffscreenPageLimit(5);
        mNavScrollView = (NavScrollView)view.findViewById(R.id.market_nav_area);
        mNavScrollView.setTabTitle(mTabTitle);
        mNavScrollView.setViewPager(mViewPager);
        mNavScrollView.seNavScrollViewWidth(dm.widthPixels);
        mNavScrollView.initByActivity(getActivity());
    }

    // After onViewCreated
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The child FragmentManager makes the pages belong to this fragment rather than to the
        // activity.
        mFragmentPagerAdapter = new MarketFragmentPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mFragmentPagerAdapter);
    }

    @Override
    public void onHiddenChanged(boolean hidden){
        super.onHiddenChanged(hidden);
        // mViewPager is null until onViewCreated has run, so a visibility change before that is
        // ignored; getCurrentItem works as an index into mFragments because list positions match
        // pager positions.
        if(mViewPager!= null){
            if(hidden){
                mFragments.get(mViewPager.getCurrentItem()).stopRefresh();
            }else{
                mFragments.get(mViewPager.getCurrentItem()).startRefresh();
            }
        }
    }

    public class MarketFragmentPagerAdapter extends FragmentStatePagerAdapter {
        public MarketFragmentPagerAdapter(FragmentManager fm){
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instance instead of creating a new fragment for the position.
            return mFragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // FragmentStatePagerAdapter returns the fragment it already holds for this position,
            // for example after state restore, or else the one from getItem; storing it keeps
            // mFragments pointing at the live page that onHiddenChanged talks to.
            MarketFragment fragment = (MarketFragment) super.instantiateItem(container, position);
            mFragments.set(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            return mTabTitle.length;
        }
    }


    /**
     * Looks the radio group up through the activity under the tab strip's id. The checked tab
     * always gets main_color; every other tab gets white at night or title_text by day. For
     * example, with the second tab checked at night, that button turns main_color and all the rest
     * white.
     */
    public void updateNav( boolean isNight ) {
        RadioGroup navRadioGroup = (RadioGroup)mActivity.findViewById(R.id.market_nav_area).findViewById(R.id.nav_rg);

        int num = navRadioGroup.getChildCount();

        for(int i=0; i<num; ++i) {
            RadioButton radioButton = (RadioButton)navRadioGroup.getChildAt(i);
            if(radioButton.isChecked()) {
                radioButton.setTextColor(getResources().getColor(R.color.main_color));
            } else {
                if(isNight) {
                    radioButton.setTextColor(getResources().getColor(R.color.white));
                } else {
                    radioButton.setTextColor(getResources().getColor(R.color.title_text));
                }
            }
        }
    }

    /**
     * Recolors the action bar, its title, the fragment's root view (found through the activity)
     * and the divider, using the night or day palette chosen by isNight.
     */
    public void updateBackgroundColor(boolean isNight){
        if(isNight) {
            mActionBar.setBackgroundColor(getResources().getColor(R.color.night_color));
            mActionBarTextView.setTextColor(getResources().getColor(R.color.white));
            mActivity.findViewById(R.id.fragment_market_main).setBackgroundColor(getResources().getColor(R.color.night_middle_color));
            mDividerLine.setBackgroundColor(getResources().getColor(R.color.divider_night_line));
        } else {
            mActionBar.setBackgroundColor(getResources().getColor(R.color.action_bar));
            mActionBarTextView.setTextColor(getResources().getColor(R.color.title_text));
            mActivity.findViewById(R.id.fragment_market_main).setBackgroundColor(getResources().getColor(R.color.day_color));
            mDividerLine.setBackgroundColor(getResources().getColor(R.color.divider_line));
        }
    }
}
