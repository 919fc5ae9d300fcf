/*
 * Holds the footer of an order-detail list: it inflates the footer layout without attaching it,
 * and the caller adds it through getView. bindData fills in the shipping block, the payment-method
 * label, the amount paid and a copy action from one OrderDetailEntity. The shipping block depends
 * on both the physical_products list and shipping_info. The payment label comes from a fixed table
 * of channel strings.
 */
package com.qualeno.order.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualeno.baseui.callback.IViewHolder;
import com.qualeno.helper.utils.price.PriceFormatter;
import com.qualeno.helper.utils.text.ClipboardUtil;
import com.qualeno.order.R;
import com.qualeno.order.R2;
import com.qualeno.order.model.OrderDetailEntity;

public class OrderDetailFooterView implements IViewHolder {
    @BindView(R2.id.orderNameTv)
    TextView orderNameTv;
    @BindView(R2.id.orderPhoneTv)
    TextView orderPhoneTv;
    @BindView(R2.id.orderAddressTv)
    TextView orderAddressTv;
    @BindView(R2.id.orderAddressLayout)
    RelativeLayout orderAddressLayout;
    @BindView(R2.id.detailPayWay)
    TextView detailPayWay;
    @BindView(R2.id.orderMoneyTv)
    TextView orderMoneyTv;
    @BindView(R2.id.orderWechatTv)
    TextView orderWechatTv;

    public View view;

    public OrderDetailFooterView(ViewGroup parent) {
        // Passing parent with attachToRoot false gives the inflated view the parent's layout
        // params but leaves attaching it to the caller.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_view_detail_footer, parent, false);
        ButterKnife.bind(this, view);
    }

    @Override
    public View getView() {
        return view;
    }

    public void bindData(OrderDetailEntity entity) {
//        physical_products": [],收货人地址为空，并隐藏
//        "physical_products": ["product1"],有收货人
        if (entity.physical_products.isEmpty()) {
            orderAddressLayout.setVisibility(View.GONE);
        } else if (entity.shipping_info != null) {
            orderAddressLayout.setVisibility(View.VISIBLE);
            orderAddressTv.setText(ClipboardUtil.concat(new String[]{entity.shipping_info.city, entity.shipping_info.address}));
            orderNameTv.setText(entity.shipping_info.receiver);
            orderPhoneTv.setText(entity.shipping_info.phone_number);
        }
//        支付方式显示：
//        NATIVE/APP/JSAPI-微信支付
//        ApplePay
//        ALINATIVE/ALIAPP/ALIJSAPI/ALIWEB-支付宝
//        余额
        String detailPayWayText = getPayWayLabel(entity.channel);
        detailPayWay.setText(detailPayWayText);
        // Builds the paid-amount line from the fixed "paid: ￥" prefix followed by the formatted
        // price.
        orderMoneyTv.setText(ClipboardUtil.concat(new String[]{"实付：￥", PriceFormatter.format(entity.price)}));
        // The click listener copies a fixed account string to the clipboard and does not depend on
        // the entity.
        orderWechatTv.setOnClickListener(v -> ClipboardUtil.copy("exampleofficial"));
    }

    /**
     * Maps the payment channel to a display label: three WeChat codes, APPLE_IAP, four Alipay
     * codes and BALANCE. Any other value returns null. Because the method switches on a String,
     * channel must be non-null.
     */
    private String getPayWayLabel(String channel) {
        String label = null;
        switch (channel) {
            case "NATIVE":
            case "APP":
            case "JSAPI":
                label = "微信";
                break;
            case "APPLE_IAP":
                label = "ApplePay";
                break;
            case "ALINATIVE":
            case "ALIAPP":
            case "ALIJSAPI":
            case "ALIWEB":
                label = "支付宝";
                break;
            case "BALANCE":
                label = "余额";
                break;
        }
        return label;
    }
}
