/*
 * Abstract tabbed page that puts subclass-supplied fragments into a view pager linked to a tab
 * layout, with two header icons routed to subclass hooks. Subclasses provide titles and fragments.
 * initAdapter must run before notifyChannelChange or onRefresh, since both use the adapter it
 * creates. Page selection is forwarded to setTabPosition. A refresh request goes to the visible
 * page when that page is a BaseRecyclerViewFragment. The presenter is built from the fragment
 * arguments.
 */
package com.qualeno.live.fragment;

import com.qualeno.live.R;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import cn.brirevio.base.adapter.BaseFragmentAdapter;
import cn.brirevio.base.baseui.BaseFrag;
import cn.brirevio.base.cusview.IconView;
import cn.brirevio.base.widget.pulltorefresh.IRefreshListener;

import com.qualeno.live.callBack.LiveChannelCallback;
import com.qualeno.live.model.LiveChannelEntity;
import com.qualeno.live.mvp.LiveContracts;
import com.qualeno.main.fragment.BaseRecyclerViewFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 直播分类主页面
 */
@SuppressWarnings("unchecked")
public abstract class LiveMainBaseFragment extends BaseFrag<LiveContracts.LiveChannelPresenter> implements ViewPager.OnPageChangeListener, View.OnClickListener, IRefreshListener,LiveChannelCallback {
    @BindView(R.id.select_tv)
    protected IconView selectTv;
    @BindView(R.id.tabLayout)
    protected TabLayout tabLayout;
    @BindView(R.id.setting_tv)
    protected IconView settingTv;
    @BindView(R.id.live_view_pager)
    protected ViewPager mViewPager;
    /**
     * Created in initAdapter; null until then.
     */
    private BaseFragmentAdapter mFragmentPagerAdapter;

    @Override
    public LiveContracts.LiveChannelPresenter createPresenter() {
        return new  LiveContracts.LiveChannelPresenter(getArguments());
    }
    @Override
    public int getLayoutId() {
        return R.layout.live_fragment_main;
    }

    public void initAdapter() {
        // Uses the child fragment manager, so the pages are nested inside this fragment.
        mFragmentPagerAdapter = new BaseFragmentAdapter(getChildFragmentManager());
        mFragmentPagerAdapter.configData(Arrays.asList(getTitles()), getListFragment());
        mViewPager.setAdapter(mFragmentPagerAdapter);
        // Called after setAdapter so the tabs are built from the adapter just set.
        tabLayout.setupWithViewPager(mViewPager);

        selectTv.setOnClickListener(this);
        mViewPager.addOnPageChangeListener(this);

        settingTv.setOnClickListener(this);


    }

    public  void notifyChannelChange(){
        // Asks the subclass again for titles and fragments, so changed channels show up as new or
        // removed tabs after the refresh.
        mFragmentPagerAdapter.configData(Arrays.asList(getTitles()), getListFragment());
        mFragmentPagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The setting icon goes to responseToLeft and the select icon to responseToRight.
        if (id == settingTv.getId()) {
           responseToLeft();
        } else if (id == selectTv.getId()) {
            responseToRight();
        }
    }
    /**
     * 页面选中时调用
     */
    protected void setTabPosition(int position) {
    }

    protected abstract void responseToLeft();

    protected void responseToRight() {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


    }

    @Override
    public void onPageSelected(int position) {
        // Forwards the new page index to setTabPosition, which is empty unless a subclass
        // overrides it.
        setTabPosition(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onRefresh() {
        try {
            // Refreshes only the page currently shown. Any exception, including the one raised
            // when initAdapter has not run, is printed and ignored.
            final Fragment item = mFragmentPagerAdapter.getItem(mViewPager.getCurrentItem());
            if (item instanceof BaseRecyclerViewFragment) {
                ((BaseRecyclerViewFragment) item).autoRefresh();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadChannelSuccess(ArrayList<LiveChannelEntity> list) {

    }

    public abstract String[] getTitles();

    public abstract List<Fragment> getListFragment();
}
