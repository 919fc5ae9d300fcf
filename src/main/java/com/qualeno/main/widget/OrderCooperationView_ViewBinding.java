/*
 * Connects an OrderCooperationView to the child views of a given source view. The constructor
 * looks up each id, checks the view's type and stores it in the target's package-visible field.
 * unbind clears those fields and can be called only once.
 */
package com.qualeno.main.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.main.MainResources;

public class OrderCooperationView_ViewBinding implements Unbinder {
  private OrderCooperationView target;

  @UiThread
  public OrderCooperationView_ViewBinding(OrderCooperationView target) {
    // With no separate source, the target view is itself searched for its children, which matches
    // how OrderCooperationView binds itself after inflating into itself.
    this(target, target);
  }

  @UiThread
  public OrderCooperationView_ViewBinding(OrderCooperationView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the id is absent or the view has a different type;
    // the string names the field in that error.
    target.image = Utils.findRequiredViewAsType(source, MainResources.id.image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, MainResources.id.title, "field 'title'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, MainResources.id.desc, "field 'desc'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, MainResources.id.status, "field 'status'", TextView.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, MainResources.id.tvNotice, "field 'tvNotice'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, MainResources.id.recycleView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCooperationView target = this.target;
    // A second unbind throws instead of silently doing nothing, because target has already been
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.title = null;
    target.desc = null;
    target.status = null;
    target.tvNotice = null;
    target.recyclerView = null;
  }
}
