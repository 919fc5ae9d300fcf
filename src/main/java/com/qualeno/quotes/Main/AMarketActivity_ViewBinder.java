/*
 * Lets ButterKnife bind an AMarketActivity by building an AMarketActivity_ViewBinding from the
 * target, finder and source, returned as the Unbinder.
 */
package com.qualeno.quotes.Main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AMarketActivity_ViewBinder implements ViewBinder<AMarketActivity> {
  @Override
  public Unbinder bind(Finder finder, AMarketActivity target, Object source) {
    return new AMarketActivity_ViewBinding<>(target, finder, source);
  }
}
