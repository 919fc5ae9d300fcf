/*
 * Binds the six view fields of SetFundingPasswordActivity, including the two eye icons, to views
 * found by id under a source view, and nulls them on unbind. With only the activity given, the
 * lookup searches its window's decor view. A second unbind throws, because the stored target is
 * already gone.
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

public class SetFundingPasswordActivity_ViewBinding implements Unbinder {
  private SetFundingPasswordActivity target;

  @UiThread
  public SetFundingPasswordActivity_ViewBinding(SetFundingPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetFundingPasswordActivity_ViewBinding(SetFundingPasswordActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class fails here, naming the quoted field.
    target.cTitleBar = Utils.findRequiredViewAsType(source, R.id.c_titlebar, "field 'cTitleBar'", CTitleBar.class);
    target.etEnterPwd = Utils.findRequiredViewAsType(source, R.id.et_enter_pwd, "field 'etEnterPwd'", ClearEditText.class);
    target.ivEnterPwd = Utils.findRequiredViewAsType(source, R.id.iv_enter_pwd, "field 'ivEnterPwd'", ImageView.class);
    target.etReEnterPwd = Utils.findRequiredViewAsType(source, R.id.et_re_enter_pwd, "field 'etReEnterPwd'", ClearEditText.class);
    target.ivReEnterPwd = Utils.findRequiredViewAsType(source, R.id.iv_re_enter_pwd, "field 'ivReEnterPwd'", ImageView.class);
    target.btnFinish = Utils.findRequiredViewAsType(source, R.id.btn_finish, "field 'btnFinish'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetFundingPasswordActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code in the activity that reads these fields gets null.
    target.cTitleBar = null;
    target.etEnterPwd = null;
    target.ivEnterPwd = null;
    target.etReEnterPwd = null;
    target.ivReEnterPwd = null;
    target.btnFinish = null;
  }
}
