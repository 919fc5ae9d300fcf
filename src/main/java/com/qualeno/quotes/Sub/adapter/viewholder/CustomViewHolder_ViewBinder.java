/*
 * Lets ButterKnife bind a CustomViewHolder by constructing a CustomViewHolder_ViewBinding from the
 * target, finder and source, returned as the Unbinder.
 */
package com.qualeno.quotes.Sub.adapter.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CustomViewHolder_ViewBinder implements ViewBinder<CustomViewHolder> {
  @Override
  public Unbinder bind(Finder finder, CustomViewHolder target, Object source) {
    return new CustomViewHolder_ViewBinding<>(target, finder, source);
  }
}
