/*
 * Attaches and detaches TopicViewHolder's icon, title and inner list views. The constructor looks
 * each view up by id under source, checks its type and stores it in the matching holder field,
 * failing with an error naming that field if it is missing. unbind nulls all three fields and
 * throws if the bindings were already cleared.
 */
package com.qualeno.newsdetail.adapter.newsholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.base.cusview.IconView;

import com.qualeno.main.MainResources;

public class TopicViewHolder_ViewBinding implements Unbinder {
  private TopicViewHolder target;

  @UiThread
  public TopicViewHolder_ViewBinding(TopicViewHolder target, View source) {
    this.target = target;

    target.iconView = Utils.findRequiredViewAsType(source, MainResources.IdRes2.news_title, "field 'iconView'", IconView.class);
    target.newsTitle = Utils.findRequiredViewAsType(source, MainResources.IdRes2.newsIcon, "field 'newsTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, MainResources.IdRes2.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconView = null;
    target.newsTitle = null;
    target.recyclerView = null;
  }
}
