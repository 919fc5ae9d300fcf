/*
 * Lets ButterKnife bind a StockSortActivity by building a StockSortActivity_ViewBinding from the
 * target, finder and source, returned as the Unbinder.
 */
package com.qualeno.quotes.Main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StockSortActivity_ViewBinder implements ViewBinder<StockSortActivity> {
  @Override
  public Unbinder bind(Finder finder, StockSortActivity target, Object source) {
    return new StockSortActivity_ViewBinding<>(target, finder, source);
  }
}
