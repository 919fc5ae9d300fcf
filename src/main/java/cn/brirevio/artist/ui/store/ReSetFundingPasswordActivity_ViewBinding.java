/*
 * Binds the eight views of ReSetFundingPasswordActivity from a root view and sends clicks on the
 * three eye icons to the activity's onClick. The icon views are also kept in this object's own
 * fields, so unbind can detach their listeners after clearing the activity's fields. The
 * single-argument constructor uses the activity's decor view as the root.
 */
package cn.brirevio.artist.ui.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.widget.CTitleBar;
import cn.brirevio.artist.widget.ClearEditText;

public class ReSetFundingPasswordActivity_ViewBinding implements Unbinder {
  private ReSetFundingPasswordActivity target;

  /**
   * This field and the two like it hold the icon views that got listeners, because unbind needs
   * them after the activity's fields are nulled.
   */
  private View view2131689998;

  private View view2131689843;

  private View view2131690001;

  @UiThread
  public ReSetFundingPasswordActivity_ViewBinding(ReSetFundingPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReSetFundingPasswordActivity_ViewBinding(final ReSetFundingPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    target.cTitleBar = Utils.findRequiredViewAsType(source, R.id.c_titlebar, "field 'cTitleBar'", CTitleBar.class);
    target.etEnterOldPwd = Utils.findRequiredViewAsType(source, R.id.et_enter_old_pwd, "field 'etEnterOldPwd'", ClearEditText.class);
    target.etEnterPwd = Utils.findRequiredViewAsType(source, R.id.et_enter_pwd, "field 'etEnterPwd'", ClearEditText.class);
    target.etReEnterPwd = Utils.findRequiredViewAsType(source, R.id.et_re_enter_pwd, "field 'etReEnterPwd'", ClearEditText.class);
    target.btnFinish = Utils.findRequiredViewAsType(source, R.id.btn_finish, "field 'btnFinish'", Button.class);
    // The icons are fetched first and cast in a separate step because the same view serves both as
    // a field and as a click source; the description names both for the error message.
    view = Utils.findRequiredView(source, R.id.iv_enter_old_pwd, "field 'ivEnterOldPwd' and method 'onClick'");
    target.ivEnterOldPwd = Utils.castView(view, R.id.iv_enter_old_pwd, "field 'ivEnterOldPwd'", ImageView.class);
    view2131689998 = view;
    // ButterKnife's debouncing listener drops a click that arrives right after another one, so a
    // double tap toggles the field only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed through, and the activity's switch on its id picks which
        // field to toggle.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_enter_pwd, "field 'ivEnterPwd' and method 'onClick'");
    target.ivEnterPwd = Utils.castView(view, R.id.iv_enter_pwd, "field 'ivEnterPwd'", ImageView.class);
    view2131689843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_re_enter_pwd, "field 'ivReEnterPwd' and method 'onClick'");
    target.ivReEnterPwd = Utils.castView(view, R.id.iv_re_enter_pwd, "field 'ivReEnterPwd'", ImageView.class);
    view2131690001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReSetFundingPasswordActivity target = this.target;
    // A second unbind call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cTitleBar = null;
    target.etEnterOldPwd = null;
    target.etEnterPwd = null;
    target.etReEnterPwd = null;
    target.btnFinish = null;
    target.ivEnterOldPwd = null;
    target.ivEnterPwd = null;
    target.ivReEnterPwd = null;

    // Removing the listeners means the icons no longer hold the listeners, which keep a reference
    // to the activity.
    view2131689998.setOnClickListener(null);
    view2131689998 = null;
    view2131689843.setOnClickListener(null);
    view2131689843 = null;
    view2131690001.setOnClickListener(null);
    view2131690001 = null;
  }
}
