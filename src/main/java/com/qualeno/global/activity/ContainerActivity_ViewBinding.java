/*
 * Binds ContainerActivity's layout, title bar and share icon fields to their views. The
 * one-argument constructor searches the window's decor view, and the two-argument one searches any
 * root it is given. Every lookup is required, so a missing view or a view of the wrong type fails
 * at bind time. unbind() clears the fields and may run only once.
 */
package com.qualeno.global.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.base.cusview.IconView;

import com.qualeno.baseui.widget.TitleBar;
import com.qualeno.global.R;

public class ContainerActivity_ViewBinding implements Unbinder {
  private ContainerActivity target;

  @UiThread
  public ContainerActivity_ViewBinding(ContainerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContainerActivity_ViewBinding(ContainerActivity target, View source) {
    this.target = target;

    target.layout = Utils.findRequiredViewAsType(source, R.id.container, "field 'layout'", FrameLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", TitleBar.class);
    target.iconShare = Utils.findRequiredViewAsType(source, R.id.iconShare, "field 'iconShare'", IconView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContainerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind call throws IllegalStateException at
    // the check above.
    this.target = null;

    target.layout = null;
    target.titleBar = null;
    target.iconShare = null;
  }
}
