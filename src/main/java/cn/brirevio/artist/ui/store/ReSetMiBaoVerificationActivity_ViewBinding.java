package cn.brirevio.artist.ui.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.widget.CTitleBar;
import cn.brirevio.artist.widget.ClearEditText;

/**
 * Connects each view field of ReSetMiBaoVerificationActivity to its view in the layout, and clears
 * them again on unbind. The one-argument constructor searches the window's decor view; the other
 * searches the given root. A missing id or wrong view type makes findRequiredViewAsType fail,
 * naming the field. unbind may run once; a second call throws IllegalStateException.
 */
public class ReSetMiBaoVerificationActivity_ViewBinding implements Unbinder {
  private ReSetMiBaoVerificationActivity target;

  @UiThread
  public ReSetMiBaoVerificationActivity_ViewBinding(ReSetMiBaoVerificationActivity target) {
    // The decor view finds these views only after the activity's layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReSetMiBaoVerificationActivity_ViewBinding(ReSetMiBaoVerificationActivity target,
      View source) {
    this.target = target;

    target.cTitleBar = Utils.findRequiredViewAsType(source, R.id.c_titlebar, "field 'cTitleBar'", CTitleBar.class);
    target.et_founding_passworde = Utils.findRequiredViewAsType(source, R.id.et_founding_passworde, "field 'et_founding_passworde'", ClearEditText.class);
    target.et_security_code = Utils.findRequiredViewAsType(source, R.id.et_security_code, "field 'et_security_code'", EditText.class);
    target.btn_get_security_code = Utils.findRequiredViewAsType(source, R.id.btn_get_security_code, "field 'btn_get_security_code'", Button.class);
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReSetMiBaoVerificationActivity target = this.target;
    // target is cleared first, so this check makes every later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these stops the activity from holding views after unbinding.
    target.cTitleBar = null;
    target.et_founding_passworde = null;
    target.et_security_code = null;
    target.btn_get_security_code = null;
    target.btn_next = null;
  }
}
