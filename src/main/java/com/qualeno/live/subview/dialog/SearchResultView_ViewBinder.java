/*
 * Hands each ButterKnife bind request for a SearchResultView to a new SearchResultViewUnbinder
 * built from the same target, finder and source.
 */
package com.qualeno.live.subview.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchResultView_ViewBinder implements ViewBinder<SearchResultView> {

  @Override
  public Unbinder bind(final Finder finder, final SearchResultView target, Object source) {
    return new SearchResultViewUnbinder<>(target,finder,source);
  }
}
