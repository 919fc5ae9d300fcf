/*
 * Connects QuoteShareDialog to its layout: the constructor finds the text field and both buttons
 * in the source view, keeps the buttons, and routes their clicks to cancel and responseToShare;
 * unbind undoes this once.
 */
package com.qualeno.quotes.Sub.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualeno.quotes.R;

public class QuoteShareDialog_ViewBinding implements Unbinder {
  private QuoteShareDialog target;

  private View cancelView;

  private View shareView;

  @UiThread
  public QuoteShareDialog_ViewBinding(QuoteShareDialog target, View source) {
    this.target = target;

    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    View view;
    // findRequiredView throws if the id is absent, naming the target method in the message.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'cancel'");
    cancelView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so one burst of taps runs cancel
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'responseToShare'");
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
    QuoteShareDialog target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et = null;

    // Removing the listeners stops the buttons from keeping a reference to the dialog after
    // unbinding.
    cancelView.setOnClickListener(null);
    cancelView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
