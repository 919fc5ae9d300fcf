/*
 * Coupon list screen with three swipeable tabs ("未使用", "已使用", "已过期"), each backed by a
 * StoreCouponFragment created with a status code. It has no presenter, so createPresenter returns
 * null. initDatas sets the title and calls initAdapter, which builds the fragments, pairs them
 * with the tab titles in a BaseFragmentAdapter and links the ViewPager to the tab strip. The left
 * title button closes the screen.
 */
package cn.brirevio.artist.ui.store;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.BaseParentActivity;
import cn.brirevio.artist.ui.store.fragment.StoreCouponFragment;
import cn.brirevio.artist.widget.CTitleBar;
import cn.brirevio.artist.widget.SlidingTabStrip;

import com.qualeno.baseui.adapter.BaseFragmentAdapter;
import com.qualeno.baseui.base.BasePresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StoreCouponActivity extends BaseParentActivity {

    @BindView(R.id.c_titlebar)
    CTitleBar cTitlebar;
    @BindView(R.id.slidingtab)
    SlidingTabStrip mSlidingTabStrip;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    /**
     * Order must match the order of fragments in initFragment, because titles and pages are paired
     * by position.
     */
    public String[] tabTitles = {"未使用", "已使用", "已过期"};
    private List<Fragment> fragments = new ArrayList<>();
    BaseFragmentAdapter mAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_discount_list;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        cTitlebar.setTitle("我的优惠券");
        mSlidingTabStrip.isFixText = true;
        initAdapter();
    }

    @Override
    public void setListener() {
        cTitlebar.setOnClickListener(new CTitleBar.OnTitleButtonClickListener() {
            @Override
            public void onTitleButtonClicked(int buttonID) {
                // 2: 标题栏左侧按钮
                if (buttonID == 2) {
                    finish();
                }
            }
        });
    }

    /**
     * Clearing first keeps repeated calls from adding duplicate pages; the status codes 1, 3 and 4
     * go to the tabs in title order.
     */
    public void initFragment() {
        fragments.clear();
        fragments.add(StoreCouponFragment.newInstance(1));//未使用
        fragments.add(StoreCouponFragment.newInstance(3));//已使用
        fragments.add(StoreCouponFragment.newInstance(4));//已过期
    }

    public void initAdapter() {
        initFragment();
        mAdapter = new BaseFragmentAdapter(getSupportFragmentManager());
        // Arrays.asList wraps tabTitles without copying, so later changes to the array show
        // through the list.
        mAdapter.configData(Arrays.asList(tabTitles), fragments);
        viewPager.setAdapter(mAdapter);
        // Runs after the pager has its adapter, so the strip can read the page count and titles.
        mSlidingTabStrip.setViewPager(viewPager);
        viewPager.setCurrentItem(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
