/*
 * Connects the verification activity to its layout. The constructors resolve thirteen views in a
 * root view, covering the title bar, the text inputs, the selector labels and rows, and the submit
 * button. Each view is written into the activity's fields, and unbind sets every one of them back
 * to null. The activity's click listeners and form logic depend on these fields, so binding must
 * complete before they are used.
 */
package cn.brirevio.artist.ui.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.widget.CTitleBar;
import cn.brirevio.artist.widget.ClearEditText;

public class VerifiedActivity_ViewBinding implements Unbinder {
  private VerifiedActivity target;

  @UiThread
  public VerifiedActivity_ViewBinding(VerifiedActivity target) {
    // With no root view given, lookups use the activity window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifiedActivity_ViewBinding(VerifiedActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type, and the quoted
    // field name appears in the error.
    target.cTitlebar = Utils.findRequiredViewAsType(source, R.id.c_titlebar, "field 'cTitlebar'", CTitleBar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etIdNumber = Utils.findRequiredViewAsType(source, R.id.et_id_number, "field 'etIdNumber'", ClearEditText.class);
    target.tvSelectBank = Utils.findRequiredViewAsType(source, R.id.tv_select_bank, "field 'tvSelectBank'", TextView.class);
    target.llSelectBank = Utils.findRequiredViewAsType(source, R.id.ll_select_bank, "field 'llSelectBank'", LinearLayout.class);
    target.etBankNumber = Utils.findRequiredViewAsType(source, R.id.et_bank_number, "field 'etBankNumber'", ClearEditText.class);
    target.tvBankProvince = Utils.findRequiredViewAsType(source, R.id.tv_bank_province, "field 'tvBankProvince'", TextView.class);
    target.llSelectBankProvince = Utils.findRequiredViewAsType(source, R.id.ll_select_bank_province, "field 'llSelectBankProvince'", LinearLayout.class);
    target.tvBankCity = Utils.findRequiredViewAsType(source, R.id.tv_bank_city, "field 'tvBankCity'", TextView.class);
    target.llSelectBankCity = Utils.findRequiredViewAsType(source, R.id.ll_select_bank_city, "field 'llSelectBankCity'", LinearLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", ClearEditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifiedActivity target = this.target;
    // The target is cleared on the first unbind, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing every view reference keeps the detached view tree from being held through the
    // activity after unbinding.
    target.cTitlebar = null;
    target.etName = null;
    target.etIdNumber = null;
    target.tvSelectBank = null;
    target.llSelectBank = null;
    target.etBankNumber = null;
    target.tvBankProvince = null;
    target.llSelectBankProvince = null;
    target.tvBankCity = null;
    target.llSelectBankCity = null;
    target.etPhone = null;
    target.etEmail = null;
    target.btnSubmit = null;
  }
}
