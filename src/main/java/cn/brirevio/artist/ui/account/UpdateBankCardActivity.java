/*
 * Lets the user confirm a withdrawal of the amount passed in the fund extra, either to a stored
 * bank card or from the wallet. Two presenters work side by side: mPresenter from createPresenter
 * loads the bank card on every onResume, and withdrawPresenter, attached by hand in initDatas,
 * sends the withdraw requests. jumpType picks whether the add-card row or the card details with
 * the update row are shown. Both rows open SubmitWithdrawActivity with the fund, jumpType and
 * current card. A non-null withdraw result or a failure opens SuccessWithdrawActivity with
 * matching extras and closes this screen.
 */
package cn.brirevio.artist.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.brirevio.artist.api.ApiParamsUtils;
import cn.brirevio.artist.event.account.WithdrawEvent;
import cn.brirevio.artist.model.account.BankCardModel;
import cn.brirevio.artist.model.account.WithdrawModel;
import cn.brirevio.artist.model.base.DataSource;
import cn.brirevio.artist.mvp.user.UserContracts;
import cn.brirevio.artist.tools.SharePrefConfig;
import cn.brirevio.artist.tools.SharePrefUtils;
import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.BaseParentActivity;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UpdateBankCardActivity extends BaseParentActivity<UserContracts.IGetBankCardInfo, UserContracts.BankCardInfoPresenter>
        implements UserContracts.IGetBankCardInfo, UserContracts.IWithdraw {

    @BindView(R.id.ll_bank_info)
    LinearLayout mLlBankInfo;

    @BindView(R.id.midle_title)
    TextView mTvTitle;

    @BindView(R.id.el_add_bank)
    RelativeLayout mElAddBankCard;

    @BindView(R.id.el_update_bank)
    RelativeLayout mElUpdateBankCard;

    @BindView(R.id.tv_bank_label)
    TextView mTvBankName;

    @BindView(R.id.tv_bank_card_no)
    TextView mTvBankNoEnd;

    @BindView(R.id.tv_account)
    TextView mTvAccount;

    @BindView(R.id.line)
    View mLine;

    @BindView(R.id.ll_withdraw)
    LinearLayout root_view;

    @BindView(R.id.iv_finish)
    ImageView mFinish;

    //根据mJumpType 判断跳转类型 0：添加银行
    //1：修改银行 默认是添加银行
    private int mJumpType = 0;


    /**
     * 1 sends a walletWithdraw request with only the amount; any other value sends the stored bank
     * card details through reqWithdraw.
     */
    private int payType = 0;
    /**
     * Last card returned by the server. It is null until the first fetch succeeds, and it is kept
     * when a later fetch returns null.
     */
    private BankCardModel mBankCardModel;

    /**
     * Amount string from the intent; sent as the amount parameter and forwarded to
     * SubmitWithdrawActivity.
     */
    private String mFund;
    private UserContracts.UserWithdrawPresenter withdrawPresenter;

    @Override
    public UserContracts.BankCardInfoPresenter createPresenter() {
        return new UserContracts.BankCardInfoPresenter();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WithdrawEvent event) {
        // Action 0 is what SuccessWithdrawActivity posts after a successful result, so this screen
        // closes along with it.
        if (event != null && event.getAction() == 0) finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bingding_bank_withdraw;
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        mTvTitle.setText("提现");
        // A second presenter, attached by hand, because createPresenter supplies only the bank
        // card presenter.
        withdrawPresenter = new UserContracts.UserWithdrawPresenter();
        withdrawPresenter.attachViewRef(this);
        mFund = getIntent().getStringExtra("fund");
        mJumpType = getIntent().getIntExtra("jumpType", 0);
        payType = getIntent().getIntExtra("payType", 0);
        showUI();
    }

    private void showUI() {
        // jumpType 0 shows only the add row; 1 shows the card details with the update row; any
        // other value leaves the layout's own visibility.
        if (mJumpType == 0) {
            hideBankUI();
            showAddUI();
        } else if (mJumpType == 1) {
            showBankUI();
            hideAddUI();
        }

    }

    private void getBankCardInfo() {
        // Without a login nothing is requested and the card views stay as they are; otherwise the
        // member id and api key come from the user_info preferences.
        if (SharePrefConfig.isLogined()) {
            String member_id = SharePrefUtils.getString("user_info", "member_id");
            String api_key = SharePrefUtils.getString("user_info", "api_key");
            Map<String, Object> params = ApiParamsUtils.getCommonParams();
            params.put("userid", member_id);
            params.put("apikey", api_key);
            mPresenter.getBankCard(params);
        }
    }


    private void showBankUI() {
        mLlBankInfo.setVisibility(View.VISIBLE);
        mElUpdateBankCard.setVisibility(View.VISIBLE);
        mLine.setVisibility(View.VISIBLE);
    }

    private void hideBankUI() {
        mLlBankInfo.setVisibility(View.GONE);
        mElUpdateBankCard.setVisibility(View.GONE);
        mLine.setVisibility(View.GONE);
    }

    private void showAddUI() {
        mElAddBankCard.setVisibility(View.VISIBLE);
    }

    private void hideAddUI() {
        mElAddBankCard.setVisibility(View.GONE);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume refreshes the card after the user returns from adding or
        // editing it in SubmitWithdrawActivity.
        getBankCardInfo();
    }


    @Override
    public void setListener() {
        super.setListener();
        mElAddBankCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, SubmitWithdrawActivity.class);
                intent.putExtra("fund",""+mFund);
                intent.putExtra("jumpType",mJumpType);
                intent.putExtra("bankInfoModel",mBankCardModel);
                startActivity(intent);

            }
        });
        mLlBankInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payType == 1) {
                    Map<String, Object> params = ApiParamsUtils.getLoginParams();
                    params.put("amount", mFund);
                    withdrawPresenter.walletWithdraw(params);
                } else {
                    // If the card has not loaded yet, a tap on the bank info does nothing.
                    if (mBankCardModel != null) {
                        Map<String, Object> params = ApiParamsUtils.getLoginParams();
                        params.put("amount", mFund);
                        params.put("bank_name", mBankCardModel.bank_name);
                        params.put("bank_addr", mBankCardModel.bank_addr);
                        params.put("card", mBankCardModel.card_no);
                        params.put("province", mBankCardModel.province);
                        params.put("city", mBankCardModel.city);
                        withdrawPresenter.reqWithdraw(params);
                    }
                }
            }
        });
        mElUpdateBankCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, SubmitWithdrawActivity.class);
                intent.putExtra("fund",""+mFund);
                intent.putExtra("jumpType",mJumpType);
                intent.putExtra("bankInfoModel",mBankCardModel);
                startActivity(intent);
            }
        });
        mFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void getUserBankCard(BankCardModel model) {
        if (model != null) {
            mBankCardModel = model;
            showDataToBankUI(mBankCardModel);
        }
    }

    private void showDataToBankUI(BankCardModel model) {
        mTvBankName.setText(model.bank_name);
        String cardNo = model.card_no;
        // Shows only the last four digits: card_no "12345678" shows "5678". An empty number leaves
        // the previous text.
        if (!TextUtils.isEmpty(cardNo))
            mTvBankNoEnd.setText(cardNo.substring(cardNo.length() - 4, cardNo.length()));
        mTvAccount.setText(model.realname);
    }

    @Override
    public void walletWithdrawSucc() {
        Intent intent = new Intent(mActivity, SuccessWithdrawActivity.class);
        intent.putExtra("status", 0);
        intent.putExtra("type", 0);
        intent.putExtra("payType", 1);
        startActivity(intent);
        finish();
    }

    @Override
    public void reqWithdraw(WithdrawModel model) {
        if (model != null) {
            Intent intent = new Intent(mActivity, SuccessWithdrawActivity.class);
            intent.putExtra("status", 0);
            intent.putExtra("type", 0);
            intent.putExtra("payType", 0);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void handlerException(DataSource source) {
        // Only a non-null source with a non-zero status produces a toast; status 0 stays silent.
        if (source != null && source.getStatus() != 0){
            showToastMessage(source.getMsg());
        }
    }

    @Override
    public void reqWithdrawFail() {
        // status 1 with type 0 and payType 0 makes SuccessWithdrawActivity show its
        // withdraw-failure texts.
        Intent intent = new Intent(mActivity, SuccessWithdrawActivity.class);
        intent.putExtra("status", 1);
        intent.putExtra("type", 0);
        intent.putExtra("payType", 0);
        startActivity(intent);
        finish();
    }
}
