/*
 * Runs a recharge screen where the user types a US-dollar amount, picks one of three payment ways
 * from a popup list, and submits it through the presenter. The list built by initListDatas and the
 * selectIndex field tie the popup, initPayView and requestRecharge together: position 1 is the
 * wallet entry and submits through walletDeposit, while the other positions submit through
 * reqRecharge. Each time the page becomes visible it asks the presenter for the exchange rate and
 * the wallet balance, which come back through getRechargeRate and initCoinBalance. The text
 * watcher multiplies the typed amount by the stored rate to show an estimate in yuan. The
 * reqRecharge reply then opens either a web page or a pay activity, depending on its flag.
 */
package cn.brirevio.artist.ui.fragment.account;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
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
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import cn.brirevio.artist.adapter.account.PayWayCheckAdapter;
import cn.brirevio.artist.api.ApiParamsUtils;
import cn.brirevio.artist.api.AppHostManager;
import cn.brirevio.artist.model.account.PayWayModel;
import cn.brirevio.artist.model.account.RechargeModel;
import cn.brirevio.artist.model.wallet.DepositOrderInfo;
import cn.brirevio.artist.mvp.user.UserContracts;
import cn.brirevio.artist.tools.BigDecimalUtils;
import cn.brirevio.artist.tools.DisplayUtils;
import cn.brirevio.artist.tools.NumberUtil;
import cn.brirevio.artist.tools.SharePrefConfig;
import cn.brirevio.artist.tools.SharePrefUtils;
import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.BaseAppFragment;
import cn.brirevio.artist.ui.account.RechargeWebViewActivity;
import cn.brirevio.artist.ui.account.UploadWirtActivity;
import cn.brirevio.artist.ui.pay.PayEasePayActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RechargeFragment extends BaseAppFragment<UserContracts.IRechargeView, UserContracts.RechargePresenter> implements UserContracts.IRechargeView {


    @BindView(R.id.et_recharge)
    EditText mEtRecharge;
    @BindView(R.id.ll_pay_way)
    LinearLayout mPayRootView;
    @BindView(R.id.tv_pay_way)
    TextView mTvPayWay;
    @BindView(R.id.tv_dis_money)
    TextView mTvDisMoney;
    @BindView(R.id.tv_pay_tip)
    TextView mTvPayTip;

    @BindView(R.id.ll_money)
    LinearLayout ll_money;
    @BindView(R.id.tv_current_exchange_rate)
    TextView mTvCurrentRate;
    @BindView(R.id.tv_recharge)
    TextView mTvRecharge;

    /***
     *  人民币汇率
     */
    private String exchange_rate = "1";
    @BindView(R.id.ll_recharge_tips)
    LinearLayout llTip;

    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.tv_recharge_tip)
    TextView tv_recharge_tip;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    private List<PayWayModel> payWayModels = new ArrayList<>();
    private PayWayCheckAdapter mAdapter;
    @BindView(R.id.tv_wirt_submit)
    TextView tv_upload;

    /**
     * Position in payWayModels as built by initListDatas: 0 is bank, 1 is wallet, 2 is wire.
     * requestRecharge compares it with 1 to choose the wallet path.
     */
    private int selectIndex = 0; //选中的支付方式

    /**
     * Kept so that initCoinBalance can rewrite this entry's tip in place without rebuilding the
     * list the adapter already holds.
     */
    PayWayModel iconModel;
    /**
     * The index argument becomes the initially selected position in doInitData.
     */
    public static RechargeFragment newInstance(int index) {
        RechargeFragment fragment = new RechargeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_recharge;
    }

    @Override
    public void doInitData() {
        super.doInitData();
        mEtRecharge.addTextChangedListener(new MyEditTextChangeListener());
        selectIndex = getArguments().getInt("index", 0);
        // The list must exist before the chosen entry is read. An index outside 0..2 makes get
        // throw; the catch absorbs this, so initPayView is skipped while selectIndex keeps the
        // out-of-range value.
        initListDatas();
        try {
            initPayView(payWayModels.get(selectIndex));

        } catch (Exception e) {
        }
        text.setText(Html.fromHtml("*不同银行在购汇和汇款中会收取不同的手续费（一般为手续费、电报费和中转行费用），对于购汇和汇款中产生的费用由客户自行承担，本平台不收取电汇入金手续费，入金金额将以实际到账为准。" + "<br><br>" + " 请注意，我们不接受直接支付到我们银行账户的现金付款。为了您的注资能及时、准确到帐，在填写电汇申请单时，<font color='#ffffff'>请您务必在汇款附言一栏里填写您的交易账号</font>。同时请提供您的电话号码，以便我们与您取得联系。"));
        tv_recharge_tip.setText(Html.fromHtml("手机端充值最低限额$50.00，充值成功后，到账时间约为10分钟，请耐心等待。如需大额支付可在电脑端登录官网（<font color='#0538D6'>https://www.fx-portal.example</font>）操作。如有问题，欢迎联系客服，客服热线：<font color='#0538D6'>400-000-0000</font>"));
    }

    /**
     * Clears and rebuilds the three entries in a fixed order, and that order defines what
     * selectIndex means. The wallet tip shows "--" while coinBalance is still null, as on the
     * first load before the balance reply arrives.
     */
    private void initListDatas() {
        payWayModels.clear();
        PayWayModel model = new PayWayModel();
        model.payType = PayWayModel.PayType.Bank;
        model.setIcon(R.mipmap.ic_cyber_bank_pay);
        model.setPayway("网银支付");
        model.payTip = "单日交易限额以银行规定为主";
        payWayModels.add(model);

        iconModel = new PayWayModel();
        iconModel.setIcon(R.mipmap.ic_cyber_coin_pay);
        iconModel.setPayway("零钱包");
        iconModel.payTip = "当前零钱包余额：$" + (coinBalance == null ? "--" : coinBalance.toString());
        iconModel.payType = PayWayModel.PayType.Coin;
        payWayModels.add(iconModel);

        PayWayModel wireModel = new PayWayModel();
        wireModel.setIcon(R.mipmap.ic_cyber_wirt_pay);
        wireModel.setPayway("电汇");
        wireModel.payTip = "电汇通常需要三到五个工作日到账";
        wireModel.payType = PayWayModel.PayType.Wirt;
        payWayModels.add(wireModel);
    }


    @Override
    public UserContracts.RechargePresenter createPresenter() {
        return new UserContracts.RechargePresenter();
    }

    @Override
    public void setListener() {
        mTvRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestRecharge();
            }
        });
        mTvPayWay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payWayModels.size() > 0)
                    payWayPopupWindow();
            }
        });

        tv_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mActivity, UploadWirtActivity.class));
            }
        });
    }

    /**
     * This hook and onUserVisible both refetch the rate and the balance, so the values refresh
     * every time the page is shown again.
     */
    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();

        requestExchangeRate();
        requqestCoinBalance();
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();

        requestExchangeRate();
        requqestCoinBalance();
    }

    /***
     * 获取人民币汇率
     */
    private void requestExchangeRate() {
        String api_key = SharePrefUtils.getString("user_info", "api_key");
        if (!TextUtils.isEmpty(api_key)) {
            String member_id = SharePrefUtils.getString("user_info", "member_id");
            if (!TextUtils.isEmpty(member_id)) {

                Map<String, Object> params = ApiParamsUtils.getCommonParams();
                params.put("userid", member_id);
                params.put("apikey", api_key);
                mPresenter.reqRechargeRate(params);
            }
        }

    }

    /**
     * Does nothing unless the user is logged in. The amount is parsed as a float. The wallet
     * position needs a positive amount no larger than coinBalance, while the other positions
     * enforce the 50 minimum only when AppHostManager.isFormal is true.
     */
    private void requestRecharge() {

        if (SharePrefConfig.isLogined()) {
            String rechargeStr = mEtRecharge.getText().toString().trim();
            if (TextUtils.isEmpty(rechargeStr)) {
                showToastMessage("请输入充值金额");
                return;
            }

            float recharge;
            try {
                recharge = Float.parseFloat(rechargeStr);
            } catch (NumberFormatException e) {
                showToastMessage("请输入正确的金额");
                return;
            }
            if (selectIndex == 1) {
                // The balance check runs before the sign check. With a balance of 30.0 and an
                // input of 50, the user sees the insufficient-balance message. With an input of -5
                // and a balance of 20, this check passes and the next one rejects the amount.
                if (coinBalance == null || coinBalance <= 0 || coinBalance < recharge) {
                    showToastMessage("零钱包余额不足");
                    return;
                }
                if (recharge <= 0) {
                    showToastMessage("请输入正确的金额");
                    return;
                }
                Map<String, Object> params = ApiParamsUtils.getLoginParams();
                params.put("amount", recharge);
                mPresenter.walletDeposit(params);
            } else {
                if (AppHostManager.isFormal && recharge < 50) {
                    showToastMessage("最低50美元");
                    return;
                }
                Map<String, Object> params = ApiParamsUtils.getLoginParams();
                params.put("amount", recharge);
                mPresenter.reqRecharge(params);
            }
        }
    }

    @Override
    public void reqRecharge(RechargeModel rechargeModel) {
        if (rechargeModel != null) {
        if (rechargeModel != null) {
            if (rechargeModel.flag == null || rechargeModel.flag == 0) {
                Intent intent = new Intent(getActivity(), RechargeWebViewActivity.class);
                intent.putExtra("link", rechargeModel.dispatch_url);
                startActivity(intent);
            } else if (rechargeModel.flag == 1) {
                Intent intent = new Intent(getActivity(), PayEasePayActivity.class);
                intent.putExtra("fund", rechargeModel.rmb_amount);
                intent.putExtra("orderId", rechargeModel.order_no);
                startActivity(intent);
            }
        }
        }
    }

    @Override
    public void reqRechargeFail() {
    }

    /**
     * 获取汇率
     *
     * @param object
     */
    @Override
    public void getRechargeRate(Object object) {
        if (object != null) {
            try {
                exchange_rate = (String) object;
                if (!TextUtils.isEmpty(exchange_rate)) {
                    exchange_rate = "" + NumberUtil.formatDDate(Double.parseDouble(exchange_rate), 4);
                    mTvCurrentRate.setText("当前汇率：1美元=" + exchange_rate + "人民币");
                } else {
                    exchange_rate = "0";
                    mTvCurrentRate.setText("当前汇率：--");
                }
            } catch (Exception ex) {
                exchange_rate = "0";
                mTvCurrentRate.setText("当前汇率：--");
            }

        }

    }

    /**
     * Builds the popup content and is called only when payWayWindow is first created. The adapter
     * is given payWayModels, so tip changes made in place appear after notifyDataSetChanged.
     */
    private View initPopuWindow() {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.pup_choice_pay_way, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ImageView closeView = (ImageView) view.findViewById(R.id.iv_close);

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payWayWindow.dismiss();
            }
        });
        ListView payways = (ListView) view.findViewById(R.id.lv_pay_way);
        mAdapter = new PayWayCheckAdapter(mActivity);
        mAdapter.selectIndex = selectIndex;
        mAdapter.setList(payWayModels);
        payways.setAdapter(mAdapter);
        payways.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Dismisses the popup first. It then copies the new position into both the
                // fragment and the adapter, so the next opening marks the right row, and refreshes
                // the views for the chosen method.
                payWayWindow.dismiss();
                selectIndex = i;
                mAdapter.selectIndex = selectIndex;
                initPayView((PayWayModel) mAdapter.getItem(i));
            }
        });
        return view;
    }

    /**
     * 支付方式
     */
    private PopupWindow payWayWindow = null;

    /**
     * Creates the window lazily on the first call at 300 by 245 dp, then toggles it: a hidden
     * window is shown and a showing one is dismissed. Above API level M, x is half the screen
     * width left after subtracting 310 dp, and y centres the window vertically. For example, a
     * 1920 px window with a 735 px popup gives y = 960 - 367 = 593.
     */
    private void payWayPopupWindow() {
        int heightDp = 245;
        int widthDp = 300;
        int height = (DisplayUtils.dip2px(mActivity, heightDp));
        int width = (DisplayUtils.dip2px(mActivity, widthDp));
        if (payWayWindow == null) {
            payWayWindow = new PopupWindow(mActivity);
            payWayWindow.setContentView(initPopuWindow());
            payWayWindow.setWidth(width);
            payWayWindow.setHeight(height);
            payWayWindow.setFocusable(true);
            // A background drawable is set so that touches outside the window can close it
            // together with setOutsideTouchable.
            payWayWindow.setBackgroundDrawable(new BitmapDrawable());

            payWayWindow.setTouchable(true);
            payWayWindow.setOutsideTouchable(true);

            payWayWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Resets the activity window to full opacity whenever the popup closes.
                    backgroundAlpha(1f);
                }
            });
        }
        if (!payWayWindow.isShowing()) {

            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                int windowHeight = DisplayUtils.getWindowHeight(mActivity);
                int sideSpace = DisplayUtils.getWindowWidth(mActivity) - DisplayUtils.dip2px(mActivity, 310);
                payWayWindow.showAtLocation(mPayRootView, Gravity.NO_GRAVITY, sideSpace / 2, windowHeight / 2 - payWayWindow.getHeight()/2);
            } else {
                payWayWindow.showAtLocation(mPayRootView, Gravity.CENTER, 0, 0);
            }
            payWayWindow.update();
        } else {
            payWayWindow.dismiss();
        }
    }

    //设置窗口背景透明度
    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        mActivity.getWindow().setAttributes(lp);
    }

    /**
     * Switches the visible views for three modes. Wallet hides the yuan estimate, the tips, the
     * scroll area and the upload button. Wire shows the scroll area and upload button but hides
     * the amount row and the submit button. Bank, the default branch, shows the amount, the
     * estimate and the tips, and sets the minimum hint.
     */
    private void initPayView(PayWayModel payWayModel) {
        if (payWayModel != null) {
            mTvPayWay.setText(payWayModel.getPayway());
            mTvPayTip.setText(payWayModel.payTip);
        } else {
            mTvPayWay.setText("网银支付");
            mTvPayTip.setText("当日交易限额以银行规定为准");
        }

        if (payWayModel.payType == PayWayModel.PayType.Coin){
            scrollView.setVisibility(View.GONE);
            tv_upload.setVisibility(View.GONE);
            mTvDisMoney.setVisibility(View.GONE);
            mEtRecharge.setHint("");
            llTip.setVisibility(View.GONE);
            ll_money.setVisibility(View.VISIBLE);
            mTvRecharge.setVisibility(View.VISIBLE);
        }else if (payWayModel.payType == PayWayModel.PayType.Wirt) {
            scrollView.setVisibility(View.VISIBLE);
            tv_upload.setVisibility(View.VISIBLE);
            tv_upload.setSelected(true);
            mTvDisMoney.setVisibility(View.GONE);
            llTip.setVisibility(View.GONE);
            ll_money.setVisibility(View.GONE);
            mTvRecharge.setVisibility(View.GONE);
        } else {
            mTvDisMoney.setVisibility(View.VISIBLE);
            mEtRecharge.setHint("最低50美元");
            scrollView.setVisibility(View.GONE);
            tv_upload.setVisibility(View.GONE);
            llTip.setVisibility(View.VISIBLE);
            ll_money.setVisibility(View.VISIBLE);
            mTvRecharge.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Recomputes the yuan estimate on every edit as amount times exchange_rate through
     * BigDecimalUtils.mul; for example, 100 at a rate of 7.1234 gives about 712.34 before
     * formatDDate with 4. Input that cannot be parsed, such as ".", is swallowed and the previous
     * estimate text stays. Any non-empty text marks the submit button selected, and clearing the
     * text does not reset that state.
     */
    public class MyEditTextChangeListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            String content = charSequence.toString().trim();
            if (content.length() > 0) {
                try {
                    mTvRecharge.setSelected(true);
                    float rate = Float.parseFloat(exchange_rate);
                    float amount = Float.parseFloat(content);
                    double converted = BigDecimalUtils.mul(amount, rate);
                    mTvDisMoney.setText("折合人民币约：" + NumberUtil.formatDDate(converted, 4) + "元");
                } catch (Exception ex) {
                }
            } else {
                mTvDisMoney.setText("折合人民币约：0.00元");
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    }


    /**
     * Stays null until the first initCoinBalance reply, and requestRecharge treats null as no
     * balance.
     */
    private Double coinBalance;

    public void requqestCoinBalance() {
        mPresenter.getWalletValidBalance();
    }

    @Override
    public void initCoinBalance(Double amount) {
        this.coinBalance = amount;

        if (iconModel != null) {
            iconModel.payTip = "当前零钱包余额：$" + (coinBalance == null ? "0.00" : coinBalance.toString());
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            if (selectIndex == 1)
                mTvPayTip.setText(iconModel.payTip);
        } else {
            initListDatas();
        }
    }

    @Override
    public void walletDepositSucc(DepositOrderInfo pollOrderInfo) {
        showToastMessage("零钱包划入交易账户成功");
        // Clearing the field fires the watcher's empty branch, which resets the estimate to 0.00.
        // The balance is then refetched so that the wallet tip reflects the transfer.
        mEtRecharge.setText("");
        requqestCoinBalance();
    }

}
