/*
 * Builds the trading screen as a tabbed ViewPager with four child pages: quotes, strategy,
 * copy-trading and account. It also has two header buttons that appear only on the account page.
 * doInitData creates the pages and adapter first, then asks TbjTradePropy to load all varieties
 * using the login parameters. setListener links page changes to header visibility, and links the
 * buttons to the message screen or to a dialog that confirms dialing. Other code can jump among
 * the first three pages through setCurrentIndex.
 */
package cn.brirevio.artist.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import cn.brirevio.artist.api.ApiParamsUtils;
import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.BaseAppFragment;
import cn.brirevio.artist.ui.TbjTradePropy;
import cn.brirevio.artist.ui.account.MessageActivity;
import cn.brirevio.artist.widget.dialog.CustomDialog;

import com.qualeno.baseui.adapter.BaseFragmentAdapter;
import android.support.v4.app.Fragment;
import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.main.fragment.StrategyMainFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：  交易Fragemnt
 */
public class TradeFragment extends BaseAppFragment {

    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.trade_view_pager)
    ViewPager mViewPager;
    @BindView(R.id.fl_infomation)
    FrameLayout flInfomation;
    @BindView(R.id.fl_kefu)
    FrameLayout flKefu;
    /**
     * Tab titles, kept in the same order as mArrayListFragment so that title i labels page i.
     */
    private List<String> titles;
    /**
     * Pager pages, indexed 0 to 3; onPageSelected and setCurrentIndex both rely on index 3 being
     * the account page.
     */
    public ArrayList<Fragment> mArrayListFragment;
    /**
     * Created once and then reused; each configData call hands it the current title and page
     * lists.
     */
    private BaseFragmentAdapter<Fragment> mFragmentPagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.trade_frag_trade;
    }

    @Override
    public void doBefore(Bundle savedInstanceState) {
        super.doBefore(savedInstanceState);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void doInitSubViews(View v) {
        super.doInitSubViews(v);
    }

    /**
     * Shows or hides the message button and the hotline button together, never one without the
     * other.
     */
    public void isShowHeaderBtn(boolean isShow) {
        if (isShow) {
            flKefu.setVisibility(View.VISIBLE);
            flInfomation.setVisibility(View.VISIBLE);
        } else {
            flKefu.setVisibility(View.GONE);
            flInfomation.setVisibility(View.GONE);
        }
    }

    @Override
    public void doInitData() {
        super.doInitData();
        initPageAdapter();
        // Runs after the pager is set up and sends the request with the login parameters from
        // ApiParamsUtils.
        TbjTradePropy.newInstance().getAllVarietiesInfo(ApiParamsUtils.getLoginParams());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initPageAdapter() {
        titles = new ArrayList<>();
        titles.add("行情");
        titles.add("策略");
        titles.add("跟单");
        titles.add("账户");
        mArrayListFragment = new ArrayList<>();
        mArrayListFragment.add(new HQFragment());
        mArrayListFragment.add(new StrategyMainFragment());
        mArrayListFragment.add(new DocumentaryFragment());
        mArrayListFragment.add(new AccountFragment());
        // The adapter is built only on the first call and uses the child fragment manager, so the
        // pages are children of this fragment.
        if (mFragmentPagerAdapter == null) {
            mFragmentPagerAdapter = new BaseFragmentAdapter<>(getChildFragmentManager());
        }
        mFragmentPagerAdapter.configData(titles, mArrayListFragment);
        mViewPager.setAdapter(mFragmentPagerAdapter);
        // Tab titles come from the adapter, and passing true makes the tabs follow later changes
        // to the adapter.
        mTabLayout.setupWithViewPager(mViewPager, true);
        // Page 0 is shown first, and it is not the account page, so the header buttons start
        // hidden.
        isShowHeaderBtn(false);
    }

    /**
     * 切换到指定页（仅前三页）
     */
    public void setCurrentIndex(int index) {
        // Index 3 or higher is ignored, so the account page cannot be selected this way; a pager
        // that is not yet bound also makes this a no-op.
        if (mViewPager != null && index <= 2) {
            mViewPager.setCurrentItem(index);
        }
    }

    @Override
    public void setListener() {
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only position 3, the account page, shows the header buttons.
                isShowHeaderBtn(position == 3);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //消息中心
        flInfomation.setOnClickListener(v -> startActivity(new Intent(mActivity, MessageActivity.class)));
        //客服热线
        flKefu.setOnClickListener(v -> {
            // Asks before dialing: the negative button only dismisses the dialog, and the positive
            // button opens the dialer with the hotline number filled in, without placing the call.
            CustomDialog dialog = new CustomDialog.Builder(mActivity)
                    .setTitle("温馨提示")
                    .setMessage("立即拨打客服电话:4001234567")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("拨打", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4001234567"));
                            // Starts the dialer in its own task.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    })
                    .create();
            dialog.show();

        });
    }
}
