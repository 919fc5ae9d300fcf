/*
 * Binds the six view fields of RetrieveFundsPasswordActivity to views found by id under a source
 * view, and clears them again on unbind. The one-argument constructor searches the window's decor
 * view, so the layout must already be set. Unbind can run only once: it nulls the target, and a
 * second call throws.
 */
package cn.brirevio.artist.ui.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.widget.CTitleBar;
import cn.brirevio.artist.widget.ClearEditText;

public class RetrieveFundsPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind and is null afterwards, which is how a repeated unbind is
   * detected.
   */
  private RetrieveFundsPasswordActivity target;

  @UiThread
  public RetrieveFundsPasswordActivity_ViewBinding(RetrieveFundsPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RetrieveFundsPasswordActivity_ViewBinding(RetrieveFundsPasswordActivity target,
      View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another type fails here, and the
    // quoted field name goes into that error.
    target.cTitleBar = Utils.findRequiredViewAsType(source, R.id.c_titlebar, "field 'cTitleBar'", CTitleBar.class);
    target.tvFirstQuestion = Utils.findRequiredViewAsType(source, R.id.tv_first_question, "field 'tvFirstQuestion'", TextView.class);
    target.etFirstAnswer = Utils.findRequiredViewAsType(source, R.id.et_first_answer, "field 'etFirstAnswer'", ClearEditText.class);
    target.tvSecondQuestion = Utils.findRequiredViewAsType(source, R.id.tv_second_question, "field 'tvSecondQuestion'", TextView.class);
    target.etSecondAnswer = Utils.findRequiredViewAsType(source, R.id.et_second_answer, "field 'etSecondAnswer'", ClearEditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RetrieveFundsPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, code that reads these fields gets null.
    target.cTitleBar = null;
    target.tvFirstQuestion = null;
    target.etFirstAnswer = null;
    target.tvSecondQuestion = null;
    target.etSecondAnswer = null;
    target.btnSubmit = null;
  }
}
