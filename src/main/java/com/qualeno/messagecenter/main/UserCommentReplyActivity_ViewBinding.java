/*
 * Connects UserCommentReplyActivity's tabLayout and viewPager fields to views under a source view
 * and clears them on unbind. Construction fails if either view is missing or mistyped, and unbind
 * may be called only once.
 */
package com.qualeno.messagecenter.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.messagecenter.MsgCenterResources;

public class UserCommentReplyActivity_ViewBinding implements Unbinder {
    private UserCommentReplyActivity target;

    @UiThread
    public UserCommentReplyActivity_ViewBinding(UserCommentReplyActivity target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, MsgCenterResources.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, MsgCenterResources.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserCommentReplyActivity target = this.target;
        // Once target is cleared, any later unbind call throws here, so the field-clearing below
        // happens at most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
    }
}
