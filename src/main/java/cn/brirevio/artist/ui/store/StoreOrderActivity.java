/*
 * Shows a screen with a title bar and a swipeable pager of four order-related fragments, with tabs
 * drawn by a SlidingTabStrip. initDatas builds the fragment list, hands it and the titles to the
 * pager adapter, attaches the tab strip and opens the page chosen by the caller through the
 * "index" intent extra. setListener closes the screen when title button 2 is pressed.
 */
package cn.brirevio.artist.ui.store;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import cn.brirevio.artist.base.BaseFragPageAdapter;
import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.BaseParentActivity;
import cn.brirevio.artist.ui.store.fragment.HistoryPrepayFragment;
import cn.brirevio.artist.ui.store.fragment.HistoryReceFragment;
import cn.brirevio.artist.ui.store.fragment.OrderListFragment;
import cn.brirevio.artist.ui.store.fragment.WaitReceFragment;
import cn.brirevio.artist.widget.CTitleBar;
import cn.brirevio.artist.widget.SlidingTabStrip;

import com.qualeno.baseui.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表
 */

public class StoreOrderActivity extends BaseParentActivity {

    @BindView(R.id.c_titlebar)
    CTitleBar cTitleBar;
    /**
     * Tab titles in the same order as the fragments added in initDatas. The two must stay aligned
     * in count and position.
     */
    String[] tabTitle = {"订单列表", "待收货", "历史提货", "历史预购"};
    @BindView(R.id.slidingtab)
    SlidingTabStrip slidingtab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private BaseFragPageAdapter mAdapter;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Page to open first, taken from the intent; defaults to 0, the first tab.
     */
    private int index=0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_store_order;
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        // Callers pick the starting tab by putting an int under "index". With no extra, the value
        // is 0.
        index=getIntent().getIntExtra("index",0);
        fragments.add(new OrderListFragment());//订单列表
        fragments.add(new WaitReceFragment());//待收货
        fragments.add(new HistoryReceFragment());//历史提货
        fragments.add(new HistoryPrepayFragment());//历史预购

        slidingtab.isFixText = true;
        // The adapter receives the fragment list and the titles together, so inserting a tab means
        // adding to both in the same position.
        mAdapter = new BaseFragPageAdapter(getSupportFragmentManager(), fragments, tabTitle);
        viewpager.setAdapter(mAdapter);
        // The tab strip is attached only after the pager has its adapter, so it can read the
        // pages.
        slidingtab.setViewPager(viewpager);
        // Runs after setViewPager, so the strip sees the change; for example, an extra of 1 opens
        // the second tab.
        viewpager.setCurrentItem(index);
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is used by this screen.
        return null;
    }

    @Override
    public void setListener() {
        // Every callback in this listener is empty, so page changes trigger no extra work.
        slidingtab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        cTitleBar.setOnClickListener(new CTitleBar.OnTitleButtonClickListener() {
            @Override
            public void onTitleButtonClicked(int button) {
                // Only button 2 is handled; clicks on any other title button are ignored.
                if (button==2){
                    finish();
                }

            }
        });
    }

}
