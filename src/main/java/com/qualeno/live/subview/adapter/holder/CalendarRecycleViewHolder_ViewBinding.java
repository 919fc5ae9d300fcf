/*
 * Links the calendar row's views to the matching fields of CalendarRecycleViewHolder and unlinks
 * them again. The constructor fills every field from the given root view. unbind clears the same
 * fields and can succeed only once per binding object.
 */
package com.qualeno.live.subview.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.baseui.customView.IconView;
import com.qualeno.imageloader.WscnImageView;
import com.qualeno.live.R;

public class CalendarRecycleViewHolder_ViewBinding implements Unbinder {
  private CalendarRecycleViewHolder target;

  @UiThread
  public CalendarRecycleViewHolder_ViewBinding(CalendarRecycleViewHolder target, View source) {
    this.target = target;

    target.remind = Utils.findRequiredViewAsType(source, R.id.remind, "field 'remind'", IconView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.flag = Utils.findRequiredViewAsType(source, R.id.flag, "field 'flag'", WscnImageView.class);
    target.country = Utils.findRequiredViewAsType(source, R.id.country, "field 'country'", TextView.class);
    target.importance1 = Utils.findRequiredViewAsType(source, R.id.importance1, "field 'importance1'", IconView.class);
    target.importance2 = Utils.findRequiredViewAsType(source, R.id.importance2, "field 'importance2'", IconView.class);
    target.importance3 = Utils.findRequiredViewAsType(source, R.id.importance3, "field 'importance3'", IconView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.todayValue = Utils.findRequiredViewAsType(source, R.id.today_value, "field 'todayValue'", TextView.class);
    target.previousValue = Utils.findRequiredViewAsType(source, R.id.previous_value, "field 'previousValue'", TextView.class);
    target.predictValue = Utils.findRequiredViewAsType(source, R.id.predict_value, "field 'predictValue'", TextView.class);
    target.bottomParent = Utils.findRequiredViewAsType(source, R.id.bottom_parent, "field 'bottomParent'", LinearLayout.class);
    target.bottom_line = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottom_line'");
    target.llContent = Utils.findRequiredView(source, R.id.ll_item, "field 'llContent'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before the fields, so a second unbind throws instead of running again.
    // Subclasses that override unbind must call this one.
    CalendarRecycleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.remind = null;
    target.time = null;
    target.flag = null;
    target.country = null;
    target.importance1 = null;
    target.importance2 = null;
    target.importance3 = null;
    target.content = null;
    target.todayValue = null;
    target.previousValue = null;
    target.predictValue = null;
    target.bottomParent = null;
    target.bottom_line = null;
    target.llContent = null;
  }
}
