/*
 * Binds PreviewShareDialogFragment's seven views by resource id and wires the cancel and share
 * buttons to its cancel and responseToShare methods through debouncing click listeners. unbind
 * clears the views, detaches both listeners and drops the target, and may be called only once.
 */
package com.qualeno.newsdetail.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualeno.main.MainResources;

public class PreviewShareDialogFragment_ViewBinding implements Unbinder {
  private PreviewShareDialogFragment target;

  /**
   * The button views are kept so unbind can remove their click listeners.
   */
  private View cancelView;

  private View shareView;

  @UiThread
  public PreviewShareDialogFragment_ViewBinding(PreviewShareDialogFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain all of these ids.
    target.selectTv = Utils.findRequiredViewAsType(source, MainResources.IdRes.select_text, "field 'selectTv'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, MainResources.IdRes.image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, MainResources.IdRes.title, "field 'title'", TextView.class);
    target.avatarIv = Utils.findRequiredViewAsType(source, MainResources.IdRes.avatarIv, "field 'avatarIv'", ImageView.class);
    target.showName = Utils.findRequiredViewAsType(source, MainResources.IdRes.show_name, "field 'showName'", TextView.class);
    target.shareParent = Utils.findRequiredViewAsType(source, MainResources.IdRes.share_parent, "field 'shareParent'", RelativeLayout.class);
    target.qrcode = Utils.findRequiredViewAsType(source, MainResources.IdRes.qrcode, "field 'qrcode'", ImageView.class);
    view = Utils.findRequiredView(source, MainResources.IdRes.cancel, "method 'cancel'");
    cancelView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a quick
    // double tap on cancel or share runs the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, MainResources.IdRes.share, "method 'responseToShare'");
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
    PreviewShareDialogFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectTv = null;
    target.image = null;
    target.title = null;
    target.avatarIv = null;
    target.showName = null;
    target.shareParent = null;
    target.qrcode = null;

    // Listeners are detached so the buttons no longer call into the cleared fragment.
    cancelView.setOnClickListener(null);
    cancelView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
