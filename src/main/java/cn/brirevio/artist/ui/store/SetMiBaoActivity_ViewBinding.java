/*
 * Connects each view field of SetMiBaoActivity to its view in the layout and later clears those
 * fields. The constructor looks up every id under the given root, casts the view to the field's
 * type and assigns it. Butter Knife's findRequiredViewAsType throws if a view is missing or has
 * another type. unbind sets each field back to null and forgets the activity, so each binding can
 * be unbound once.
 */
package cn.brirevio.artist.ui.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.widget.CTitleBar;
import cn.brirevio.artist.widget.ClearEditText;

public class SetMiBaoActivity_ViewBinding implements Unbinder {
  private SetMiBaoActivity target;

  @UiThread
  public SetMiBaoActivity_ViewBinding(SetMiBaoActivity target) {
    // Using the window's decor view as the root lets any id in the whole window be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetMiBaoActivity_ViewBinding(SetMiBaoActivity target, View source) {
    this.target = target;

    target.cTitleBar = Utils.findRequiredViewAsType(source, R.id.c_titlebar, "field 'cTitleBar'", CTitleBar.class);
    target.tvFirstQuestion = Utils.findRequiredViewAsType(source, R.id.tv_first_question, "field 'tvFirstQuestion'", TextView.class);
    target.llFirstQuestion = Utils.findRequiredViewAsType(source, R.id.ll_first_question, "field 'llFirstQuestion'", LinearLayout.class);
    target.etFirstAnswer = Utils.findRequiredViewAsType(source, R.id.et_first_answer, "field 'etFirstAnswer'", ClearEditText.class);
    target.tvSecondQuestion = Utils.findRequiredViewAsType(source, R.id.tv_second_question, "field 'tvSecondQuestion'", TextView.class);
    target.llSecondQuestion = Utils.findRequiredViewAsType(source, R.id.ll_second_question, "field 'llSecondQuestion'", LinearLayout.class);
    target.etSecondAnswer = Utils.findRequiredViewAsType(source, R.id.et_second_answer, "field 'etSecondAnswer'", ClearEditText.class);
    target.tvThirdQuestion = Utils.findRequiredViewAsType(source, R.id.tv_third_question, "field 'tvThirdQuestion'", TextView.class);
    target.llThirdQuestion = Utils.findRequiredViewAsType(source, R.id.ll_third_question, "field 'llThirdQuestion'", LinearLayout.class);
    target.etThirdAnswer = Utils.findRequiredViewAsType(source, R.id.et_third_answer, "field 'etThirdAnswer'", ClearEditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetMiBaoActivity target = this.target;
    // A second unbind finds target already null and throws, which limits clearing to a single
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer holds the
    // activity.
    this.target = null;

    target.cTitleBar = null;
    target.tvFirstQuestion = null;
    target.llFirstQuestion = null;
    target.etFirstAnswer = null;
    target.tvSecondQuestion = null;
    target.llSecondQuestion = null;
    target.etSecondAnswer = null;
    target.tvThirdQuestion = null;
    target.llThirdQuestion = null;
    target.etThirdAnswer = null;
    target.btnSubmit = null;
  }
}
