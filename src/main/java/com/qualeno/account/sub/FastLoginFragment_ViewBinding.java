/*
 * Binds FastLoginFragment's five view fields and wires three clickable views to its onClick, then
 * undoes both on unbind. Each clickable view is found with findRequiredView, cast to TextView,
 * stored in both the fragment field and a private field here, and given a debouncing listener that
 * passes the clicked view to target.onClick. The private copies let unbind remove the listeners
 * after the fragment's fields have been nulled.
 */
package com.qualeno.account.sub;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualeno.account.AccountResIds;

public class FastLoginFragment_ViewBinding implements Unbinder {
    private FastLoginFragment target;

    /**
     * Kept here rather than read back from the fragment, because unbind nulls the fragment's
     * fields before it clears the listeners.
     */
    private View sendMsgBtnView;
    private View loginTvView;
    private View countryIdTvView;

    @UiThread
    public FastLoginFragment_ViewBinding(final FastLoginFragment target, View source) {
        this.target = target;

        // A missing or wrongly typed view throws here, so the layout must contain all five ids.
        target.userNameEdit = Utils.findRequiredViewAsType(source, AccountResIds.IdRes.userNameEdit, "field 'userNameEdit'", EditText.class);
        target.passwordEdit = Utils.findRequiredViewAsType(source, AccountResIds.IdRes.passwordEdit, "field 'passwordEdit'", EditText.class);
        View view;
        // The description names both the field and the method, so an error for a missing view says
        // which binding failed.
        view = Utils.findRequiredView(source, AccountResIds.IdRes.sendMsgBtn, "field 'sendMsgBtn' and method 'onClick'");
        target.sendMsgBtn = Utils.castView(view, AccountResIds.IdRes.sendMsgBtn, "field 'sendMsgBtn'", TextView.class);
        sendMsgBtnView = view;
        // DebouncingOnClickListener ignores clicks that follow another in quick succession, so a
        // double tap does not send two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on so onClick can branch on its id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, AccountResIds.IdRes.loginTv, "field 'loginTv' and method 'onClick'");
        target.loginTv = Utils.castView(view, AccountResIds.IdRes.loginTv, "field 'loginTv'", TextView.class);
        loginTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, AccountResIds.IdRes.countryIdTv, "field 'countryIdTv' and method 'onClick'");
        target.countryIdTv = Utils.castView(view, AccountResIds.IdRes.countryIdTv, "field 'countryIdTv'", TextView.class);
        countryIdTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FastLoginFragment target = this.target;
        // A second unbind throws, because target was set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userNameEdit = null;
        target.passwordEdit = null;
        target.sendMsgBtn = null;
        target.loginTv = null;
        target.countryIdTv = null;

        // Clearing the listeners stops these views from holding the anonymous classes that
        // reference the fragment.
        sendMsgBtnView.setOnClickListener(null);
        sendMsgBtnView = null;
        loginTvView.setOnClickListener(null);
        loginTvView = null;
        countryIdTvView.setOnClickListener(null);
        countryIdTvView = null;
    }
}
