/*
 * Pairs a name with an ids string and has no behaviour.
 */
package com.qualeno.live.subview.model;

public class CalendarSelectEntity {
    public String name;
    public String ids;
}
