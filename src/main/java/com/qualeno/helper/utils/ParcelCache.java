/*
 * Lazily created single instance that stores Parcelable objects by string id in an LruCache.
 */
package com.qualeno.helper.utils;

import android.os.Parcelable;
import android.util.LruCache;

public class ParcelCache {
    private static ParcelCache instance;

    public static ParcelCache getInstance() {
        if (instance == null) {
            instance = new ParcelCache();
        }
        return instance;
    }

    /**
     * LruCache's default sizeOf counts each entry as 1, so this limit is about 10.5 million
     * entries rather than bytes.
     */
    private LruCache<String, Parcelable> cache = new LruCache<String, Parcelable>(1024 * 1024 * 10);

    private ParcelCache() {
    }

    public void put(String id, Parcelable t) {
        cache.put(id, t);
    }

    public Parcelable get(String id) {
        return cache.get(id);
    }

}
