/*
 * Connects SettingFragment's annotated fields and click handlers to the views found under a root
 * view, and undoes that on unbind. The constructor looks up each required view by id and casts it
 * into the fragment's field. For clickable rows it also keeps the view in a private field and
 * attaches a debouncing listener that calls the matching fragment method. unbind may run once: it
 * nulls every view field on the fragment, removes the listeners from the kept views and drops its
 * own references.
 */
package com.qualeno.account.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualeno.global.customView.SettingItemView;
import com.qualeno.main.MainResources;
import com.youth.banner.Banner;

public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private SettingFragment target;

  /**
   * Each view that receives a click listener is kept only so that unbind can remove the listener
   * again.
   */
  private View clearCacheView;

  private View showSetView;

  private View recommandView;

  private View feedbackView;

  private View articleCollectionView;

  private View aboutView;

  private View connectView;

  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    target.night = Utils.findRequiredViewAsType(source, MainResources.IdRes.night, "field 'night'", SettingItemView.class);
    // Lookup and cast are done in two steps for clickable rows, because the plain view is also
    // kept for unbind and for its listener.
    view = Utils.findRequiredView(source, MainResources.IdRes.clearCache, "field 'clearCache' and method 'responseToClearCache'");
    target.clearCache = Utils.castView(view, MainResources.IdRes.clearCache, "field 'clearCache'", SettingItemView.class);
    clearCacheView = view;
    // Butter Knife's debouncing listener ignores further taps until the main thread has handled
    // the first, so a quick double tap runs responseToClearCache once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.responseToClearCache();
      }
    });
    view = Utils.findRequiredView(source, MainResources.IdRes.showSet, "field 'showSet' and method 'responseToShowSet'");
    target.showSet = Utils.castView(view, MainResources.IdRes.showSet, "field 'showSet'", SettingItemView.class);
    showSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.responseToShowSet();
      }
    });
    target.verision = Utils.findRequiredViewAsType(source, MainResources.IdRes.verision, "field 'verision'", SettingItemView.class);
    view = Utils.findRequiredView(source, MainResources.IdRes.recommand, "field 'recommand' and method 'responseToRecommend'");
    target.recommand = Utils.castView(view, MainResources.IdRes.recommand, "field 'recommand'", SettingItemView.class);
    recommandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.responseToRecommend();
      }
    });
    view = Utils.findRequiredView(source, MainResources.IdRes.feedback, "field 'feedback' and method 'responseToFeedback'");
    target.feedback = Utils.castView(view, MainResources.IdRes.feedback, "field 'feedback'", SettingItemView.class);
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.responseToFeedback();
      }
    });
    view = Utils.findRequiredView(source, MainResources.IdRes.siv_live_collection, "field 'siv_live_collection' and method 'responseToArticleCollection'");
    target.siv_live_collection = Utils.castView(view, MainResources.IdRes.siv_live_collection, "field 'siv_live_collection'", SettingItemView.class);
    articleCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.responseToArticleCollection();
      }
    });
    view = Utils.findRequiredView(source, MainResources.IdRes.about, "field 'about' and method 'responseToAbout'");
    target.about = Utils.castView(view, MainResources.IdRes.about, "field 'about'", SettingItemView.class);
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.responseToAbout();
      }
    });
    target.hideTitlebarLayout = Utils.findRequiredViewAsType(source, MainResources.IdRes.hide_titlebar_layout, "field 'hideTitlebarLayout'", RelativeLayout.class);
    target.layout_user = Utils.findRequiredViewAsType(source, MainResources.IdRes.layout_user, "field 'layout_user'", RelativeLayout.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, MainResources.IdRes.set_activity_appbarlayout, "field 'appbarLayout'", AppBarLayout.class);
    target.ivAvtar = Utils.findRequiredViewAsType(source, MainResources.IdRes.img_avatar_icon, "field 'ivAvtar'", ImageView.class);
    target.ivNightMode = Utils.findRequiredViewAsType(source, MainResources.IdRes.iv_night_mode, "field 'ivNightMode'", ImageView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, MainResources.IdRes.banner, "field 'mBanner'", Banner.class);
    target.flBanner = Utils.findRequiredViewAsType(source, MainResources.IdRes.fl_banner, "field 'flBanner'", FrameLayout.class);
    target.set_activity_toolbar = Utils.findRequiredViewAsType(source, MainResources.IdRes.set_activity_toolbar, "field 'set_activity_toolbar'", Toolbar.class);
    // The connect view has no field in the fragment; it is looked up only to attach the
    // responseToConnect listener.
    view = Utils.findRequiredView(source, MainResources.IdRes.connect, "method 'responseToConnect'");
    connectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.responseToConnect();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingFragment target = this.target;
    // A second unbind fails here rather than touching already cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the steps below, which work on the local copy, so the binding stops
    // referencing the fragment at once.
    this.target = null;

    target.night = null;
    target.clearCache = null;
    target.showSet = null;
    target.verision = null;
    target.recommand = null;
    target.feedback = null;
    target.siv_live_collection = null;
    target.about = null;
    target.hideTitlebarLayout = null;
    target.layout_user = null;
    target.appbarLayout = null;
    target.ivAvtar = null;
    target.ivNightMode = null;
    target.mBanner = null;
    target.flBanner = null;
    target.set_activity_toolbar = null;

    // Removing the listeners means the views no longer reach this binding or the fragment.
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
    showSetView.setOnClickListener(null);
    showSetView = null;
    recommandView.setOnClickListener(null);
    recommandView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    articleCollectionView.setOnClickListener(null);
    articleCollectionView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    connectView.setOnClickListener(null);
    connectView = null;
  }
}
