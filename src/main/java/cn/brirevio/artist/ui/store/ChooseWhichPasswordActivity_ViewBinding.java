/*
 * Connects the four views of ChooseWhichPasswordActivity to its fields in the Butter Knife style.
 * The constructor looks up each view by id and assigns it to the matching field. unbind() sets
 * those fields back to null and can be called only once.
 */
package cn.brirevio.artist.ui.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.widget.CTitleBar;

public class ChooseWhichPasswordActivity_ViewBinding implements Unbinder {
  private ChooseWhichPasswordActivity target;

  @UiThread
  public ChooseWhichPasswordActivity_ViewBinding(ChooseWhichPasswordActivity target) {
    // Searches the whole window, using the decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseWhichPasswordActivity_ViewBinding(ChooseWhichPasswordActivity target, View source) {
    this.target = target;

    // If a view is missing or has another type, the quoted field name appears in the exception
    // that Butter Knife raises.
    target.cTitleBar = Utils.findRequiredViewAsType(source, R.id.c_titlebar, "field 'cTitleBar'", CTitleBar.class);
    target.llSetFoundPassword = Utils.findRequiredViewAsType(source, R.id.ll_set_found_password, "field 'llSetFoundPassword'", LinearLayout.class);
    target.llReSetFoundPassword = Utils.findRequiredViewAsType(source, R.id.ll_re_set_found_password, "field 'llReSetFoundPassword'", LinearLayout.class);
    target.llSetLoginPwd = Utils.findRequiredViewAsType(source, R.id.ll_set_login_pwd, "field 'llSetLoginPwd'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseWhichPasswordActivity target = this.target;
    // target is cleared just below, so a second unbind() always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cTitleBar = null;
    target.llSetFoundPassword = null;
    target.llReSetFoundPassword = null;
    target.llSetLoginPwd = null;
  }
}
