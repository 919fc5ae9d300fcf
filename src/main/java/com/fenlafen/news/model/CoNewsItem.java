package com.fenlafen.news.model;

/**
 * An article of the collection list.
 */
public class CoNewsItem extends NewsItem {
}
