/*
 * Earlier variant of the market screen with seven markets, including two exchange tabs. It shows a
 * single title with previous and next arrow buttons instead of a tab strip. It builds the same
 * index-aligned fragment list and pager adapter as the main market fragment, and it pauses or
 * resumes refreshing on the current page when hidden or shown. onActivityCreated wires the page
 * listener and the arrows, and the listener keeps the title, the arrows and the custom link in
 * step with the selected page.
 */
package com.fenlafen.fragment;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v13.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.fenlafen.news.CustomMarketMainActivity;
import com.fenlafen.news.R;
import com.fenlafen.view.NavScrollView;
import com.fenlafen.view.ViewPagerNews;

import java.util.ArrayList;

public class MarketMainFragment_bak extends Fragment {
    private ViewPagerNews mViewPager;
    public ArrayList<MarketFragment> mFragments;
    private MarketFragmentPagerAdapter mFragmentPagerAdapter;
    private TextView mMarketTitle;
    private ImageButton mPrevPageBtn;
    private ImageButton mNextPageBtn;
    private View custom;
    public NavScrollView mNavScrollView;
    /**
     * Parallel to mTabTitle: seven entries each, and index i of one matches index i of the other;
     * getCount uses mTabTitle's length while the fragment list is built from this array.
     */
    public String[] mMarketType = { "custom", "shge", "tjme", "forex", "commodity", "indice", "bond"};
    public String[] mTabTitle = {"自选", "上海黄金交易所", "天津贵金属交易所", "外汇", "商品", "股指", "债券"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_market_main_bak, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){
        mMarketTitle = (TextView)view.findViewById(R.id.market_title);
        mPrevPageBtn = (ImageButton)view.findViewById(R.id.prev_page);
        mNextPageBtn = (ImageButton)view.findViewById(R.id.next_page);

        // The same view is looked up twice: as custom so it can be hidden on later pages, and as a
        // TextView for its click handler.
        custom = view.findViewById(R.id.custom);
        TextView customTextView = (TextView)view.findViewById(R.id.custom);
        customTextView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), CustomMarketMainActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.no_anim);
            }
        });

        mFragments = new ArrayList<MarketFragment>();
        for(int i = 0; i < mMarketType.length; ++i) {
            MarketFragment tempFragment = MarketFragment.newInstance(mMarketType[i]);
            mFragments.add(tempFragment);
        }

        mViewPager = (ViewPagerNews)view.findViewById(R.id.market_view_pager);
        // With seven pages, a limit of five keeps every page within five positions of the current
        // one; for example, from page 0 only page 6 lies outside that range.
        mViewPager.setOffscreenPageLimit(5);
        super.onViewCreated(view, savedInstanceState);
    }

    // After onViewCreated
    @Override
    public void onActivityCreated( Bundle savedInstanceState ) {
        // The page listener below only reacts to page changes, so the title for the starting page
        // 0 is set here by hand.
        mMarketTitle.setText(mTabTitle[0]);
        mFragmentPagerAdapter = new MarketFragmentPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mFragmentPagerAdapter);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int state) {

            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            public void onPageSelected(int position) {
                mMarketTitle.setText(mTabTitle[position]);
                // The arrows and the custom link follow the position. Page 0 shows the custom link
                // and hides the previous arrow, every other page does the reverse. Only the last
                // page, 6 here, hides the next arrow. So on page 3 both arrows show and the custom
                // link is gone.
                if(position != 0) {
                    custom.setVisibility(View.GONE);
                    mPrevPageBtn.setVisibility(View.VISIBLE);
                }else{
                    custom.setVisibility(View.VISIBLE);
                    mPrevPageBtn.setVisibility(View.GONE);
                }
                if(position != mTabTitle.length - 1) {
                    mNextPageBtn.setVisibility(View.VISIBLE);
                }else {
                    mNextPageBtn.setVisibility(View.GONE);
                }
            }
        });

        mPrevPageBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Because the arrows are hidden at the ends, index - 1 and index + 1 stay within 0
                // to 6 in normal use.
                int index = mViewPager.getCurrentItem();
                mViewPager.setCurrentItem(index - 1);
            }
        });

        mNextPageBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                int index = mViewPager.getCurrentItem();
                mViewPager.setCurrentItem(index + 1);
            }
        });
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden){
        super.onHiddenChanged(hidden);
        // mViewPager is null until onViewCreated has run; the current pager position doubles as
        // the index into mFragments.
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
            return mFragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Stores the instance the child FragmentManager actually returns, which may be a
            // restored one rather than the one from getItem, so mFragments always points at the
            // live page.
            MarketFragment fragment = (MarketFragment) super.instantiateItem(container, position);
            mFragments.set(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            return mTabTitle.length;
        }
    }

}
