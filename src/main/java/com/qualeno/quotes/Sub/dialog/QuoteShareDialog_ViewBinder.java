/*
 * Lets ButterKnife bind a QuoteShareDialog by building a QuoteShareDialog_ViewBinding from the
 * target, finder and source, returned as the Unbinder.
 */
package com.qualeno.quotes.Sub.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QuoteShareDialog_ViewBinder implements ViewBinder<QuoteShareDialog> {
  @Override
  public Unbinder bind(Finder finder, QuoteShareDialog target, Object source) {
    return new QuoteShareDialog_ViewBinding<>(target, finder, source);
  }
}
