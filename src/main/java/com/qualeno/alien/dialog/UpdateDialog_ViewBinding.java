/*
 * Attaches UpdateDialog's five view fields by resource id and clears them again. The constructor
 * fails through findRequiredViewAsType if any view is missing or has the wrong type. unbind nulls
 * each field and its own target, so calling it a second time throws IllegalStateException.
 */
package com.qualeno.alien.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.alien.R;

public class UpdateDialog_ViewBinding implements Unbinder {
  private UpdateDialog target;

  @UiThread
  public UpdateDialog_ViewBinding(UpdateDialog target, View source) {
    this.target = target;

    // The ids come from com.qualeno.alien.R, while UpdateDialog's annotations name
    // com.fenlafen.news.R; both must point at the same views.
    target.updateContent = Utils.findRequiredViewAsType(source, R.id.update_content, "field 'updateContent'", TextView.class);
    target.updateIgnore = Utils.findRequiredViewAsType(source, R.id.update_ignore, "field 'updateIgnore'", CheckBox.class);
    target.updateNow = Utils.findRequiredViewAsType(source, R.id.update_now, "field 'updateNow'", Button.class);
    target.updateLater = Utils.findRequiredViewAsType(source, R.id.update_later, "field 'updateLater'", Button.class);
    target.umengUpdateFrame = Utils.findRequiredViewAsType(source, R.id.umeng_update_frame, "field 'umengUpdateFrame'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeat unbind hit the exception above.
    this.target = null;

    target.updateContent = null;
    target.updateIgnore = null;
    target.updateNow = null;
    target.updateLater = null;
    target.umengUpdateFrame = null;
  }
}
