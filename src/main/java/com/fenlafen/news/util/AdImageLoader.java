/*
 * Passes the same url and view straight to ImageLoader.load and adds nothing of its own.
 */
package com.fenlafen.news.util;

import android.widget.ImageView;

/**
 * Loads the picture of an ad row.
 */
public class AdImageLoader {

    public static void load(String url, ImageView view) {
        ImageLoader.load(url, view);
    }
}
