/*
 * Connects an OrderCommodityTopView to its inflated layout. The constructor stores nine required
 * child views in the target's annotated fields and attaches debouncing click listeners to the two
 * address areas and the detail button. addressParent and addressBtn serve as both a field and a
 * click source, so each is looked up once and then cast; the detail button is click-only. The
 * three clicked views are kept so unbind can remove their listeners, and unbind may run only once.
 */
package com.qualeno.order.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualeno.baseui.customView.IconView;
import com.qualeno.order.res.ViewIds;

public class OrderCommodityTopView_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a second unbind finds it null and throws.
     */
    private OrderCommodityTopView target;

    private View addressParentView;
    private View addressBtnView;
    private View realDetailBtnView;

    @UiThread
    public OrderCommodityTopView_ViewBinding(final OrderCommodityTopView target, View source) {
        this.target = target;

        View view;
        target.mobile = Utils.findRequiredViewAsType(source, ViewIds.mobile, "field 'mobile'", TextView.class);
        target.receiver = Utils.findRequiredViewAsType(source, ViewIds.receiver, "field 'receiver'", TextView.class);
        target.showAddress = Utils.findRequiredViewAsType(source, ViewIds.show_address, "field 'showAddress'", TextView.class);
        // The description names both uses, so a missing id reports which field and which handler
        // needed it.
        view = Utils.findRequiredView(source, ViewIds.addressParent, "field 'addressParent' and method 'responseToAddressParent'");
        // castView throws if the view found is not a LinearLayout.
        target.addressParent = Utils.castView(view, ViewIds.addressParent, "field 'addressParent'", LinearLayout.class);
        addressParentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.responseToAddressParent();
            }
        });
        view = Utils.findRequiredView(source, ViewIds.addressBtn, "field 'addressBtn' and method 'responseToAddressBtn'");
        target.addressBtn = Utils.castView(view, ViewIds.addressBtn, "field 'addressBtn'", LinearLayout.class);
        addressBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.responseToAddressBtn();
            }
        });
        target.topicName = Utils.findRequiredViewAsType(source, ViewIds.topic_name, "field 'topicName'", TextView.class);
        target.realDesc = Utils.findRequiredViewAsType(source, ViewIds.real_desc, "field 'realDesc'", TextView.class);
        target.amount = Utils.findRequiredViewAsType(source, ViewIds.amount, "field 'amount'", IconView.class);
        // The quantity picker is bound as a field only; the target sets its listener later.
        target.shoppingView = Utils.findRequiredViewAsType(source, ViewIds.shoppingView, "field 'shoppingView'", OrderBuyNumView.class);
        view = Utils.findRequiredView(source, ViewIds.real_detail_btn, "method 'responseToRealDetailBtn'");
        realDetailBtnView = view;
        // Repeat clicks that arrive before the debouncer re-enables itself are ignored, so a
        // double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.responseToRealDetailBtn();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderCommodityTopView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is released before its fields are cleared, which enforces the one-time check
        // above.
        this.target = null;

        target.mobile = null;
        target.receiver = null;
        target.showAddress = null;
        target.addressParent = null;
        target.addressBtn = null;
        target.topicName = null;
        target.realDesc = null;
        target.amount = null;
        target.shoppingView = null;

        // Detaching the listeners drops the anonymous handlers, each of which captures target.
        addressParentView.setOnClickListener(null);
        addressParentView = null;
        addressBtnView.setOnClickListener(null);
        addressBtnView = null;
        realDetailBtnView.setOnClickListener(null);
        realDetailBtnView = null;
    }
}
