/*
 * Connects the registration screen's layout to RegisterActivity. It fills the three text-field and
 * three text-view fields, and sends clicks on the country, send-code and login views to onClick
 * and clicks on the close icon to close. The constructor looks up each view in source by id;
 * ButterKnife's Utils throws if a required view is absent or has the wrong type. The four
 * clickable views are kept in view1 to view4 so that unbind can detach their listeners. unbind
 * clears the activity's fields and listeners and may run only once.
 */
package com.qualeno.account.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualeno.account.AccountResIds;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * view1 to view4 keep the views that got listeners, in binding order: country, send code, login,
   * close.
   */
  private View view1;

  private View view2;

  private View view3;

  private View view4;

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.userNameEdit = Utils.findRequiredViewAsType(source, AccountResIds.IdRes.userNameEdit, "field 'userNameEdit'", EditText.class);
    target.msgEditText = Utils.findRequiredViewAsType(source, AccountResIds.IdRes.msgEditText, "field 'msgEditText'", EditText.class);
    target.passwordEdit = Utils.findRequiredViewAsType(source, AccountResIds.IdRes.passwordEdit, "field 'passwordEdit'", EditText.class);
    view = Utils.findRequiredView(source, AccountResIds.IdRes.countryIdTv, "field 'countryIdTv' and method 'onClick'");
    target.countryIdTv = Utils.castView(view, AccountResIds.IdRes.countryIdTv, "field 'countryIdTv'", TextView.class);
    view1 = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while another debounced
    // click is still pending, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, AccountResIds.IdRes.sendMsgBtn, "field 'sendMsgBtn' and method 'onClick'");
    target.sendMsgBtn = Utils.castView(view, AccountResIds.IdRes.sendMsgBtn, "field 'sendMsgBtn'", TextView.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, AccountResIds.IdRes.loginTv, "field 'loginTv' and method 'onClick'");
    target.loginTv = Utils.castView(view, AccountResIds.IdRes.loginTv, "field 'loginTv'", TextView.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The close icon gets only a listener and no field, so it is kept just in view4 for unbind.
    view = Utils.findRequiredView(source, AccountResIds.IdRes.close_iconview, "method 'close'");
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind call throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before any field is cleared, so a repeat call is stopped by the check
    // above.
    this.target = null;

    target.userNameEdit = null;
    target.msgEditText = null;
    target.passwordEdit = null;
    target.countryIdTv = null;
    target.sendMsgBtn = null;
    target.loginTv = null;

    // Removing the listeners drops the anonymous listeners' references to the activity, so the
    // views no longer keep it reachable.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
  }
}
