/*
 * Lets ButterKnife bind a ForexMarketActivity by building a ForexMarketActivity_ViewBinding from
 * the target, finder and source, returned as the Unbinder.
 */
package com.qualeno.quotes.Main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ForexMarketActivity_ViewBinder implements ViewBinder<ForexMarketActivity> {
  @Override
  public Unbinder bind(Finder finder, ForexMarketActivity target, Object source) {
    return new ForexMarketActivity_ViewBinding<>(target, finder, source);
  }
}
