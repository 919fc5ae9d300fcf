/*
 * Lets the user withdraw funds from the store account to the bank card on file. initDatas asks the
 * presenter whether a fund password is set and for the account balance, and each onResume
 * refreshes the balance and the user's bank details; results come back through onQueryAmountSucc,
 * onUserInfoSucc and isSetFundPwd(FundPasswordSatuesInfo). When the status is 0, a dialog sends
 * the user to set a fund password or closes the screen. A withdrawal is checked in
 * inputFundingPassword, the password is then collected from PutFundPwdActivity, and
 * requestWithdraw sends the amount and password together.
 */
package cn.brirevio.artist.ui.store;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.brirevio.artist.api.ApiParamsUtils;
import cn.brirevio.artist.model.store.user.AccountAmountInfo;
import cn.brirevio.artist.model.store.user.FundPasswordSatuesInfo;
import cn.brirevio.artist.model.store.user.TicketInfo;
import cn.brirevio.artist.model.store.user.UserInfo;
import cn.brirevio.artist.mvp.store.UserContract;
import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.BaseParentActivity;
import cn.brirevio.artist.widget.CTitleBar;
import cn.brirevio.artist.widget.ClearEditText;
import cn.brirevio.artist.widget.dialog.StoreCustomDialog;
import cn.ixrelor.quote.util.KNumberUtil;

import java.util.Map;

public class WithdrawActivity extends BaseParentActivity<UserContract.IRechargeView, UserContract.RechargePresenter>
        implements UserContract.IRechargeView {
    @BindView(R.id.c_titlebar)
    CTitleBar cTitlebar;
    @BindView(R.id.tv_blance)
    TextView tvBlance;
    @BindView(R.id.tv_available_balance)
    TextView tvAvailableBalance;
    @BindView(R.id.et_bank_name)
    EditText etBankName;
    @BindView(R.id.et_bank_number)
    ClearEditText etBankNumber;
    @BindView(R.id.et_bank_account)
    ClearEditText etBankAccount;
    @BindView(R.id.et_withdrawal_amount)
    ClearEditText etWithdrawalAmount;
    @BindView(R.id.btn_withdraw)
    Button btnWithdraw;

    /**
     * Captured from the input when the withdraw button is pressed and sent later by
     * requestWithdraw, so edits made while the password screen is open are not included.
     */
    private String amount;
    private String pwd;
    /**
     * Null until the first balance response arrives; inputFundingPassword refuses to continue
     * while it is null.
     */
    private AccountAmountInfo accountAmount;
    private UserInfo userInfo;

    private int flag = -1;// 资金密码设置状态：-1 尚未获取，0 代表未设置

    @Override
    public void onResume() {
        // Refreshes balance and bank details each time the screen comes back to the foreground,
        // including on return from PutFundPwdActivity.
        super.onResume();

        getAccountAmountdata();

        getUserInfo();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    public UserContract.RechargePresenter createPresenter() {
        return new UserContract.RechargePresenter();
    }


    @Override
    public void initDatas(Bundle savedInstanceState) {
        // The status request goes out before the balance request; while flag is still -1 the
        // balance is queried, and once the status arrives the callback runs getAccountAmountdata
        // again with the real value.
        isSetFundPwd();

        getAccountAmountdata();
    }

    @Override
    public void setListener() {
        cTitlebar.setOnClickListener(new CTitleBar.OnTitleButtonClickListener() {
            @Override
            public void onTitleButtonClicked(int buttonId) {
                switch (buttonId) {
                    case 2:
                        finish();
                        break;
                }
            }
        });

        btnWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputFundingPassword();
            }
        });
    }

    private Handler mHandler = new Handler();

    private StoreCustomDialog mRealDialog = null;

    public void showGotoRealDialog() {
        // The dialog is built once and reused, and the isShowing check keeps repeated calls from
        // the status callback and onResume from showing it twice; both buttons finish this screen,
        // and the positive one first opens SetFundingPasswordActivity.
        if (mRealDialog == null) {
            mRealDialog = new StoreCustomDialog.Builder(this).setCancelable(false)
                    .setCancelable(false)
                    .setTitle("提示信息")
                    .setMessage("您还未初始化资金密码，是否立即去设置？").setPositiveListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    startActivity(new Intent(WithdrawActivity.this, SetFundingPasswordActivity.class));
                    finish();
                }
            }).setNegativeListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }
            ).create();
        }

        if (!mRealDialog.isShowing()) {
            mRealDialog.show();
        }

    }

    private void getAccountAmountdata() {
        // With status 0 no balance is requested; the account-name field is cleared and the
        // set-password dialog is shown instead, while -1 and any other value query the balance.
        if (flag == 0) {
            etBankAccount.setText("");
            showGotoRealDialog();
        } else {
            Map<String, Object> maps = ApiParamsUtils.getStoreCommonParams();
            mPresenter.reqQueryAmount(maps);
        }
    }

    public void getUserInfo() {
        Map<String, Object> maps = ApiParamsUtils.getStoreCommonParams();
        mPresenter.reqUserInfo(maps, false);
    }

    public void isSetFundPwd() {
        Map<String, Object> params = ApiParamsUtils.getStoreCommonParams();
        mPresenter.reqFundPwdIsSet(params);
    }

    public void inputFundingPassword() {
        // Checks run in order: balance loaded, amount not empty, amount parses as a double, not
        // above the trade margin, at least 3. With a trade margin of 100, "abc" fails parsing,
        // "150" is stopped by the margin check, "2.5" passes that check but fails the minimum, and
        // "50" opens PutFundPwdActivity with request code 11.
        amount = etWithdrawalAmount.getText().toString().trim();
        if (accountAmount == null) {
            showToastMessage("获取可用余额失败，请检查网络");
            return;
        }

        if (TextUtils.isEmpty(amount)) {
            showToastMessage("您的提现金额不能为空");
            return;
        }

        // The amount is parsed as a double; input that is not a number is rejected with a message.
        double value;
        try {
            value = Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            showToastMessage("请输入正确的提现金额");
            return;
        }
        if (value > accountAmount.getTradeMargin()) {
            Toast toast = Toast.makeText(this, "您提现金额不能大于可用余额", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        }

        if (Double.parseDouble(amount) < 3) {
            showToastMessage("您的提现金额不能少于3元");
            return;
        }

        startActivityForResult(new Intent(this, PutFundPwdActivity.class), 11);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request 11 submits; the password comes back in the "pwd" extra and is
        // stored before requestWithdraw reads it.
        if (requestCode == 11 && resultCode == RESULT_OK) {
            pwd = data.getStringExtra("pwd");
            requestWithdraw();
        }
    }

    public void requestWithdraw() {
        // An empty or missing password stops here, before any request is built.
        if (TextUtils.isEmpty(pwd)) {
            showToastMessage("资金密码获取错误");
            return;
        }

        Map<String, Object> maps = ApiParamsUtils.getStoreCommonParams();
        // The amount goes out as the trimmed text the user typed, not as the parsed double,
        // together with the password and operateType "1".
        maps.put("amount", amount);
        maps.put("fundPsw", pwd);
        maps.put("operateType", "1");
        mPresenter.reqInOut(maps);
    }

    @Override
    public void onQueryAmountSucc(AccountAmountInfo accountsInfo) {
        // The stored info is what inputFundingPassword compares against: getTradeMargin is both
        // the withdrawal limit and the figure shown as available, while getAmount is shown as the
        // balance, each passed to beautifulDouble with 2 as its second argument.
        accountAmount = accountsInfo;
        tvBlance.setText(KNumberUtil.beautifulDouble(accountAmount.getAmount(),2) + "元");
        tvAvailableBalance.setText(KNumberUtil.beautifulDouble(accountAmount.getTradeMargin(),2) + "元");
    }

    @Override
    public void onInOutSucc(TicketInfo ticketInfo) {

    }

    @Override
    public void onInOutSucc() {
        showToastMessage("提现申请成功");
        // The screen finishes 900 ms after the success message is shown.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 900);
    }

    @Override
    public void onUserInfoSucc(UserInfo userInfo, boolean fromCache) {
        // Bank name, card number and customer name are written into the form each time user info
        // arrives, including the account field that getAccountAmountdata clears when status is 0.
        this.userInfo = userInfo;
        etBankName.setText(this.userInfo.getBankName());
        etBankNumber.setText(this.userInfo.getCardNum());
        etBankAccount.setText(this.userInfo.getCustomerName());
    }

    @Override
    public void isSetFundPwd(FundPasswordSatuesInfo fundPasswordSatuesInfo) {
        // Storing the status before calling getAccountAmountdata lets that method choose between
        // the set-password dialog and the balance query.
        flag = fundPasswordSatuesInfo.getIsSet();
        getAccountAmountdata();
    }

    @Override
    public void onGetFundPwdStatusFail() {
        // On failure flag keeps its previous value, so without an earlier status it stays -1, the
        // balance is still queried and no dialog appears.
        showToastMessage("获取资金密码状态失败");
    }
}
