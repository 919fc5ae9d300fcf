/*
 * Binds AMarketActivity's annotated fields to the views inside the source view, and sends clicks
 * on the share and notification views to target.onClick. unbind reverses this: it nulls the fields
 * and detaches the click listeners, and it can run only once.
 */
package com.qualeno.quotes.Main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualeno.baseui.widget.TitleBar;
import com.qualeno.quotes.R;
import com.zaltenia.marketlibrary.ui.national.detail.ADetailView;

public class AMarketActivity_ViewBinding implements Unbinder {
    private AMarketActivity target;

    /**
     * Kept so unbind can detach their click listeners after the activity's fields are cleared.
     */
    private View shareView;
    private View notificationView;

    @UiThread
    public AMarketActivity_ViewBinding(final AMarketActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup uses an R id, while the activity's annotations use the matching R2 ids. The
        // description string names the field in the error raised when a view is missing.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", TitleBar.class);
        target.aMarketView = Utils.findRequiredViewAsType(source, R.id.aMarketView, "field 'aMarketView'", ADetailView.class);
        target.collapseToolbar = Utils.findRequiredViewAsType(source, R.id.collapse_toolbar, "field 'collapseToolbar'", CollapsingToolbarLayout.class);
        target.newsTabLayout = Utils.findRequiredViewAsType(source, R.id.newsTabLayout, "field 'newsTabLayout'", TabLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        // The view is fetched with findRequiredView and cast separately, because the same view
        // object also receives a click listener.
        view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onClick'");
        target.share = Utils.castView(view, R.id.share, "field 'share'", RelativeLayout.class);
        shareView = view;
        // A DebouncingOnClickListener suppresses rapid repeated clicks, so one tap reaches onClick
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.notification, "field 'notification' and method 'onClick'");
        target.notification = Utils.castView(view, R.id.notification, "field 'notification'", RelativeLayout.class);
        notificationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * A second call throws IllegalStateException, because target is cleared on the first call.
     */
    @Override
    @CallSuper
    public void unbind() {
        AMarketActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.aMarketView = null;
        target.collapseToolbar = null;
        target.newsTabLayout = null;
        target.appBarLayout = null;
        target.viewPager = null;
        target.content = null;
        target.share = null;
        target.notification = null;

        shareView.setOnClickListener(null);
        shareView = null;
        notificationView.setOnClickListener(null);
        notificationView = null;
    }
}
