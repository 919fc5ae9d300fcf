/*
 * Fills ChannelViewHolder's five view fields by resource ID when constructed and clears them on
 * unbind. Each lookup fails with the quoted field name if the view is missing or has the wrong
 * type.
 */
package com.qualeno.global.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.baseui.customView.IconView;
import com.qualeno.global.R;

public class ChannelViewHolder_ViewBinding implements Unbinder {

  private ChannelViewHolder target;

  @UiThread
  public ChannelViewHolder_ViewBinding(ChannelViewHolder target, View source) {
    this.target = target;

    target.display_channel = Utils.findRequiredViewAsType(source, R.id.display_channel, "field 'display_channel'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", CardView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.leftIcon = Utils.findRequiredViewAsType(source, R.id.leftIcon, "field 'leftIcon'", IconView.class);
    target.rightIcon = Utils.findRequiredViewAsType(source, R.id.rightIcon, "field 'rightIcon'", IconView.class);
  }

  /**
   * Nulls the holder's view fields so it stops referencing the item layout. Clearing target first
   * makes a second call throw instead of running again.
   */
  @Override
  @CallSuper
  public void unbind() {
    ChannelViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.display_channel = null;
    target.container = null;
    target.parent = null;
    target.leftIcon = null;
    target.rightIcon = null;
  }
}
