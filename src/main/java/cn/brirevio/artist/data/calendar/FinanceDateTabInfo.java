/*
 * One date tab whose display parts are kept as strings, and whose time string can be turned into a
 * Calendar.
 */
package cn.brirevio.artist.data.calendar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class FinanceDateTabInfo {

    public String time;
    public String week;
    public String day;
    public String month;
    public boolean isDivider;
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * time must be a non-null "yyyy-MM-dd" string; text that fails parsing leaves the Calendar at
     * the current moment instead of throwing.
     */
    public Calendar getCalendar() {
        Calendar cCal = Calendar.getInstance();
        try {
            cCal.setTime(sdf.parse(time));
        } catch (ParseException e) {
        }
        return cCal;
    }
}
