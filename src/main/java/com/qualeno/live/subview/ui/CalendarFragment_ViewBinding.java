/*
 * Connects CalendarFragment's two @BindView fields to views in the inflated layout and clears them
 * again. The constructor looks up each view by id with findRequiredViewAsType, which throws if the
 * view is missing or has another type. unbind nulls both fields. It can run once; a second call
 * throws IllegalStateException.
 */
package com.qualeno.live.subview.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.live.R;

public class CalendarFragment_ViewBinding implements Unbinder {
  private CalendarFragment target;

  @UiThread
  public CalendarFragment_ViewBinding(CalendarFragment target, View source) {
    this.target = target;

    target.showYearMouth = Utils.findRequiredViewAsType(source, R.id.show_year_mouth, "field 'showYearMouth'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.calendar_view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showYearMouth = null;
    target.viewPager = null;
  }
}
