/*
 * Binds RegisterActivity's annotated view fields to the views with matching ids and wires four of
 * them to the activity's shared onClick. The constructor looks each id up in the source view,
 * failing through Utils when a required view is absent or of the wrong type. It keeps the four
 * clickable views in fields so unbind can detach their listeners. unbind must run at most once: it
 * nulls the target's fields and the listeners, and a second call throws.
 */
package com.qualeno.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brirevio.artist.widget.ClearEditText;

import com.qualeno.main.MainResources;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value marks the bindings as already
   * released.
   */
  private RegisterActivity target;

  /**
   * Holds the country-code view only so unbind can remove the click listener installed on it; the
   * other three view fields serve the same purpose for their ids.
   */
  private View viewCountryCode;

  private View viewImgcode;

  private View viewGetcode;

  private View viewSumbit;

  /**
   * Uses the window's decor view as the search root, so every bound id must be found inside the
   * activity's window.
   */
  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method for the error Utils raises when the view
    // is missing or has the wrong type.
    view = Utils.findRequiredView(source, MainResources.IdRes2.tv_country_code, "field 'tvCountryCode' and method 'onClick'");
    target.tvCountryCode = Utils.castView(view, MainResources.IdRes2.tv_country_code, "field 'tvCountryCode'", TextView.class);
    viewCountryCode = view;
    // DebouncingOnClickListener collapses rapid repeated clicks before forwarding to
    // target.onClick, which tells the four views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ll_country_code gets no listener here; its click handler is set in
    // RegisterActivity.setListener.
    target.ll_country_code = Utils.findRequiredViewAsType(source, MainResources.IdRes2.ll_country_code, "field 'll_country_code'", LinearLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, MainResources.IdRes2.et_phone, "field 'etPhone'", ClearEditText.class);
    target.etImgcode = Utils.findRequiredViewAsType(source, MainResources.IdRes2.et_imgcode, "field 'etImgcode'", EditText.class);
    view = Utils.findRequiredView(source, MainResources.IdRes2.iv_imgcode, "field 'ivImgcode' and method 'onClick'");
    target.ivImgcode = Utils.castView(view, MainResources.IdRes2.iv_imgcode, "field 'ivImgcode'", ImageView.class);
    viewImgcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etMsgcode = Utils.findRequiredViewAsType(source, MainResources.IdRes2.et_msgcode, "field 'etMsgcode'", EditText.class);
    view = Utils.findRequiredView(source, MainResources.IdRes2.tv_getcode, "field 'tvGetcode' and method 'onClick'");
    target.tvGetcode = Utils.castView(view, MainResources.IdRes2.tv_getcode, "field 'tvGetcode'", TextView.class);
    viewGetcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Fields without a click handler are looked up and cast in one step.
    target.etLoginPwd = Utils.findRequiredViewAsType(source, MainResources.IdRes2.et_login_pwd, "field 'etLoginPwd'", EditText.class);
    target.ivPasswordVisibility = Utils.findRequiredViewAsType(source, MainResources.IdRes2.iv_password_visibility, "field 'ivPasswordVisibility'", ImageView.class);
    target.etInviteCode = Utils.findRequiredViewAsType(source, MainResources.IdRes2.et_invite_code, "field 'etInviteCode'", EditText.class);
    target.llInviteCode = Utils.findRequiredViewAsType(source, MainResources.IdRes2.ll_invite_code, "field 'llInviteCode'", LinearLayout.class);
    target.etConfirmPwd = Utils.findRequiredViewAsType(source, MainResources.IdRes2.et_confirm_pwd, "field 'etConfirmPwd'", EditText.class);
    target.cbCheck = Utils.findRequiredViewAsType(source, MainResources.IdRes2.cb_check, "field 'cbCheck'", CheckBox.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, MainResources.IdRes2.tv_agreement, "field 'tvAgreement'", TextView.class);
    target.tvText1 = Utils.findRequiredViewAsType(source, MainResources.IdRes2.tv_text1, "field 'tvText1'", TextView.class);
    target.tvText2 = Utils.findRequiredViewAsType(source, MainResources.IdRes2.tv_text2, "field 'tvText2'", TextView.class);
    target.tvText3 = Utils.findRequiredViewAsType(source, MainResources.IdRes2.tv_text3, "field 'tvText3'", TextView.class);
    target.tvText4 = Utils.findRequiredViewAsType(source, MainResources.IdRes2.tv_text4, "field 'tvText4'", TextView.class);
    view = Utils.findRequiredView(source, MainResources.IdRes2.tv_sumbit, "field 'tvSumbit' and method 'onClick'");
    target.tvSumbit = Utils.castView(view, MainResources.IdRes2.tv_sumbit, "field 'tvSumbit'", TextView.class);
    viewSumbit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvRightLogin = Utils.findRequiredViewAsType(source, MainResources.IdRes2.tv_right_login, "field 'tvRightLogin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call throws, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above catches any later call.
    this.target = null;

    target.tvCountryCode = null;
    target.ll_country_code = null;
    target.etPhone = null;
    target.etImgcode = null;
    target.ivImgcode = null;
    target.etMsgcode = null;
    target.tvGetcode = null;
    target.etLoginPwd = null;
    target.ivPasswordVisibility = null;
    target.etInviteCode = null;
    target.llInviteCode = null;
    target.etConfirmPwd = null;
    target.cbCheck = null;
    target.tvAgreement = null;
    target.tvText1 = null;
    target.tvText2 = null;
    target.tvText3 = null;
    target.tvText4 = null;
    target.tvSumbit = null;
    target.tvRightLogin = null;

    // Removing listeners stops the released views from calling back into the activity's onClick.
    viewCountryCode.setOnClickListener(null);
    viewCountryCode = null;
    viewImgcode.setOnClickListener(null);
    viewImgcode = null;
    viewGetcode.setOnClickListener(null);
    viewGetcode = null;
    viewSumbit.setOnClickListener(null);
    viewSumbit = null;
  }
}
