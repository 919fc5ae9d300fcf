/*
 * Sets the three view fields of ArticleViewHolder from a row view by id and nulls them on unbind,
 * in the ButterKnife Unbinder form. A missing or wrongly typed view makes the constructor throw,
 * and each binding can be unbound only once.
 */
package com.qualeno.author.sub.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.author.AuthorResourceIds;
import com.qualeno.imageloader.WscnImageView;

public class ArticleViewHolder_ViewBinding implements Unbinder {
  private ArticleViewHolder target;

  @UiThread
  public ArticleViewHolder_ViewBinding(ArticleViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, AuthorResourceIds.Id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgColumnist = Utils.findRequiredViewAsType(source, AuthorResourceIds.Id.img_columnist, "field 'imgColumnist'", WscnImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, AuthorResourceIds.Id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleViewHolder target = this.target;
    // target is nulled on the first unbind, so a second call reaches this throw instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgColumnist = null;
    target.tvTime = null;
  }
}
