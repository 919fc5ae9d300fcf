/*
 * Connects CommentPickerDialog's three buttons to its click methods. The constructor finds each
 * required view by id, keeps a reference to it and installs a DebouncingOnClickListener that
 * forwards the clicked view to cancle, takePhoto or selectFromAlbum. unbind removes those
 * listeners and drops the references; a second unbind throws IllegalStateException.
 */
package com.qualeno.alien.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualeno.alien.R;

public class CommentPickerDialog_ViewBinding implements Unbinder {
  private CommentPickerDialog target;

  /**
   * Each held view field exists so unbind can remove the listener attached to it.
   */
  private View view2131821828;

  private View view2131821826;

  private View view2131821827;

  @UiThread
  public CommentPickerDialog_ViewBinding(final CommentPickerDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cancle, "method 'cancle'");
    view2131821828 = view;
    // DebouncingOnClickListener drops a repeat click delivered before the previous one has
    // settled, so a quick double tap does not run the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancle(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.takephotos, "method 'takePhoto'");
    view2131821826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takePhoto(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.selectfrompics, "method 'selectFromAlbum'");
    view2131821827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectFromAlbum(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentPickerDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The listeners are removed before the references are dropped, so the views no longer call
    // into the dialog.
    view2131821828.setOnClickListener(null);
    view2131821828 = null;
    view2131821826.setOnClickListener(null);
    view2131821826 = null;
    view2131821827.setOnClickListener(null);
    view2131821827 = null;
  }
}
