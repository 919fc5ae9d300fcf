/*
 * Callback receiving, on a tap, the position a banner page was created with.
 */
package com.fenlafen.news.widget.banner;

/**
 * Told which page of a banner was tapped.
 */
public interface BannerListener {
    void onBannerClick(int position);
}
