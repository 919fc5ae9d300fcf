/*
 * Shows the account's total assets, available balance and today's realised profit, with buttons
 * that open recharge and withdraw screens. Each onResume sends two presenter requests: getData for
 * the balance, answered by getMyBalanceSucc, and getHistoryPrepay for the current month's closed
 * positions, answered by onRespSucc. onRespSucc adds up the gain or loss of every position whose
 * close date matches today and shows the total. Recharge and withdraw are started for a result,
 * and this screen finishes when either one returns RESULT_OK.
 */
package cn.brirevio.artist.ui.store;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.brirevio.artist.api.ApiParamsUtils;
import cn.brirevio.artist.model.store.user.AccountAmountInfo;
import cn.brirevio.artist.model.store.user.HistoryPrepayInfo;
import cn.brirevio.artist.mvp.store.UserContract;
import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.BaseParentActivity;
import cn.brirevio.artist.widget.CTitleBar;
import cn.ixrelor.quote.util.KNumberUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class MyBalanceActivity extends BaseParentActivity<UserContract.IMyBalanceView, UserContract.MyBalancePresenter> implements UserContract.IMyBalanceView {

    @BindView(R.id.c_titlebar)
    CTitleBar cTitlebar;
    @BindView(R.id.tv_total_assets)
    TextView tvTotalAssets;
    @BindView(R.id.tv_today_earnings)
    TextView tv_today_earnings;
    @BindView(R.id.tv_available_balance)
    TextView tvAvailableBalance;

    @BindView(R.id.ll_recharge)
    LinearLayout llRecharge;
    @BindView(R.id.ll_withdraw)
    LinearLayout llWithdraw;

    /**
     * Both formats use the default locale and time zone. sdf produces the month sent as
     * searchDate, and todaysdf produces the day that is compared with each closeDate.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
    private SimpleDateFormat todaysdf = new SimpleDateFormat("yyyy-MM-dd");
    private String today;
    /**
     * getHistoryPrepay sets this to zero before each request, and onRespSucc adds to it.
     */
    private double todayEarnings = 0;

    @Override
    public UserContract.MyBalancePresenter createPresenter() {
        return new UserContract.MyBalancePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_balance;
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
    }

    @Override
    public void setListener() {
        cTitlebar.setOnClickListener(new CTitleBar.OnTitleButtonClickListener() {
            @Override
            public void onTitleButtonClicked(int button) {
                // Only button value 2 closes the screen; all other title buttons are ignored here.
                if (button == 2) {
                    finish();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @OnClick({R.id.ll_recharge, R.id.ll_withdraw})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.ll_recharge://点击充值
                Intent intent = new Intent(MyBalanceActivity.this, RechargeActivity.class);
                // Request codes 12 and 13 are matched again in onActivityResult.
                startActivityForResult(intent, 12);
                 break;
            case R.id.ll_withdraw://点击提现
                Intent withdrawIntent = new Intent(MyBalanceActivity.this, WithdrawActivity.class);
                startActivityForResult(withdrawIntent, 13);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result keeps this screen open, and onResume then reloads its figures.
        if (requestCode == 12 && resultCode ==  RESULT_OK) {
            finish();
        }
        if (requestCode == 13 && resultCode ==  RESULT_OK) {
            finish();
        }
    }


    @Override
    protected void onResume() {
        // This runs on first display and again after every return from recharge or withdraw, so
        // both the balance and today's total are fetched fresh.
        super.onResume();
        getData();
        getHistoryPrepay();

    }


    private void getData() {
        Map<String, Object> params = ApiParamsUtils.getStoreCommonParams();
        mPresenter.ReGetMyBalance(params);
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void getMyBalanceSucc(AccountAmountInfo data) {
        // The total shows amount and the available balance shows tradeMargin, each with two
        // decimals.
        tvTotalAssets.setText(KNumberUtil.beautifulDouble(data.getAmount(), 2));
        tvAvailableBalance.setText(KNumberUtil.beautifulDouble(data.getTradeMargin(), 2));
    }

    @Override
    public void onRespSucc(boolean isRefresh, List<HistoryPrepayInfo.ItemsBean> data) {
        if (data != null && data.size() != 0) {
            for (int i=0;i<data.size();i++){
                // Only the first ten characters of closeDate are compared, and a closeDate shorter
                // than ten characters throws here. today is always set by getHistoryPrepay before
                // the request is sent.
                String newday = data.get(i).getCloseDate().substring(0, 10);
                if (today.equals(newday)) {
                    // Example: if today's positions closed at 12.5 and -2.0, the label shows 10.5.
                    todayEarnings += data.get(i).getCloseGainAndLoss();
                }
            }
            tv_today_earnings.setText(KNumberUtil.beautifulDouble(todayEarnings));
       } else{
            // For a null or empty list this shows the zero set by getHistoryPrepay.
            tv_today_earnings.setText(KNumberUtil.beautifulDouble(todayEarnings));
        }
    }

    @Override
    public void onRespFail(boolean isRefresh, int status) {

    }

    public void getHistoryPrepay(){
        todayEarnings=0;
        today = todaysdf.format(new Date());
        Map<String, Object> params = ApiParamsUtils.getStoreCommonParams();
        // Positions are asked for the whole current month, and onRespSucc then narrows them down
        // to today.
        params.put("searchDate",sdf.format(new Date()));
        mPresenter.reqClosePositionList(params);
    }
}
