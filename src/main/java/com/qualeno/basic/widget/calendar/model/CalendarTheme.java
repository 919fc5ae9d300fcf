/*
 * Value object holding eight calendar colours, each resolved once in the constructor through the
 * given context. Because the values are copied into final fields, a later day/night switch is only
 * seen by a new instance.
 */
package com.qualeno.basic.widget.calendar.model;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.qualeno.basic.R;

/** The calendar's colours, taken from the resources so that they follow the day/night mode. */
public class CalendarTheme {
    public final int backgroundColor;
    public final int markedBackgroundColor;
    public final int dividerColor;
    public final int textColor;
    public final int weekendColor;
    public final int todayColor;
    public final int selectedColor;
    public final int monthTextColor;

    /**
     * The context's configuration decides which colour variant is read, so pass a context of the
     * screen being themed.
     */
    public CalendarTheme(Context context) {
        backgroundColor = ContextCompat.getColor(context, R.color.day_mode_toolbar_color);
        markedBackgroundColor = ContextCompat.getColor(context, R.color.channel_select_item_bg);
        dividerColor = ContextCompat.getColor(context, R.color.sticky_channel_select_item_bg);
        textColor = ContextCompat.getColor(context, R.color.textTitle);
        weekendColor = ContextCompat.getColor(context, R.color.textDis);
        todayColor = ContextCompat.getColor(context, R.color.red_end_color);
        selectedColor = ContextCompat.getColor(context, R.color.colorAccent);
        monthTextColor = ContextCompat.getColor(context, R.color.colorPrimary);
    }
}
