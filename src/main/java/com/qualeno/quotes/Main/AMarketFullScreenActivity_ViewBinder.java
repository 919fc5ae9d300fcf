/*
 * Lets ButterKnife bind an AMarketFullScreenActivity by constructing
 * AMarketFullScreenActivity_ViewBinding from the target, finder and source and returning it as the
 * Unbinder.
 */
package com.qualeno.quotes.Main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AMarketFullScreenActivity_ViewBinder implements ViewBinder<AMarketFullScreenActivity> {
  @Override
  public Unbinder bind(Finder finder, AMarketFullScreenActivity target, Object source) {
    return new AMarketFullScreenActivity_ViewBinding<>(target, finder, source);
  }
}
