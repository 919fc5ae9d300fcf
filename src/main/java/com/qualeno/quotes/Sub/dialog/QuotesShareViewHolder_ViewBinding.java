/*
 * Assigns the four card views of a QuotesShareViewHolder by id from the source view, checking each
 * against its declared type, and clears them again on unbind.
 */
package com.qualeno.quotes.Sub.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.quotes.R;

public class QuotesShareViewHolder_ViewBinding implements Unbinder {
  private QuotesShareViewHolder target;

  @UiThread
  public QuotesShareViewHolder_ViewBinding(QuotesShareViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.inputText = Utils.findRequiredViewAsType(source, R.id.inputText, "field 'inputText'", TextView.class);
    target.showName = Utils.findRequiredViewAsType(source, R.id.showName, "field 'showName'", TextView.class);
    target.showTitle = Utils.findRequiredViewAsType(source, R.id.showTitle, "field 'showTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuotesShareViewHolder target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields so that a repeated call hits the check above.
    this.target = null;

    target.image = null;
    target.inputText = null;
    target.showName = null;
    target.showTitle = null;
  }
}
