/*
 * Made per banner page with that page's fixed position; the adapter's listener field is read at
 * tap time, so a listener set after the page was built is still used and a null one makes the tap
 * do nothing.
 */
package com.fenlafen.news.widget.banner;

import android.view.View;

/**
 * The tap listener of one banner page: hands the page's position to the adapter's listener.
 */
class BannerItemClickListener implements View.OnClickListener {
    private final BannerPageAdapter adapter;
    private final int position;

    BannerItemClickListener(BannerPageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onBannerClick(position);
        }
    }
}
