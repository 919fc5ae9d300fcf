/*
 * Lets ButterKnife bind a QuotesSearchStocksActivity by constructing
 * QuotesSearchStocksActivity_ViewBinding from the target, finder and source and returning it as
 * the Unbinder.
 */
package com.qualeno.quotes.Main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QuotesSearchStocksActivity_ViewBinder implements ViewBinder<QuotesSearchStocksActivity> {
  @Override
  public Unbinder bind(Finder finder, QuotesSearchStocksActivity target, Object source) {
    return new QuotesSearchStocksActivity_ViewBinding<>(target, finder, source);
  }
}
