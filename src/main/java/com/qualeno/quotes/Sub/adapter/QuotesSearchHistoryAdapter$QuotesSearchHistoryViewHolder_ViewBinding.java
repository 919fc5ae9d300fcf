/*
 * Attaches the three row views of a search history item to the fields of its view holder, and
 * detaches them again. The constructor looks each view up by id inside the row; unbind nulls the
 * fields and the stored target so the holder stops referencing the views.
 */
package com.qualeno.quotes.Sub.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.baseui.customView.IconView;
import com.qualeno.quotes.R;

public class QuotesSearchHistoryAdapter$QuotesSearchHistoryViewHolder_ViewBinding implements Unbinder {
  private QuotesSearchHistoryAdapter.QuotesSearchHistoryViewHolder target;

  @UiThread
  public QuotesSearchHistoryAdapter$QuotesSearchHistoryViewHolder_ViewBinding(
      QuotesSearchHistoryAdapter.QuotesSearchHistoryViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // requested class; the quoted field name appears in that error.
    target.mTvStockName = Utils.findRequiredViewAsType(source, R.id.tv_stock_name, "field 'mTvStockName'", TextView.class);
    target.mTvStockSymbol = Utils.findRequiredViewAsType(source, R.id.tv_stock_symbol, "field 'mTvStockSymbol'", TextView.class);
    target.mIcChangeSymbol = Utils.findRequiredViewAsType(source, R.id.ic_search_history_change_symbol, "field 'mIcChangeSymbol'", IconView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuotesSearchHistoryAdapter.QuotesSearchHistoryViewHolder target = this.target;
    // A second unbind finds target already null and fails rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvStockName = null;
    target.mTvStockSymbol = null;
    target.mIcChangeSymbol = null;
  }
}
