/*
 * Hands each ButterKnife bind request for a CalendarRecycleViewHolder to a new
 * CalendarRecycleViewHolderUnbinder built from the same target, finder and source, returned for
 * unbind.
 */
package com.qualeno.live.subview.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CalendarRecycleViewHolder_ViewBinder implements ViewBinder<CalendarRecycleViewHolder> {

  @Override
  public Unbinder bind(final Finder finder, final CalendarRecycleViewHolder target, Object source) {
    return new CalendarRecycleViewHolderUnbinder<>(target,finder,source);
  }
}
