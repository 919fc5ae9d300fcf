/*
 * Connects a CalendarFragment to its layout: the constructor looks up the pull-to-refresh list,
 * sliding date tab and month view in the source view and stores them in the fragment's fields.
 * unbind() nulls those fields and drops the stored target.
 */
package cn.brirevio.artist.ui.frag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.artist.R;
import cn.brirevio.artist.widget.FinanceMonthView;
import cn.brirevio.artist.widget.SlidingDateTab;
import cn.brirevio.base.widget.pulltorefresh.PullToRefreshCustomRecyclerView;

public class CalendarFragment_ViewBinding implements Unbinder {
  private CalendarFragment target;

  @UiThread
  public CalendarFragment_ViewBinding(CalendarFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // another type, so the layout must contain all three views.
    target.ptrRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'ptrRecyclerView'", PullToRefreshCustomRecyclerView.class);
    target.slidingTab = Utils.findRequiredViewAsType(source, R.id.sliding_tab_strip, "field 'slidingTab'", SlidingDateTab.class);
    target.monthView = Utils.findRequiredViewAsType(source, R.id.month_view, "field 'monthView'", FinanceMonthView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarFragment target = this.target;
    // A second unbind() finds target already null and throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ptrRecyclerView = null;
    target.slidingTab = null;
    target.monthView = null;
  }
}
