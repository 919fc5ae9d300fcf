/*
 * Wires EditPassWordActivity's two password fields and its submit button from a root view, and
 * routes submit clicks to the activity's onClick. The constructor keeps the submit view in
 * submitView so that unbind can later remove the listener it installed. unbind throws if called
 * after the bindings are already cleared.
 */
package com.qualeno.account.main.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualeno.account.AccountResIds.IdRes;

public class EditPassWordActivity_ViewBinding implements Unbinder {
    private EditPassWordActivity target;

    private View submitView;

    @UiThread
    public EditPassWordActivity_ViewBinding(EditPassWordActivity target, View source) {
        this.target = target;

        target.second = Utils.findRequiredViewAsType(source, IdRes.second, "field 'second'", EditText.class);
        target.third = Utils.findRequiredViewAsType(source, IdRes.third, "field 'third'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, IdRes.submit, "field 'submit' and method 'onClick'");
        target.submit = Utils.castView(view, IdRes.submit, "field 'submit'", TextView.class);
        submitView = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled
        // and the event loop moves on, so a fast double tap on submit calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // target here is the constructor parameter captured by the listener, not the
                // field, so clicks keep reaching the activity while the listener is attached.
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EditPassWordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.second = null;
        target.third = null;
        target.submit = null;

        // Removing the listener drops the anonymous class and its captured activity reference from
        // the view.
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
