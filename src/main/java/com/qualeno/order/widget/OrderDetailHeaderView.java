/*
 * Holds the header of an order-detail list: it inflates the header layout unattached and exposes
 * it through getView. bindData sets the status and express-number text from physical_products and
 * express_status. It then writes the order number and the creation date, formatted with a
 * Chinese-locale pattern.
 */
package com.qualeno.order.widget;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualeno.baseui.callback.IViewHolder;
import com.qualeno.helper.utils.date.DateFormatUtils;
import com.qualeno.order.R;
import com.qualeno.order.R2;
import com.qualeno.order.model.OrderDetailEntity;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class OrderDetailHeaderView implements IViewHolder{


    @BindView(R2.id.orderIdTv)
    TextView orderIdTv;
    @BindView(R2.id.orderTimeTv)
    TextView orderTimeTv;
    @BindView(R2.id.orderExpressNoTv)
    TextView orderExpressNoTv;
    @BindView(R2.id.orderStatusTv)
    TextView orderStatusTv;
    @BindView(R2.id.orderExpressLayout)
    LinearLayout orderExpressLayout;

    public View view;
    public OrderDetailHeaderView(ViewGroup parent) {
        // attachToRoot is false, so the caller is responsible for adding the returned view to
        // parent.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_view_detail_header,parent,false);
        ButterKnife.bind(this,view);
    }

    @Override
    public View getView() {
        return view;
    }

    public void bindData(OrderDetailEntity entity) {
//        "physical_products": ["product1"],有物流信息
        if (entity.physical_products.isEmpty()) {
            orderStatusTv.setText("已完成");
            orderExpressNoTv.setText("线上内容/虚拟商品");
        } else {
            // UNFILLED shows "not shipped" and leaves the express-number text untouched; any other
            // status, null included, shows "shipped" with the tracking number.
            if (TextUtils.equals("UNFILLED", entity.express_status)) {
                orderStatusTv.setText("未发货");
            } else {
                String tempStatus = "已发货";
                orderStatusTv.setText(tempStatus);
                String tempText = "物流单号:" + entity.express_no;
                orderExpressNoTv.setText(tempText);
            }
        }
        String tempOrderId = "订单编号: " + entity.order_no;
        orderIdTv.setText(tempOrderId);
        // The pattern prints the year, the month without a leading zero and the day with two
        // digits, each followed by its Chinese character.
        String tempCreatTime = "订单创建时间: " + DateFormatUtils.format(entity.created_at, new SimpleDateFormat("yyyy年M月dd日", Locale.CHINA));
        orderTimeTv.setText(tempCreatTime);
    }
}
