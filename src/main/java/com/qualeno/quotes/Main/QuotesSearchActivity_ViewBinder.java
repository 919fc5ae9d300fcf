/*
 * Binds a QuotesSearchActivity through QuotesSearchActivity_ViewBinding, using the target's window
 * decor view as the root; the finder and source arguments are ignored.
 */
package com.qualeno.quotes.Main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QuotesSearchActivity_ViewBinder implements ViewBinder<QuotesSearchActivity> {
  @Override
  public Unbinder bind(Finder finder, QuotesSearchActivity target, Object source) {
    return new QuotesSearchActivity_ViewBinding(target, target.getWindow().getDecorView());
  }
}
