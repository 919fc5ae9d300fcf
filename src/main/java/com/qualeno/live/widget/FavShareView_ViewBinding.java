/*
 * Connects a FavShareView to its fav and share icon views, found under a source view, and forwards
 * clicks on them to the view's responseToFav and responseToShare. The constructor fills the
 * target's fields and sets the listeners. unbind clears both again, and it may run only once.
 */
package com.qualeno.live.widget;

import com.qualeno.live.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brirevio.base.cusview.IconView;


public class FavShareView_ViewBinding implements Unbinder {
  private FavShareView target;

  /**
   * Held so that unbind can detach the click listener after the target's fields are nulled.
   */
  private View favView;
  private View shareView;

  @UiThread
  public FavShareView_ViewBinding(FavShareView target) {
    this(target, target);
  }

  @UiThread
  public FavShareView_ViewBinding(final FavShareView target, View source) {
    this.target = target;

    View view;
    // Throws if no view with this id exists under source; the text names the field and the method
    // in that error.
    view = Utils.findRequiredView(source, R.id.fav, "field 'fav' and method 'responseToFav'");
    target.fav = Utils.castView(view, R.id.fav, "field 'fav'", IconView.class);
    favView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.responseToFav();
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'responseToShare'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", IconView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.responseToShare();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FavShareView target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fav = null;
    target.share = null;

    favView.setOnClickListener(null);
    favView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
