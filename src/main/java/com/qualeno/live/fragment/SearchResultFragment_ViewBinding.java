/*
 * Binds resultView of SearchResultFragment on top of the bindings made by
 * LiveMainBaseFragment_ViewBinding, and clears it again on unbind.
 */
package com.qualeno.live.fragment;

import com.qualeno.live.R;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.qualeno.live.dialog.SearchResultView;

public class SearchResultFragment_ViewBinding extends LiveMainBaseFragment_ViewBinding {
  private SearchResultFragment target;

  @UiThread
  public SearchResultFragment_ViewBinding(SearchResultFragment target, View source) {
    super(target, source);
    this.target = target;

    target.resultView = Utils.findRequiredViewAsType(source, R.id.search_result, "field 'resultView'", SearchResultView.class);
  }

  @Override
  public void unbind() {
    SearchResultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resultView = null;

    // The subclass field is cleared first, then super.unbind releases the inherited bindings; a
    // second call throws before reaching either.
    super.unbind();
  }
}
