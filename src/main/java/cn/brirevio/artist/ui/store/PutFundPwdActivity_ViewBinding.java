/*
 * Looks up the four views of PutFundPwdActivity in a root view and stores them in its fields, then
 * clears them on unbind. The single-argument constructor uses the activity's decor view as the
 * root. Each lookup throws if the id is missing or has the wrong type, naming the field in the
 * message.
 */
package cn.brirevio.artist.ui.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.artist.trade.R;

public class PutFundPwdActivity_ViewBinding implements Unbinder {
  private PutFundPwdActivity target;

  @UiThread
  public PutFundPwdActivity_ViewBinding(PutFundPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PutFundPwdActivity_ViewBinding(PutFundPwdActivity target, View source) {
    this.target = target;

    // The description string only labels the error raised when the view cannot be found or cast.
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.tv_reset_pwd = Utils.findRequiredViewAsType(source, R.id.tv_reset_pwd, "field 'tv_reset_pwd'", TextView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    target.sure = Utils.findRequiredViewAsType(source, R.id.sure, "field 'sure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PutFundPwdActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPwd = null;
    target.tv_reset_pwd = null;
    target.cancel = null;
    target.sure = null;
  }
}
