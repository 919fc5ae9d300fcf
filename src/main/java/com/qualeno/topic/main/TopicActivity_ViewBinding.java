/*
 * Looks up the ten views TopicActivity uses by id in the given source view and assigns them to the
 * activity's fields, then clears every one of them in unbind. Each lookup is required, so a layout
 * that lacks one of these ids, or holds a view of another type there, fails while binding instead
 * of leaving a null field. The binding keeps a reference to the activity only until unbind runs,
 * and unbind may be called once.
 */
package com.qualeno.topic.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.baseui.customView.CustomRecycleView;
import com.qualeno.baseui.customView.CustomToolBar;
import com.qualeno.baseui.customView.IconView;
import com.qualeno.baseui.widget.OverlayImageView;
import com.qualeno.baseui.widget.pulltorefresh.PullToRefreshAdapterView;
import com.qualeno.topic.res;

public class TopicActivity_ViewBinding implements Unbinder {
  private TopicActivity target;

  /**
   * Touches views, so it runs on the UI thread, after the layout holding these ids has been
   * inflated.
   */
  @UiThread
  public TopicActivity_ViewBinding(TopicActivity target, View source) {
    this.target = target;

    // The field name in the message identifies which lookup failed.
    target.collapseToolbar = Utils.findRequiredViewAsType(source, res.Id.collapse_toolbar, "field 'collapseToolbar'", CollapsingToolbarLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, res.Id.recycleView, "field 'recycleView'", CustomRecycleView.class);
    target.ptrLayout = Utils.findRequiredViewAsType(source, res.Id.ptrLayout, "field 'ptrLayout'", PullToRefreshAdapterView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, res.Id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.topicIv = Utils.findRequiredViewAsType(source, res.Id.topicIv, "field 'topicIv'", OverlayImageView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, res.Id.titleBar, "field 'titleBar'", CustomToolBar.class);
    target.iconBack = Utils.findRequiredViewAsType(source, res.Id.iconBack, "field 'iconBack'", IconView.class);
    target.iconShare = Utils.findRequiredViewAsType(source, res.Id.iconShare, "field 'iconShare'", IconView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, res.Id.titleTv, "field 'titleTv'", TextView.class);
    target.updateTime = Utils.findRequiredViewAsType(source, res.Id.updateTime, "field 'updateTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicActivity target = this.target;
    // A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so after unbind this object keeps no reference to the activity.
    this.target = null;

    // Nulling each field lets the views be released after unbind; the activity's methods must not
    // touch these fields afterwards.
    target.collapseToolbar = null;
    target.recycleView = null;
    target.ptrLayout = null;
    target.appBarLayout = null;
    target.topicIv = null;
    target.titleBar = null;
    target.iconBack = null;
    target.iconShare = null;
    target.titleTv = null;
    target.updateTime = null;
  }
}
