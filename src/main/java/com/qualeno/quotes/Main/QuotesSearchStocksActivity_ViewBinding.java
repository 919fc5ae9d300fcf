/*
 * Binds QuotesSearchStocksActivity's four view fields by id and attaches a debounced click
 * listener to the cancel view that calls cannel. Unbind nulls the fields and removes that
 * listener.
 */
package com.qualeno.quotes.Main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualeno.main.widget.EditTextWithDel;
import com.qualeno.quotes.R;

public class QuotesSearchStocksActivity_ViewBinding implements Unbinder {
  private QuotesSearchStocksActivity target;

  /**
   * Kept so unbind can remove the click listener after the activity's own mCancel field has been
   * nulled.
   */
  private View cancelView;

  @UiThread
  public QuotesSearchStocksActivity_ViewBinding(QuotesSearchStocksActivity target, View source) {
    this.target = target;

    View view;
    target.mEdtQuery = Utils.findRequiredViewAsType(source, R.id.edt_query, "field 'mEdtQuery'", EditTextWithDel.class);
    // The cancel view is found once as a plain View, then cast for the field and reused for the
    // listener, so both share one lookup.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'mCancel' and method 'cannel'");
    target.mCancel = Utils.castView(view, R.id.cancel, "field 'mCancel'", TextView.class);
    cancelView = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so a burst of
    // taps runs cannel once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.cannel();
      }
    });
    target.mRlDateView = Utils.findRequiredViewAsType(source, R.id.rl_date_view, "field 'mRlDateView'", RelativeLayout.class);
    target.mRlPreviewHistoryView = Utils.findRequiredViewAsType(source, R.id.rl_preview_history_view, "field 'mRlPreviewHistoryView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuotesSearchStocksActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtQuery = null;
    target.mCancel = null;
    target.mRlDateView = null;
    target.mRlPreviewHistoryView = null;

    // Removing the listener ends the view's reference to this binding and, through it, to the
    // activity.
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
