/*
 * Links the activity's title bar, tab layout and view pager to the views with matching ids in the
 * given root, and nulls them on unbind.
 */
package com.qualeno.setting.download;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.baseui.widget.TitleBar;
import com.qualeno.setting.R;

public class DownloadOfflineActivity_ViewBinding implements Unbinder {
    private DownloadOfflineActivity target;

    @UiThread
    public DownloadOfflineActivity_ViewBinding(DownloadOfflineActivity target, View source) {
        this.target = target;

        // Each lookup fails if its id is missing or the view has another type. All three must be
        // present before doInitSubViews uses them.
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DownloadOfflineActivity target = this.target;
        // Clearing target first makes any later unbind throw, so the fields are nulled only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebar = null;
        target.tabLayout = null;
        target.viewpager = null;
    }
}
