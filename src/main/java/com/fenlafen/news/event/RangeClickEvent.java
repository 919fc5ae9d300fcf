package com.fenlafen.news.event;

/**
 * A tap on a quote's change: the lists switch between the change in percent and in amount.
 */
public class RangeClickEvent {
}
