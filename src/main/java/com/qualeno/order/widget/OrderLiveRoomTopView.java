/*
 * Shows the top section of an order-confirmation screen for a live-room product, as a vertical
 * LinearLayout. Construction inflates and binds the views, fills the image, title and description
 * from the ConfirmOrderEntity, and starts a "newsroom" product request for the entity id. When the
 * request succeeds, only the first returned product is used: its price goes into the amount view
 * and it is reported to the callback with false as the first argument. A failed request or an
 * empty result leaves the amount as the layout defines it and does not call the callback.
 */
package com.qualeno.order.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualeno.baseui.customView.IconView;
import com.qualeno.global.model.purchased.ProductEntity;
import com.qualeno.helper.utils.image.ImageUrlHelper;
import com.qualeno.helper.utils.price.PriceFormatter;
import com.qualeno.imageloader.ImageLoader;
import com.qualeno.imageloader.WscnImageView;
import com.qualeno.order.R;
import com.qualeno.order.R2;
import com.qualeno.order.api.LiveRoomProductRequest;
import com.qualeno.order.callback.OrderCallback;
import com.qualeno.order.model.ConfirmOrderEntity;
import com.qualeno.order.model.OrderProductEntity;
import com.qualeno.rpc.RpcCallback;

import java.util.List;

public class OrderLiveRoomTopView extends LinearLayout {
    @BindView(R2.id.image)
    WscnImageView image;
    @BindView(R2.id.title)
    TextView title;
    @BindView(R2.id.desc)
    TextView desc;
    @BindView(R2.id.amount)
    IconView amount;
    /**
     * Read by loadData for the request id, so it must be set before init runs, as the constructor
     * does.
     */
    ConfirmOrderEntity entity;
    OrderCallback callback;

    public OrderLiveRoomTopView(Context context, ConfirmOrderEntity entity, OrderCallback callback) {
        super(context);
        setOrientation(VERTICAL);
        this.entity=entity;
        this.callback=callback;
        init(context);
    }


    public void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.order_view_confirm_top_liveroom, this, true);
        ButterKnife.bind(this, this);
        // The views exist only after ButterKnife.bind, so header binding and the request have to
        // come after it.
        bind(entity);
        loadData();
    }

    private void loadData() {
        new LiveRoomProductRequest(new RpcCallback<List<OrderProductEntity>>() {
            @Override
            public void onSuccess(List<OrderProductEntity> orderProductEntities, boolean fromCache) {
                bind(orderProductEntities);
            }
            @Override
            public void onFailure(int code, String error) {

            }
        },entity.getId(),"newsroom").start();
    }

    private void bind(ConfirmOrderEntity orderEntity) {
        if (orderEntity!= null) {
            String imageUrl = ImageUrlHelper.buildUrl(orderEntity.getImageUrl(),image);
            ImageLoader.loadImage(imageUrl,image,R.drawable.wscn_default_placeholder);
            title.setText(orderEntity.getTitle());
            desc.setText(orderEntity.getDescription());
        }
    }
    private void bind(List<OrderProductEntity> list) {
        if(list==null||list.isEmpty()){
            return ;
        }
        // Assigning an OrderProductEntity to a ProductEntity compiles only because the former is a
        // subtype of the latter; any products after the first are ignored.
        ProductEntity productEntity=list.get(0);
        String priceText = PriceFormatter.format(productEntity.price);
        // The formatted price is inserted into the confirm_order_amount string resource as its
        // format argument.
        amount.setText(getContext().getString(R.string.confirm_order_amount,priceText));
        if(callback!=null){
            callback.onProductSelected(false,productEntity);
        }
    }
}
