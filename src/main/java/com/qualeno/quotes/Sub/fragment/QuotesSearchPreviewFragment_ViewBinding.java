/*
 * Looks up the five views of QuotesSearchPreviewFragment by id in the source view, checking each
 * against its declared field type, and nulls all five on unbind.
 */
package com.qualeno.quotes.Sub.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.baseui.customView.CustomRecycleView;
import com.qualeno.quotes.R;

public class QuotesSearchPreviewFragment_ViewBinding implements Unbinder {
  private QuotesSearchPreviewFragment target;

  @UiThread
  public QuotesSearchPreviewFragment_ViewBinding(QuotesSearchPreviewFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is not found or the view is
    // not of the given class, using the quoted field name in the message.
    target.mRecyclerViewHot = Utils.findRequiredViewAsType(source, R.id.recyclerView_hot, "field 'mRecyclerViewHot'", CustomRecycleView.class);
    target.mLlSearchHot = Utils.findRequiredViewAsType(source, R.id.ll_search_hot, "field 'mLlSearchHot'", LinearLayout.class);
    target.mRecyclerViewHistory = Utils.findRequiredViewAsType(source, R.id.recyclerView_history, "field 'mRecyclerViewHistory'", CustomRecycleView.class);
    target.mLlSearchHistory = Utils.findRequiredViewAsType(source, R.id.ll_search_history, "field 'mLlSearchHistory'", LinearLayout.class);
    // The delete control is bound as a TextView, matching the field type in the fragment.
    target.mIconViewDelete = Utils.findRequiredViewAsType(source, R.id.ic_delete_stock, "field 'mIconViewDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuotesSearchPreviewFragment target = this.target;
    // A second unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the fragment's view fields are null, so none of its methods that use them
    // may run.
    target.mRecyclerViewHot = null;
    target.mLlSearchHot = null;
    target.mRecyclerViewHistory = null;
    target.mLlSearchHistory = null;
    target.mIconViewDelete = null;
  }
}
