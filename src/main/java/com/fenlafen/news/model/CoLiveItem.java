package com.fenlafen.news.model;

/**
 * A live item of the collection list.
 */
public class CoLiveItem extends LiveItem {
}
