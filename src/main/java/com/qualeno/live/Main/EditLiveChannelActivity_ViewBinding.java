/*
 * Connects the three view fields of EditLiveChannelActivity to the views with ids tv_save,
 * tagdrag_view and add_gridview under the given root view, failing when any of them is missing or
 * has the wrong type. unbind nulls those fields and drops the activity reference, so it can run
 * only once.
 */
package com.qualeno.live.Main;

import com.qualeno.live.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.live.subview.widget.DragGrid;
import com.qualeno.live.subview.widget.OtherGridView;

public class EditLiveChannelActivity_ViewBinding implements Unbinder {
  private EditLiveChannelActivity target;

  @UiThread
  public EditLiveChannelActivity_ViewBinding(EditLiveChannelActivity target, View source) {
    this.target = target;

    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.userGridView = Utils.findRequiredViewAsType(source, R.id.tagdrag_view, "field 'userGridView'", DragGrid.class);
    target.otherGridView = Utils.findRequiredViewAsType(source, R.id.add_gridview, "field 'otherGridView'", OtherGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditLiveChannelActivity target = this.target;
    // The null target left by an earlier unbind is what makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSave = null;
    target.userGridView = null;
    target.otherGridView = null;
  }
}
