/*
 * Shows the collections on one screen, with a tab strip over a ViewPager that pages between
 * collected news and collected live items. initViews sets up the header and creates the pager
 * adapter. It copies the adapter's page titles into mTitles before attaching the adapter and the
 * tab layout, which needs those titles. The page titles and count come from a string array
 * resource, and the two fragments are created on demand and kept in activity fields.
 */
package com.fenlafen.news.ui.setting.collection;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.fenlafen.news.R;
import com.fenlafen.news.widget.HeaderView;
import com.qualeno.basic.base.BaseActivity;
import com.quavebex.BaseTabLayout;
import com.quavebex.TabLayoutUtils;
import com.quavebex.WeexVpTabLayout;

import java.util.ArrayList;
import java.util.List;

public class CollectionActivity extends BaseActivity {
    private CollectionPagerAdapter mPagerAdapter;
    private List<String> mTitles = new ArrayList<>();
    private CoLiveFragment mLiveFragment;
    private CoNewsFragment mNewsFragment;
    private HeaderView mHeaderView;
    @BindView(R.id.tab_information)
    WeexVpTabLayout mTabInformation;
    @BindView(R.id.vp_information)
    ViewPager mVpInformation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection;
    }

    @Override
    protected void initViews() {
        initHeader();

        final FragmentManager fragmentManager = getSupportFragmentManager();
        mPagerAdapter = new CollectionPagerAdapter(fragmentManager);

        // Titles must be copied before initTabLayout, which hands mTitles to setTextList.
        for (int i = 0; i < mPagerAdapter.getCount(); i++) {
            mTitles.add(mPagerAdapter.getPageTitle(i).toString());
        }

        // A limit of 2 keeps up to two pages on each side attached, so with two pages both
        // fragments stay alive while swiping.
        mVpInformation.setOffscreenPageLimit(2);
        mVpInformation.setAdapter(mPagerAdapter);
        initTabLayout();
    }

    private void initHeader() {
        // The cast requires the R.id.toolbar view to be a HeaderView, otherwise it throws
        // ClassCastException.
        mHeaderView =  (HeaderView) findViewById(R.id.toolbar);
        mHeaderView.setCenterText(this, getApplicationContext().getResources().getString(R.string.collection));
        mHeaderView.setEndText(this, "", null);
        mHeaderView.setLine(this);
    }

    private void initTabLayout() {
        mTabInformation.setTextList(mTitles);
        mTabInformation.setViewPager(mVpInformation);
        mTabInformation.setOnTabClickListener(new BaseTabLayout.OnTabClickListener() {
            @Override
            public void onTabClick(int position) {
                // A tab tap moves the pager to the same index, so the tab order must match the
                // adapter's page order.
                mVpInformation.setCurrentItem(position);
            }
        });
        // Yellow indicator shown under the selected tab
        View sliderView = new View(CollectionActivity.this);
        sliderView.setBackgroundColor(ContextCompat.getColor(CollectionActivity.this, R.color.colorButtonYellow_FAC814));
        // The slider is 48 dp wide and 2 dp tall, both converted to pixels, and sits at the bottom
        // of the tab strip.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(TabLayoutUtils.dpToPx(CollectionActivity.this, 48.0F), TabLayoutUtils.dpToPx(CollectionActivity.this, 2.0F));
        params.gravity = Gravity.BOTTOM;
        sliderView.setLayoutParams(params);
        mTabInformation.setSliderView(sliderView);

        mTabInformation.setVpTabLayoutAnimation(new WeexVpTabLayout.IndicatorMoveListener() {
            @Override
            public void moveIndicator(int from, int to, View slider) {
                ValueAnimator positionAnimator = ValueAnimator.ofFloat(from, to);
                // Each indicator move registers a scaleX animation with the tab layout that
                // stretches the slider to 1.5 times its width and back to 1.0.
                ObjectAnimator animator = ObjectAnimator.ofFloat(slider, "scaleX", 1.0f, 1.5f, 1.0f);
                mTabInformation.addAnimator(animator);
            }
        });
    }

    public class CollectionPagerAdapter extends FragmentPagerAdapter {
        private String[] mTitles;

        public CollectionPagerAdapter(FragmentManager fm) {
            super(fm);
            // getResources is the enclosing activity's, since the adapter is an inner class. The
            // array's length sets getCount.
            mTitles = getResources().getStringArray(R.array.tab_collection_list);
        }

        @Override
        public CharSequence getPageTitle(int i) {
            return mTitles[i];
        }

        @Override
        public Fragment getItem(int i) {
            // Position 0 maps to the news fragment and 1 to the live fragment. Each is created and
            // returned the first time its position is requested, and is kept in the activity's
            // field.
            switch (i) {
                case 0:
                    if (mNewsFragment == null) {
                        mNewsFragment = new CoNewsFragment();
                        return mNewsFragment;
                    }
                    break;
                case 1:
                    if (mLiveFragment == null) {
                        mLiveFragment = new CoLiveFragment();
                        return mLiveFragment;
                    }
                    break;
            }
            return null;
        }

        @Override
        public int getCount() {
            return mTitles.length;
        }
    }
}
