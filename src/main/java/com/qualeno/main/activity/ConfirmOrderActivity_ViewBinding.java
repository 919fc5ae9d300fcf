/*
 * Connects ConfirmOrderActivity to its layout. Each view is looked up by id, cast to its field's
 * type and assigned, and the payment rows, checkboxes and pay button get click listeners that call
 * the matching activity methods. Views that get listeners are kept in fields so unbind can detach
 * them. unbind may run only once, and it clears the activity's view fields and those listeners.
 */
package com.qualeno.main.activity;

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

import com.qualeno.main.MainResources;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  private ConfirmOrderActivity target;

  /**
   * Views that hold click listeners, kept only so unbind can remove them; aliPayArea and wxPayArea
   * are bound for their click methods alone and have no activity field.
   */
  private View aliPayView;
  private View wxPayView;
  private View balancePayView;
  private View balancePayRowView;
  private View payView;
  private View aliPayArea;
  private View wxPayArea;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the description string, when the
    // id is missing or the view has the wrong type, so a layout that drops one of these ids fails
    // at bind time.
    target.total = Utils.findRequiredViewAsType(source, MainResources.IdRes.total, "field 'total'", TextView.class);
    // A view with both a field and a click method is found once, cast into the field, and then
    // given the listener.
    view = Utils.findRequiredView(source, MainResources.IdRes.aliPay_cb, "field 'aliPayCb' and method 'aliPayCb'");
    target.aliPayCb = Utils.castView(view, MainResources.IdRes.aliPay_cb, "field 'aliPayCb'", CheckBox.class);
    aliPayView = view;
    // DebouncingOnClickListener drops further clicks until its reset is posted back on the main
    // thread, so a fast double tap runs the activity method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aliPayCb();
      }
    });
    view = Utils.findRequiredView(source, MainResources.IdRes.wxPay_cb, "field 'wxPayCb' and method 'wxPayCb'");
    target.wxPayCb = Utils.castView(view, MainResources.IdRes.wxPay_cb, "field 'wxPayCb'", CheckBox.class);
    wxPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wxPayCb();
      }
    });
    view = Utils.findRequiredView(source, MainResources.IdRes.balancePay_cb, "field 'balancePayCb' and method 'balanceCb'");
    target.balancePayCb = Utils.castView(view, MainResources.IdRes.balancePay_cb, "field 'balancePayCb'", CheckBox.class);
    balancePayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.balanceCb();
      }
    });
    target.balanceTv = Utils.findRequiredViewAsType(source, MainResources.IdRes.balance_tv, "field 'balanceTv'", TextView.class);
    target.parent = Utils.findRequiredViewAsType(source, MainResources.IdRes.parent, "field 'parent'", LinearLayout.class);
    target.proUserHint = Utils.findRequiredViewAsType(source, MainResources.IdRes.pro_user_hint, "field 'proUserHint'", ImageView.class);
    target.desc = Utils.findRequiredViewAsType(source, MainResources.IdRes.desc, "field 'desc'", TextView.class);
    target.viewStub = Utils.findRequiredViewAsType(source, MainResources.IdRes.viewStub, "field 'viewStub'", ViewStub.class);
    view = Utils.findRequiredView(source, MainResources.IdRes.balancePay, "field 'balancePay' and method 'balancePay'");
    target.balancePay = Utils.castView(view, MainResources.IdRes.balancePay, "field 'balancePay'", LinearLayout.class);
    balancePayRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.balancePay();
      }
    });
    view = Utils.findRequiredView(source, MainResources.IdRes.pay, "field 'pay' and method 'pay'");
    target.pay = Utils.castView(view, MainResources.IdRes.pay, "field 'pay'", TextView.class);
    payView = view;
    // The debounce flag is shared by all DebouncingOnClickListener instances, so taps on a method
    // row and the pay button in the same frame also count as one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pay();
      }
    });
    // These rows are found without a cast, since only their click handler is bound.
    view = Utils.findRequiredView(source, MainResources.IdRes.aliPay, "method 'aliPay'");
    aliPayArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aliPay();
      }
    });
    view = Utils.findRequiredView(source, MainResources.IdRes.wxPay, "method 'wxPay'");
    wxPayArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wxPay();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity release its views even if the binding object is kept.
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

    // Removing the listeners breaks the link from each view to the anonymous listeners, which hold
    // the activity through the final target parameter.
    aliPayView.setOnClickListener(null);
    aliPayView = null;
    wxPayView.setOnClickListener(null);
    wxPayView = null;
    balancePayView.setOnClickListener(null);
    balancePayView = null;
    balancePayRowView.setOnClickListener(null);
    balancePayRowView = null;
    payView.setOnClickListener(null);
    payView = null;
    aliPayArea.setOnClickListener(null);
    aliPayArea = null;
    wxPayArea.setOnClickListener(null);
    wxPayArea = null;
  }
}
