/*
 * Finds the fav and share icon views in the source, stores them on the target and sends each
 * view's clicks to the target's handler through debouncing listeners. unbind clears the target's
 * fields, detaches both listeners and throws if it is called a second time.
 */
package com.qualeno.live.subview.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualeno.baseui.customView.IconView;
import com.qualeno.live.R;

public class FavShareView_ViewBinding implements Unbinder {
  private FavShareView target;

  /**
   * Held here because unbind nulls the target's fields but still needs the views to remove their
   * click listeners.
   */
  private View favView;

  private View shareView;

  @UiThread
  public FavShareView_ViewBinding(final FavShareView target, View source) {
    this.target = target;

    View view;
    // The lookup is required, so a layout without this id fails here instead of later when it is
    // clicked.
    view = Utils.findRequiredView(source, R.id.fav, "field 'fav' and method 'responseToFav'");
    target.fav = Utils.castView(view, R.id.fav, "field 'fav'", IconView.class);
    favView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.responseToFav();
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'responseToShare'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", IconView.class);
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
    FavShareView target = this.target;
    // The target is nulled first, which makes any repeat call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fav = null;
    target.share = null;

    // Removing the listeners drops the listeners' references to the target.
    favView.setOnClickListener(null);
    favView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
