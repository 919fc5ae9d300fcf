/*
 * Extends the list fragment's binding with the calendar screen's date picker, header strip and two
 * empty-list hint texts. bind runs the parent binding first, so the list, refresh layout and error
 * stub are set before the four extra views are looked up as required. unbind clears the parent's
 * fields and then these four.
 */
package com.fenlafen.news.ui.calendar;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenlafen.news.R;
import com.fenlafen.news.ui.base.fragment.BaseListFragment$$ViewBinder;

public class CalendarFragment$$ViewBinder<T extends CalendarFragment> extends BaseListFragment$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Keeps the parent's three fields bound, because the base list logic uses them directly.
    super.bind(finder, target, source);
    target.mDatePickerGroupView = finder.castView((View) finder.findRequiredView(source, R.id.dp_datepicker, "field 'mDatePickerGroupView'"), R.id.dp_datepicker, "field 'mDatePickerGroupView'");
    target.mRlyHeader = finder.castView((View) finder.findRequiredView(source, R.id.rly_header, "field 'mRlyHeader'"), R.id.rly_header, "field 'mRlyHeader'");
    target.mTvCueOne = finder.castView((View) finder.findRequiredView(source, R.id.tv_cue_one, "field 'mTvCueOne'"), R.id.tv_cue_one, "field 'mTvCueOne'");
    target.mTvCueTwo = finder.castView((View) finder.findRequiredView(source, R.id.tv_cue_two, "field 'mTvCueTwo'"), R.id.tv_cue_two, "field 'mTvCueTwo'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.mDatePickerGroupView = null;
    target.mRlyHeader = null;
    target.mTvCueOne = null;
    target.mTvCueTwo = null;
  }
}
