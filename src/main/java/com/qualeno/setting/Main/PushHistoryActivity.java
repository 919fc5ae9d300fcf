/*
 * Shows push history as two tabs, a FlashPushHistoryFragment and an ArticlePushHistoryFragment,
 * paged by a ViewPager and linked to a TabLayout. doInitSubViews binds the pager and tab views.
 * doInitData then fills the parallel title and fragment lists and hands them to the adapter.
 */
package com.qualeno.setting.Main;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualeno.baseui.adapter.BaseFragmentAdapter;
import com.qualeno.baseui.base.BaseActivity;
import com.qualeno.baseui.base.BaseFragment;
import com.qualeno.setting.R;
import com.qualeno.setting.R2;
import com.qualeno.setting.sub.ArticlePushHistoryFragment;
import com.qualeno.setting.sub.FlashPushHistoryFragment;

import java.util.ArrayList;
import java.util.List;

public class PushHistoryActivity extends BaseActivity {

    @BindView(R2.id.hitory_view_pager)
    ViewPager mViewPager;
    @BindView(R2.id.tabLayout)
    TabLayout tabLayout;

    private BaseFragmentAdapter adapter;
    private List<BaseFragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    @Override
    public int doGetContentViewId() {
        return R.layout.push_history;
    }

    @Override
    public void doInitSubViews(View view) {
        super.doInitSubViews(view);
        // Fills mViewPager and tabLayout, which doInitData uses.
        ButterKnife.bind(this);
    }

    @Override
    public void doInitData() {
        super.doInitData();
        adapter = new BaseFragmentAdapter<>(getSupportFragmentManager());
        // The lists must be filled before configData receives them.
        initFragments();
        adapter.configData(getTitles(), getFragments());
        mViewPager.setAdapter(adapter);
        // setupWithViewPager makes one tab per adapter page, labelled from the adapter's
        // getPageTitle.
        tabLayout.setupWithViewPager(mViewPager);
    }

    /**
     * titles and fragments are parallel: each title is added just before its fragment, so index i
     * in both lists describes one tab. Each call appends another pair.
     */
    private void initFragments(){
        titles.add("快讯");
        FlashPushHistoryFragment flashFragment = new FlashPushHistoryFragment();
        fragments.add(flashFragment);

        titles.add("文章");
        ArticlePushHistoryFragment articleFragment = new ArticlePushHistoryFragment();
        fragments.add(articleFragment);
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<BaseFragment> getFragments() {
        return fragments;
    }

    public List<String> getTitles() {
        return titles;
    }
}
