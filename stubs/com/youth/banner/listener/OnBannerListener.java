/*
 * Stand-in for youth banner's OnBannerListener: the tap on a banner page.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
