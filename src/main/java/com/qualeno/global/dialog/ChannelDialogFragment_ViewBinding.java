/*
 * Binds the dialog's views into ChannelDialogFragment by resource ID and routes clicks on the
 * finish view to responseToFinish. unbind reverses this once; a second call throws.
 */
package com.qualeno.global.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualeno.global.R;

public class ChannelDialogFragment_ViewBinding implements Unbinder {

  private ChannelDialogFragment target;

  private View finishView;

  @UiThread
  public ChannelDialogFragment_ViewBinding(final ChannelDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field name if the ID is absent or the view has
    // the wrong type.
    target.selected = Utils.findRequiredViewAsType(source, R.id.selected, "field 'selected'", RecyclerView.class);
    target.unselected = Utils.findRequiredViewAsType(source, R.id.unselected, "field 'unselected'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.finish, "method 'responseToFinish'");
    finishView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap calls
    // responseToFinish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.responseToFinish();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelDialogFragment target = this.target;
    // target doubles as the "still bound" flag, and it is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selected = null;
    target.unselected = null;

    // Removing the listener drops the click path's reference to the fragment.
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
