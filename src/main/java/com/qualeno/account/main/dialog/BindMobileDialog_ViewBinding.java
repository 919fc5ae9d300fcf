/*
 * Connects BindMobileDialog's layout to the dialog. It fills the send-code, number, code and bind
 * fields, and routes clicks on send, bind and dismiss to the dialog's single onClick, which tells
 * them apart by id. Utils throws if a required view is missing or has the wrong type. view1 to
 * view3 keep the clickable views so that unbind can remove their listeners and the dialog's fields
 * can be cleared exactly once.
 */
package com.qualeno.account.main.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualeno.account.AccountResIds;

public class BindMobileDialog_ViewBinding implements Unbinder {
  private BindMobileDialog target;

  private View view1;

  private View view2;

  private View view3;

  @UiThread
  public BindMobileDialog_ViewBinding(final BindMobileDialog target, View source) {
    this.target = target;

    View view;
    // The send button is both a field and a click target, so it is found once, cast and kept in
    // view1.
    view = Utils.findRequiredView(source, AccountResIds.IdRes.sendMsgBtn, "field 'sendMsgBtn' and method 'onClick'");
    target.sendMsgBtn = Utils.castView(view, AccountResIds.IdRes.sendMsgBtn, "field 'sendMsgBtn'", TextView.class);
    view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mobileEditText = Utils.findRequiredViewAsType(source, AccountResIds.IdRes.mobileEditText, "field 'mobileEditText'", EditText.class);
    target.msgEditText = Utils.findRequiredViewAsType(source, AccountResIds.IdRes.msgEditText, "field 'msgEditText'", EditText.class);
    view = Utils.findRequiredView(source, AccountResIds.IdRes.bindBtn, "field 'bindBtn' and method 'onClick'");
    target.bindBtn = Utils.castView(view, AccountResIds.IdRes.bindBtn, "field 'bindBtn'", TextView.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The dismiss view has no field; only its listener is kept, through view3.
    view = Utils.findRequiredView(source, AccountResIds.IdRes.dismiss, "method 'onClick'");
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindMobileDialog target = this.target;
    // After the first unbind, target is null and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sendMsgBtn = null;
    target.mobileEditText = null;
    target.msgEditText = null;
    target.bindBtn = null;

    // Clearing the listeners drops their hold on the dialog through the anonymous listener
    // classes.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
  }
}
