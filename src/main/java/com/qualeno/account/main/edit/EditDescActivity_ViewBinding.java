/*
 * Connects EditDescActivity's layout to the activity. It fills the save and text fields, and
 * routes clicks on the cancel view to the activity's onClick. Utils throws if a required view is
 * missing or has the wrong type. The cancel view is kept in view1 so that unbind can remove its
 * listener once the fields have been cleared.
 */
package com.qualeno.account.main.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualeno.account.AccountResIds;

public class EditDescActivity_ViewBinding implements Unbinder {
  private EditDescActivity target;

  private View view1;

  @UiThread
  public EditDescActivity_ViewBinding(final EditDescActivity target, View source) {
    this.target = target;

    View view;
    target.tvSave = Utils.findRequiredViewAsType(source, AccountResIds.IdRes.save_textview, "field 'tvSave'", TextView.class);
    target.etDesc = Utils.findRequiredViewAsType(source, AccountResIds.IdRes.desc_edit, "field 'etDesc'", EditText.class);
    // Cancel has no field; only its listener is set, and the view is kept so the listener can be
    // removed later.
    view = Utils.findRequiredView(source, AccountResIds.IdRes.cancel_textview, "method 'onClick'");
    view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditDescActivity target = this.target;
    // A repeat unbind throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSave = null;
    target.etDesc = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    view1.setOnClickListener(null);
    view1 = null;
  }
}
