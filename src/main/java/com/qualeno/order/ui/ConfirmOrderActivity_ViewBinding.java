/*
 * Wires an order-confirmation screen's views and click handlers into its activity, and later
 * undoes that wiring. The constructor looks up each view in the given root view and stores it in
 * the activity's fields. Views that react to clicks get a listener that forwards to a matching
 * activity method, and each such view is also kept in a private field. unbind() then clears the
 * activity's view fields and detaches those listeners. It must run at most once per instance.
 */
package com.qualeno.order.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualeno.order.R;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind(); a null value is how a repeated unbind() is
     * detected.
     */
    private ConfirmOrderActivity target;

    /**
     * These references exist only so unbind() can remove the click listeners it attached; the
     * activity's own view fields are cleared separately.
     */
    private View viewAliPayCb;
    private View viewWxPayCb;
    private View viewBalancePayCb;
    private View viewBalancePay;
    private View viewAliPay;
    private View viewWxPay;
    private View viewPay;

    @UiThread
    public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target, View source) {
        this.target = target;

        // A required lookup throws when the id is not found in source, so a layout missing any of
        // these ids fails here rather than later with a null field.
        target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
        View view;
        // Each clickable view follows the same steps: look it up once, cast it for the activity
        // field, keep the raw view for unbind(), then attach a listener. The description string
        // names both the field and the method so a lookup failure points at the right binding.
        view = Utils.findRequiredView(source, R.id.aliPay_cb, "field 'aliPayCb' and method 'aliPayCb'");
        target.aliPayCb = Utils.castView(view, R.id.aliPay_cb, "field 'aliPayCb'", CheckBox.class);
        viewAliPayCb = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a rapid double tap runs the activity method once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.aliPayCb();
            }
        });
        view = Utils.findRequiredView(source, R.id.wxPay_cb, "field 'wxPayCb' and method 'wxPayCb'");
        target.wxPayCb = Utils.castView(view, R.id.wxPay_cb, "field 'wxPayCb'", CheckBox.class);
        viewWxPayCb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.wxPayCb();
            }
        });
        view = Utils.findRequiredView(source, R.id.balancePay_cb, "field 'balancePayCb' and method 'balanceCb'");
        target.balancePayCb = Utils.castView(view, R.id.balancePay_cb, "field 'balancePayCb'", CheckBox.class);
        viewBalancePayCb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.balanceCb();
            }
        });
        target.balanceTv = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'balanceTv'", TextView.class);
        target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
        target.proUserHint = Utils.findRequiredViewAsType(source, R.id.pro_user_hint, "field 'proUserHint'", ImageView.class);
        target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
        // The stub is stored without being inflated; inflating it is left to the activity.
        target.viewStub = Utils.findRequiredViewAsType(source, R.id.viewStub, "field 'viewStub'", ViewStub.class);
        view = Utils.findRequiredView(source, R.id.balancePay, "field 'balancePay' and method 'balancePay'");
        target.balancePay = Utils.castView(view, R.id.balancePay, "field 'balancePay'", LinearLayout.class);
        viewBalancePay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.balancePay();
            }
        });
        view = Utils.findRequiredView(source, R.id.pay, "field 'pay' and method 'pay'");
        target.pay = Utils.castView(view, R.id.pay, "field 'pay'", TextView.class);
        viewPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.pay();
            }
        });
        // The Alipay and WeChat Pay rows get click handlers only and no activity field, so
        // unbind() detaches their listeners but has nothing to null on the activity.
        view = Utils.findRequiredView(source, R.id.aliPay, "method 'aliPay'");
        viewAliPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.aliPay();
            }
        });
        view = Utils.findRequiredView(source, R.id.wxPay, "method 'wxPay'");
        viewWxPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.wxPay();
            }
        });
    }

    /**
     * Clears the activity's view fields first, then removes every listener this binding attached,
     * so no view keeps calling into the activity afterwards.
     */
    @Override
    @CallSuper
    public void unbind() {
        ConfirmOrderActivity target = this.target;
        // A second call finds target already null and throws instead of dereferencing the view
        // fields, which are already null by then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.total = null;
        target.aliPayCb = null;
        target.wxPayCb = null;
        target.balancePayCb = null;
        target.balanceTv = null;
        target.parent = null;
        target.proUserHint = null;
        target.desc = null;
        target.viewStub = null;
        target.balancePay = null;
        target.pay = null;

        // Detaching before dropping the reference matters because the anonymous listeners capture
        // target and would otherwise keep the activity reachable from the views.
        viewAliPayCb.setOnClickListener(null);
        viewAliPayCb = null;
        viewWxPayCb.setOnClickListener(null);
        viewWxPayCb = null;
        viewBalancePayCb.setOnClickListener(null);
        viewBalancePayCb = null;
        viewBalancePay.setOnClickListener(null);
        viewBalancePay = null;
        viewPay.setOnClickListener(null);
        viewPay = null;
        viewAliPay.setOnClickListener(null);
        viewAliPay = null;
        viewWxPay.setOnClickListener(null);
        viewWxPay = null;
    }
}
