/*
 * Runs the account screen: it shows the user's name, free margin, coin balance and a red-packet
 * dot, above a four-page pager of child fragments. Three presenters feed it. The base mPresenter
 * loads account data, the red-packet flag and the H5 asset URL. mCoinPresenter loads the wallet
 * balance. mRegisterPresenter runs the open-account and identity checks. The recharge, withdraw,
 * coin-purse and red-packet buttons first store switchIndex and then start the open-account check;
 * later, isUploadCard reads switchIndex to decide which screen to open.
 */
package cn.brirevio.artist.ui.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.brirevio.artist.api.ApiParamsUtils;
import cn.brirevio.artist.event.hq.FxRefreshDataEvent;
import cn.brirevio.artist.model.account.ForeignExchangeModel;
import cn.brirevio.artist.model.account.H5AssetInfo;
import cn.brirevio.artist.model.base.DataSource;
import cn.brirevio.artist.model.user.H5RegisterModel;
import cn.brirevio.artist.model.user.UserInfoModel;
import cn.brirevio.artist.mvp.account.AccountContract;
import cn.brirevio.artist.mvp.user.UserContracts;
import cn.brirevio.artist.tools.DialogUtils;
import cn.brirevio.artist.tools.SharePrefConfig;
import cn.brirevio.artist.tools.SharePrefUtils;
import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.BaseAppFragment;
import cn.brirevio.artist.ui.account.RealCardInfoActivity;
import cn.brirevio.artist.ui.fragment.account.DataStatFragment;
import cn.brirevio.artist.ui.fragment.account.GenSuiFragment;
import cn.brirevio.artist.ui.fragment.account.NewHistoryOrderFragment;
import cn.brirevio.artist.ui.fragment.account.TradeOrderFragment;
import cn.brirevio.artist.ui.wallet.CoinPurseActivity;
import cn.brirevio.artist.ui.wallet.RedPacketActivity;
import com.qualeno.main.activity.H5WebActivity;
import cn.brirevio.artist.widget.DecorViewGuideHelper;
import cn.brirevio.artist.widget.SlidingTabStrip;

import com.alibaba.fastjson.JSON;
import com.qualeno.account.main.Manager.LoginManager;
import com.qualeno.account.main.entity.AccountInfoEntity;
import com.qualeno.baseui.adapter.BaseFragmentAdapter;
import com.qualeno.baseui.widget.pulltorefresh.IRefreshListener;
import com.qualeno.helper.utils.system.AndroidUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for the base account presenter, the coin-purse presenter and the H5 register
 * presenter at once, so callbacks from all three land on this one instance.
 */
public class AccountFragment extends BaseAppFragment<AccountContract.IRefreshAccountInfoView, AccountContract.RefreshAccountInfoPresenter>
        implements AccountContract.IRefreshAccountInfoView, UserContracts.ICoinPurseView, UserContracts.IH5RegisterView,IRefreshListener {

    @BindView(R.id.slidingtab)
    SlidingTabStrip tabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.ll_chongzhi)
    LinearLayout llChongzhi;
    @BindView(R.id.ll_tixian)
    LinearLayout llTixian;
    @BindView(R.id.ll_red_packet)
    LinearLayout llRedPacket;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_cash)
    TextView tv_cash;
    @BindView(R.id.ll_coin)
    LinearLayout llCoin;
    @BindView(R.id.tv_coin)
    TextView tvCoin;
    @BindView(R.id.iv_red_packet)
    ImageView ivRedPacket;
    @BindView(R.id.iv_open_account)
    ImageView openAccount;
    @BindView(R.id.iv_know_tiger)
    ImageView knowTiger;//认识老虎

    @BindView(R.id.iv_circle)
    ImageView ivCircle;

    @BindView(R.id.ll_open_account)
    LinearLayout llOpenAccount;//开户

    private TradeOrderFragment tradeOrderFragment;//持仓
    private NewHistoryOrderFragment historyOrderFragment;
    private GenSuiFragment genSuiFragment;//跟随
    private BaseFragmentAdapter<Fragment> mAdapter;
    /**
     * Kept parallel with fragments: title i labels page i, so both lists must be changed in the
     * same order.
     */
    private List<String> mTitle = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Created lazily on the first tap and then reused.
     */
    private KnowTigerDialog tigerDialog;

    /**
     * Created lazily in reqWalletValidBalance and detached in onDetach.
     */
    private UserContracts.CoinPursePresenter mCoinPresenter;
    /**
     * Created in doInitData or, if still null, in existAccountMt4; detached in both onDestroy and
     * onDetach, so every user of it reattaches before calling.
     */
    private UserContracts.H5RegisterPresenter mRegisterPresenter;

    /**
     * Set by a button tap and read only in isUploadCard, where values 0 and 1 both open the same
     * H5 page.
     */
    private int switchIndex = 0;//0.充值 1.提现 2 投资罐 3 红包

    /**
     * Stays null until onH5AssetSucc; while null, a verified recharge or withdraw tap opens
     * nothing.
     */
    private H5AssetInfo mAssetInfo;

    @Override
    public int getLayoutId() {
        return R.layout.frag_account;
    }

    @Override
    protected View getRealContentView() {
        return viewManager.getWithOutParentView();
    }

    @Override
    public AccountContract.RefreshAccountInfoPresenter createPresenter() {
        return new AccountContract.RefreshAccountInfoPresenter();
    }

    /**
     * Any status other than 1029, including null data, hides both open-account views before the
     * base handling runs.
     */
    @Override
    public void handlerException(DataSource data) {
        // 1029: 尚未开户
        if(data!=null && data.getStatus()==1029) {
            llOpenAccount.setVisibility(View.VISIBLE);
            openAccount.setVisibility(View.VISIBLE);
        }else{
            llOpenAccount.setVisibility(View.GONE);
            openAccount.setVisibility(View.GONE);
        }
        super.handlerException(data);
    }

    @Override
    public void doInitData() {
        super.doInitData();
        // Guarded so a repeated init keeps the existing presenter and its attachment.
        if(mRegisterPresenter==null){
            mRegisterPresenter=new UserContracts.H5RegisterPresenter();
            mRegisterPresenter.attachViewRef(this);
        }
        tabLayout.isFixText = true;
        initAdapter();
        initUserInfo();
        // The account data is fetched here and fetched again on each visibility callback, so the
        // margin figure is refreshed whenever the page is shown.
        mPresenter.foreignExchangeAxxount(ApiParamsUtils.getLoginParams(), false);
        // The asset URL is requested only here, so mAssetInfo is loaded once per init.
        reqH5Asset();
    }

    @Override
    public void onFirstUserInvisible() {
        super.onFirstUserInvisible();
    }

    private void initAdapter() {
        // Both lists are cleared first, so a repeated call rebuilds four tabs instead of adding
        // more.
        mTitle.clear();
        mTitle.add("持仓");
        mTitle.add("跟随");
        mTitle.add("历史");
        mTitle.add("数据统计");
        tradeOrderFragment = new TradeOrderFragment();

        historyOrderFragment=new NewHistoryOrderFragment();
        genSuiFragment = new GenSuiFragment();
        fragments.clear();
        fragments.add(tradeOrderFragment);
        fragments.add(genSuiFragment);
        fragments.add(historyOrderFragment);
        fragments.add(new DataStatFragment());
        // Uses the child fragment manager, so the pages belong to this fragment and are torn down
        // with it.
        mAdapter = new BaseFragmentAdapter<>(getChildFragmentManager());
        mAdapter.configData(mTitle, fragments);
        mViewPager.setAdapter(mAdapter);
        tabLayout.isFixText = true;
        // Must run after the adapter is set, because the tab strip builds its tabs from the
        // pager's adapter.
        tabLayout.setViewPager(mViewPager);
    }

    @Override
    public void doInitSubViews(View view) {
        super.doInitSubViews(view);
    }

    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
        // Shown at most once, because of the preference flag checked in showGuide.
        showGuide();
        initUserInfo();
        mPresenter.foreignExchangeAxxount(ApiParamsUtils.getLoginParams(), false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        initUserInfo();
        mPresenter.foreignExchangeAxxount(ApiParamsUtils.getLoginParams(), false);
    }

    @Override
    public void onResume() {
        // Every resume refreshes the name, resets and rechecks the red-packet dot, and reloads the
        // coin balance.
        super.onResume();
        initUserInfo();
        checkRedPacket();
        reqWalletValidBalance();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mRegisterPresenter!=null){
            mRegisterPresenter.detachViewRef();
        }
    }

    /**
     * tv_name is null before binding and after unbind, so that check keeps early or late calls
     * from crashing. When the stored "accountExtra" JSON parses to null, the saved user_name is
     * shown instead. A logged-out user leaves the text unchanged.
     */
    public void initUserInfo(){
        if(tv_name!=null) {
            LoginManager loginManager = LoginManager.getInstance();
            if (loginManager.isLogin()) {
                String account = loginManager.getInfo("accountExtra");
                AccountInfoEntity entity = JSON.parseObject(account, AccountInfoEntity.class);
                if (entity!=null) {
                    tv_name.setText(entity.display_name);
                } else {
                    tv_name.setText(SharePrefUtils.getString("user_info", "user_name"));
                }
            }
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }
    //刷新账户信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FxRefreshDataEvent event) {
        // Uses the one-argument overload, unlike the other fetches, which pass false.
        mPresenter.foreignExchangeAxxount(ApiParamsUtils.getLoginParams());
        initUserInfo();
    }

    @Override
    public void setListener() {
        super.setListener();
        //投资罐
        llCoin.setOnClickListener(v -> {
            if (AndroidUtils.isClickAllowed()) {
                if (!checkLogin()) {
                    return;
                }
                // 2 makes isUploadCard open CoinPurseActivity.
                switchIndex=2;
                if(!mRegisterPresenter.isViewRefAttached()){
                    mRegisterPresenter.attachViewRef(this);
                }
                DialogUtils.checkIsOpenAccount(mRegisterPresenter,true);
            }
        });
        //红包
        llRedPacket.setOnClickListener(v -> {
            if (AndroidUtils.isClickAllowed()) {
                if (!checkLogin()) {
                    return;
                }
                // 3 makes isUploadCard open RedPacketActivity.
                switchIndex=3;
                if(!mRegisterPresenter.isViewRefAttached()){
                    mRegisterPresenter.attachViewRef(this);
                }
               DialogUtils.checkIsOpenAccount(mRegisterPresenter,true);
            }
        });
        //充值
        llChongzhi.setOnClickListener(v -> {
            if (AndroidUtils.isClickAllowed()) {
                if (!checkLogin()) {
                    return;
                }
                // 0 and 1 (below) both open the recharge/withdraw web page with the URL from
                // mAssetInfo.
                switchIndex=0;
                if(!mRegisterPresenter.isViewRefAttached()){
                    mRegisterPresenter.attachViewRef(this);
                }
                DialogUtils.checkIsOpenAccount(mRegisterPresenter,true);
            }
        });
        //提现
        llTixian.setOnClickListener(v -> {
            if (AndroidUtils.isClickAllowed()) {
                if (!checkLogin()) {
                    return;
                }
                switchIndex=1;
                if(!mRegisterPresenter.isViewRefAttached()){
                    mRegisterPresenter.attachViewRef(this);
                }
                DialogUtils.checkIsOpenAccount(mRegisterPresenter,true);
            }
        });
        //去开户
        openAccount.setOnClickListener(v -> {
            if (AndroidUtils.isClickAllowed()) {
                if (!checkLogin()) {
                    return;
                }
                if(!mRegisterPresenter.isViewRefAttached()){
                    mRegisterPresenter.attachViewRef(this);
                }
                // Leaves switchIndex untouched and asks directly for the H5 registration page; a
                // non-null result opens it in gotoH5Register.
                DialogUtils.requestH5Register(SharePrefConfig.getUserId(),SharePrefConfig.getAPiKey(),mRegisterPresenter);
            }
        });

        //认识老虎
        knowTiger.setOnClickListener((v)->{
            if(tigerDialog==null){
                tigerDialog=new KnowTigerDialog();
            }
            // The isVisible check stops a second show while the dialog is already up, for example
            // after a double tap.
            if(!tigerDialog.isVisible())
                tigerDialog.show(getFragmentManager(),"");

        });
    }
    @Override
    public void onDetach() {
        // Both presenters drop their view reference here, so later taps must reattach them, as the
        // click handlers do.
        super.onDetach();
        if(mRegisterPresenter!=null){
            mRegisterPresenter.detachViewRef();
        }
        if (mCoinPresenter!=null){
            mCoinPresenter.detachViewRef();
        }
    }

    @Override
    public void gotoH5Register(H5RegisterModel h5RegisterEntity) {
        // A null model is ignored silently, so the user sees no error.
        if(h5RegisterEntity!=null) {
            DialogUtils.jumpH5Register(mActivity,h5RegisterEntity.url);
        }
    }

    @Override
    public void existAccountMt4() {{
        // Continues only when both the stored api_key and member_id are non-empty; otherwise it
        // just hides the loading indicator and stops.
        String api_key = SharePrefUtils.getString("user_info", "api_key");
        if (TextUtils.isEmpty(api_key)) {
            hideLoading();
        } else {
            String member_id = SharePrefUtils.getString("user_info", "member_id");
            if (TextUtils.isEmpty(member_id)) {
                hideLoading();
            } else {
                Map<String, Object> params = ApiParamsUtils.getCommonParams();
                params.put("userid", member_id);
                params.put("apikey", api_key);
                // The presenter can be null or detached here, so it is either created and
                // attached, or reattached, before the request.
                if (mRegisterPresenter == null) {
                    mRegisterPresenter = new UserContracts.H5RegisterPresenter();
                    mRegisterPresenter.attachViewRef(this);
                } else {
                    if(!mRegisterPresenter.isViewRefAttached()){
                        mRegisterPresenter.attachViewRef(this);
                    }
                }
                mRegisterPresenter.getUserInfo(params);

            }
        }

    }
    }

    @Override
    public void disRegisterMt4() {
        // uid actually holds the stored api_key and userid holds member_id. The open-account
        // dialog appears only when both are non-empty; otherwise nothing happens and the loading
        // indicator is left as it is.
        String uid= SharePrefUtils.getString("user_info", "api_key");
        if(!TextUtils.isEmpty(uid)) {
            String userid = SharePrefUtils.getString("user_info", "member_id");
            if (!TextUtils.isEmpty(userid)) {
                if(!mRegisterPresenter.isViewRefAttached()){
                    mRegisterPresenter.attachViewRef(this);
                }
                DialogUtils.showOpenAccount(mActivity,userid,uid,mRegisterPresenter,null);
            }
        }
    }

    /**
     * Reads is_check: 0 shows a toast and opens RealCardInfoActivity, 1 shows a "review in
     * progress" toast, and 2 routes by switchIndex. Any other value, or a null user, does nothing.
     * For example, switchIndex 1 with is_check 2 opens H5WebActivity with mAssetInfo's URL.
     */
    @Override
    public void isUploadCard(UserInfoModel user) {
        if(user!=null){
            if(user.is_check==0){
                showToastMessage("您还未实名认证");
                startActivity(new Intent(mActivity, RealCardInfoActivity.class));
            }else if(user.is_check==1){
                showToastMessage("身份认证审核中");
            }else if(user.is_check==2){
                if(switchIndex==0||switchIndex==1){
                    if(mAssetInfo!=null){
                        Intent intent = new Intent(mActivity, H5WebActivity.class);
                        intent.putExtra("url", mAssetInfo.getUrl());
                        intent.putExtra("title", "充值提现");
                        startActivity(intent);
                    }
                }else if(switchIndex==2){//金罐
                    startActivity(new Intent(mActivity, CoinPurseActivity.class));
                }else if(switchIndex==3){//红包
                    startActivity(new Intent(mActivity,RedPacketActivity.class));
                }
            }
        }
    }

    @Override
    public void tradeFail() {

    }

    @Override
    public void initCoinBalance(Double balance) {
        if(balance!=null){
            // String concatenation of the Double, so 12.5 shows as "12.5" with no fixed decimal
            // places.
            tvCoin.setText(balance + "");
        }else{
            tvCoin.setText("--");
        }
    }

    @Override
    public void initForeignFrame(ForeignExchangeModel model) {
        if (model != null) {
            // A loaded account means one is already open, so both open-account entries are hidden.
            tv_cash.setText(model.margin_free + "");
            llOpenAccount.setVisibility(View.GONE);
            openAccount.setVisibility(View.GONE);
        } else {
            // A null model also overwrites the coin balance with "0.00", even if initCoinBalance
            // had set it before.
            tv_cash.setText("0.00");
            tvCoin.setText("0.00");

        }

    }

    @Override
    public void showCircle() {
        ivCircle.setVisibility(View.VISIBLE);
    }

    /**
     * The dot is hidden first; it comes back only when showCircle is called.
     */
    public void checkRedPacket(){
        ivCircle.setVisibility(View.GONE);
        if(mPresenter!=null){
            mPresenter.checkRedPacket();
        }
    }

    @Override
    public void onRefresh() {

    }

    public void reqWalletValidBalance() {
        if (mCoinPresenter == null) {
            mCoinPresenter = new UserContracts.CoinPursePresenter();
            mCoinPresenter.attachViewRef(this);
        }
        // Covers the case where the presenter exists but was detached in onDetach.
        if(!mCoinPresenter.isViewRefAttached()){
            mCoinPresenter.attachViewRef(this);
        }
        mCoinPresenter.getWalletValidBalance();
    }

    private DecorViewGuideHelper mHelper;
    private int[] mainIndexRes = {R.mipmap.ic_guide_main_trade};

    public void showGuide(){
        // The flag is written before the guide is displayed, so the guide shows at most once even
        // if display fails.
        if(!SharePrefUtils.getBoolean("setting_info","trade_order_index_guide_flag")){
            SharePrefUtils.putBoolean("setting_info","trade_order_index_guide_flag",true);
            if(mHelper==null){
                // The guide is anchored to the activity's android.R.id.tabhost view, not to a view
                // inside this fragment.
                mHelper = new DecorViewGuideHelper(mActivity,mainIndexRes,android.R.id.tabhost);
            }
            mHelper.display();
        }
    }

    @Override
    public void onH5AssetSucc(H5AssetInfo assetInfo) {
        // Stored for later use when a recharge or withdraw tap passes verification.
        mAssetInfo=assetInfo;
    }

    private void reqH5Asset() {
        mPresenter.getH5Asset();
    }
}
