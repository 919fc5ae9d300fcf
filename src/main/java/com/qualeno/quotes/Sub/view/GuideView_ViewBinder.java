/*
 * Lets ButterKnife bind a GuideView by building a GuideView_ViewBinding from the target, finder
 * and source, returned as the Unbinder.
 */
package com.qualeno.quotes.Sub.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GuideView_ViewBinder implements ViewBinder<GuideView> {
  @Override
  public Unbinder bind(Finder finder, GuideView target, Object source) {
    return new GuideView_ViewBinding<>(target, finder, source);
  }
}
