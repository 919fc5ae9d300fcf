/*
 * Shows a buy contract in a centered window sized to 90% of screen width and 80% of height, filled
 * from intent extras: buyer and seller names, the goods list, transport and insurance fees,
 * delivery terms and a tappable agreement title. Setup also asks the presenter for user info,
 * which onUserInfoSucc caches so the agreement link can open an H5 page carrying the customer's
 * name and certificate number. Confirming opens a fund password screen with request code 10, and
 * its password is handed back to the caller with RESULT_OK. Cancelling, or any non-OK result from
 * that screen, returns RESULT_CANCELED.
 */
package cn.brirevio.artist.ui.store;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.brirevio.artist.adapter.store.ContractItemAdapter;
import cn.brirevio.artist.api.ApiParamsUtils;
import cn.brirevio.artist.api.StoreApiConfig;
import cn.brirevio.artist.model.store.ShoppingCartInfo;
import cn.brirevio.artist.model.store.user.TransportInfo;
import cn.brirevio.artist.model.store.user.UserInfo;
import cn.brirevio.artist.mvp.store.OrderContract;
import cn.brirevio.artist.tools.DisplayUtils;
import cn.brirevio.artist.tools.StoreLoginUtils;
import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.BaseParentActivity;
import com.qualeno.main.activity.H5WebActivity;
import cn.brirevio.artist.widget.MyListView;
import cn.ixrelor.quote.util.KNumberUtil;

import com.qualeno.baseui.manager.DayNightModeManager;

import java.util.List;

public class StoreBuyContractActivity extends BaseParentActivity<OrderContract.IStoreBuyContractView, OrderContract.StoreBuyContractPresenter> implements OrderContract.IStoreBuyContractView {


    @BindView(R.id.sure)
    TextView sure;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.tv_buy_name)
    TextView tv_buy_name;
    @BindView(R.id.tv_sell_name)
    TextView tv_sell_name;
    @BindView(R.id.listview)
    MyListView listView;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_transport_fee)
    TextView tv_transport_fee;
    @BindView(R.id.tv_baoyun_fee)
    TextView tv_baoyun_fee;
    @BindView(R.id.tv_other)
    TextView tv_other;
    private ContractItemAdapter contractItemAdapter;
    private List<ShoppingCartInfo> goods;
    private TransportInfo mTransportInfo;
    /**
     * Read from the "transportType" extra, with -1 when it is absent; 1, 2 and 3 choose the
     * delivery text, and only 2 charges freight and insurance.
     */
    private int tranportType = -1;
    /**
     * Stays null until onUserInfoSucc runs; a tap on the agreement link while it is null sends a
     * new request instead of opening the page.
     */
    private UserInfo userInfo;

    @Override
    public int getLayoutId() {
        return R.layout.store_buy_contract;
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        //添加窗口显示大小
        getWindow().setLayout((int) (DisplayUtils.getWindowWidth(this) * 0.9f), (int) (DisplayUtils.getWindowHeight(this) * 0.8f));
        getWindow().setGravity(Gravity.CENTER);
        String buyName = getIntent().getStringExtra("buyName");
        String sellName = getIntent().getStringExtra("sellName");
        // May be null when the extra is missing; getTotalValue then counts the total as zero.
        goods = getIntent().getParcelableArrayListExtra("goods");
        tv_buy_name.setText(buyName);
        tv_sell_name.setText(sellName);
        tv_buy_name.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tv_sell_name.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        contractItemAdapter = new ContractItemAdapter(this);
        listView.setAdapter(contractItemAdapter);
        // initTransport must run before initAddress, because initAddress reads the tranportType
        // value that initTransport stores.
        contractItemAdapter.setList(goods);

        //运输方式处理
        initTransport();

        //交货地点为客户选择
        initAddress();

        // This plain text is replaced at the end of setup by a spannable copy of the same
        // sentence.
        tv_other.setText("1.示例商城所制定、公布的规则制度以及买卖双方签订的《商品买卖合同书（通用条款）》为本合同的附件，本协议未约定之事项，以示例商城所制定、公布的规则制度为准");

        // Must stay identical to the sentence above, since the span bounds are found by searching
        // this string for marker words.
        String string = "1.示例商城所制定、公布的规则制度以及买卖双方签订的《商品买卖合同书（通用条款）》为本合同的附件，本协议未约定之事项，以示例商城所制定、公布的规则制度为准";
        SpannableString spannableString = new SpannableString(string);
        ClickableSpan clickableSpan = new ClickableSpan() {
            public void onClick(View widget) {
                if (userInfo == null) {
                    getUserInfo();
                } else {
                    String customerName = userInfo.getCustomerName();
                    String certNo = userInfo.getCertificateNum();
                    Intent intent = new Intent(StoreBuyContractActivity.this, H5WebActivity.class);
                    intent.putExtra("url", getMallAgreementUrl(customerName, certNo));
                    startActivity(intent);
                }
            }

            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);    //显示下划线
            }
        };
        // The span starts 4 characters after the start of "签订的": 3 for the marker and 1 to skip
        // "《". It ends at the index of "》", one before "为本合", and that end is exclusive, so only
        // the title inside the brackets is clickable.
        spannableString.setSpan(clickableSpan, string.indexOf("签订的") + 4, string.indexOf("为本合") - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_other.setText(spannableString);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        tv_other.setMovementMethod(LinkMovementMethod.getInstance());

        // Fired during setup so that user info is usually cached before the link is tapped.
        getUserInfo();
    }

    /**
     * The customer name is escaped with StoreLoginUtils.escape, while certNo is appended as it is;
     * in night mode a bare "&night" parameter is added at the end.
     */
    public String getMallAgreementUrl(String customerName, String certNo) {
        if (DayNightModeManager.isNightMode()) {
            return StoreApiConfig.MALL_AGREEMENT_API + "?userName=" + StoreLoginUtils.escape(customerName) + "&idNumber=" + certNo + "&night";
        } else {
            return StoreApiConfig.MALL_AGREEMENT_API + "?userName=" + StoreLoginUtils.escape(customerName) + "&idNumber=" + certNo;
        }
    }

    @Override
    public OrderContract.StoreBuyContractPresenter createPresenter() {
        return new OrderContract.StoreBuyContractPresenter();
    }

    /**
     * Sums amt times skuVO.getDirectPrice() over all goods in float; for example, two lines of amt
     * 3 at 10.5 and amt 1 at 4 give 35.5, and a null or empty list gives 0.
     */
    public float getTotalValue() {
        float totalValue = 0;
        if (goods != null && !goods.isEmpty()) {
            for (int n = 0; n < goods.size(); n++) {
                float amt = goods.get(n).amt;
                totalValue = totalValue + amt * (goods.get(n).skuVO.getDirectPrice());
            }
        }
        return totalValue;
    }

    private void initTransport() {
        double freight = 0.00; // 运费
        double protectFee = 0.00; // 保险费
        mTransportInfo = (TransportInfo) getIntent().getSerializableExtra("transportInfo");
        tranportType = getIntent().getIntExtra("transportType", -1);
        // Fees stay 0.00 unless the type is 2 and transport info was passed.
        if (tranportType == 2 && mTransportInfo != null) {
            freight = mTransportInfo.fare;
            // Insurance is the goods total times protectRatio; for example, a total of 35.5 at a
            // ratio of 0.01 gives 0.355 before floateDecimal is applied with argument 2.
            protectFee = KNumberUtil.floateDecimal(getTotalValue() * mTransportInfo.protectRatio, 2);
        }

        String transportFee = String.format("1.运费为 %.2f 元，由 买 方 支付。", freight);
        String protectTransportFee = String.format("2.保险费为 %.2f 元，由 买 方支付。", protectFee);

        tv_transport_fee.setText(transportFee);
        tv_baoyun_fee.setText(protectTransportFee);
        SpannableString spannableStringTransportFee = new SpannableString(transportFee);
        // For freight 12.00 the text is "1.运费为 12.00 元…": "为" sits at index 4, so the span runs
        // from 6 up to 11, which is exactly "12.00" without the surrounding spaces. The second
        // span runs from 2 past "由" up to the space before "方", so it underlines only "买".
        spannableStringTransportFee.setSpan(new UnderlineSpan(), transportFee.indexOf("为") + 2, transportFee.indexOf("元") - 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringTransportFee.setSpan(new UnderlineSpan(), transportFee.indexOf("由") + 2, transportFee.indexOf("方") - 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_transport_fee.setText(spannableStringTransportFee);

        SpannableString spannableStringProtectTransportFee = new SpannableString(protectTransportFee);
        // The same offsets apply here; "为" sits one index later because "保险费" is one character
        // longer than "运费".
        spannableStringProtectTransportFee.setSpan(new UnderlineSpan(), protectTransportFee.indexOf("为") + 2, protectTransportFee.indexOf("元") - 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringProtectTransportFee.setSpan(new UnderlineSpan(), protectTransportFee.indexOf("由") + 2, protectTransportFee.indexOf("方") - 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_baoyun_fee.setText(spannableStringProtectTransportFee);
    }

    private void initAddress() {
        // Any type other than 1, 2 or 3 (including the default -1) leaves tv_address with its
        // layout text.
        if (tranportType == 1) {
            String address = String.format("指定地点交付: %s 。", getIntent().getStringExtra("addressInfo"));
            tv_address.setText(address);
            SpannableString spannableString = new SpannableString(address);
            // Underlines the inserted address, from the space after the colon up to the space
            // before the first "。".
            spannableString.setSpan(new UnderlineSpan(), address.indexOf("付:") + 2, address.indexOf("。") - 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_address.setText(spannableString);

        } else if (tranportType == 2) {
            tv_address.setText("卖方代办运输，卖方交承运人视为商品交付。");
        } else if (tranportType == 3) {
            tv_address.setText("仓管");
        }
    }

    @Override
    public void setListener() {
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 10 is matched in onActivityResult.
                startActivityForResult(new Intent(StoreBuyContractActivity.this, PutFundPwdActivity.class), 10);
            }

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes are ignored, so this screen stays open.
        if (requestCode == 10) {
            if (resultCode == Activity.RESULT_OK) {
                // When no data comes back, pwd is null but RESULT_OK is still returned.
                String pwd = (data == null) ? null : data.getStringExtra("pwd");
                Intent intent = new Intent();
                intent.putExtra("pwd", pwd);
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else {
                setResult(RESULT_CANCELED);
                finish();
            }
        }
    }

    @Override
    public void onUserInfoSucc(UserInfo data) {
        this.userInfo = data;
    }

    public void getUserInfo() {
        // The response comes back through onUserInfoSucc, which overwrites any earlier cached
        // value.
        mPresenter.reqUserInfo(ApiParamsUtils.getStoreCommonParams());
    }
}
