/*
 * Connects CollectionActivity's viewPager and toolbar fields to views found under a source view,
 * and clears them again on unbind, using ButterKnife's Unbinder interface. The constructor fills
 * both fields at once, and unbind may run only once per instance.
 */
package com.qualeno.messagecenter.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.baseui.widget.TitleBar;
import com.qualeno.messagecenter.MsgCenterResources;

public class CollectionActivity_ViewBinding implements Unbinder {
    private CollectionActivity target;

    @UiThread
    public CollectionActivity_ViewBinding(CollectionActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, and the
        // quoted field name is what that error message names.
        target.viewPager = Utils.findRequiredViewAsType(source, MsgCenterResources.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.toolbar = Utils.findRequiredViewAsType(source, MsgCenterResources.id.titlebar, "field 'toolbar'", TitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CollectionActivity target = this.target;
        // target is nulled before the fields are, so a second unbind finds null and throws instead
        // of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.toolbar = null;
    }
}
