/*
 * Shows the red packet screen: a title bar, a sliding tab strip and a view pager with two pages.
 * initDatas builds the two fragments, wraps them and the two tab titles in one pager adapter, and
 * links the tab strip to the pager. setListener wires the back button to close the screen.
 */
package cn.brirevio.artist.ui.wallet;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.brirevio.artist.base.BaseFragPageAdapter;
import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.BaseParentActivity;
import cn.brirevio.artist.widget.SlidingTabStrip;

import com.qualeno.baseui.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 红包
 */

public class RedPacketActivity extends BaseParentActivity {
    @BindView(R.id.iv_finish)
    ImageView mIvFinish;

    @BindView(R.id.midle_title)
    TextView mTitle;

    @BindView(R.id.slidingtab)
    SlidingTabStrip slidingTabStrip;

    @BindView(R.id.viewpager)
    ViewPager viewPager;

    private List<Fragment> fragments = new ArrayList<>();
    private BaseFragPageAdapter mAdapter;

    /**
     * Titles pair with fragments by index, so this array and initFragments must keep the same
     * order and length.
     */
    String[] titles = {"可用红包", "红包记录"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_red_packet;
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        mTitle.setText("我的红包");
        slidingTabStrip.isFixText = true;
        initFragments();
        mAdapter = new BaseFragPageAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(mAdapter);
        slidingTabStrip.setViewPager(viewPager);

    }

    private void initFragments() {
        // Clearing first keeps the list at exactly two pages if this runs again.
        fragments.clear();
        // Argument 1 backs the first tab and 2 the second; both tabs use the same fragment class.
        fragments.add(AbleRedPacketFragment.newInstance(1));
        fragments.add(AbleRedPacketFragment.newInstance(2));
    }

    @Override
    public void setListener() {
        super.setListener();
        mIvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
