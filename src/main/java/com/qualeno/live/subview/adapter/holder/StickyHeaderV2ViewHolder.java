/*
 * Renders a section header from a timestamp in seconds as a year-month-day date followed by the
 * weekday, or as empty text for zero or negative values.
 */
package com.qualeno.live.subview.adapter.holder;

import android.text.TextUtils;

import cn.brirevio.base.adapter.BaseRecycleViewHolder;

import com.qualeno.helper.utils.time.DateFormatUtils;
import com.qualeno.helper.utils.WeekdayUtils;
import com.qualeno.live.subview.widget.LiveHeaderV2View;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class StickyHeaderV2ViewHolder extends BaseRecycleViewHolder<Long> {

    /**
     * Reused across binds of this holder; getTime overwrites its time on each call.
     */
    Calendar calendar = Calendar.getInstance();

    public StickyHeaderV2ViewHolder(LiveHeaderV2View itemView) {
        super(itemView);
    }

    @Override
    public void doBindData(Long item) {
        String text = getTime(item);
        ((LiveHeaderV2View) itemView).setText(text);
    }

    public String getTime(long timestamp) {
        if (timestamp > 0) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
            String currentDate = DateFormatUtils.formatTimestamp(timestamp, formatter);
            // Calendar takes milliseconds, so the seconds value is multiplied by 1000; for
            // example, 5 becomes 5000 ms.
            calendar.setTimeInMillis(timestamp * 1000);
            String weekDay = WeekdayUtils.getChineseWeekday(calendar);
            return TextUtils.concat(currentDate, " ", weekDay).toString();
        }
        return "";
    }
}
