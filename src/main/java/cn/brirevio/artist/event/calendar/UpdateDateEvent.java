/*
 * Carries the day the calendar should show.
 */
package cn.brirevio.artist.event.calendar;

import java.util.Date;

/**
 * Asks the calendar to show another day.
 */
public class UpdateDateEvent {

    private Date date;

    public UpdateDateEvent(Date date) {
        // The Date is stored by reference, so changing it later also changes this event.
        this.date = date;
    }

    public Date getDate() {
        return date;
    }
}
