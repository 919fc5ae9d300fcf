/*
 * Shows the store user's personal center. On every resume and on pull-to-refresh it fires several
 * presenter requests (user info, account amount, held orders, MiBao status, awaiting-receipt
 * orders, coupons), and the presenter answers through the on...Succ callbacks, which fill the
 * header, balance, frozen penalty and badge counts. Click handlers route to order, cart, funds,
 * verification and settings screens; funds screens open only when signStatus is 3, otherwise one
 * reused dialog asks for real-name verification. State filled in asynchronously (userInfo, flag,
 * accountAmount, orderInfos) is shared between the callbacks and the click handlers. Logout clears
 * the stored session id and closes the screen after a short delay.
 */
package cn.brirevio.artist.ui.store;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.brirevio.artist.api.ApiParamsUtils;
import cn.brirevio.artist.model.store.order.FullPositionOrderInfo;
import cn.brirevio.artist.model.store.order.PositionOrderInfo;
import cn.brirevio.artist.model.store.user.AccountAmountInfo;
import cn.brirevio.artist.model.store.user.StoreCouponInfo;
import cn.brirevio.artist.model.store.user.UserInfo;
import cn.brirevio.artist.mvp.store.UserContract;
import cn.brirevio.artist.tools.SharePrefConfig;
import cn.brirevio.artist.tools.StoreLoginUtils;
import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.BaseParentActivity;
import cn.brirevio.artist.widget.CTitleBar;
import cn.brirevio.artist.widget.CircleImageView;
import cn.brirevio.artist.widget.dialog.CustomDialog;
import cn.brirevio.artist.widget.dialog.StoreCustomDialog;
import cn.ixrelor.quote.util.KNumberUtil;

import com.qualeno.baseui.widget.pulltorefresh.IRefreshListener;
import com.qualeno.baseui.widget.pulltorefresh.PullToRefreshAdapterView;
import com.qualeno.helper.utils.system.AndroidUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Acts both as the presenter's view and as the shared click listener that setListener registers on
 * most rows and buttons, so onClick dispatches on the view id.
 */
public class GuangGuiUserPersonalActivity extends BaseParentActivity<UserContract.IGuangGuiPersonallView, UserContract.GuangGuiPersonalPresenter> implements View.OnClickListener, UserContract.IGuangGuiPersonallView {

    @BindView(R.id.cTitleBar)
    CTitleBar cTitleBar;
    @BindView(R.id.ll_customer_name)
    LinearLayout llCustomerName;
    @BindView(R.id.pullToRefreshScrollViewNew)
    PullToRefreshAdapterView pullToRefreshScrollViewNew;
    @BindView(R.id.ll_shopcart)
    LinearLayout ll_shopcart;
    @BindView(R.id.ll_order_list)
    LinearLayout llOrderList;
    @BindView(R.id.ll_balance)
    LinearLayout llBalance;
    @BindView(R.id.ll_recharge)
    LinearLayout llRecharge;
    @BindView(R.id.ll_withdraw)
    LinearLayout llWithdraw;


    @BindView(R.id.tv_finance_account)
    TextView tvCustomerName;
    @BindView(R.id.tv_mobile_phone)
    TextView tvMobilePhone;
    @BindView(R.id.iv_user_icon)
    CircleImageView ivUserIcon;
    @BindView(R.id.tv_available_balance)
    TextView tvAvailableBalance;
    @BindView(R.id.tv_freezing_funds)
    TextView tvFreezingFunds;
    @BindView(R.id.btn_recharge)
    Button btnRecharge;
    @BindView(R.id.btn_withdraw)
    Button btnWithdraw;
    @BindView(R.id.ll_warehouse_orders)
    LinearLayout llWarehouseOrders;
    @BindView(R.id.ll_history_delivery)
    LinearLayout llHistoryDelivery;
    @BindView(R.id.ll_to_be_received)
    LinearLayout llToBeReceived;
    @BindView(R.id.ll_verified)
    LinearLayout llVerified;
    @BindView(R.id.ll_set_mi_bao)
    LinearLayout llSetMiBao;
    @BindView(R.id.ll_password_management)
    LinearLayout llPasswordManagement;
    @BindView(R.id.ll_address_management)
    LinearLayout llAddressManagement;
    @BindView(R.id.ll_cancellation)
    LinearLayout ll_cancellation;
    @BindView(R.id.ll_historical_pre_order)
    LinearLayout llHistoricalPreOrder;
    @BindView(R.id.rl_logout)
    RelativeLayout rlLogout;
    @BindView(R.id.ivLogout)
    ImageView ivLogout;
    @BindView(R.id.tv_waitrecv_num)
    TextView tv_waitrecv_num;
    @BindView(R.id.tv_coupon_num)
    TextView tv_coupon_num;
    @BindView(R.id.tv_order_num)
    TextView tv_order_num;

    /**
     * Used as a Handler message code, so it must not clash with SET_BALANCE.
     */
    private final int START_SET_MIBAO = 1002;
    private final int START_RESET_MIBAO = 1003;
    /**
     * Handler message code that writes the available balance from accountAmount.
     */
    private final int SET_BALANCE = 1004;
    /**
     * Last value delivered by onIsSetMiBao: 1 opens the reset-verification screen, 0 opens the set
     * screen, and any other value opens nothing. It stays 0 until the first answer arrives.
     */
    private int flag;
    /**
     * Lets initByUserInfo prompt for verification automatically only once per activity instance;
     * clicks on the funds rows still show the prompt every time.
     */
    private boolean toShowFlag = true;
    /**
     * Sum of damages over the held orders; reset to 0 before each recomputation.
     */
    private float freezeMoney = 0;
    private UserInfo userInfo;
    private AccountAmountInfo accountAmount;
    private List<PositionOrderInfo> orderInfos;
    /**
     * Built with the no-argument constructor during construction, so it uses the looper of the
     * thread that created the activity and its messages run there.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case START_SET_MIBAO:

                    // Both checks read flag when the message is handled, not when it was sent; for
                    // example, flag 2 falls through both and nothing opens.
                    if (flag == 1) {
                        startActivity(new Intent(GuangGuiUserPersonalActivity.this, ReSetMiBaoVerificationActivity.class));
                    }
                    if (flag == 0) {
                        startActivity(new Intent(GuangGuiUserPersonalActivity.this, SetMiBaoActivity.class));
                    }
                    break;
                case SET_BALANCE:
                    // accountAmount is non-null here because SET_BALANCE is only sent after
                    // onQueryAmountSucc has stored a non-null info; the margin is formatted with 2
                    // passed as the digit count.
                    String balance = KNumberUtil.beautifulDouble(accountAmount.getTradeMargin(),2);
                    tvAvailableBalance.setText("可用余额:" + balance);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public UserContract.GuangGuiPersonalPresenter createPresenter() {
        return new UserContract.GuangGuiPersonalPresenter();
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching on every resume keeps balances and badges current after returning from the
        // recharge, withdraw or verification screens.
        reqData();
    }

    public void reqData() {
        // User info is refetched until it reports allowModifyFlag 3; after that the cached object
        // is kept and only the other five requests repeat.
        if (userInfo == null || userInfo.getAllowModifyFlag() != 3) {
            getUserInfo();
        }
        getBalanceData();
        reqOrderList();
        isSetMiBao();
        reqWaitRecvList();
        reqCouponList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guang_gui_user_personal;
    }

    @Override
    public void setListener() {

        // Only title button index 2 closes the screen; other indices are ignored.
        cTitleBar.setOnClickListener(new CTitleBar.OnTitleButtonClickListener() {
            @Override
            public void onTitleButtonClicked(int buttonIndex) {
                if (buttonIndex == 2) {
                    finish();
                }
            }
        });
        llOrderList.setOnClickListener(this);
        llToBeReceived.setOnClickListener(this);
        llHistoryDelivery.setOnClickListener(this);
        llHistoricalPreOrder.setOnClickListener(this);
        ll_shopcart.setOnClickListener(this);
        rlLogout.setOnClickListener(this);
        btnWithdraw.setOnClickListener(this);
        btnRecharge.setOnClickListener(this);
        llWarehouseOrders.setOnClickListener(this);
        llBalance.setOnClickListener(this);
        llRecharge.setOnClickListener(this);
        llWithdraw.setOnClickListener(this);
        llVerified.setOnClickListener(this);
        llSetMiBao.setOnClickListener(this);
        llPasswordManagement.setOnClickListener(this);
        llAddressManagement.setOnClickListener(this);
        ll_cancellation.setOnClickListener(this);
        // Pull-to-refresh reruns the same six requests as onResume; the spinner is stopped by
        // whichever callback calls onRefreshComplete first.
        pullToRefreshScrollViewNew.setRefreshListener(new IRefreshListener() {
            @Override
            public void onRefresh() {
                reqData();
            }
        });

        // Coupon and recharge-record rows open only when AndroidUtils.isClickAllowed returns true,
        // so a rejected tap does nothing.
        findViewById(R.id.ll_coupon).setOnClickListener(view -> {
            if (AndroidUtils.isClickAllowed()) {
                Intent intent = new Intent(this,StoreCouponActivity.class);
                startActivity(intent);
            }
        });

        findViewById(R.id.ll_history_record).setOnClickListener(view -> {
            if (AndroidUtils.isClickAllowed()) {
                Intent intent = new Intent(mActivity,StoreRechargeRecordActivity.class);
                startActivity(intent);
            }
        });

    }



    @Override
    public void onClick(View v) {
        Intent intent;
        // index stays 0, so the order-list row opens StoreOrderActivity on tab 0, while the other
        // three order rows pass 1, 2 and 3.
        int index = 0;
        switch (v.getId()) {
            case R.id.ll_cancellation:
                // Shows a contact dialog; the positive button builds an ACTION_DIAL intent, which
                // opens the dialer with the number filled in rather than placing the call.
                new CustomDialog.Builder(mActivity)
                        .setTitle("温馨提示")
                        .setMessage("立即拨打客服电话:021-55500000\n或者联系客服QQ:100000001")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("拨打电话", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(
                                        Intent.ACTION_DIAL, Uri.parse("tel:"
                                        + "021-55500000"));
                                // The new-task flag is set on the dial intent before it is started
                                // from this activity.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                        }).create().show();
                break;
            case R.id.rl_logout:
                logout();
                break;
            case R.id.ll_order_list:
                intent = new Intent(this, StoreOrderActivity.class);
                intent.putExtra("index",index);
                startActivity(intent);
                break;
            case R.id.ll_to_be_received:
                intent = new Intent(this, StoreOrderActivity.class);
                intent.putExtra("index",1);
                startActivity(intent);
                break;
            case R.id.ll_history_delivery:
                intent = new Intent(this, StoreOrderActivity.class);
                intent.putExtra("index",2);
                startActivity(intent);
                break;
            case R.id.ll_historical_pre_order:
                intent = new Intent(this, StoreOrderActivity.class);
                intent.putExtra("index",3);
                startActivity(intent);
                break;
            case R.id.ll_shopcart:
                // When StoreLoginUtils reports no store login, the tap is silently ignored.
                if (StoreLoginUtils.isLoginStore()) {
                    startActivity(new Intent(this, ShoppingCartActivity.class));
                }
                break;
            case R.id.btn_recharge:
                // userInfo is null until onUserInfoSucc arrives, so taps before then do nothing;
                // afterwards only signStatus 3 opens the funds screen and any other status shows
                // the verification prompt.
                if (userInfo != null) {
                        if (userInfo.getSignStatus() == 3) {
                          startActivity(new Intent(this, RechargeActivity.class));
                        } else {
                            showGotoRealDialog();
                        }
                    }
                break;
            case R.id.btn_withdraw:
                if (userInfo != null) {
                        if (userInfo.getSignStatus() == 3) {
                           startActivity(new Intent(this, WithdrawActivity.class));
                        } else {
                            showGotoRealDialog();
                        }
                    }
                break;
            case R.id.ll_warehouse_orders:
                startActivity(new Intent(this, WarehouseOrdersActivity.class));
                break;
            case R.id.ll_balance:
                if (userInfo != null) {
                        if (userInfo.getSignStatus() == 3) {
                          startActivity(new Intent(this, MyBalanceActivity.class));
                        } else {
                            showGotoRealDialog();
                        }
                    }
                break;
            case R.id.ll_recharge:
                if (userInfo != null) {
                        if (userInfo.getSignStatus() == 3) {
                          startActivity(new Intent(this, RechargeActivity.class));
                        } else {
                            showGotoRealDialog();
                        }
                    }
                break;
            case R.id.ll_withdraw:
                if (userInfo !=  null) {
                        if (userInfo.getSignStatus() == 3) {
                            startActivity(new Intent(this, WithdrawActivity.class));
                        } else {
                            showGotoRealDialog();
                        }
                    }
                break;
            case R.id.ll_verified:
                startActivity(new Intent(this, VerifiedActivity.class));
                break;
            case R.id.ll_set_mi_bao:
                // Routed through the Handler, so the choice of screen is made after this click
                // returns, using whatever flag holds at that moment.
                mHandler.obtainMessage(START_SET_MIBAO).sendToTarget();
                break;
            case R.id.ll_password_management:
                startActivity(new Intent(this, ChooseWhichPasswordActivity.class));
                break;
            case R.id.ll_address_management:
                startActivity(new Intent(this, AddressManagementActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onIsSetMiBao(Integer integer) {
        // Stores the presenter's answer for the later MiBao click; no screen changes here.
        flag = integer;
    }

    public void isSetMiBao() {
        Map<String, Object> params = ApiParamsUtils.getStoreCommonParams();
        mPresenter.reqIsSetMibao(params);
    }

    @Override
    public void onLogoutSucc() {
        showToastMessage("退出登陆成功");
        // Setting an empty session id is how the stored login is dropped.
        SharePrefConfig.putSessionId("");
        // The 1200 ms delay gives the success toast time to show before the activity finishes.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1200L);
    }

    public void logout() {
        Map<String, Object> params = ApiParamsUtils.getStoreCommonParams();
        mPresenter.reqLogout(params);
    }

    private void initByUserInfo() {
        if (userInfo != null) {
            // The prompt appears only for a status other than 3, and toShowFlag is cleared so
            // later user-info refreshes do not show it again.
            if (userInfo.getSignStatus() != 3) {
                if (toShowFlag) {
                    showGotoRealDialog();
                    toShowFlag = false;
                }
            }
            tvCustomerName.setText(userInfo.getCustomerName());
            // The phone number is wrapped in full-width parentheses beside the customer name.
            tvMobilePhone.setText("（" + userInfo.getPhoneNum() + "）");
        }
    }

    @Override
    public void onUserInfoSucc(UserInfo info) {
        userInfo = info;
        initByUserInfo();
        // Several callbacks call onRefreshComplete, so the spinner stops on whichever answer
        // arrives first, not after all six requests finish.
        pullToRefreshScrollViewNew.onRefreshComplete();
    }

    public void getUserInfo() {
        Map<String, Object> params = ApiParamsUtils.getStoreCommonParams();
        mPresenter.reqUserInfo(params);
    }

    private StoreCustomDialog mRealDialog = null;
    public void showGotoRealDialog() {
        // The dialog is built lazily once and reused; the isShowing check keeps repeated taps from
        // stacking copies.
        if (mRealDialog == null) {
            mRealDialog = new StoreCustomDialog.Builder(this)
                    .setTitle("提示信息")
                    .setMessage("您还未进行实名认证，是否立即去实名认证？")
                    .setPositiveListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The positive button only opens VerifiedActivity; this screen
                            // re-reads signStatus on the next resume.
                            startActivity(new Intent(GuangGuiUserPersonalActivity.this, VerifiedActivity.class));
                        }
                    })
                    .create();
        }
        if (!mRealDialog.isShowing())
            mRealDialog.show();
    }

    @Override
    public void onQueryAmountSucc(AccountAmountInfo info) {
        // A null info keeps the previous accountAmount and balance text and only shows an error
        // toast.
        if (info != null) {
            accountAmount = info;
            mHandler.obtainMessage(SET_BALANCE).sendToTarget();
        } else {
            showToastMessage("请求数据异常");
        }
        pullToRefreshScrollViewNew.onRefreshComplete();
    }

    @Override
    public void onFail() {
        pullToRefreshScrollViewNew.onRefreshComplete();
    }

    private void getBalanceData() {
        Map<String, Object> param = ApiParamsUtils.getStoreCommonParams();
        mPresenter.reqAmountInfo(param);
    }


    @Override
    public void onHoldOrderListSucc(List<PositionOrderInfo> list) {
        // Example: three held orders with damages 1.5, 2 and 0.5 give badge 3 and freezeMoney 4.0.
        if (list != null && !list.isEmpty()) {
            tv_order_num.setVisibility(View.VISIBLE);
            tv_order_num.setText(String.valueOf(list.size()));
            orderInfos = list;
            getFreezeMoney();
        } else {
            // An empty or null list hides the badge and shows a frozen penalty of 0 instead of
            // keeping the previous sum.
            freezeMoney = 0;
            tvFreezingFunds.setText("冻结违约金:" + KNumberUtil.beautifulDouble(freezeMoney));
            tv_order_num.setVisibility(View.GONE);
        }
    }

    public void reqOrderList() {
        Map<String, Object> params = ApiParamsUtils.getStoreCommonParams();
        mPresenter.reqHoldOrderList(params);
    }

    public void getFreezeMoney() {
        // The sum restarts from 0 on each call, so repeated refreshes do not add onto the previous
        // total.
        if (orderInfos != null && !orderInfos.isEmpty()) {
            freezeMoney = 0;
            for (int i= 0; i < orderInfos.size(); i++) {
                freezeMoney = freezeMoney + orderInfos.get(i).damages;
            }
            tvFreezingFunds.setText("冻结违约金:" + KNumberUtil.beautifulDouble(freezeMoney));
        }
    }

    @Override
    public void onWaitRecvListSucc(List<FullPositionOrderInfo> list) {
        setWaitRecvNum(list);
    }

    public void reqWaitRecvList() {
        Map<String, Object> params = ApiParamsUtils.getStoreCommonParams();
        // status 2 selects the orders counted as awaiting receipt.
        params.put("status", 2);
        mPresenter.reqWaitRecvList(params);
    }

    // Several entries can belong to one order, so count distinct order ids
    private void setWaitRecvNum(List<FullPositionOrderInfo> list) {
        // Example: entries with order ids A, A and B give a badge of 2, not 3; an empty or null
        // list hides the badge.
        if (list != null && !list.isEmpty()) {
            tv_waitrecv_num.setVisibility(View.VISIBLE);
            Set<String> set = new HashSet<>();
            for (int i = 0; i < list.size(); i++) {
                set.add(list.get(i).order_id);
            }
            tv_waitrecv_num.setText(String.valueOf(set.size()));
        } else {
            tv_waitrecv_num.setVisibility(View.GONE);
        }
    }

    private void setCouponNum(List<StoreCouponInfo> list) {
        // The badge shows the size of the returned list; an empty or null list hides it.
        if (list != null && !list.isEmpty()) {
            tv_coupon_num.setVisibility(View.VISIBLE);
            tv_coupon_num.setText(String.valueOf(list.size()));
        } else {
            tv_coupon_num.setVisibility(View.GONE);
        }
    }

    public void reqCouponList() {
        Map<String, Object> params = ApiParamsUtils.getStoreCommonParams();
        // status 1 with rows 0 to 999 asks for one page of coupons, so the badge counts only what
        // that page returns.
        params.put("status", 1);
        params.put("beginRow", 0);
        params.put("endRow", 999);
        mPresenter.reqCouponList(params);
    }

    @Override
    public void onCouponListSucc(List<StoreCouponInfo> list) {
        // Only the coupon badge changes; the coupon list itself is shown by StoreCouponActivity.
        setCouponNum(list);
    }

}
