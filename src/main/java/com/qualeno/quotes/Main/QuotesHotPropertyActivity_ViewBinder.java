/*
 * Lets ButterKnife bind a QuotesHotPropertyActivity by constructing
 * QuotesHotPropertyActivity_ViewBinding from the target, finder and source and returning it as the
 * Unbinder.
 */
package com.qualeno.quotes.Main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QuotesHotPropertyActivity_ViewBinder implements ViewBinder<QuotesHotPropertyActivity> {
  @Override
  public Unbinder bind(Finder finder, QuotesHotPropertyActivity target, Object source) {
    return new QuotesHotPropertyActivity_ViewBinding<>(target, finder, source);
  }
}
