/*
 * Shows a trader's detail page with three tabbed fragments, and lets a logged-in user follow the
 * trader, change the follow amount or stop following. The profile comes either from a MasterInfo
 * in the intent or from a presenter request by user code. Both paths fill the header through
 * initTradingProfitInfo and set usercode, which the later presenter calls use. Each onResume asks
 * the presenter about copying, and the GensuiInfo cached in mGenSuiInfo decides which of the
 * follow, edit and cancel buttons show. The copy and uncopy callbacks patch that cached object and
 * rerun initGenSuiDialog rather than requesting again.
 */
package cn.brirevio.artist.ui.documentary;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.brirevio.artist.model.docu.GensuiInfo;
import cn.brirevio.artist.model.docu.MasterInfo;
import cn.brirevio.artist.model.docu.MasterTradingProfileInfo;
import cn.brirevio.artist.mvp.documentary.DocumentaryContract;
import cn.brirevio.artist.tools.DisplayUtils;
import cn.brirevio.artist.tools.Image.PicassoImageLoader;
import cn.brirevio.artist.tools.SharePrefConfig;
import cn.brirevio.artist.tools.SharePrefUtils;
import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.BaseParentActivity;
import cn.brirevio.artist.ui.fragment.doucmentary.DocumentaryHistoryFragment;
import cn.brirevio.artist.ui.fragment.doucmentary.DocumentaryStatFragment;
import cn.brirevio.artist.ui.fragment.doucmentary.DocumentaryTradeFragment;
import cn.brirevio.artist.widget.CircleImageView;
import cn.brirevio.artist.widget.DecorViewGuideHelper;
import cn.brirevio.artist.widget.SlidingTabStrip;
import cn.brirevio.artist.widget.dialog.DocumentaryDialog;
import cn.brirevio.artist.widget.dialog.UnCopyDialog;

import com.qualeno.account.main.LoginActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易员 跟随
 */

public class DocumentaryDetailActivity extends BaseParentActivity<DocumentaryContract.IGensuiView, DocumentaryContract.GensuiPresenter> implements DocumentaryContract.IGensuiView {
    @BindView(R.id.iv_user_icon)
    CircleImageView ivUserIcon;
    @BindView(R.id.iv_user_icon_big)
    CircleImageView ivUserIconBig;
    @BindView(R.id.tv_user_intro)
    TextView tvUserIntro;
    @BindView(R.id.tv_total_revenue)
    TextView tv_total_revenue;
    @BindView(R.id.tv_max_drop)
    TextView tv_max_drop;
    @BindView(R.id.tv_yestoday_revenue)
    TextView tv_yestoday_revenue;

    @BindView(R.id.ll_user_info)
    LinearLayout llUserInfo;
    @BindView(R.id.slidingTabStrip)
    SlidingTabStrip slidingTabStrip;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.btn_gensui)
    Button btnGensui;
    @BindView(R.id.btn_update)
    Button btnUpdate;
    /**
     * Bound to the btn_transfer view but used as the cancel-follow button; clicking it opens the
     * uncopy dialog.
     */
    @BindView(R.id.btn_transfer)
    Button btnDelete;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    private DocumentaryFragAdapter mAdapter;
    private List<Fragment> fragments = new ArrayList<Fragment>();
    /**
     * Kept in a field so that copySucc and copyFail can hide whichever follow or edit dialog was
     * opened last.
     */
    DocumentaryDialog documentaryDialog;
    UnCopyDialog unCopyDialog;
    @Override
    public int getLayoutId() {
        return R.layout.activity_doucmentary_detail;
    }

    /**
     * Identifies the trader in every presenter request and fragment. It is set from the "userCode"
     * extra or from the user_code of whichever profile object was last shown.
     */
    private String usercode;
    private MasterInfo masterInfo;
    /**
     * Last copy state given to initGenSuiDialog; null after initFail. is_copy 1 means already
     * following, 0 means follow is allowed.
     */
    private GensuiInfo mGenSuiInfo;

    @Override
    public void doInitSubViews(View view) {
        super.doInitSubViews(view);
        ivBack.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.GONE);
        // The "info" extra takes priority. Only when it is absent is the "userCode" extra used and
        // the profile fetched.
        masterInfo = (MasterInfo) getIntent().getSerializableExtra("info");
        if (masterInfo == null) {
            String userName = getIntent().getStringExtra("userCode");
            usercode = userName;
            mPresenter.getMasterProfileInfo(userName);
        } else {
            initTradingProfitInfo(masterInfo);
        }
        // The three fragments take the value of usercode as it is at this moment. On the
        // "userCode" path it is taken from the intent extra, while the profile request is still
        // pending.
        initAdapter();
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {

    }

    @Override
    public DocumentaryContract.GensuiPresenter createPresenter() {
        return new DocumentaryContract.GensuiPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the buttons are refreshed after returning from LoginActivity or
        // any other screen.
        requsetData();//请求是否可以跟单
    }

    /**
     * 显示页面
     */
    public void initTradingProfitInfo(MasterInfo masterInfo) {
        if (masterInfo != null) {
            tvUserIntro.setText(masterInfo.master_desc);
            tv_total_revenue.setText(masterInfo.getProfitRate());
            tv_max_drop.setText(masterInfo.getMaxRetract());
            tv_yestoday_revenue.setText(masterInfo.getLast_profit_rate());
            usercode = masterInfo.user_code;
            tvTitle.setText(masterInfo.username);
            PicassoImageLoader.showImage(mActivity, masterInfo.master_head_pic, ivUserIcon);
            PicassoImageLoader.showImage(mActivity, masterInfo.master_head_pic, ivUserIconBig);
        }
    }

    @Override
    public void initTradingProfitInfo(MasterTradingProfileInfo masterInfo) {
        if (masterInfo != null) {
            tvUserIntro.setText(masterInfo.master_desc);
            tv_total_revenue.setText(masterInfo.getProfitRate());
            tv_max_drop.setText(masterInfo.getMaxRetract());
            tv_yestoday_revenue.setText(masterInfo.getLast_profit_rate());
            usercode = masterInfo.user_code;
            tvTitle.setText(masterInfo.username);
            PicassoImageLoader.showImage(mActivity, masterInfo.master_pic, ivUserIcon);
            PicassoImageLoader.showImage(mActivity, masterInfo.master_pic, ivUserIconBig);
        }
    }

    /**
     * Appends to fragments without clearing it, so it must run once only: a second call would give
     * six pages while tabTitls has just three titles.
     */
    public void initAdapter() {
        fragments.add(DocumentaryStatFragment.newInstance(usercode));
        fragments.add(DocumentaryTradeFragment.newInstance(usercode));
        fragments.add(DocumentaryHistoryFragment.newInstance(usercode));
        mAdapter = new DocumentaryFragAdapter(getSupportFragmentManager());
        // With three pages and a limit of three on each side, every fragment stays alive however
        // far the user swipes.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(mAdapter);
        slidingTabStrip.isFixText = true;
        slidingTabStrip.setViewPager(viewPager);
        slidingTabStrip.setSelectedTextColorResource(R.color.hq_list_item_title);
        slidingTabStrip.setTextColorResource(R.color.hq_list_item_content);
    }

    /**
     * Hands out the prebuilt fragments by position; the page count and titles both follow the
     * fragments list and tabTitls.
     */
    class DocumentaryFragAdapter extends FragmentPagerAdapter {
        public DocumentaryFragAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Position 0 to 2 maps to statistics, current trades and trade history.
            return tabTitls[position];
        }
    }

    String[] tabTitls = {"数据统计", "当前交易", "历史交易"};

    private DecorViewGuideHelper mHelper;
    /**
     * The guide overlay shows this one image.
     */
    private int[] mainIndexRes = new int[]{
            R.mipmap.ic_guide_document_btn
    };
    /**
     * Records the guide as seen before displaying it, so the overlay appears at most once per
     * stored flag. The helper is built lazily and reused, and only its sure-listener is replaced
     * on each call.
     */
    public void showGuide(DecorViewGuideHelper.ClickSureListenter clickSureListenter) {
        SharePrefUtils.putBoolean("setting_info", "document_btn_guide_flag", true);

        if (mHelper == null) {

            mHelper = new DecorViewGuideHelper(mActivity, mainIndexRes, R.id.root_view);
        }
        mHelper.setClickSureListenter(clickSureListenter);
        mHelper.display();
    }

    /**
     * Builds a chat-app URI from the given number. If no installed app handles it, startActivity
     * throws, and the catch shows an install prompt instead of crashing.
     */
    private void jumpQQ(String qq) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qq + "&version=1")));
        } catch (Exception e) {
            showToastMessage("请先安装最新版本的QQ");
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        // ivRight is hidden in doInitSubViews, so this listener only fires if that view is shown
        // elsewhere.
        ivRight.setOnClickListener(v -> {
            jumpQQ("123456789");
        });
        ivBack.setOnClickListener(v -> {
            finish();
        });
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                // The offset is 0 with the bar fully expanded and turns negative as it collapses,
                // hence Math.abs. Past 30dp the compact user row replaces the big avatar.
                if (Math.abs(offset) >= DisplayUtils.dip2px(mActivity, 30)) {

                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(DisplayUtils.dip2px(mActivity, 5),
                            DisplayUtils.dip2px(mActivity, 65),
                            DisplayUtils.dip2px(mActivity, 5),
                            0);
                    llTop.setLayoutParams(params);
                    ivUserIconBig.setVisibility(View.GONE);
                    llUserInfo.setVisibility(View.VISIBLE);
                } else {
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);

                    // Side margins shrink by a third of the scroll. If dip2px(15) gives 45 and the
                    // offset is -60, each side is 45 - 60/3 = 25 px; the top stays at 65dp.
                    params.setMargins(DisplayUtils.dip2px(mActivity, 15) - Math.abs(offset)/3,
                            DisplayUtils.dip2px(mActivity, 65),
                            DisplayUtils.dip2px(mActivity, 15) - Math.abs(offset)/3, 0);
                    llTop.setLayoutParams(params);
                    ivUserIconBig.setVisibility(View.VISIBLE);
                    llUserInfo.setVisibility(View.INVISIBLE);
                }
            }
        });
        btnDelete.setOnClickListener(v -> {
            //取消追单
            showUnCopyDialog();
        });
        btnUpdate.setOnClickListener(v -> {
            //编辑
            if (SharePrefConfig.isLogined()) {
                // Editing only acts when already following. The dialog resends master_copy with
                // true, where a new follow passes false.
                if (mGenSuiInfo != null && mGenSuiInfo.is_copy == 1) {
                    documentaryDialog = new DocumentaryDialog(mActivity).builder().setCanceledOnTouchOutside(true)
                            .setTitle("跟随 " + tvTitle.getText())
                            .setGensuiInfo(mGenSuiInfo)
                            .setGensuiListener((amount) -> {
                                mPresenter.master_copy(usercode, amount, true);
                            });
                    documentaryDialog.show();
                }
            } else {
                // A logged-out user is sent to login. Nothing is remembered, so the user taps
                // again after onResume refreshes the state.
                startActivity(new Intent(mActivity, LoginActivity.class));
            }

        });
        btnGensui.setOnClickListener(v -> {
            if (SharePrefConfig.isLogined()) {
                // On the first tap the guide shows, and its sure-button then opens the follow
                // dialog. Later taps open the dialog directly.
                if (!SharePrefUtils.getBoolean("setting_info", "document_btn_guide_flag")) {
                    SharePrefUtils.putBoolean("setting_info", "document_btn_guide_flag", true);
                    showGuide(this::showGenSuiDialog);
                } else {
                    showGenSuiDialog();
                }
            } else {
                startActivity(new Intent(mActivity, LoginActivity.class));
            }
        });
    }

    /**
     * 跟单
     */
    public void showGenSuiDialog() {
        // Does nothing until a copy check has produced a GensuiInfo with is_copy 0, so taps before
        // that result arrives, after initFail, or while already following are ignored.
        if (mGenSuiInfo == null || mGenSuiInfo.is_copy != 0)
            return;
        documentaryDialog = new DocumentaryDialog(mActivity).builder().setCanceledOnTouchOutside(true)
                .setTitle("跟随 " + tvTitle.getText())
                .setGensuiInfo(mGenSuiInfo)
                .setGensuiListener((amount) -> {
                    //发送跟单请求
                    mPresenter.master_copy(usercode, amount, false);
                });
        documentaryDialog.show();
    }

    /**
     * When logged out there is no copy check; the button is shown enabled so a tap leads to the
     * login screen.
     */
    public void requsetData() {
        if (SharePrefConfig.isLogined())
            mPresenter.valid_copy(usercode);
        else {
            btnGensui.setEnabled(true);
            btnGensui.setBackgroundColor(getResources().getColor(R.color.nav_text_selected_color));
            btnGensui.setTextColor(getResources().getColor(R.color.white));
            btnGensui.setText("跟随");
        }
    }

    /**
     * Sets one of three button states. With null only the follow button shows, disabled. With
     * is_copy 1 the edit and cancel buttons replace it. Otherwise the follow button shows enabled.
     */
    @Override
    public void initGenSuiDialog(GensuiInfo gensuiInfo) {
        mGenSuiInfo = gensuiInfo;
        if (gensuiInfo == null) {
            btnGensui.setVisibility(View.VISIBLE);
            btnUpdate.setVisibility(View.GONE);
            btnDelete.setVisibility(View.GONE);
            // Only the null branch disables the button. The not-following branch enables it
            // again.
            btnGensui.setEnabled(false);
            btnGensui.setBackgroundColor(getResources().getColor(R.color.btn_unable_bg));
            btnGensui.setTextColor(getResources().getColor(R.color.hq_list_item_title));
        } else if (gensuiInfo.is_copy == 1) {
            btnGensui.setVisibility(View.GONE);
            btnUpdate.setVisibility(View.VISIBLE);
            btnDelete.setVisibility(View.VISIBLE);
        } else {
            btnGensui.setEnabled(true);
            btnGensui.setBackgroundColor(getResources().getColor(R.color.nav_text_selected_color));
            btnGensui.setTextColor(getResources().getColor(R.color.white));
            btnGensui.setVisibility(View.VISIBLE);
            btnUpdate.setVisibility(View.GONE);
            btnDelete.setVisibility(View.GONE);

        }
    }

    @Override
    public void initFail() {
        // Leaves button visibility as it was, but clearing mGenSuiInfo makes the follow and edit
        // handlers do nothing.
        btnGensui.setEnabled(false);
        mGenSuiInfo = null;
        btnGensui.setBackgroundColor(getResources().getColor(R.color.btn_unable_bg));
        btnGensui.setTextColor(getResources().getColor(R.color.hq_list_item_title));
    }

    @Override
    public void copySucc(float copyAmount) {
        // Updates the cached state locally so the buttons switch to edit and cancel without
        // another request. If no state was cached, initGenSuiDialog gets null and disables
        // following.
        if (mGenSuiInfo != null) {
            mGenSuiInfo.is_copy = 1;
            mGenSuiInfo.copy_amount = copyAmount;
        }
        initGenSuiDialog(mGenSuiInfo);
        if (documentaryDialog != null)
            documentaryDialog.hide();
    }

    @Override
    public void copyFail() {
        // The cached state is not touched, so the buttons stay as they were.
        if (documentaryDialog != null)
            documentaryDialog.hide();
    }

    @Override
    public void uncopySucc() {
        // Setting is_copy to 0 sends initGenSuiDialog into its last branch, which shows an enabled
        // follow button again.
        if (mGenSuiInfo != null)
            mGenSuiInfo.is_copy = 0;
        initGenSuiDialog(mGenSuiInfo);
        if (unCopyDialog != null)
            unCopyDialog.hide();
    }

    private void showUnCopyDialog() {
        // A new dialog replaces the field on each click. The reason it returns is sent with
        // usercode to master_uncopy, and uncopySucc hides the dialog.
        unCopyDialog = new UnCopyDialog(mActivity).builder().setCancelable(true).setCanceledOnTouchOutside(true)
                .setCloseListener(new UnCopyDialog.CloseGensuiListener() {
                    @Override
                    public void close(String reason) {
                        mPresenter.master_uncopy(usercode, reason);
                    }
                });
        unCopyDialog.show();
    }
}
