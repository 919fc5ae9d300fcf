/*
 * Connects a SettingFragment to its inflated view tree. The constructor looks up each view by id,
 * stores the typed ones in the fragment's fields, and attaches click handlers that forward to the
 * fragment's responseTo methods. It also keeps every clickable view in a private field here, so
 * unbind can later detach those listeners. The constructor must run on the UI thread after the
 * layout exists, and unbind works only once; a second call throws. After unbind the fragment's
 * view fields are null, so fragment code must not touch them.
 */
package com.qualeno.setting.sub;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualeno.global.customView.SettingItemView;
import com.qualeno.imageloader.WscnImageView;
import com.qualeno.setting.R;

public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private SettingFragment target;

  /**
   * Clickable views whose listeners unbind must clear. Some, like clearCacheView, are the same
   * objects as fragment fields; others, such as pushView, exist only here because the fragment has
   * no field for them.
   */
  private View clearCacheView;
  private View showSetView;
  private View developerView;
  private View feedbackView;
  private View aboutView;
  private View articleCollectionView;
  private View liveCollectionView;
  private View pushView;
  private View marketRefreshView;
  private View recommendView;
  private View connectView;
  private View declearView;
  private View feedbackHelpView;
  private View pushHistoryView;
  private View likeUsView;

  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    // Reused variable: each clickable view is fetched untyped first, so one reference can be cast
    // into a fragment field, remembered for unbind and given its listener.
    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the quoted field if the id is
    // missing or the view is not of the given class, so binding fails at construction rather than
    // with a null later.
    target.wifi = Utils.findRequiredViewAsType(source, R.id.wifi, "field 'wifi'", SettingItemView.class);
    target.night = Utils.findRequiredViewAsType(source, R.id.night, "field 'night'", SettingItemView.class);
    // The description names both the field and the method because a missing clearCache view breaks
    // both; castView then checks the type separately.
    view = Utils.findRequiredView(source, R.id.clearCache, "field 'clearCache' and method 'responseToClearCache'");
    target.clearCache = Utils.castView(view, R.id.clearCache, "field 'clearCache'", SettingItemView.class);
    clearCacheView = view;
    // DebouncingOnClickListener drops a second click that arrives before the main thread's next
    // frame, so a double tap calls responseToClearCache once; the clicked view argument is
    // ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.responseToClearCache();
      }
    });
    view = Utils.findRequiredView(source, R.id.showSet, "field 'showSet' and method 'responseToShowSet'");
    target.showSet = Utils.castView(view, R.id.showSet, "field 'showSet'", SettingItemView.class);
    showSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.responseToShowSet();
      }
    });
    // Bound for display only; no click handler is attached to verision.
    target.verision = Utils.findRequiredViewAsType(source, R.id.verision, "field 'verision'", SettingItemView.class);
    view = Utils.findRequiredView(source, R.id.developer, "field 'developer' and method 'responseToDeveloper'");
    target.developer = Utils.castView(view, R.id.developer, "field 'developer'", SettingItemView.class);
    developerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.responseToDeveloper();
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback, "field 'feedback' and method 'responseToFeedback'");
    target.feedback = Utils.castView(view, R.id.feedback, "field 'feedback'", SettingItemView.class);
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.responseToFeedback();
      }
    });
    view = Utils.findRequiredView(source, R.id.about, "field 'about' and method 'responseToAbout'");
    target.about = Utils.castView(view, R.id.about, "field 'about'", SettingItemView.class);
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.responseToAbout();
      }
    });
    // From here through the two collection text views, the views are plain fields with no click
    // handlers.
    target.hideTitlebarLayout = Utils.findRequiredViewAsType(source, R.id.hide_titlebar_layout, "field 'hideTitlebarLayout'", RelativeLayout.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.set_activity_appbarlayout, "field 'appbarLayout'", AppBarLayout.class);
    target.ivAvtar = Utils.findRequiredViewAsType(source, R.id.img_avatar_icon, "field 'ivAvtar'", WscnImageView.class);
    target.collectionLayout = Utils.findRequiredViewAsType(source, R.id.coolection_layout, "field 'collectionLayout'", LinearLayout.class);
    // vTop and vMidle are bound as untyped View, so only their presence is checked, not their
    // class.
    target.vTop = Utils.findRequiredView(source, R.id.collection_top_view, "field 'vTop'");
    target.vMidle = Utils.findRequiredView(source, R.id.collection_midle_view, "field 'vMidle'");
    target.tvArticleCollection = Utils.findRequiredViewAsType(source, R.id.article_collection_textview, "field 'tvArticleCollection'", TextView.class);
    target.tvLiveCollection = Utils.findRequiredViewAsType(source, R.id.live_collection_textview, "field 'tvLiveCollection'", TextView.class);
    // This row and every one below are bound only for clicks: the fragment has no field for them,
    // so the view is kept only in this class's private field.
    view = Utils.findRequiredView(source, R.id.article_collection_layout, "method 'responseToArticleCollection'");
    articleCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.responseToArticleCollection();
      }
    });
    view = Utils.findRequiredView(source, R.id.live_collection_layout, "method 'responseToLiveCollection'");
    liveCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.responseToLiveCollection();
      }
    });
    view = Utils.findRequiredView(source, R.id.push, "method 'responseToPush'");
    pushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.responseToPush();
      }
    });
    view = Utils.findRequiredView(source, R.id.market_refresh, "method 'responseToMarketRefresh'");
    marketRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.responseToMarketRefresh();
      }
    });
    // The layout id spelled recommand drives responseToRecommend; the id here must match the
    // layout resource exactly.
    view = Utils.findRequiredView(source, R.id.recommand, "method 'responseToRecommend'");
    recommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.responseToRecommend();
      }
    });
    view = Utils.findRequiredView(source, R.id.connect, "method 'responseToConnect'");
    connectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.responseToConnect();
      }
    });
    view = Utils.findRequiredView(source, R.id.declear, "method 'responseToDeclear'");
    declearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.responseToDeclear();
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_help, "method 'responseToFeedbackHelp'");
    feedbackHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.responseToFeedbackHelp();
      }
    });
    view = Utils.findRequiredView(source, R.id.push_history, "method 'responseToPushHistory'");
    pushHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.responseToPushHistory();
      }
    });
    view = Utils.findRequiredView(source, R.id.likeus, "method 'responseToLikeUs'");
    likeUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.responseToLikeUs();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field first makes any later unbind throw instead
    // of working on already cleared state.
    SettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every fragment view field so the fragment stops holding on to the view tree.
    target.wifi = null;
    target.night = null;
    target.clearCache = null;
    target.showSet = null;
    target.verision = null;
    target.developer = null;
    target.feedback = null;
    target.about = null;
    target.hideTitlebarLayout = null;
    target.appbarLayout = null;
    target.ivAvtar = null;
    target.collectionLayout = null;
    target.vTop = null;
    target.vMidle = null;
    target.tvArticleCollection = null;
    target.tvLiveCollection = null;

    // Each listener is removed before its view reference is dropped, because the anonymous
    // listeners capture the fragment and would otherwise keep it reachable from the views.
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
    showSetView.setOnClickListener(null);
    showSetView = null;
    developerView.setOnClickListener(null);
    developerView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    articleCollectionView.setOnClickListener(null);
    articleCollectionView = null;
    liveCollectionView.setOnClickListener(null);
    liveCollectionView = null;
    pushView.setOnClickListener(null);
    pushView = null;
    marketRefreshView.setOnClickListener(null);
    marketRefreshView = null;
    recommendView.setOnClickListener(null);
    recommendView = null;
    connectView.setOnClickListener(null);
    connectView = null;
    declearView.setOnClickListener(null);
    declearView = null;
    feedbackHelpView.setOnClickListener(null);
    feedbackHelpView = null;
    pushHistoryView.setOnClickListener(null);
    pushHistoryView = null;
    likeUsView.setOnClickListener(null);
    likeUsView = null;
  }
}
