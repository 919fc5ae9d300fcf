/*
 * Connects the activity's annotated view fields to the views of a layout and later releases them.
 * The constructors look up each view by id under a root view and assign it to the matching field,
 * and unbind sets every one of those fields back to null. unbind may run only once for each
 * binding object, because a second call finds target cleared and throws.
 */
package cn.brirevio.artist.ui.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.widget.CTitleBar;
import cn.brirevio.artist.widget.ClearEditText;

public class GuangGuiRegisterActivity_ViewBinding implements Unbinder {
  private GuangGuiRegisterActivity target;

  @UiThread
  public GuangGuiRegisterActivity_ViewBinding(GuangGuiRegisterActivity target) {
    // With no root given, lookups start at the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuangGuiRegisterActivity_ViewBinding(GuangGuiRegisterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the tree or the view has another
    // type, and the field name given here appears in that error.
    target.cTitlebar = Utils.findRequiredViewAsType(source, R.id.c_titlebar, "field 'cTitlebar'", CTitleBar.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
    target.etPicCode = Utils.findRequiredViewAsType(source, R.id.et_pic_code, "field 'etPicCode'", ClearEditText.class);
    target.ivPicCode = Utils.findRequiredViewAsType(source, R.id.iv_pic_code, "field 'ivPicCode'", ImageView.class);
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", ClearEditText.class);
    target.btnRegisterGetSecurityCode = Utils.findRequiredViewAsType(source, R.id.btn_register_get_security_code, "field 'btnRegisterGetSecurityCode'", Button.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", ClearEditText.class);
    target.ivIsAgree = Utils.findRequiredViewAsType(source, R.id.iv_is_agree, "field 'ivIsAgree'", ImageView.class);
    target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    target.tvGotoLogin = Utils.findRequiredViewAsType(source, R.id.tv_goto_login, "field 'tvGotoLogin'", TextView.class);
    target.btnRegister = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'btnRegister'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuangGuiRegisterActivity target = this.target;
    // target also serves as the bound flag; it is cleared before the fields so a second unbind
    // fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view drops the activity's references to the layout once unbound.
    target.cTitlebar = null;
    target.etPhone = null;
    target.etPicCode = null;
    target.ivPicCode = null;
    target.etSmsCode = null;
    target.btnRegisterGetSecurityCode = null;
    target.etPassword = null;
    target.ivIsAgree = null;
    target.tvProtocol = null;
    target.tvGotoLogin = null;
    target.btnRegister = null;
  }
}
