/*
 * Binds SettingItemEditTextView's label and edit field, searching the view itself, since it is
 * both the target and the root. Both lookups are required and fail at once when a view is missing
 * or has another type. unbind() nulls the fields and throws IllegalStateException if it is called
 * a second time.
 */
package com.qualeno.global.customView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.global.R;


public class SettingItemEditTextView_ViewBinding implements Unbinder {
  private SettingItemEditTextView target;

  @UiThread
  public SettingItemEditTextView_ViewBinding(SettingItemEditTextView target) {
    this(target, target);
  }

  @UiThread
  public SettingItemEditTextView_ViewBinding(SettingItemEditTextView target, View source) {
    this.target = target;

    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingItemEditTextView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.edit = null;
  }
}
