package com.fenlafen.news.ui.news.home;

/**
 * Marks the rows of the news home list, whose footer loads the next page of the news feed.
 */
public interface NewsHomeDataSource {
}
