/*
 * Binds QuotesSearchActivity's five view fields by id under the source view and clears them on
 * unbind; every id must exist in the layout with the expected view type.
 */
package com.qualeno.quotes.Main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.baseui.customView.CustomRecycleView;
import com.qualeno.main.widget.EditTextWithDel;
import com.qualeno.quotes.R;

public class QuotesSearchActivity_ViewBinding implements Unbinder {
  private QuotesSearchActivity target;

  @UiThread
  public QuotesSearchActivity_ViewBinding(QuotesSearchActivity target, View source) {
    this.target = target;

    // Lookups run in this order; the first missing or mistyped view throws, and the fields after
    // it are left unset.
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", EditTextWithDel.class);
    target.cancelText = Utils.findRequiredViewAsType(source, R.id.cancel_text, "field 'cancelText'", TextView.class);
    target.searchBoxInAll = Utils.findRequiredViewAsType(source, R.id.search_box_in_all, "field 'searchBoxInAll'", RelativeLayout.class);
    target.notfoundImage = Utils.findRequiredViewAsType(source, R.id.notfound_image, "field 'notfoundImage'", RelativeLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", CustomRecycleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuotesSearchActivity target = this.target;
    // A second unbind throws; target is cleared before its fields are nulled, so the binding no
    // longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearch = null;
    target.cancelText = null;
    target.searchBoxInAll = null;
    target.notfoundImage = null;
    target.recycleView = null;
  }
}
