/*
 * Shows a recharge order's amount and order id. The pay button only reports that payment did not
 * complete and then closes.
 */
package cn.brirevio.artist.ui.pay;

import android.os.Bundle;
import android.widget.TextView;

import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.BaseParentActivity;

import com.qualeno.baseui.base.BasePresenter;

/**
 * Pays a recharge order through PayEase ("fund" in RMB, "orderId"). The PayEase SDK is not part of
 * this build, so a payment here stays unpaid.
 */
public class PayEasePayActivity extends BaseParentActivity {
    TextView tvFund;
    TextView tvOrderId;
    TextView tvPay;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_ease_pay;
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter: doGetPresenter keeps mPresenter null and hands the base class nothing.
        return null;
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        tvFund = (TextView) findViewById(R.id.tv_fund);
        tvOrderId = (TextView) findViewById(R.id.tv_order_id);
        tvPay = (TextView) findViewById(R.id.tv_pay);
        tvFund.setText(getIntent().getStringExtra("fund"));
        tvOrderId.setText(getIntent().getStringExtra("orderId"));
    }

    @Override
    public void setListener() {
        tvPay.setOnClickListener(v -> {
            // No result is set, so the caller receives RESULT_CANCELED, the default when a screen
            // finishes without setting one.
            showToastMessage("支付未完成");
            finish();
        });
    }
}
