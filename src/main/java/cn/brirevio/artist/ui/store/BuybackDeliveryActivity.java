/*
 * Shows one held position that is in buyback and lets the user deliver it. On open it reads a
 * PositionOrderInfo from the "orderInfo" extra, fills the fields and prefetches voucher details;
 * each onResume fetches the merchant's pickup address. Confirming takes one of two paths: with
 * voucherId <= 0 it sends reqUnSkuDelivery directly; otherwise it opens the fund-password screen
 * for a result, and delivery then uses the cached voucher info or fetches it and continues in a
 * listener. Both successes finish with RESULT_OK, while back and cancel finish with
 * RESULT_CANCELED.
 */
package cn.brirevio.artist.ui.store;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.brirevio.artist.api.ApiParamsUtils;
import cn.brirevio.artist.model.store.StoreVoucherInfo;
import cn.brirevio.artist.model.store.order.OrderInvoiceInfo;
import cn.brirevio.artist.model.store.order.PositionOrderInfo;
import cn.brirevio.artist.model.store.user.ShopAddressInfo;
import cn.brirevio.artist.mvp.store.OrderContract;
import cn.brirevio.artist.tools.Image.PicassoImageLoader;
import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.BaseParentActivity;
import cn.brirevio.artist.widget.CTitleBar;
import cn.ixrelor.quote.util.KNumberUtil;

import java.util.Map;

/**
 * 回购中的持仓详情 - 交割
 */

public class BuybackDeliveryActivity extends BaseParentActivity<OrderContract.IBuyBackDeliveryView, OrderContract.BuyBackDeliveryPresenter>
        implements OrderContract.IBuyBackDeliveryView {

    @BindView(R.id.c_titlebar)
    CTitleBar cTitleBar;
    @BindView(R.id.tv_order_id)
    TextView tv_order_id;//订单号
    @BindView(R.id.tv_order_status)
    TextView tv_order_status;//回购中
    @BindView(R.id.icon)
    ImageView icon;//照片
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_material)
    TextView tv_material;
    @BindView(R.id.tv_spec)
    TextView tv_spec;
    @BindView(R.id.tv_goods_value)
    TextView tv_goods_value;
    @BindView(R.id.tv_material_price)
    TextView tv_material_price;
    @BindView(R.id.tv_order_num)
    TextView tv_order_num;
    @BindView(R.id.tv_sts)
    TextView tv_sts;
    @BindView(R.id.tv_profitloss)
    TextView tv_profitloss; //盈亏
    @BindView(R.id.tv_subscription)
    TextView tv_subscription;
    @BindView(R.id.tv_real_fee)
    TextView tv_real_fee;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.sure)
    TextView sure;

    /**
     * Null when the intent carried no "orderInfo" extra.
     */
    private PositionOrderInfo mOrderInfo;
    /**
     * Request code for PutFundPwdActivity, matched in onActivityResult to continue the voucher
     * delivery.
     */
    public static final int REQ_DELIVERY = 102;
    /**
     * Set by onShopAddressSucc; while it is still null, reqDelivery sends no address fields.
     */
    private ShopAddressInfo mShopAddressInfo;

    @Override
    public void onResume() {
        super.onResume();
        reqShopAddress();
    }

    @Override
    public OrderContract.BuyBackDeliveryPresenter createPresenter() {
        return new OrderContract.BuyBackDeliveryPresenter();
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        // The order may be absent from the intent; initByDetailInfo, submit and reqShopAddress
        // return early on null.
        mOrderInfo = getIntent().getParcelableExtra("orderInfo");
        initByDetailInfo();
        // A null listener makes this a prefetch only: onCangdanSucc caches the result so a later
        // delivery can skip the fetch.
        reqVoucherOrderInfo(null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_buyback_delivery;
    }

    private void initByDetailInfo() {
        if (mOrderInfo == null || mOrderInfo.skuVO == null) {
            return;
        }
        tv_order_id.setText(mOrderInfo.holdPositionId);
        tv_order_status.setText("回购中");
        PicassoImageLoader.showImage(this, mOrderInfo.skuVO.default_img, icon, -1);
        title.setText(mOrderInfo.skuVO.sku_name);
        tv_spec.setText("规格 ：" + mOrderInfo.skuVO.getIntWeiget() + "g");
        tv_material_price.setText("￥" + mOrderInfo.curPrice);
        if (TextUtils.isEmpty(mOrderInfo.skuVO.material)) {
            tv_material.setVisibility(View.INVISIBLE);
        } else {
            tv_material.setVisibility(View.VISIBLE);
            tv_material.setText("" + mOrderInfo.skuVO.material);
        }
        tv_goods_value.setText("￥" + KNumberUtil.beautifulDouble(mOrderInfo.totalAmount));
        // Zero counts as a gain; the loss branch takes Math.abs of the rounded value so the
        // written minus sign is not doubled.
        if (mOrderInfo.profitLoss >= 0) {
            tv_profitloss.setText("+￥" + KNumberUtil.beautifulDouble(mOrderInfo.profitLoss));
            tv_profitloss.setTextColor(getResources().getColor(R.color.guang_gui_text_recharge_border));
        } else {
            tv_profitloss.setText("-￥" + Math.abs(KNumberUtil.floateDecimal(mOrderInfo.profitLoss, 2)));
            tv_profitloss.setTextColor(getResources().getColor(R.color.green_color));
        }
        tv_order_num.setText(mOrderInfo.skuVO.getIntWeiget() + "克 * " + mOrderInfo.num);
        tv_subscription.setText("￥" + KNumberUtil.beautifulDouble(mOrderInfo.agreeMargin));
        // Sum of goods value, margin and profit or loss, for example 1000 + 100 + (-50) gives 1050
        // before formatting.
        tv_real_fee.setText(KNumberUtil.beautifulDouble(mOrderInfo.totalAmount + mOrderInfo.agreeMargin + mOrderInfo.profitLoss));
    }

    @Override
    public void setListener() {
        cTitleBar.setOnClickListener(new CTitleBar.OnTitleButtonClickListener() {
            @Override
            public void onTitleButtonClicked(int buttonType) {
                if (buttonType == 2) {
                    setResult(RESULT_CANCELED);
                    finish();
                }
            }
        });

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
    }

    //无仓单交割回调
    @Override
    public void onUnSkuDeliverySucc() {
        setResult(RESULT_OK);
        finish();
    }

    //无仓单交割请求
    public void reqUnSkuDelivery() {
        Map<String, Object> params = ApiParamsUtils.getStoreCommonParams();
        // Needs mOrderInfo and its skuVO to be set; submit reaches this after checking only
        // mOrderInfo for null.
        params.put("holdPositionId", mOrderInfo.holdPositionId);
        params.put("skuId", mOrderInfo.skuVO.sku_id);
        mPresenter.reqUnSkuDelivery(params);
    }

    //判断是否有仓单 提交申请
    public void submit() {
        if (mOrderInfo == null) return;
        // A positive voucherId selects the password-then-deliver path; zero or negative means no
        // voucher.
        if (mOrderInfo.voucherId > 0) {
            Intent intent = new Intent(this, PutFundPwdActivity.class);
            startActivityForResult(intent, REQ_DELIVERY);
        } else {
            reqUnSkuDelivery();
        }

    }

    //获取选择的invoice
    public OrderInvoiceInfo getSelectInvoice() {
        // Builds a new fixed invoice each call, with 1 and empty strings, taking nothing from the
        // screen.
        return new OrderInvoiceInfo(1, "", "", "", "", "", "", "");
    }

    //获取仓单详情
    public interface LoadVoucherOrderInfoListener {
        void onSucc(StoreVoucherInfo mInfo);
    }

    //交割 传入资金密码
    public void delivery(String pwd) {
        if (mOrderInfo != null && mOrderInfo.voucherId > 0) {
            // Uses the cached voucher when the prefetch has returned; otherwise it fetches first
            // and sends the delivery from the callback.
            if (currentVoucherInfo == null) {
                reqVoucherOrderInfo(new LoadVoucherOrderInfoListener() {
                    @Override
                    public void onSucc(StoreVoucherInfo mInfo) {
                        reqDelivery(pwd, mInfo);
                    }
                });
            } else {
                reqDelivery(pwd, currentVoucherInfo);
            }
        } else {
            showToastMessage("暂无查询到订单信息");
        }
    }

    //交割成功回调
    @Override
    public void onDeliverySucc() {
        showToastMessage("交割成功");
        setResult(RESULT_OK);
        finish();
    }

    //交割请求
    public void reqDelivery(String pwd, StoreVoucherInfo mInfo) {
        Map<String, Object> params = ApiParamsUtils.getStoreCommonParams();
        // Address fields and distriType 1 are sent only when the pickup address response has
        // arrived.
        if (mShopAddressInfo != null) {
            params.put("distriType", 1);
            params.put("distriAddr", mShopAddressInfo.address);
            params.put("shipName", mShopAddressInfo.name);
            params.put("phone", mShopAddressInfo.mobile);
        }
        params.put("orderInfoList", mOrderInfo.skuVO.sku_id);
        // The quantity comes from the voucher's commodityQuality, not from the position's num.
        params.put("num", mInfo.commodityQuality);
        params.put("fundPsw", pwd);
        params.put("holdPositionID", mOrderInfo.holdPositionId);
        params.put("voucherOrderNum", mInfo.orderNum);
        mPresenter.reqDelivery(params);
    }

    @Override
    public void onShopAddressSucc(ShopAddressInfo mShopAddressInfo) {
        this.mShopAddressInfo = mShopAddressInfo;
    }

    //获取自提地址
    public void reqShopAddress() {
        // Without an order or sku there is no merchantId, so no request is made and
        // mShopAddressInfo stays null.
        if (mOrderInfo == null || mOrderInfo.skuVO == null) {
            return;
        }
        Map<String, Object> params = ApiParamsUtils.getStoreCommonParams();
        params.put("merchantId", mOrderInfo.skuVO.merchant_id);
        mPresenter.reqShopAddress(params);
    }

    /**
     * Filled by onCangdanSucc and reused by delivery to avoid a second fetch.
     */
    private StoreVoucherInfo currentVoucherInfo;

    //  重写 获取仓单成功
    @Override
    public void onCangdanSucc(StoreVoucherInfo mInfo, LoadVoucherOrderInfoListener mListener) {
        // A null result neither caches nor calls the listener, so a pending delivery stops without
        // a message.
        if (mInfo != null) {
            currentVoucherInfo = mInfo;
            if (mListener != null) {
                mListener.onSucc(currentVoucherInfo);
            }
        }
    }

    //获取 仓单详情
    public void reqVoucherOrderInfo(LoadVoucherOrderInfoListener mListener) {
        // With no voucher no request is sent, and a passed listener is never called.
        if (mOrderInfo == null || mOrderInfo.voucherId <= 0)
            return;
        Map<String, Object> params = ApiParamsUtils.getStoreCommonParams();
        params.put("voucherId", mOrderInfo.voucherId);
        mPresenter.reqVoucherOrderInfo(params, mListener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Continues only on an OK result that has data; a missing "pwd" extra reaches delivery as
        // null.
        if (requestCode == REQ_DELIVERY && resultCode == RESULT_OK && data != null) {
            delivery(data.getStringExtra("pwd"));
        }
    }
}
