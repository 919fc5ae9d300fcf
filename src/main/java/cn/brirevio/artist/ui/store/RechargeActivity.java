/*
 * Drives a top-up screen: on every resume it asks one presenter whether a fund password exists,
 * and asks another for the account balance and user info. It fills the balance labels and six
 * preset amount tiles, and gates the recharge button on the user's sign status. A recharge runs as
 * a chain: amount check, the password entry screen (request 11), an in/out request with
 * operateType "2", then an SMS screen fed the returned ticket (request 12), whose OK result closes
 * this screen with OK. A Handler moves presenter results onto its looper before they touch the
 * views.
 */
package cn.brirevio.artist.ui.store;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import cn.brirevio.artist.api.ApiParamsUtils;
import cn.brirevio.artist.model.store.user.AccountAmountInfo;
import cn.brirevio.artist.model.store.user.FundPasswordSatuesInfo;
import cn.brirevio.artist.model.store.user.TicketInfo;
import cn.brirevio.artist.model.store.user.UserInfo;
import cn.brirevio.artist.mvp.store.SafetyContract;
import cn.brirevio.artist.mvp.store.UserContract;
import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.BaseParentActivity;
import cn.brirevio.artist.widget.CTitleBar;
import cn.brirevio.artist.widget.ClearEditText;
import cn.brirevio.artist.widget.dialog.StoreCustomDialog;
import cn.ixrelor.quote.util.KNumberUtil;

import java.util.Map;

/**
 * 充值界面
 */

public class RechargeActivity extends BaseParentActivity<UserContract.IRechargeView, UserContract.RechargePresenter> implements View.OnClickListener, UserContract.IRechargeView {
    @BindView(R.id.c_titlebar)
    CTitleBar cTitleBar;
    @BindView(R.id.tv_blance)
    TextView tvBlance;
    @BindView(R.id.tv_available_balance)
    TextView tvAvailableBalance;
    @BindView(R.id.et_recharge_amount)
    ClearEditText etRechargeAmount;
    @BindView(R.id.tv_rr_one)
    TextView tvRrOne;
    @BindView(R.id.tv_rr_two)
    TextView tvRrTwo;
    @BindView(R.id.tv_rr_three)
    TextView tvRrThree;
    @BindView(R.id.tv_rr_four)
    TextView tvRrFour;
    @BindView(R.id.tv_rr_five)
    TextView tvRrFive;
    @BindView(R.id.tv_rr_six)
    TextView tvRrSix;
    @BindView(R.id.btn_recharge)
    Button btnRecharge;
    //资金密码是否已设置（0 表示未设置）
    private int flag = -1;
    /**
     * Second presenter, created and attached lazily in isSetFundPwd(); its fund-password status
     * reply comes back through isSetFundPwd(FundPasswordSatuesInfo). Until that reply arrives,
     * flag stays -1 and getdata() queries the balance.
     */
    private SafetyContract.PutFundPwdPresenter mFundPresenter;
    /**
     * Bound to the looper of the thread that constructs the activity. Message 1001 renders
     * accountAmount into the views, and 1004 re-runs getdata() once the fund-password flag is
     * known.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1001:
                    tvBlance.setText(KNumberUtil.beautifulDouble(accountAmount.getAmount(), 2) + "元");
                    tvAvailableBalance.setText(KNumberUtil.beautifulDouble(accountAmount.getTradeMargin(), 2) + "元");
                    // The tiles read price entries 0 to 5 in order, so the price list needs at
                    // least six entries. Each is shown to two decimals with the 元 suffix, which
                    // setBeSelected() later strips.
                    tvRrOne.setText(KNumberUtil.beautifulDouble(accountAmount.getPrice().get(0), 2) + "元");
                    tvRrTwo.setText(KNumberUtil.beautifulDouble(accountAmount.getPrice().get(1), 2) + "元");
                    tvRrThree.setText(KNumberUtil.beautifulDouble(accountAmount.getPrice().get(2), 2) + "元");
                    tvRrFour.setText(KNumberUtil.beautifulDouble(accountAmount.getPrice().get(3), 2) + "元");
                    tvRrFive.setText(KNumberUtil.beautifulDouble(accountAmount.getPrice().get(4), 2) + "元");
                    tvRrSix.setText(KNumberUtil.beautifulDouble(accountAmount.getPrice().get(5), 2) + "元");
                    break;
                case 1004:
                    getdata();
                    break;
            }
        }
    };
    //定义一个对话框
    private StoreCustomDialog mSetFundDialog = null;
    /**
     * Set only in onQueryAmountSucc(), just before message 1001 is sent, so the 1001 branch always
     * finds it filled.
     */
    private AccountAmountInfo accountAmount;
    /**
     * Captured by inputFundingPassword() and sent later by requestRecharge(), so it holds the
     * value validated before the password screen opened, not any later edit.
     */
    private String amount;
    /**
     * ticket comes from onInOutSucc(). pwd comes back from the password screen under request 11
     * and must be non-empty for requestRecharge() to send anything.
     */
    private String ticket, pwd;
    private StoreCustomDialog mRealDialog = null;
    /**
     * Cached user info; while its sign status is 3, getUserInfo() skips the network request.
     */
    private UserInfo mRealInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both requests fire on every resume. When the password status arrives, message 1004 calls
        // getdata() again, so the balance can be queried twice, or the set-password dialog appears
        // instead when flag is 0.
        isSetFundPwd();
        getdata();
        // tag false: a status-3 reply only caches and does not open the password screen, while
        // other statuses still show their toast or dialog.
        getUserInfo(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The password screen returned: the entered password is stored and the recharge request is
        // sent at once. A null intent skips sending.
        if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                pwd = data.getStringExtra("pwd");
                requestRecharge();
            }
        }
        // The SMS step succeeded: this screen reports OK to its own caller and closes.
        if (requestCode == 12 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public UserContract.RechargePresenter createPresenter() {
        return new UserContract.RechargePresenter();
    }

    @Override
    public void setListener() {

        cTitleBar.setOnClickListener(new CTitleBar.OnTitleButtonClickListener() {
            @Override
            public void onTitleButtonClicked(int button) {
                // Only title button 2 is handled; it closes the screen.
                if (button == 2) {
                    finish();
                }
            }
        });
        tvRrOne.setOnClickListener(this);
        tvRrTwo.setOnClickListener(this);
        tvRrThree.setOnClickListener(this);
        tvRrFour.setOnClickListener(this);
        tvRrFive.setOnClickListener(this);
        tvRrSix.setOnClickListener(this);
        btnRecharge.setOnClickListener(this);
    }

    @Override
    public void isSetFundPwd(FundPasswordSatuesInfo mFundPasswordSatues) {
        // A null reply leaves flag unchanged and sends no message.
        if (mFundPasswordSatues != null) {
            flag = mFundPasswordSatues.getIsSet();
            mHandler.obtainMessage(1004).sendToTarget();
        }
    }

    @Override
    public void onGetFundPwdStatusFail() {
    }

    public void isSetFundPwd() {
        if (null == mFundPresenter) {
            mFundPresenter = new SafetyContract.PutFundPwdPresenter();
        }
        // Attaches only once, so repeated resumes reuse the same view link.
        if (!mFundPresenter.isViewRefAttached()) {
            mFundPresenter.attachViewRef(this);
        }
        mFundPresenter.reqFundPwdIsSet(ApiParamsUtils.getStoreCommonParams());
    }

    public void showSetFundDialog() {
        // Built once and reused. It cannot be cancelled, and both buttons end in finish(), so the
        // user leaves this screen either way.
        if (mSetFundDialog == null) {
            mSetFundDialog = new StoreCustomDialog.Builder(this).setCancelable(false)
                    .setTitle("提示信息")
                    .setMessage("您还未初始化资金密码，是否立即去设置？")
                    .setPositiveListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(RechargeActivity.this, SetFundingPasswordActivity.class));
                            finish();
                        }
                    }).setNegativeListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }).create();
        }
        // Keeps repeated resume checks from calling show() while the dialog is already visible.
        if (!mSetFundDialog.isShowing()) {
            mSetFundDialog.show();
        }
    }

    @Override
    public void onQueryAmountSucc(AccountAmountInfo mAmountInfo) {
        if (mAmountInfo != null) {
            this.accountAmount = mAmountInfo;
            mHandler.obtainMessage(1001).sendToTarget();
        }

    }

    private void getdata() {
        // Only flag 0 blocks the balance query; -1 (status not yet known) and any other value go
        // ahead with it.
        if (flag == 0) {
            showSetFundDialog();
        } else {
            //查询账户金额
            ((UserContract.RechargePresenter) mPresenter).reqQueryAmount(ApiParamsUtils.getStoreCommonParams());
        }
    }

    /**
     * 设置默认样式
     */
    public void setDefaultStyle(TextView view) {
        view.setTextColor(getResources().getColor(R.color.guang_gui_text_put));
        view.setBackground(getResources().getDrawable(R.drawable.recharge_border));
    }

    /**
     * 设置被选中后的样式
     */
    public void setBeSelected(TextView view) {
        // Resets all six tiles first, so only the tapped tile looks selected.
        setAllDefaultStyle();
        view.setTextColor(getResources().getColor(R.color.guang_gui_text_recharge_border));
        view.setBackground(getResources().getDrawable(R.drawable.recharge_be_selected));
        String money = view.getText().toString().trim();
        if (!TextUtils.isEmpty(money)) {
            // Strips the suffix: "100.00元" becomes "100.00" in the amount box, with the cursor
            // placed after its six characters.
            money = money.substring(0, money.indexOf("元"));
            etRechargeAmount.setText(money);
            etRechargeAmount.setSelection(money.length());
        }
    }

    /**
     * 设置全部默认样式
     */
    public void setAllDefaultStyle() {
        setDefaultStyle(tvRrOne);
        setDefaultStyle(tvRrTwo);
        setDefaultStyle(tvRrThree);
        setDefaultStyle(tvRrFour);
        setDefaultStyle(tvRrFive);
        setDefaultStyle(tvRrSix);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_rr_one:
                setBeSelected(tvRrOne);
                break;
            case R.id.tv_rr_two:
                setBeSelected(tvRrTwo);
                break;
            case R.id.tv_rr_three:
                setBeSelected(tvRrThree);
                break;
            case R.id.tv_rr_four:
                setBeSelected(tvRrFour);
                break;
            case R.id.tv_rr_five:
                setBeSelected(tvRrFive);
                break;
            case R.id.tv_rr_six:
                setBeSelected(tvRrSix);
                break;
            case R.id.btn_recharge://充值
                // No cached info yet: fetch it with tag true, so onUserInfoSucc() continues into
                // password entry when the status is 3.
                if (null == mRealInfo) {
                    getUserInfo(true);
                } else if (mRealInfo.getSignStatus() == 2) {
                    showToastMessage("正在签约中");
                } else if (mRealInfo.getSignStatus() == 3) {
                    inputFundingPassword();
                } else {
                    showGotoRealDialog();
                }
                break;
        }
    }

    /**
     * 输入资金密码
     */
    public void inputFundingPassword() {
        amount = etRechargeAmount.getText().toString().trim();
        if (TextUtils.isEmpty(amount)) {
            showToastMessage("充值金额不能为空");
        } else if (parseAmount(amount) < 10) {
            showToastMessage("充值金额不能少于10元");
        } else {
            startActivityForResult(new Intent(this, PutFundPwdActivity.class), 11);
        }
    }

    private static double parseAmount(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            // A value below the 10 minimum, so bad input fails the same check as small amounts.
            return -1;
        }
    }

    @Override
    public void onInOutSucc(TicketInfo mTicket) {
        // The ticket is forwarded to the SMS screen, whose result comes back under request 12.
        if (mTicket != null) {
            ticket = mTicket.getTicket();
            Intent mIntent = new Intent(this, InputSinaSMSActivity.class);
            mIntent.putExtra("ticket", ticket);
            startActivityForResult(mIntent, 12);
        }
    }

    @Override
    public void onInOutSucc() {
    }

    public void requestRecharge() {
        if (TextUtils.isEmpty(pwd)) {
            showToastMessage("资金密码获取错误");
        } else {
            Map<String, Object> mParam = ApiParamsUtils.getStoreCommonParams();
            mParam.put("amount", amount);
            mParam.put("fundPsw", pwd);
            // Sends the amount captured earlier, the password from request 11 and operateType "2".
            // Success arrives in onInOutSucc(TicketInfo).
            mParam.put("operateType", "2");
            ((UserContract.RechargePresenter) mPresenter).reqInOut(mParam);
        }
    }

    @Override
    public void onUserInfoSucc(UserInfo mRealInfo, boolean tag) {
        // Replaces the cache even with null, so after a null reply the next button press fetches
        // again.
        this.mRealInfo = mRealInfo;
        if (this.mRealInfo != null) {
            if (this.mRealInfo.getSignStatus() == 3) {
                // Only a button-triggered fetch (tag true) goes on to password entry; resume
                // fetches just cache.
                if (tag) {
                    inputFundingPassword();
                }
            } else if (this.mRealInfo.getSignStatus() == 2) {
                showToastMessage("签约处理中,请稍候再试");
            } else {
                showGotoRealDialog();
            }
        }
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo(boolean tag) {
        // Requests only when nothing is cached or the cached status is not 3. With status 3
        // cached, the button path uses the cache directly.
        if (null == this.mRealInfo || mRealInfo.getSignStatus() != 3) {
            ((UserContract.RechargePresenter) mPresenter).reqUserInfo(ApiParamsUtils.getStoreCommonParams(), tag);
        }
    }

    /**
     * 进行实名展示对话框
     */
    public void showGotoRealDialog() {
        if (mRealDialog == null) {
            // Unlike the set-password dialog, the positive button keeps this screen open, so
            // returning from verification runs onResume() and fetches user info again. The
            // negative button closes the screen.
            mRealDialog = new StoreCustomDialog.Builder(this).setTitle("提示信息").setMessage("您还未进行实名认证，是否立即去实名认证？")
                    .setPositiveListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(RechargeActivity.this, VerifiedActivity.class));
                        }
                    }).setNegativeListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }).create();
            mRealDialog.setCancelable(false);
        }
        if (!mRealDialog.isShowing()) {
            mRealDialog.show();
        }
    }
}
