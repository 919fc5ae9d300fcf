/*
 * Lets ButterKnife bind a QuotesSearchPreviewFragment by constructing
 * QuotesSearchPreviewFragment_ViewBinding from the target, finder and source and returning it as
 * the Unbinder.
 */
package com.qualeno.quotes.Sub.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QuotesSearchPreviewFragment_ViewBinder implements ViewBinder<QuotesSearchPreviewFragment> {
  @Override
  public Unbinder bind(Finder finder, QuotesSearchPreviewFragment target, Object source) {
    return new QuotesSearchPreviewFragment_ViewBinding<>(target, finder, source);
  }
}
