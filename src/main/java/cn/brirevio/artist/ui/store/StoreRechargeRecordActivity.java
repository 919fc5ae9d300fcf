/*
 * Shows a two-tab pager of StoreRecordFragment pages under a title bar titled "记录". initDatas sets
 * the title and calls initAdapter. initAdapter builds the fragment list, passes it to the adapter
 * with the tab titles, attaches the tab strip and opens the first tab. setListener closes the
 * screen on title button 2.
 */
package cn.brirevio.artist.ui.store;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.BaseParentActivity;
import cn.brirevio.artist.ui.store.fragment.StoreRecordFragment;
import cn.brirevio.artist.widget.CTitleBar;
import cn.brirevio.artist.widget.SlidingTabStrip;

import com.qualeno.baseui.adapter.BaseFragmentAdapter;
import com.qualeno.baseui.base.BasePresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 充值/提现记录
 */
public class StoreRechargeRecordActivity extends BaseParentActivity {
    @BindView(R.id.c_titlebar)
    CTitleBar cTitlebar;
    @BindView(R.id.slidingtab)
    SlidingTabStrip mSlidingTabStrip;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    BaseFragmentAdapter mAdapter;
    /**
     * Tab titles. Position i labels fragments.get(i), so this order must match initFragment.
     */
    public  String[] tabTitles = {"充值记录", "提现记录"};
    private List<Fragment> fragments = new ArrayList<>();



    @Override
    public int getLayoutId() {
        // Reuses the activity_discount_list layout, which must contain the c_titlebar, slidingtab
        // and viewpager ids bound above.
        return R.layout.activity_discount_list;
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        cTitlebar.setTitle("记录");
        mSlidingTabStrip.isFixText = true;
        initAdapter();

    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void setListener() {
        cTitlebar.setOnClickListener(new CTitleBar.OnTitleButtonClickListener() {
            @Override
            public void onTitleButtonClicked(int button) {
                if (button==2){
                    finish();
                }

            }
        });

    }
    public void initFragment() {
        // Clearing first means repeated calls rebuild exactly two fragments instead of appending
        // more.
        fragments.clear();
        // The first tab gets the fragment made with 2 and the second tab gets the one made with 1,
        // matching the order of tabTitles.
        fragments.add(StoreRecordFragment.newInstance(2));
        fragments.add(StoreRecordFragment.newInstance(1));
    }
    public void initAdapter(){
        initFragment();
        mAdapter = new BaseFragmentAdapter<>(getSupportFragmentManager());
        // The titles and the fragment list are passed together, and both have two entries in
        // matching order.
        mAdapter.configData(Arrays.asList(tabTitles), fragments);
        viewPager.setAdapter(mAdapter);
        mSlidingTabStrip.setViewPager(viewPager);
        // Always opens on the first tab.
        viewPager.setCurrentItem(0);
    }

    @Override
    public void onDestroy() {
        // Adds nothing beyond the base class's onDestroy.
        super.onDestroy();
    }
}
