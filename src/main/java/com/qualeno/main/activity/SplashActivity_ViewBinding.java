/*
 * Binds the splash ad image, skip layout and skip label into SplashActivity's fields and clears
 * them again on unbind.
 */
package com.qualeno.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.main.MainResources;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when a view is missing or not of the given type; the
        // quoted text names the field in that message.
        target.ivAd = Utils.findRequiredViewAsType(source, MainResources.IdRes2.iv_ad, "field 'ivAd'", ImageView.class);
        target.lyJump = Utils.findRequiredViewAsType(source, MainResources.IdRes2.layout_jump, "field 'lyJump'", ViewGroup.class);
        target.tvJump = Utils.findRequiredViewAsType(source, MainResources.IdRes2.tv_jump, "field 'tvJump'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SplashActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAd = null;
        target.lyJump = null;
        target.tvJump = null;
    }
}
