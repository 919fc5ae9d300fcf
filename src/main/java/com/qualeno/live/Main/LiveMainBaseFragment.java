/*
 * Abstract tab screen that pairs a TabLayout with a ViewPager of child fragments, plus select and
 * setting icons. Subclasses supply the tab titles and child fragments, and setupViewPager builds
 * the pager adapter from them. doAfter routes icon clicks to onClick and page changes to
 * onPageChanged. onRefresh asks the current page to auto-refresh when that page is a
 * BaseRecyclerViewFragment. createPresenter builds the presenter from the fragment arguments and
 * can be overridden.
 */
package com.qualeno.live.Main;

import com.qualeno.live.R;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualeno.baseui.adapter.BaseFragmentAdapter;
import com.qualeno.baseui.base.BaseFragment;
import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.baseui.base.BaseRecyclerViewFragment;
import com.qualeno.baseui.base.BaseTabFragment;
import com.qualeno.baseui.customView.IconView;
import com.qualeno.live.subview.presenter.LiveMainPresenter;

import java.util.Arrays;
import java.util.List;

public abstract class LiveMainBaseFragment extends BaseTabFragment implements ViewPager.OnPageChangeListener {
    @BindView(R.id.select_tv)
    protected IconView selectTv;

    @BindView(R.id.tabLayout)
    protected TabLayout tabLayout;

    @BindView(R.id.setting_tv)
    protected IconView settingTv;

    @BindView(R.id.live_view_pager)
    protected ViewPager mViewPager;

    private BaseFragmentAdapter pagerAdapter;




    @Override
    protected BasePresenter doGetPresenter() {
        return createPresenter();
    }

    @Override
    public int doGetContentViewId() {
        return R.layout.live_fragment_main;
    }

    protected LiveMainPresenter createPresenter() {
        return new LiveMainPresenter(getArguments());
    }

    @Override
    public void doInitSubViews(View view) {
        super.doInitSubViews(view);
        ButterKnife.bind(this,view);
    }


    public void setupViewPager() {
        pagerAdapter = new BaseFragmentAdapter(getChildFragmentManager());
        pagerAdapter.configData(Arrays.asList(getTabTitles()), getChildFragments());
        mViewPager.setAdapter(pagerAdapter);
        // The adapter is set on the pager before the TabLayout is attached, so the tabs are built
        // from the adapter's pages.
        tabLayout.setupWithViewPager(mViewPager);

    }


    @Override
    public void doAfter() {
        super.doAfter();
        selectTv.setOnClickListener(this);
        mViewPager.addOnPageChangeListener(this);
        settingTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by comparing ids with the two icons; clicks from any other view are ignored.
        int id = v.getId();
        if (id == settingTv.getId()) {
            onSettingClick();
        } else if (id == selectTv.getId()) {
           onSelectClick();
        }
    }

    /**
     * Hook with no default action; subclasses override it to react to the select icon.
     */
    protected void onSelectClick() {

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
     * Called for each selected page; empty unless a subclass overrides it.
     */
    protected void onPageChanged(int position) {
    }

    @Override
    public void onRefresh() {
        try {
            // If this runs before setupViewPager has created the adapter, or if getItem fails, the
            // exception is caught and only a stack trace is printed.
            Fragment fragment = (Fragment) pagerAdapter.getItem(mViewPager.getCurrentItem());
            if (fragment instanceof BaseRecyclerViewFragment) {
                ((BaseRecyclerViewFragment) fragment).autoRefresh();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected abstract void onSettingClick();
    public abstract String[] getTabTitles();
    public abstract List<BaseFragment> getChildFragments();





}
