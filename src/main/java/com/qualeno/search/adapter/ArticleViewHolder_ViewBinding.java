/*
 * Binder that fills ArticleViewHolder's three TextView fields by looking each id up in the row
 * view, and nulls them again on unbind.
 */
package com.qualeno.search.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.main.MainResources;

public class ArticleViewHolder_ViewBinding implements Unbinder {
  private ArticleViewHolder target;

  @UiThread
  public ArticleViewHolder_ViewBinding(ArticleViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the inflated row or the view is not
    // a TextView, naming the quoted field in the message.
    target.tv_title = Utils.findRequiredViewAsType(source, MainResources.IdRes.title, "field 'tv_title'", TextView.class);
    target.show_content = Utils.findRequiredViewAsType(source, MainResources.IdRes.show_content, "field 'show_content'", TextView.class);
    target.show_time = Utils.findRequiredViewAsType(source, MainResources.IdRes.show_time, "field 'show_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleViewHolder target = this.target;
    // A binding can be cleared once; a second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.show_content = null;
    target.show_time = null;
  }
}
