/*
 * Binds the nickname screen's three views into the activity's fields by looking each up by id
 * under the given root; the lookup fails if a view is missing or of the wrong type. unbind clears
 * those fields and works only once, and a second call throws IllegalStateException.
 */
package com.qualeno.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.main.MainResources;

public class EditNickNameActivity_ViewBinding implements Unbinder {
  private EditNickNameActivity target;

  @UiThread
  public EditNickNameActivity_ViewBinding(EditNickNameActivity target) {
    // Without an explicit root, lookups search the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditNickNameActivity_ViewBinding(EditNickNameActivity target, View source) {
    this.target = target;

    target.nameEditText = Utils.findRequiredViewAsType(source, MainResources.id.nickName, "field 'nameEditText'", EditText.class);
    target.save_textview = Utils.findRequiredViewAsType(source, MainResources.id.save_textview, "field 'save_textview'", TextView.class);
    target.cancel_textview = Utils.findRequiredViewAsType(source, MainResources.id.cancel_textview, "field 'cancel_textview'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditNickNameActivity target = this.target;
    // Clearing target first makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEditText = null;
    target.save_textview = null;
    target.cancel_textview = null;
  }
}
