/*
 * Drives the withdrawal screen. The user picks a destination (trading account or wallet), types a
 * dollar amount, sees it converted to yuan at the server's rate, and on confirm is sent to
 * UpdateBankCardActivity. WithdrawPresenter returns the rate, the withdrawable amount or its
 * failure message, and the wallet balance, while BankCardInfoPresenter reports whether a card
 * number is on file. Those callbacks mostly store values in fields that the confirm handler and
 * the balance label read later. payType is a shared index into withdrawDatas, the popup adapter's
 * selection and the confirm checks, so the list order must stay trading account first and wallet
 * second.
 */
package cn.brirevio.artist.ui.fragment.account;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import cn.brirevio.artist.adapter.account.PayWayCheckAdapter;
import cn.brirevio.artist.api.ApiParamsUtils;
import cn.brirevio.artist.model.account.BankCardModel;
import cn.brirevio.artist.model.account.PayWayModel;
import cn.brirevio.artist.model.account.WithdrawInfoModel;
import cn.brirevio.artist.mvp.user.UserContracts;
import cn.brirevio.artist.tools.BigDecimalUtils;
import cn.brirevio.artist.tools.DisplayUtils;
import cn.brirevio.artist.tools.NumberUtil;
import cn.brirevio.artist.tools.SharePrefConfig;
import cn.brirevio.artist.tools.SharePrefUtils;
import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.BaseAppFragment;
import cn.brirevio.artist.ui.account.UpdateBankCardActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WithdrawFragment extends BaseAppFragment<UserContracts.IWithdrawView, UserContracts.WithdrawPresenter> implements UserContracts.IGetBankCardInfo, UserContracts.IWithdrawView {

    @BindView(R.id.et_withdraw)
    EditText mEtWithdraw;
    @BindView(R.id.tv_withdraw_money)
    TextView mTvDisMoney;
    @BindView(R.id.tv_withdraw_rate)
    TextView mTvCurrentRate;
    @BindView(R.id.tv_confirm_withdraw)
    TextView mTvWithdraw;
    @BindView(R.id.tv_user_money)
    TextView mTvUseMoney;
    @BindView(R.id.ll_rootview)
    LinearLayout mLLRootView;
    @BindView(R.id.tv_choice_way)
    TextView mTvChoiceWay;

    /**
     * Kept as text because the server sends a string, and the watcher parses it on every
     * keystroke. Each failure path in reqWithdrawRate resets it to "0", so later previews show
     * zero instead of using an old rate.
     */
    private String withdraw_rate = "1";
    private double mWMoney = 0;
    private float balance = 0.f;
    private boolean isExitBankInfo = false;
    private boolean isRecharged = false;
    private UserContracts.BankCardInfoPresenter bankCardInfoPresenter;

    /**
     * Held apart from the list so initCoinBalance can rewrite its tip in place when the wallet
     * balance arrives after the list is built.
     */
    private PayWayModel iconModel;

    //提现类型index和提现的类型标记
    private int payType;

    private PayWayCheckAdapter mAdapter;

    /**
     * Index 0 is the trading account and index 1 the wallet; payType and the adapter's selectIndex
     * both point into this list.
     */
    private List<PayWayModel> withdrawDatas = new ArrayList<>();

    /**
     * Failure message from the withdraw-info request; the confirm handler shows it in place of the
     * generic insufficient-balance prompt.
     */
    private String withdrawStatus = "";
    /**
     * Null until the first wallet-balance callback; each reader substitutes "0.00" or "--" for
     * null.
     */
    private Double coinBalance;

    /**
     * The index becomes the initial payType in doInitData, so it has to be a valid position in
     * withdrawDatas.
     */
    public static WithdrawFragment newInstance(int index) {
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        WithdrawFragment fragment = new WithdrawFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_withdraw;
    }

    @Override
    public void doInitData() {
        super.doInitData();
        // The card presenter is attached before getBankCardInfo uses it. The list must be built
        // before initPayView reads it by index, and an index outside the list is caught and
        // ignored, leaving the label as laid out.
        payType = getArguments().getInt("index");
        bankCardInfoPresenter = new UserContracts.BankCardInfoPresenter();
        bankCardInfoPresenter.attachViewRef(this);
        mEtWithdraw.addTextChangedListener(new MyEditTextChangeListener());

        getBankCardInfo();
        initListDatas();
        try {
            initPayView(withdrawDatas.get(payType));
        } catch (Exception e) {
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (bankCardInfoPresenter != null && bankCardInfoPresenter.isViewRefAttached()) {
            bankCardInfoPresenter.attachViewRef(this);
        }
    }

    private void initListDatas() {
        PayWayModel bankModel = new PayWayModel();
        bankModel.setIcon(R.mipmap.ic_cyber_bank_pay);
        bankModel.setPayway("交易账户");
        bankModel.payTip = "需要2个工作日左右的审核";
        withdrawDatas.add(bankModel);

        iconModel = new PayWayModel();
        iconModel.setIcon(R.mipmap.ic_cyber_bank_pay);
        iconModel.setPayway("零钱包账户");
        // If the balance has not arrived yet, the tip reads 0.00 until initCoinBalance rewrites
        // it.
        iconModel.payTip = "当前零钱包余额：$" + (coinBalance == null ? "0.00" : coinBalance.toString());
        withdrawDatas.add(iconModel);

    }

    @Override
    public UserContracts.WithdrawPresenter createPresenter() {
        return new UserContracts.WithdrawPresenter();
    }

    private void getBankCardInfo() {
        // Logged-out users skip the lookup, so isExitBankInfo stays false and the confirm sends
        // jumpType 0.
        if (SharePrefConfig.isLogined()) {
            String user_id = SharePrefUtils.getString("user_info", "member_id");
            String api_key = SharePrefUtils.getString("user_info", "api_key");

            Map<String, Object> params = ApiParamsUtils.getCommonParams();
            params.put("userid", user_id);
            params.put("apikey", api_key);
            bankCardInfoPresenter.getBankCard(params);
        }
    }

    @Override
    public void setListener() {
        mTvWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String money = mEtWithdraw.getText().toString().trim();
                if (TextUtils.isEmpty(money)) {
                    showToastMessage("请输入提现金额");
                    return;
                }
                // Input that is not a number is rejected with the same prompt as an empty field.
                float fund;
                try {
                    fund = Float.parseFloat(money);
                } catch (NumberFormatException e) {
                    showToastMessage("请输入提现金额");
                    return;
                }
                // Example: "15" on the trading account stops here, while on the wallet (payType 1)
                // the 20-dollar floor is skipped.
                if (fund < 20 && payType != 1) {
                    showToastMessage("最低20美元");
                    return;
                }
                // The wallet path only requires a cached balance above zero; a null balance counts
                // as zero.
                if (payType == 1) {
                    float coinMax = 0.0f;
                    if (coinBalance != null) {
                        coinMax = coinBalance.floatValue();
                    }
                    if (coinMax <= 0) {
                        showToastMessage("您的零钱包余额不足");
                        return;
                    }
                } else {
                    // The trading path needs the server-reported withdrawable amount to be at
                    // least 20. With no model yet it counts as 0, and the stored failure message,
                    // if any, is shown instead of the generic prompt.
                    float t_max = 0;
                    if (mWithdrawInfoModel != null) {
                        t_max = mWithdrawInfoModel.getAmount();
                    }
                    if (t_max < 20) {
                        if (!TextUtils.isEmpty(withdrawStatus)) {
                            showToastMessage(withdrawStatus);
                            return;
                        } else {
                            showToastMessage("您的余额不足");
                            return;
                        }
                    }
                }
                // fund is sent as text built from the parsed float, so input "20" arrives as
                // "20.0". jumpType 1 tells the next screen a card number is already on file.
                Intent intent = new Intent(mActivity, UpdateBankCardActivity.class);
                intent.putExtra("fund", "" + fund);
                intent.putExtra("jumpType", isExitBankInfo ? 1 : 0);
                intent.putExtra("payType", payType);
                startActivity(intent);
            }
        });
        mTvChoiceWay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (withdrawDatas.size() > 0) {
                    payWayPopupWindow();
                }
            }
        });
    }


    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
        // First and later visibility both refresh all three server values, so returning to the tab
        // picks up a new rate, withdrawable amount and wallet balance.
        requestExchangeRate();
        refreshAccountInfo();//刷新账户余额
        requqestCoinBalance();
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        requestExchangeRate();
        refreshAccountInfo();//刷新账户余额
        requqestCoinBalance();
    }

    /**
     * Returns without a request when the stored key or member id is empty, leaving the previous
     * rate and label in place.
     */
    private void requestExchangeRate() {
        String api_key = SharePrefUtils.getString("user_info", "api_key");
        if (TextUtils.isEmpty(api_key)) return;
        String user_id = SharePrefUtils.getString("user_info", "member_id");
        if (TextUtils.isEmpty(user_id)) return;
        Map<String, Object> params = ApiParamsUtils.getCommonParams();
        params.put("userid", user_id);
        params.put("apikey", api_key);
        mPresenter.reqWithdrawRate(params);
    }

    /**
     * Uses the same guard; the result arrives in getWithdrawInfo or getWithdrawFail.
     */
    private void requestWithdraw() {
        String api_key = SharePrefUtils.getString("user_info", "api_key");
        if (TextUtils.isEmpty(api_key)) return;
        String user_id = SharePrefUtils.getString("user_info", "member_id");
        if (TextUtils.isEmpty(user_id)) return;
        Map<String, Object> params = ApiParamsUtils.getCommonParams();
        params.put("userid", user_id);
        params.put("apikey", api_key);
        mPresenter.reqWithdrawInfo(params);
    }

    @Override
    public void reqWithdrawRate(Object rateObj) {
        // A null payload keeps the previous rate and label.
        if (rateObj == null) return;
        try {
            withdraw_rate = (String) rateObj;
            if (!TextUtils.isEmpty(withdraw_rate)) {
                double r_data = Double.parseDouble(withdraw_rate);
                // The parsed rate is reformatted to 4 places and stored back, so the watcher
                // multiplies by the same value the label shows.
                withdraw_rate = NumberUtil.formatDDate(r_data, 4) + "";
                mTvCurrentRate.setText("当前汇率：1美元=" + withdraw_rate + "人民币");
            } else {
                withdraw_rate = "0";
                mTvCurrentRate.setText("当前汇率：--");
            }
        } catch (Exception e) {
            withdraw_rate = "0";
            mTvCurrentRate.setText("当前汇率：--");
        }
    }

    private WithdrawInfoModel mWithdrawInfoModel;

    @Override
    public void getWithdrawInfo(WithdrawInfoModel model) {
        // Stored for the confirm check, then the label is redrawn for the current payType.
        mWithdrawInfoModel = model;
        initUseMoney();
    }

    private void initUseMoney() {
        // The label depends on the selected destination, which is why this runs both when data
        // arrives and when the user switches destination.
        if (payType == 1) {
            mTvUseMoney.setText("账户零钱包余额：$" + (coinBalance == null ? "--" : coinBalance.toString()));
        } else {
            if (mWithdrawInfoModel != null) {
                if (!TextUtils.isEmpty(mWithdrawInfoModel.amount)) {
                    mTvUseMoney.setText("账户可提现金额：$" + mWithdrawInfoModel.amount);
                } else {
                    mTvUseMoney.setText("账户可提现金额：$0.00");
                }
                mTvUseMoney.setVisibility(View.VISIBLE);
            } else {
                mTvUseMoney.setText("账户可提现金额：$0.00");
                mTvUseMoney.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void getWithdrawFail(int code, String msg) {
        // The message is kept for the confirm handler, and the label stays hidden until a later
        // successful callback shows it.
        withdrawStatus = msg;
        mTvUseMoney.setVisibility(View.GONE);
        balance = 0;
    }

    @Override
    public void getUserBankCard(BankCardModel model) {
        if (model != null) {
            // A null model leaves the previous flag unchanged; an empty card number means no card
            // is on file.
            isExitBankInfo = !TextUtils.isEmpty(model.card_no);
        }
    }

    private void refreshAccountInfo() {
        if (SharePrefConfig.isLogined()) {
            requestWithdraw();
        } else {
            // Logged out, only the text is reset and the label's visibility is left as it was.
            mTvUseMoney.setText("账户可提现金额：$0.00");
        }
    }

    private PopupWindow payWayWindow = null;

    /**
     * Builds the popup content once per window. mAdapter exists only after this runs, which is why
     * initCoinBalance checks it for null.
     */
    private View initPopuWindow() {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.pup_choice_pay_way, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView tv_title = (TextView) view.findViewById(R.id.tv_pup_title);

        tv_title.setText("选择提现账号");

        ImageView mIvClose = (ImageView) view.findViewById(R.id.iv_close);
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payWayWindow.dismiss();
            }
        });

        ListView payWayList = (ListView) view.findViewById(R.id.lv_pay_way);
        mAdapter = new PayWayCheckAdapter(mActivity);
        mAdapter.selectIndex = payType;
        mAdapter.setList(withdrawDatas);
        payWayList.setAdapter(mAdapter);

        payWayList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // payType changes before initPayView runs, so initUseMoney shows the balance for
                // the newly chosen destination.
                payWayWindow.dismiss();
                payType = position;
                mAdapter.selectIndex = payType;
                initPayView((PayWayModel) mAdapter.getItem(position));
            }
        });
        return view;
    }

    private void initPayView(PayWayModel model) {
        if (model != null) {
            mTvChoiceWay.setText(model.getPayway());

        } else {
            // A null model falls back to the trading-account label.
            mTvChoiceWay.setText("交易账户");
        }
        initUseMoney();
    }

    /**
     * Acts as a toggle: a tap while the popup is showing dismisses it. The window and its adapter
     * are created on first use and reused afterwards.
     */
    private void payWayPopupWindow() {
        int height = DisplayUtils.dip2px(mActivity, 185);
        int width = DisplayUtils.dip2px(mActivity, 300);
        if (payWayWindow == null) {
            payWayWindow = new PopupWindow(mActivity);
            payWayWindow.setContentView(initPopuWindow());
            payWayWindow.setWidth(width);
            payWayWindow.setHeight(height);
            payWayWindow.setFocusable(true);
            payWayWindow.setBackgroundDrawable(new BitmapDrawable());
            payWayWindow.setTouchable(true);
            payWayWindow.setOutsideTouchable(true);
            payWayWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    backgroundAlpha(1f);
                }
            });
        }
        if (!payWayWindow.isShowing()) {
            // Above API 23 the popup is placed by explicit offsets. For example, if 310dp comes to
            // 930px on a 1080px-wide window, x = (1080 − 930) / 2 = 75, and y puts the popup's
            // vertical middle at half the window height.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                int windowHeight = DisplayUtils.getWindowHeight(mActivity);
                int widthPx = DisplayUtils.getWindowWidth(mActivity);
                int popupSpanPx = DisplayUtils.dip2px(mActivity, 310);
                widthPx = widthPx - popupSpanPx;
                payWayWindow.showAtLocation(mLLRootView, Gravity.NO_GRAVITY, widthPx / 2,
                        windowHeight / 2 - payWayWindow.getHeight() / 2);
            } else {
                // On older versions Gravity.CENTER centres it within the root view's window.
                payWayWindow.showAtLocation(mLLRootView, Gravity.CENTER, 0, 0);
            }
            payWayWindow.update();
        } else {
            payWayWindow.dismiss();
        }
    }

    /**
     * Changes the opacity of the whole activity window; the dismiss listener calls it with 1 to
     * restore full opacity.
     */
    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        mActivity.getWindow().setAttributes(lp);
    }

    /**
     * Live preview of the yuan amount and enabling of the confirm button's selected look while the
     * user types.
     */
    public class MyEditTextChangeListener implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            String inputStr = charSequence.toString().trim();
            try {
                // Empty input changes nothing, so the button's selected state and the previous
                // converted text remain.
                if (inputStr.length() > 0) {
                    mTvWithdraw.setSelected(true);
                    float rate = Float.parseFloat(withdraw_rate);
                    // Example: input "100" with rate "6.5000" gives 650, formatted to 4 places for
                    // the label. Parse failures such as "1.2." are swallowed, keeping the old
                    // text.
                    double money = BigDecimalUtils.mul(Float.parseFloat(inputStr), rate);
                    String formattedMoney = NumberUtil.formatDDate(money, 4);
                    mTvDisMoney.setText("折合人民币约：" + formattedMoney + "元");

                }
            } catch (Exception e) {

            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }


    /**
     * The result arrives asynchronously in initCoinBalance.
     */
    public void requqestCoinBalance() {
        mPresenter.getWalletValidBalance();
    }

    @Override
    public void initCoinBalance(Double balance) {
        this.coinBalance = balance;

        // If the list already exists, the wallet tip is rewritten and the popup adapter refreshed
        // once it has been built. Otherwise the list is built now, so the wallet tip picks up this
        // balance.
        if (iconModel != null) {
            iconModel.payTip = "当前零钱包余额：$" + (this.coinBalance == null ? "0.00" : this.coinBalance.toString());
            if (mAdapter != null) mAdapter.notifyDataSetChanged();
        } else {
            initListDatas();
        }
    }
}
