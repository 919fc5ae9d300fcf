/*
 * Looks up the title TextView of a hot-search row and assigns it to the holder's mTvSearchHotName,
 * and clears that field on unbind. The target is copied to a local and the stored reference is
 * nulled before the field is cleared.
 */
package com.qualeno.quotes.Sub.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.quotes.R;

public class QuotesSearchHotAdapter$QuotesSearchHotViewHolder_ViewBinding implements Unbinder {
  private QuotesSearchHotAdapter.QuotesSearchHotViewHolder target;

  @UiThread
  public QuotesSearchHotAdapter$QuotesSearchHotViewHolder_ViewBinding(
      QuotesSearchHotAdapter.QuotesSearchHotViewHolder target, View source) {
    this.target = target;

    target.mTvSearchHotName = Utils.findRequiredViewAsType(source, R.id.tv_search_hot_name, "field 'mTvSearchHotName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuotesSearchHotAdapter.QuotesSearchHotViewHolder target = this.target;
    // Calling unbind twice throws here because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSearchHotName = null;
  }
}
