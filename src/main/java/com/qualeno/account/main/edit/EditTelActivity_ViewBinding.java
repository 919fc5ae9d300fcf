/*
 * Copies the seven views EditTelActivity needs out of a root view into its fields, and clears them
 * on unbind. Unlike the password binding, it installs no click listeners; EditTelActivity
 * registers its own after calling ButterKnife.bind. Each lookup is required, so a layout missing
 * one of these ids, or using a different view type, fails while binding.
 */
package com.qualeno.account.main.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.account.AccountResIds.IdRes;
import com.qualeno.baseui.widget.TitleBar;

public class EditTelActivity_ViewBinding implements Unbinder {
    private EditTelActivity target;

    @UiThread
    public EditTelActivity_ViewBinding(EditTelActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, IdRes.titleBar, "field 'titleBar'", TitleBar.class);
        // Both edit fields are typed as AutoCompleteTextView, so the layout must use that class or
        // a subclass of it for tv_edit_tel and edit_check.
        target.editTel = Utils.findRequiredViewAsType(source, IdRes.tv_edit_tel, "field 'editTel'", AutoCompleteTextView.class);
        target.btnCheck = Utils.findRequiredViewAsType(source, IdRes.btn_check, "field 'btnCheck'", TextView.class);
        target.editCheck = Utils.findRequiredViewAsType(source, IdRes.edit_check, "field 'editCheck'", AutoCompleteTextView.class);
        target.submit = Utils.findRequiredViewAsType(source, IdRes.submit, "field 'submit'", TextView.class);
        target.inputLayout = Utils.findRequiredViewAsType(source, IdRes.inputLayout, "field 'inputLayout'", LinearLayout.class);
        target.countryIdTv = Utils.findRequiredViewAsType(source, IdRes.countryIdTv, "field 'countryIdTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditTelActivity target = this.target;
        // Clearing target first means a repeated unbind reaches this check and throws instead of
        // touching the activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind, any activity code that still runs and reads these fields, such as the
        // countdown timer's callbacks using btnCheck, sees null.
        target.titleBar = null;
        target.editTel = null;
        target.btnCheck = null;
        target.editCheck = null;
        target.submit = null;
        target.inputLayout = null;
        target.countryIdTv = null;
    }
}
