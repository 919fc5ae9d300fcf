/*
 * Lets ButterKnife bind a ForexMarketFullScreenActivity by constructing
 * ForexMarketFullScreenActivity_ViewBinding from the target, finder and source and returning it as
 * the Unbinder.
 */
package com.qualeno.quotes.Main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ForexMarketFullScreenActivity_ViewBinder implements ViewBinder<ForexMarketFullScreenActivity> {
  @Override
  public Unbinder bind(Finder finder, ForexMarketFullScreenActivity target, Object source) {
    return new ForexMarketFullScreenActivity_ViewBinding<>(target, finder, source);
  }
}
