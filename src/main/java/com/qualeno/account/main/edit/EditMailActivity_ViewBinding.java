/*
 * Copies each view that EditMailActivity needs out of a root view into its fields, and clears
 * those fields again on unbind. The constructor uses ButterKnife's required lookups, so it fails
 * with an error naming the field if an id is missing from the layout or has the wrong view type.
 * The binding holds the activity only between construction and the single unbind call that ends
 * it.
 */
package com.qualeno.account.main.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.account.AccountResIds.IdRes;
import com.qualeno.baseui.widget.TitleBar;

public class EditMailActivity_ViewBinding implements Unbinder {
    private EditMailActivity target;

    @UiThread
    public EditMailActivity_ViewBinding(EditMailActivity target, View source) {
        this.target = target;

        // The quoted description string is only used in the failure message, so it names the field
        // rather than the id.
        target.titleBar = Utils.findRequiredViewAsType(source, IdRes.titlebar, "field 'titleBar'", TitleBar.class);
        target.mailEditText = Utils.findRequiredViewAsType(source, IdRes.mailEditText, "field 'mailEditText'", EditText.class);
        target.passwordLayout = Utils.findRequiredViewAsType(source, IdRes.passwordLayout, "field 'passwordLayout'", RelativeLayout.class);
        target.emailCheckEditText = Utils.findRequiredViewAsType(source, IdRes.emailCheckEditText, "field 'emailCheckEditText'", EditText.class);
        target.btnCheck = Utils.findRequiredViewAsType(source, IdRes.btnCheck, "field 'btnCheck'", TextView.class);
        target.submit = Utils.findRequiredViewAsType(source, IdRes.submit, "field 'submit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditMailActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding must be unbound
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, anything in the activity that still reads these fields gets null.
        target.titleBar = null;
        target.mailEditText = null;
        target.passwordLayout = null;
        target.emailCheckEditText = null;
        target.btnCheck = null;
        target.submit = null;
    }
}
