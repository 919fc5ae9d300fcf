package com.fenlafen.news.ui.base.view;

/**
 * A screen as its presenter sees it.
 */
public interface BaseView {
}
