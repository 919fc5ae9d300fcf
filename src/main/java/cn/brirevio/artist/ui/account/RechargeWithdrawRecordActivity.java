/*
 * Shows three tab pages (recharge, withdraw and record fragments) in a view pager linked to a
 * sliding tab strip, and the close icon finishes the screen. initDatas reads the starting tab and
 * a pay index from the intent, builds the fragment list and then attaches the adapter. The adapter
 * serves pages from that shared list and titles from tabTitles. The screen also closes itself when
 * a WithdrawEvent with action 0 arrives on the main thread.
 */
package cn.brirevio.artist.ui.account;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import cn.brirevio.artist.event.account.WithdrawEvent;
import cn.brirevio.artist.tools.DisplayUtils;
import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.BaseParentActivity;
import cn.brirevio.artist.ui.fragment.account.RechargeFragment;
import cn.brirevio.artist.ui.fragment.account.RecordFragment;
import cn.brirevio.artist.ui.fragment.account.WithdrawFragment;
import cn.brirevio.artist.widget.SlidingTabStrip;

import com.qualeno.baseui.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RechargeWithdrawRecordActivity extends BaseParentActivity {

    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.slidingtab)
    SlidingTabStrip mSlidingTabStrip;
    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    private RWRecordFragPageAdapter mAdapter;
    /**
     * getCount returns this array's length while getItem reads fragments, so both must hold the
     * same number of entries, three here.
     */
    public String[] tabTitles = new String[]{"充值", "提现", "记录"};
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Index of the page shown first. It comes from the "index" extra and defaults to 0, the
     * recharge tab.
     */
    private int currentPage = 0;
    /**
     * Passed to both the recharge and withdraw fragments. It defaults to 0 when the intent has no
     * "payIndex" extra.
     */
    private int payIndex;

    @Override
    public int getLayoutId() {
        return R.layout.recharge_withdraw_record_layout;
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        currentPage = getIntent().getIntExtra("index", 0);
        payIndex = getIntent().getIntExtra("payIndex", 0);

        mSlidingTabStrip.isFixText = true;
        // Tab text size is converted from 16 dp to pixels for the current screen density.
        mSlidingTabStrip.setTextSize(DisplayUtils.dip2px(mActivity, 16));
        initAdapter();
        mIvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void initFragment() {
        // Clearing first keeps the list at exactly three pages if this method runs again.
        fragments.clear();
        fragments.add(RechargeFragment.newInstance(payIndex));
        fragments.add(WithdrawFragment.newInstance(payIndex));
        fragments.add(RecordFragment.newInstance());
    }

    @Override
    public boolean useEventBus() {
        // Returning true opts this screen into event bus delivery, which onEvent depends on.
        return true;
    }

    public void initAdapter() {
        // The fragment list must be filled before the adapter is attached, because getItem reads
        // it by position.
        initFragment();
        mAdapter = new RWRecordFragPageAdapter(getSupportFragmentManager());

        // A limit equal to the page count (3) keeps every page alive once it is created, so
        // swiping between tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(mAdapter);
        mSlidingTabStrip.setViewPager(viewPager);
        // The start page is selected only after the adapter and tab strip are attached, so the
        // strip can highlight it.
        viewPager.setCurrentItem(currentPage);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 关联Presenter
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    class RWRecordFragPageAdapter extends FragmentStatePagerAdapter {

        public RWRecordFragPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instance from the shared list instead of creating one, so each
            // page is the fragment made in initFragment.
            return fragments.get(position);
        }


        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }
    }

    /**
     * 收到 action 为 0 的提现事件时关闭本页面
     *
     * @param event 提现事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WithdrawEvent event) {
        // Only action 0 closes the screen; a null event or any other action is ignored.
        if (event != null && event.getAction() == 0) {
            finish();
        }
    }
}
