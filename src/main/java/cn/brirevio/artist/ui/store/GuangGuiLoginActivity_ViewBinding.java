/*
 * Binds the seven view fields of GuangGuiLoginActivity to their layout ids and clears them again.
 * Each lookup uses findRequiredViewAsType, which raises an error naming the field when the view is
 * missing or has the wrong type. unbind clears target first and then every field, so calling it
 * twice throws IllegalStateException.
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

public class GuangGuiLoginActivity_ViewBinding implements Unbinder {
  private GuangGuiLoginActivity target;

  @UiThread
  public GuangGuiLoginActivity_ViewBinding(GuangGuiLoginActivity target) {
    // Searches the activity's whole decor view, so the layout must already be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuangGuiLoginActivity_ViewBinding(GuangGuiLoginActivity target, View source) {
    this.target = target;

    target.cTitlebar = Utils.findRequiredViewAsType(source, R.id.c_titlebar, "field 'cTitlebar'", CTitleBar.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", ClearEditText.class);
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tvRegister'", TextView.class);
    target.tvForgetPassword = Utils.findRequiredViewAsType(source, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
    target.ivEnterPwd = Utils.findRequiredViewAsType(source, R.id.iv_enter_pwd, "field 'ivEnterPwd'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuangGuiLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.cTitlebar = null;
    target.etPhone = null;
    target.etPassword = null;
    target.tvRegister = null;
    target.tvForgetPassword = null;
    target.btnLogin = null;
    target.ivEnterPwd = null;
  }
}
