/*
 * Wires four view fields onto the target and sends clicks on the expand toggle and the share
 * button to the target's handlers through debouncing listeners. The share button has a click
 * method but no field, so this binding keeps the only reference to it. unbind nulls the four
 * fields, detaches both listeners and refuses to run twice.
 */
package com.qualeno.live.subview.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualeno.baseui.customView.IconView;
import com.qualeno.baseui.widget.expand.ExpandTextView;
import com.qualeno.live.R;

public class LiveExpandView_ViewBinding implements Unbinder {
  private LiveExpandView target;

  /**
   * Kept so unbind can detach the listener after the target's expandText field is cleared.
   */
  private View expandTextView;

  private View shareView;

  @UiThread
  public LiveExpandView_ViewBinding(final LiveExpandView target, View source) {
    this.target = target;

    View view;
    target.showTime = Utils.findRequiredViewAsType(source, R.id.showTime, "field 'showTime'", TextView.class);
    target.expandContent = Utils.findRequiredViewAsType(source, R.id.expandContent, "field 'expandContent'", ExpandTextView.class);
    view = Utils.findRequiredView(source, R.id.expandText, "field 'expandText' and method 'responseToExpand'");
    target.expandText = Utils.castView(view, R.id.expandText, "field 'expandText'", IconView.class);
    expandTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.responseToExpand();
      }
    });
    target.tvg = Utils.findRequiredViewAsType(source, R.id.tvg, "field 'tvg'", TagViewGroup.class);
    // No target field receives this view, so shareView is the only handle unbind has to remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.share, "method 'responseToShare'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.responseToShare();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveExpandView target = this.target;
    // The target is nulled just below, so any repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showTime = null;
    target.expandContent = null;
    target.expandText = null;
    target.tvg = null;

    expandTextView.setOnClickListener(null);
    expandTextView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
