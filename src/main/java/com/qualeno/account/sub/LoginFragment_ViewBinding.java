/*
 * Binds LoginFragment's six view fields and wires loginTv to the no-argument onClick through a
 * debouncing listener; unbind clears the fields and that one listener. The fragment sets the other
 * click handlers itself in initListeners, for the two links and the country view.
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

public class LoginFragment_ViewBinding implements Unbinder {
    private LoginFragment target;

    /**
     * Only loginTv gets a listener here, so only its view is kept for unbind.
     */
    private View loginTvView;

    @UiThread
    public LoginFragment_ViewBinding(final LoginFragment target, View source) {
        this.target = target;

        // Each lookup throws if its id is absent or the view has a different type, so the layout
        // must contain all six.
        target.userNameEdit = Utils.findRequiredViewAsType(source, AccountResIds.IdRes.userNameEdit, "field 'userNameEdit'", EditText.class);
        target.passwordEdit = Utils.findRequiredViewAsType(source, AccountResIds.IdRes.passwordEdit, "field 'passwordEdit'", EditText.class);
        target.fastLoginTv = Utils.findRequiredViewAsType(source, AccountResIds.IdRes.fastLoginTv, "field 'fastLoginTv'", TextView.class);
        target.forgetPassTv = Utils.findRequiredViewAsType(source, AccountResIds.IdRes.forgetPassTv, "field 'forgetPassTv'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, AccountResIds.IdRes.loginTv, "field 'loginTv' and method 'onClick'");
        target.loginTv = Utils.castView(view, AccountResIds.IdRes.loginTv, "field 'loginTv'", TextView.class);
        loginTvView = view;
        // Debouncing ignores rapid repeat taps, so a double tap is less likely to start two
        // LoginTasks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is dropped because the fragment's onClick takes no argument.
                target.onClick();
            }
        });
        target.tvCountryId = Utils.findRequiredViewAsType(source, AccountResIds.IdRes.countryIdTv, "field 'tvCountryId'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginFragment target = this.target;
        // A second unbind throws, because target was set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userNameEdit = null;
        target.passwordEdit = null;
        target.fastLoginTv = null;
        target.forgetPassTv = null;
        target.loginTv = null;
        target.tvCountryId = null;

        // Detaching the forwarding listener leaves the button with no reference to the fragment.
        loginTvView.setOnClickListener(null);
        loginTvView = null;
    }
}
