/*
 * Copies nine views from an inflated calendar row into the matching fields of a CalendarItemView,
 * and clears those fields again. bind is run against the row's root view before any field is read.
 * unbind sets every field back to null, so it should only run once the target no longer touches
 * its views. The id and field name passed in each pair only build the failure message.
 */
package com.fenlafen.news.ui.calendar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenlafen.news.R;

public class CalendarItemView$$ViewBinder<T extends CalendarItemView> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup throws if the id is absent from source, and castView throws if the view found is
   * not of the field's type. A layout lacking any of these ids therefore fails at bind time
   * instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mIvCountry = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_country, "field 'mIvCountry'"), R.id.iv_country, "field 'mIvCountry'");
    target.mSvStar = (StarView) finder.castView((View) finder.findRequiredView(source, R.id.sv_starView, "field 'mSvStar'"), R.id.sv_starView, "field 'mSvStar'");
    target.mTvTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_calendar_time, "field 'mTvTime'"), R.id.tv_calendar_time, "field 'mTvTime'");
    target.mTvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_calendar_title, "field 'mTvTitle'"), R.id.tv_calendar_title, "field 'mTvTitle'");
    target.mTvContentValue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_contentValue, "field 'mTvContentValue'"), R.id.tv_contentValue, "field 'mTvContentValue'");
    target.mTvBeforeValue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_beforeValue, "field 'mTvBeforeValue'"), R.id.tv_beforeValue, "field 'mTvBeforeValue'");
    target.mTvPredictValue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_predictValue, "field 'mTvPredictValue'"), R.id.tv_predictValue, "field 'mTvPredictValue'");
    target.mBtOrder = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.bt_order, "field 'mBtOrder'"), R.id.bt_order, "field 'mBtOrder'");
    target.mTvCountry = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_country, "field 'mTvCountry'"), R.id.tv_country, "field 'mTvCountry'");
  }

  /**
   * Drops all nine references so the target holds no views once the row is released; it looks
   * nothing up.
   */
  @Override public void unbind(T target) {
    target.mIvCountry = null;
    target.mSvStar = null;
    target.mTvTime = null;
    target.mTvTitle = null;
    target.mTvContentValue = null;
    target.mTvBeforeValue = null;
    target.mTvPredictValue = null;
    target.mBtOrder = null;
    target.mTvCountry = null;
  }
}
