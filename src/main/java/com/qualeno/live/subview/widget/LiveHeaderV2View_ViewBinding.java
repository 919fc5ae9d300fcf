/*
 * ButterKnife binding for LiveHeaderV2View: the constructor finds showTime in the source view and
 * stores it in the target, and unbind clears it once.
 */
package com.qualeno.live.subview.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.live.R;

public class LiveHeaderV2View_ViewBinding implements Unbinder {
  private LiveHeaderV2View target;

  @UiThread
  public LiveHeaderV2View_ViewBinding(LiveHeaderV2View target) {
    this(target, target);
  }

  @UiThread
  public LiveHeaderV2View_ViewBinding(LiveHeaderV2View target, View source) {
    this.target = target;

    // Throws if the id is missing from the source or is not a TextView.
    target.showTime = Utils.findRequiredViewAsType(source, R.id.showTime, "field 'showTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveHeaderV2View target = this.target;
    // A second unbind call fails here because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showTime = null;
  }
}
