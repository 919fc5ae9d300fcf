/*
 * Lets ButterKnife bind a QuotesShareViewHolder by constructing QuotesShareViewHolder_ViewBinding
 * from the target, finder and source, returned as the Unbinder.
 */
package com.qualeno.quotes.Sub.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QuotesShareViewHolder_ViewBinder implements ViewBinder<QuotesShareViewHolder> {
  @Override
  public Unbinder bind(Finder finder, QuotesShareViewHolder target, Object source) {
    return new QuotesShareViewHolder_ViewBinding<>(target, finder, source);
  }
}
