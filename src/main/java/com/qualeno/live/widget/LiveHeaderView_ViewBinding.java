/*
 * Looks up the showTime text and the changeFont icon under a source view and stores them in a
 * LiveHeaderView's fields. unbind nulls them again and may be called only once.
 */
package com.qualeno.live.widget;

import com.qualeno.live.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.base.cusview.IconView;


public class LiveHeaderView_ViewBinding implements Unbinder {
  private LiveHeaderView target;

  @UiThread
  public LiveHeaderView_ViewBinding(LiveHeaderView target) {
    this(target, target);
  }

  @UiThread
  public LiveHeaderView_ViewBinding(LiveHeaderView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or if the view is not of the given class.
    target.showTime = Utils.findRequiredViewAsType(source, R.id.showTime, "field 'showTime'", TextView.class);
    target.changeFont = Utils.findRequiredViewAsType(source, R.id.changeFont, "field 'changeFont'", IconView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveHeaderView target = this.target;
    // Reached on a second unbind, after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showTime = null;
    target.changeFont = null;
  }
}
