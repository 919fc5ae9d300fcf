package com.qualeno.imageloader;

import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;

/** Starts the image pipeline (Fresco) that WscnImageView and ImageLoader draw with. */
public class ImageLoaderInitializer {
    private static boolean initialized;

    public static synchronized void init(Context context, okhttp3.OkHttpClient client) {
        if (!initialized) {
            Fresco.initialize(context.getApplicationContext());
            initialized = true;
        }
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
