/*
 * Finishes the given activity on any click of the view it is set on, so a back button needs no
 * code of its own.
 */
package com.fenlafen.news.ui.market.chosen;

import android.app.Activity;
import android.view.View;

/**
 * The header's back button: closes the screen.
 */
public class BackClickListener implements View.OnClickListener {
    private final Activity activity;

    public BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
