/*
 * Top section of an order confirmation screen for a physical commodity, showing the delivery
 * address, the chosen specification and a quantity picker with a running total. The constructor
 * inflates and binds the layout, then starts two requests: one loads the commodity and builds a
 * single-spec CommodityProductEntity, the other loads the address. It also registers for
 * ADDRESS_SELECTED events, so the owner must call removeObservable to unregister. Quantity changes
 * from OrderBuyNumView are checked against inventory, recomputed in updateView and pushed to
 * OrderCallback. If the commodity or its specification cannot be found, finish ends the hosting
 * screen.
 */
package com.qualeno.order.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualeno.baseui.customView.IconView;
import com.qualeno.global.api.CommodityRequest;
import com.qualeno.global.model.CommodityProductEntity;
import com.qualeno.global.model.purchased.CommodityEntity;
import com.qualeno.global.model.purchased.CommoditySpecsEntity;
import com.qualeno.global.model.purchased.SpecsEntity;
import com.qualeno.helper.utils.price.PriceFormatter;
import com.qualeno.helper.utils.event.EventCenter;
import com.qualeno.helper.utils.event.EventCodes;
import com.qualeno.helper.utils.event.EventObserver;
import com.qualeno.helper.utils.router.UrlRouter;
import com.qualeno.helper.utils.toast.ToastUtils;
import com.qualeno.order.api.AddressApi;
import com.qualeno.order.callback.OrderCallback;
import com.qualeno.order.model.ConfirmOrderEntity;
import com.qualeno.order.model.address.AddressEntity;
import com.qualeno.order.res.LayoutIds;
import com.qualeno.order.res.StringIds;
import com.qualeno.order.res.ViewIds;
import com.qualeno.rpc.RpcCallback;

import java.util.ArrayList;

public class OrderCommodityTopView extends LinearLayout implements EventObserver {
    @BindView(ViewIds.mobile)
    TextView mobile;
    @BindView(ViewIds.receiver)
    TextView receiver;
    @BindView(ViewIds.show_address)
    TextView showAddress;
    @BindView(ViewIds.addressParent)
    LinearLayout addressParent;
    @BindView(ViewIds.addressBtn)
    LinearLayout addressBtn;
    @BindView(ViewIds.topic_name)
    TextView topicName;
    @BindView(ViewIds.real_desc)
    TextView realDesc;
    @BindView(ViewIds.amount)
    IconView amount;
    @BindView(ViewIds.shoppingView)
    OrderBuyNumView shoppingView;
    /**
     * Null until the commodity request succeeds, so the detail button does nothing before then.
     */
    CommodityProductEntity productEntity;
    OrderRealTopView.RealDetailCallback realDetailCallback;
    OrderCallback callback;
    /**
     * Supplies the commodity id, specification id and title used by the requests and labels.
     */
    ConfirmOrderEntity entity;

    @OnClick(ViewIds.real_detail_btn)
    void responseToRealDetailBtn(){
        if(realDetailCallback!=null&&productEntity!=null){
            realDetailCallback.onDetailClick(productEntity);
        }
    }

    @OnClick(ViewIds.addressBtn)
    void responseToAddressBtn() {
        // Both address areas open the same selection route.
        UrlRouter.route("app://router.example/address/select", getContext());
    }

    @OnClick(ViewIds.addressParent)
    void responseToAddressParent() {
        UrlRouter.route("app://router.example/address/select", getContext());
    }

    public OrderCommodityTopView(Context context, ConfirmOrderEntity entity, OrderCallback callback) {
        super(context);
        this.setOrientation(LinearLayout.VERTICAL);
        this.entity = entity;
        this.callback = callback;
        // Binding runs first because the request callbacks write into the bound views.
        init(context);
        loadData();
        loadAddress();
        addObservable();
    }

    private void addObservable() {
        // Stays registered until removeObservable is called.
        EventCenter.getInstance().register(this, EventCodes.ADDRESS_SELECTED);
    }

    private void loadAddress() {
        AddressApi.loadAddress(new RpcCallback<AddressEntity>() {
            @Override
            public void onSuccess(AddressEntity data, boolean fromCache) {
                showAddress(data);
            }

            @Override
            public void onFailure(int code, String message) {
                // When the load fails, only the add-address button is shown.
                addressBtn.setVisibility(View.VISIBLE);
                addressParent.setVisibility(View.GONE);
            }
        });
    }

    private void showAddress(AddressEntity data) {
        if (data != null) {
            // The owner is told about every non-null address, whether it was loaded here or
            // arrived later through the event.
            callback.onAddressLoaded(data);
            addressParent.setVisibility(View.VISIBLE);
            addressBtn.setVisibility(View.GONE);
            receiver.setText("收件人：" + data.receiver);
            mobile.setText(data.phone_number);
            // City and street are joined with no separator.
            showAddress.setText("收件地址：" + data.city + data.address);
        } else {
            addressBtn.setVisibility(View.VISIBLE);
            addressParent.setVisibility(View.GONE);
        }
    }


    private void loadData() {
        new CommodityRequest(new RpcCallback<CommodityEntity>() {
            @Override
            public void onSuccess(CommodityEntity data, boolean fromCache) {
                SpecsEntity specsEntity = null;
                // Picks the first specification whose id matches the order's specsId;
                // TextUtils.equals also treats two null ids as a match.
                for (SpecsEntity item : data.specs) {
                    if (TextUtils.equals(item.id, entity.getSpecsId())) {
                        specsEntity = item;
                        break;
                    }
                }
                if (specsEntity == null) {
                    // Without a matching specification there is nothing to order, so the hosting
                    // screen is closed.
                    finish();
                } else {
                    CommodityProductEntity productEntity = new CommodityProductEntity();
                    productEntity.price=specsEntity.price;
                    productEntity.inventory=specsEntity.inventory;
                    // updateView later overwrites price with the line total, so one_price keeps
                    // the unit price.
                    productEntity.one_price=specsEntity.price;
                    productEntity.name=specsEntity.name;
                    productEntity.product_type="physical";

                    productEntity.buy_num=1;
                    productEntity.id=entity.getId();
                    CommoditySpecsEntity commoditySpecsEntity=new CommoditySpecsEntity();
                    commoditySpecsEntity.buy_num=1;
                    commoditySpecsEntity.price=specsEntity.price;
                    // A non-numeric id is only logged and leaves that field unassigned.
                    try {
                        commoditySpecsEntity.product_id=Integer.valueOf(entity.getId());
                    }catch (NumberFormatException e){e.printStackTrace();}
                    try {
                        commoditySpecsEntity.specification_id=Integer.valueOf(specsEntity.id);
                    }catch (NumberFormatException e){e.printStackTrace();}
                    productEntity.specfication_buys=new ArrayList<>();
                    productEntity.specfication_buys.add(commoditySpecsEntity);
                    // The product holds exactly one specification entry, which updateBuyNum reads
                    // and writes through index 0.
                    bindData(productEntity);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                finish();
            }
        },entity.getId()).start();
    }



    private void bindData(CommodityProductEntity productEntity) {
        this.productEntity = productEntity;
        topicName.setText(entity.getTitle());
        realDesc.setText(this.productEntity.name);
        updateView();
        // The listener is set only after productEntity exists, because updateBuyNum dereferences
        // it.
        shoppingView.setOnNumChange(num -> updateBuyNum(this, num));
    }


    static void updateBuyNum(OrderCommodityTopView topView, int num) {
        // Out of stock: restore the previously accepted count
        if ( topView.productEntity.inventory < num) {
            ToastUtils.show("库存不足");
            // Example: with inventory 3 and buy_num 3, entering 4 shows the toast and writes 3
            // back into the picker, which reports 3 and passes this check.
            topView.shoppingView.setNum( topView.productEntity.specfication_buys.get(0).buy_num);
        } else {
            // Counts of 0 or less are raised to 1 before being stored.
            if(num<=0){
                num=1;
                topView.shoppingView.setNum(1);
            }
            topView.productEntity.specfication_buys.get(0).buy_num= num;
            topView.updateView();
        }
    }

    private void updateView() {
        int price = 0;
        for (CommoditySpecsEntity specsEntity : productEntity.specfication_buys) {
            // Example: a unit price of 1990 with buy_num 2 adds 3980, and the sum replaces
            // productEntity.price.
            price += specsEntity.price * specsEntity.buy_num;
        }
        productEntity.price = price;
        String amountTxt = PriceFormatter.format(productEntity.price);
        amount.setText(getContext().getString(StringIds.confirm_order_amount, amountTxt));
        // Runs once on first bind and again after every accepted quantity, always passing false as
        // the first argument.
        callback.onProductChanged(false, productEntity);
    }


    private void init(Context context) {
        LayoutInflater.from(context).inflate(LayoutIds.order_view_confirm_top_live_real, this, true);
        ButterKnife.bind(this, this);
    }

    @Override
    public void update(int code, Object... args) {
        if (code == EventCodes.ADDRESS_SELECTED) {
            // args[0] must be an AddressEntity or null; null shows the add-address button.
            showAddress((AddressEntity) args[0]);
        }
    }

    public void removeObservable() {
        EventCenter.getInstance().unregister(this);
    }

    public void setRealDetailCallback(OrderRealTopView.RealDetailCallback realDetailCallback) {
        this.realDetailCallback = realDetailCallback;
    }


    public void finish(){
        // Only an a_2 context is finished; any other context leaves the screen open.
        if(getContext() instanceof com.yalantis.cameramodule.activity.a_2){
            ((com.yalantis.cameramodule.activity.a_2)getContext()).finish();
        }
    }
}
