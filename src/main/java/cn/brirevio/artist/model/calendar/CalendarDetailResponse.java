/*
 * Holds the calendar api's code/message envelope with one item's description as data.
 */
package cn.brirevio.artist.model.calendar;

import java.io.Serializable;

/**
 * Detail of a finance calendar item from the calendar api: code 20000 is success, data holds
 * the item's description.
 */
public class CalendarDetailResponse implements Serializable {

    /**
     * What the item measures, who publishes it, how often, in which unit, and why it matters.
     */
    public class DetailFinanceContent implements Serializable {
        /**
         * These fields are public and also have getters, so either can read them.
         */
        public String organization_name;
        public String paraphrase;
        public String period;
        public String unit;
        public String focus_reason;

        public String getOrganization_name() {
            return organization_name;
        }

        public String getParaphrase() {
            return paraphrase;
        }

        public String getPeriod() {
            return period;
        }

        public String getUnit() {
            return unit;
        }

        public String getFocus_reason() {
            return focus_reason;
        }
    }

    /**
     * Compare with 20000 before reading data, which may be absent on failure.
     */
    public int code;
    public String message;
    public DetailFinanceContent data;
}
