/*
 * Binds the three views that VerifiedAdvanceActivity declares with @BindView by looking up their
 * ids in a source view, and nulls them again on unbind. The one-argument constructor uses the
 * activity's window decor view as that source, so the activity's layout must already be set when
 * it runs.
 */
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

public class VerifiedAdvanceActivity_ViewBinding implements Unbinder {
  private VerifiedAdvanceActivity target;

  @UiThread
  public VerifiedAdvanceActivity_ViewBinding(VerifiedAdvanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifiedAdvanceActivity_ViewBinding(VerifiedAdvanceActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the requested class, and the
    // message names the field that failed.
    target.cTitlebar = Utils.findRequiredViewAsType(source, R.id.c_titlebar, "field 'cTitlebar'", CTitleBar.class);
    target.etSecurityCode = Utils.findRequiredViewAsType(source, R.id.et_security_code, "field 'etSecurityCode'", EditText.class);
    target.btnFinish = Utils.findRequiredViewAsType(source, R.id.btn_finish, "field 'btnFinish'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifiedAdvanceActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cTitlebar = null;
    target.etSecurityCode = null;
    target.btnFinish = null;
  }
}
