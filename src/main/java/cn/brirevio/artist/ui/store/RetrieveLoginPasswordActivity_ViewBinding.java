/*
 * Binds the eight view fields of RetrieveLoginPasswordActivity to views under a source view and
 * nulls them on unbind. The one-argument constructor searches the activity window's decor view, so
 * setContentView must already have run. Unbind works once; a second call throws because the stored
 * target is already null.
 */
package cn.brirevio.artist.ui.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.widget.CTitleBar;
import cn.brirevio.artist.widget.ClearEditText;

public class RetrieveLoginPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  private RetrieveLoginPasswordActivity target;

  @UiThread
  public RetrieveLoginPasswordActivity_ViewBinding(RetrieveLoginPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RetrieveLoginPasswordActivity_ViewBinding(RetrieveLoginPasswordActivity target,
      View source) {
    this.target = target;

    // Each lookup requires the id to exist and the view to have the stated class; otherwise it
    // fails, naming the quoted field.
    target.cTitlebar = Utils.findRequiredViewAsType(source, R.id.c_titlebar, "field 'cTitlebar'", CTitleBar.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
    target.etPicCode = Utils.findRequiredViewAsType(source, R.id.et_pic_code, "field 'etPicCode'", ClearEditText.class);
    target.ivPicCode = Utils.findRequiredViewAsType(source, R.id.iv_pic_code, "field 'ivPicCode'", ImageView.class);
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", ClearEditText.class);
    target.btnRegisterGetSecurityCode = Utils.findRequiredViewAsType(source, R.id.btn_register_get_security_code, "field 'btnRegisterGetSecurityCode'", Button.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", ClearEditText.class);
    target.btnRetrieve = Utils.findRequiredViewAsType(source, R.id.btn_retrieve, "field 'btnRetrieve'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RetrieveLoginPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the null check above also catches a second unbind.
    this.target = null;

    // Every bound field is reset, so activity code that runs after unbind sees null views.
    target.cTitlebar = null;
    target.etPhone = null;
    target.etPicCode = null;
    target.ivPicCode = null;
    target.etSmsCode = null;
    target.btnRegisterGetSecurityCode = null;
    target.etPassword = null;
    target.btnRetrieve = null;
  }
}
