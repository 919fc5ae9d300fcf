/*
 * Connects MessageCenterActivity's tabLayout, viewPager and toolbar fields to views under a source
 * view, and clears them on unbind, following ButterKnife's Unbinder contract. Each lookup must
 * succeed, or construction fails before the activity can use the fields.
 */
package com.qualeno.messagecenter.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.baseui.widget.TitleBar;
import com.qualeno.messagecenter.MsgCenterResources;

public class MessageCenterActivity_ViewBinding implements Unbinder {
    private MessageCenterActivity target;

    @UiThread
    public MessageCenterActivity_ViewBinding(MessageCenterActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view is not of the expected type. The
        // quoted field name identifies the failing field in that message.
        target.tabLayout = Utils.findRequiredViewAsType(source, MsgCenterResources.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, MsgCenterResources.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.toolbar = Utils.findRequiredViewAsType(source, MsgCenterResources.id.titlebar, "field 'toolbar'", TitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageCenterActivity target = this.target;
        // Nulling target first turns a repeated unbind into an IllegalStateException rather than a
        // silent second clear.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
        target.toolbar = null;
    }
}
