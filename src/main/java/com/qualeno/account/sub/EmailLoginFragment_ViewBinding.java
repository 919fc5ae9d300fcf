/*
 * Fills EmailLoginFragment's four view fields from an inflated layout and clears them on unbind;
 * it attaches no listeners, because the fragment does that itself in doInitSubViews.
 */
package com.qualeno.account.sub;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.account.AccountResIds;

public class EmailLoginFragment_ViewBinding implements Unbinder {
    private EmailLoginFragment target;

    @UiThread
    public EmailLoginFragment_ViewBinding(EmailLoginFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view has the wrong type, so
        // the layout must contain all four views.
        target.userNameEdit = Utils.findRequiredViewAsType(source, AccountResIds.IdRes.userNameEdit, "field 'userNameEdit'", EditText.class);
        target.passwordEdit = Utils.findRequiredViewAsType(source, AccountResIds.IdRes.passwordEdit, "field 'passwordEdit'", EditText.class);
        target.sendMsgBtn = Utils.findRequiredViewAsType(source, AccountResIds.IdRes.sendMsgBtn, "field 'sendMsgBtn'", TextView.class);
        target.loginTv = Utils.findRequiredViewAsType(source, AccountResIds.IdRes.loginTv, "field 'loginTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EmailLoginFragment target = this.target;
        // unbind works once: target is nulled first, so a second call throws instead of clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to views of the old layout.
        target.userNameEdit = null;
        target.passwordEdit = null;
        target.sendMsgBtn = null;
        target.loginTv = null;
    }
}
