/*
 * Loads and prefetches pictures with Glide, first passing every url through ServerAPI.url, so a
 * shown picture and a prefetched one resolve to the same address.
 */
package com.fenlafen.news.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fenlafen.api.ServerAPI;

/**
 * Loads pictures of the lists and screens (pictures of named hosts come from the app's server
 * setting).
 */
public class ImageLoader {

    public static void load(String url, ImageView view) {
        // Glide ties the request to the lifecycle of the view's context; ALL keeps both fetched
        // and resized data on disk.
        Glide.with(view.getContext()).load(ServerAPI.url(url)).diskCacheStrategy(DiskCacheStrategy.ALL).into(view);
    }

    /** Fetches the picture into the cache, so that a later screen shows it at once. */
    public static void cache(Context context, String url) {
        Glide.with(context).load(ServerAPI.url(url)).diskCacheStrategy(DiskCacheStrategy.ALL).preload();
    }
}
