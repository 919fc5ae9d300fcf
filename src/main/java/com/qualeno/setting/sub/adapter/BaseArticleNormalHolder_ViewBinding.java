/*
 * Looks up the holder's three views in its item view and stores them in its fields, and clears
 * them again on unbind. The holder is kept only between construction and the first unbind.
 */
package com.qualeno.setting.sub.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.imageloader.WscnImageView;
import com.qualeno.setting.res;

public class BaseArticleNormalHolder_ViewBinding implements Unbinder {
  private BaseArticleNormalHolder target;

  @UiThread
  public BaseArticleNormalHolder_ViewBinding(BaseArticleNormalHolder target, View source) {
    this.target = target;

    // A missing id or a view of another type throws, naming the field in the message.
    target.newsImg = Utils.findRequiredViewAsType(source, res.Id.news_img, "field 'newsImg'", WscnImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, res.Id.title, "field 'tvTitle'", TextView.class);
    target.tvNewsTime = Utils.findRequiredViewAsType(source, res.Id.news_time, "field 'tvNewsTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseArticleNormalHolder target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding no longer refers to the holder.
    this.target = null;

    target.newsImg = null;
    target.tvTitle = null;
    target.tvNewsTime = null;
  }
}
