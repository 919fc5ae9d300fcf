/*
 * Attaches CountView's count and label text views, found under the given source view, and fails
 * early if either is missing or has another type. unbind drops both references and works only
 * once.
 */
package com.qualeno.find.Main.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.find.R;

public class CountView_ViewBinding implements Unbinder {
  private CountView target;

  @UiThread
  public CountView_ViewBinding(CountView target, View source) {
    this.target = target;

    target.itemCountTv = Utils.findRequiredViewAsType(source, R.id.itemCountTv, "field 'itemCountTv'", TextView.class);
    target.itemNameTv = Utils.findRequiredViewAsType(source, R.id.itemNameTv, "field 'itemNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws because target is already cleared.
    this.target = null;

    target.itemCountTv = null;
    target.itemNameTv = null;
  }
}
