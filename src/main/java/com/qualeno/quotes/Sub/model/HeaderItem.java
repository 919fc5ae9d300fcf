/*
 * A plain holder of one public title, left null by the no-argument constructor.
 */
package com.qualeno.quotes.Sub.model;

/**
 * A section title row of a quotes list.
 */
public class HeaderItem {
    public String title;

    public HeaderItem() {
    }

    public HeaderItem(String title) {
        this.title = title;
    }
}
