/*
 * Connects a NewsDetailTopView to its inflated children. The constructor looks up each required
 * view by id, stores it in the target's field and gives the three buttons click listeners that
 * call the target's handler methods. unbind reverses this: it clears the fields and listeners and
 * drops the target. It can run only once per binding. The comment count text view gets no
 * listener, so it is the only bound view not kept for unbinding.
 */
package com.qualeno.newsdetail.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brirevio.base.cusview.IconView;

import com.qualeno.main.MainResources;

public class NewsDetailTopView_ViewBinding implements Unbinder {
  private NewsDetailTopView target;

  private View backView;
  private View shareView;
  private View collectView;

  @UiThread
  public NewsDetailTopView_ViewBinding(NewsDetailTopView target) {
    // Uses the target as its own source, which fits a view that inflates its layout into itself.
    this(target, target);
  }

  @UiThread
  public NewsDetailTopView_ViewBinding(final NewsDetailTopView target, View source) {
    this.target = target;

    View view;
    // Throws with the given description if the id is absent from the layout, so a missing button
    // fails at bind time rather than on first click.
    view = Utils.findRequiredView(source, MainResources.id.backBtn, "field 'iconBack' and method 'onResponseIconBack'");
    target.iconBack = Utils.castView(view, MainResources.id.backBtn, "field 'iconBack'", IconView.class);
    backView = view;
    // The debouncing listener drops a second click that arrives before the first is handled, so a
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResponseIconBack();
      }
    });
    view = Utils.findRequiredView(source, MainResources.id.shareBtn, "field 'iconShare' and method 'onResponseIconShare'");
    target.iconShare = Utils.castView(view, MainResources.id.shareBtn, "field 'iconShare'", IconView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResponseIconShare();
      }
    });
    view = Utils.findRequiredView(source, MainResources.id.content_btn, "field 'iconCollect' and method 'onResponseIconComment'");
    target.iconCollect = Utils.castView(view, MainResources.id.content_btn, "field 'iconCollect'", ImageView.class);
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResponseIconComment();
      }
    });
    target.tvCommentCount = Utils.findRequiredViewAsType(source, MainResources.id.comment_count_textview, "field 'tvCommentCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsDetailTopView target = this.target;
    // Null only after a previous unbind, so a second call fails instead of clearing fields that
    // were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconBack = null;
    target.iconShare = null;
    target.iconCollect = null;
    target.tvCommentCount = null;

    // Clearing the listeners removes the last references from the views back to the target. The
    // label listener set by the target itself is not touched here.
    backView.setOnClickListener(null);
    backView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    collectView.setOnClickListener(null);
    collectView = null;
  }
}
