/*
 * Shows one purchased order in a list with the product image, name, price, an optional tag label
 * and an expiry line. doBindData casts the item to MyOrderEntity, and bindOrder fills the views
 * and sets a row click. The row click opens OrderDetailActivity with the order number and order
 * type in a Bundle.
 */
package com.qualeno.order.holder;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualeno.baseui.adapter.BaseRecycleViewHolder;
import com.qualeno.helper.utils.date.DateFormatUtils;
import com.qualeno.helper.utils.image.ImageUrlHelper;
import com.qualeno.helper.utils.price.PriceFormatter;
import com.qualeno.helper.utils.navigation.ActivityLauncher;
import com.qualeno.imageloader.WscnImageView;
import com.qualeno.imageloader.ImageLoader;
import com.qualeno.order.R;
import com.qualeno.order.R2;
import com.qualeno.order.model.MyOrderEntity;
import com.qualeno.order.ui.OrderDetailActivity;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class MyOrderViewHolder extends BaseRecycleViewHolder {
    @BindView(R2.id.image)
    WscnImageView image;
    @BindView(R2.id.title)
    TextView title;
    @BindView(R2.id.desc)
    TextView desc;
    @BindView(R2.id.price)
    TextView price;
    @BindView(R2.id.liveTv)
    TextView liveTv;

    @Override
    public void doBindData(Object data) {
        bindOrder((MyOrderEntity) data);
    }

    public MyOrderViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindOrder(MyOrderEntity order) {
        // The URL is derived from image_uri together with the target view, then loaded with the
        // default placeholder drawable.
        String imageUrl = ImageUrlHelper.getImageUrl(order.image_uri, image);
        ImageLoader.loadImage(imageUrl, image, R.drawable.wscn_default_placeholder);

        title.setText(order.product_name);
        price.setText("" + PriceFormatter.format(order.price));
        // A period of -1 and an end time already past both clear the description. Only a future
        // end time shows the expiry through out_date_time.
        if (order.period == -1) {
            desc.setText("");
        } else if (System.currentTimeMillis() >= order.end_time_time_stamp * 1000L) {
            desc.setText("");
        } else {
            String time = DateFormatUtils.formatWith(order.end_time_time_stamp, new SimpleDateFormat("", Locale.CHINA));
            desc.setText(mContext.getString(R.string.out_date_time, time));
        }
        // TextUtils.isEmpty is true for both null and empty tags, and either case hides the label.
        if (TextUtils.isEmpty(order.tag)) {
            liveTv.setVisibility(View.GONE);
        } else {
            liveTv.setVisibility(View.VISIBLE);
            liveTv.setText(order.tag);
        }

        // A new listener is set on every bind and replaces the one from the row's previous item,
        // so a recycled row opens the correct order.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("order_no", order.order_no);
                bundle.putString("order_type", order.order_type);
                // mContext must be an Activity for this cast.
                ActivityLauncher.startActivity((Activity) mContext, OrderDetailActivity.class, bundle);
            }
        });
    }

}
