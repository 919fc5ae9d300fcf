/*
 * Header holder that turns a timestamp into a date text followed by the weekday and sets it on the
 * LiveHeaderView.
 */
package com.qualeno.live.adapter.holder;

import android.text.TextUtils;

import com.qualeno.helper.utils.WeekdayUtils;
import cn.brirevio.base.adapter.BaseRecycleViewHolder;

import com.qualeno.helper.utils.time.TimeUtils;
import com.qualeno.live.widget.LiveHeaderView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class StickyHeaderViewHolder extends BaseRecycleViewHolder<Long> {
  /**
   * A single Calendar reused by every getTime call on this holder.
   */
  Calendar calendar = Calendar.getInstance();

  public StickyHeaderViewHolder(LiveHeaderView itemView) {
    super(itemView);
  }

  @Override public void doBindData(Long date) {
    String dateString = getTime(date);
    ((LiveHeaderView) itemView).setText(dateString);
  }

  public String getTime(long date) {
    String dateString = "";
    // A zero or negative date gives an empty header.
    if (date > 0) {
      SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
      dateString = TimeUtils.formatTimestamp(date, dateFormat);
      // The value is multiplied by 1000, so date is read as seconds; for example, 1000 becomes
      // 1,000,000 ms for the weekday lookup.
      calendar.setTimeInMillis(date * 1000);
      String week = WeekdayUtils.getChineseWeekday(calendar);
      return TextUtils.concat(dateString, " ", week).toString();
    } else {
      return "";
    }
  }
}
