/*
 * A header view for a physical-goods order that shows the delivery address, or a button to add
 * one, and passes clicks on the detail button to a RealDetailCallback. The constructor stores the
 * entity and callback, runs loadData and loadAddress (both empty here), then registers with the
 * NotificationCenter singleton for ADDRESS_UPDATE. Address changes arrive through update, which
 * hands the first argument to showAddress. removeObservable detaches the view from every event it
 * was registered for.
 */
package com.qualeno.main.widget;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.brirevio.base.R;
import cn.brirevio.base.cusview.IconView;

import com.qualeno.helper.utils.notification.EventCodes;
import com.qualeno.helper.utils.notification.NotificationCenter;
import com.qualeno.helper.utils.notification.Observer;
import com.qualeno.main.listener.OrderView;
import com.qualeno.main.model.order.AddressEntity;
import com.qualeno.main.model.order.ConfirmOrderEntity;
import com.qualeno.main.model.purchased.ProductEntity;

public class OrderRealTopView extends LinearLayout implements Observer {

    @BindView(R.id.receiver)
    TextView receiver;
    @BindView(R.id.mobile)
    TextView mobile;
    @BindView(R.id.show_address)
    TextView showAddress;
    @BindView(R.id.topicName)
    TextView topicName;
    @BindView(R.id.realDesc)
    TextView realDesc;
    @BindView(R.id.addressBtn)
    LinearLayout addressBtn;
    @BindView(R.id.amount)
    IconView amount;
    @BindView(R.id.address_parent)
    LinearLayout addressParent;


    OrderView callback;

    ConfirmOrderEntity entity;

    ProductEntity productEntity;
    RealDetailCallback realDetailCallback;

    @OnClick(R.id.realDetailBtn)
    void responseToRealDetailBtn() {
        // Nothing happens unless both a callback and a product are present; productEntity is not
        // assigned in this class.
        if (realDetailCallback != null && productEntity != null) {
            realDetailCallback.onRealDetailClick(productEntity);
        }
    }

    public OrderRealTopView(Context context, ConfirmOrderEntity entity, OrderView callback) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        this.entity = entity;
        this.callback = callback;
        loadData();
        loadAddress();
        addObservable();
    }

    private void addObservable() {
        // The view listens only for ADDRESS_UPDATE and stays registered until removeObservable is
        // called.
        NotificationCenter.getInstance().addObserver(this, EventCodes.ADDRESS_UPDATE);
    }

    private void loadAddress() {
    }



    /**
     * A non-null address is passed to the OrderView callback, which must therefore be non-null.
     * The address block is then shown instead of the add button. The receiver and address lines
     * get fixed labels in front, and city and address are joined with no separator. A null address
     * shows the button and hides the block.
     */
    private void showAddress(AddressEntity entity) {
        if (entity != null) {
            callback.showAddress(entity);
            addressParent.setVisibility(VISIBLE);
            addressBtn.setVisibility(GONE);
            receiver.setText("收件人：" + entity.receiver);
            mobile.setText(entity.phone_number);
            showAddress.setText("收件地址：" + entity.city + entity.address);
        } else {
            addressBtn.setVisibility(VISIBLE);
            addressParent.setVisibility(GONE);
        }
    }

    private void loadData() {
    }

    @Override
    public void update(int id, Object... args) {
        if (id == EventCodes.ADDRESS_UPDATE) {
            // args[0] is cast to AddressEntity, so ADDRESS_UPDATE posts must carry an
            // AddressEntity or null first.
            showAddress((AddressEntity) args[0]);
        }
    }

    /**
     * Removes this view from every event in the NotificationCenter, not only ADDRESS_UPDATE.
     */
    public void removeObservable() {
        NotificationCenter.getInstance().removeObserverFromAll(this);
    }

    @OnClick(R.id.addressBtn)
    void responseToAddressBtn() {
    }

    @OnClick(R.id.address_parent)
    void responseToAddressParent() {
    }

    public void setRealDetailCallback(RealDetailCallback realDetailCallback) {
        this.realDetailCallback = realDetailCallback;
    }

    /**
     * Implemented by the host to react when the user opens the detail of the current product.
     */
    public interface RealDetailCallback {
        void onRealDetailClick(ProductEntity entity);
    }

}
