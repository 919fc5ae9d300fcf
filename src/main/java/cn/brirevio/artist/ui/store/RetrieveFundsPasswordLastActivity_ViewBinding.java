/*
 * Binds the four view fields of RetrieveFundsPasswordLastActivity by id, either under a given view
 * or under the window's decor view, and nulls them on unbind. A second unbind throws because the
 * stored target is already cleared.
 */
package cn.brirevio.artist.ui.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.widget.CTitleBar;
import cn.brirevio.artist.widget.ClearEditText;

public class RetrieveFundsPasswordLastActivity_ViewBinding implements Unbinder {
  private RetrieveFundsPasswordLastActivity target;

  @UiThread
  public RetrieveFundsPasswordLastActivity_ViewBinding(RetrieveFundsPasswordLastActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RetrieveFundsPasswordLastActivity_ViewBinding(RetrieveFundsPasswordLastActivity target,
      View source) {
    this.target = target;

    // A missing view or a view of the wrong type fails here, and the quoted field name goes into
    // the error message.
    target.cTitlebar = Utils.findRequiredViewAsType(source, R.id.c_titlebar, "field 'cTitlebar'", CTitleBar.class);
    target.etEnterPwd = Utils.findRequiredViewAsType(source, R.id.et_enter_pwd, "field 'etEnterPwd'", ClearEditText.class);
    target.etReEnterPwd = Utils.findRequiredViewAsType(source, R.id.et_re_enter_pwd, "field 'etReEnterPwd'", ClearEditText.class);
    target.btn_finish = Utils.findRequiredViewAsType(source, R.id.btn_finish, "field 'btn_finish'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RetrieveFundsPasswordLastActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cTitlebar = null;
    target.etEnterPwd = null;
    target.etReEnterPwd = null;
    target.btn_finish = null;
  }
}
