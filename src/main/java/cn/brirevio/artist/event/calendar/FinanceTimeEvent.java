/*
 * Wraps a Calendar in a public field; the constructor stores the reference as given, so later
 * changes to that Calendar show through.
 */
package cn.brirevio.artist.event.calendar;

import java.util.Calendar;

public class FinanceTimeEvent {
    public Calendar dateTabInfo;

    public FinanceTimeEvent(Calendar timeInfo) {
        dateTabInfo = timeInfo;
    }
}
