/*
 * Binds three views of ForgetPwdConfirmActivity, a password EditText, a submit TextView and a
 * visibility ImageView, into its fields by resource id, and nulls them again on unbind. The
 * one-argument constructor roots the search at the window's decor view and delegates to the
 * two-argument one.
 */
package com.qualeno.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.main.MainResources;

public class ForgetPwdConfirmActivity_ViewBinding implements Unbinder {
    private ForgetPwdConfirmActivity target;

    @UiThread
    public ForgetPwdConfirmActivity_ViewBinding(ForgetPwdConfirmActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetPwdConfirmActivity_ViewBinding(ForgetPwdConfirmActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent under source or the view has another
        // class, naming the quoted field in its message.
        target.mEtLoginPwd = Utils.findRequiredViewAsType(source, MainResources.IdRes2.et_login_pwd, "field 'mEtLoginPwd'", EditText.class);
        target.mTvSumbit = Utils.findRequiredViewAsType(source, MainResources.IdRes2.tv_sumbit, "field 'mTvSumbit'", TextView.class);
        target.mIvPwdVisibility = Utils.findRequiredViewAsType(source, MainResources.IdRes2.iv_password_visibility, "field 'mIvPwdVisibility'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ForgetPwdConfirmActivity target = this.target;
        // A null target means unbind already ran, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtLoginPwd = null;
        target.mTvSumbit = null;
        target.mIvPwdVisibility = null;
    }
}
