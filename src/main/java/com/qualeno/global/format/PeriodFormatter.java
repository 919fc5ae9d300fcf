/*
 * Turns a period length in days into the unit word of its price; only the four exact lengths have
 * a name of their own.
 */
package com.qualeno.global.format;

/**
 * The length of a subscription period (in days) as its price unit: 30 days a month ("月"), 90 a
 * quarter ("季"), 180 half a year ("半年"), 365 a year ("年"), other lengths in days.
 */
public class PeriodFormatter {

    public static String format(int days) {
        switch (days) {
            case 30:
                return "月";
            case 90:
                return "季";
            case 180:
                return "半年";
            case 365:
                return "年";
            default:
                // For example, 7 gives "7天"; 31 and 366 also fall here.
                return days + "天";
        }
    }
}
