/*
 * Holds one process-wide Bundle in a singleton that is created lazily with double-checked locking.
 */
package com.qualeno.main.manager;

import android.os.Bundle;

public class BundleCache {

    private static BundleCache instance;
    private Bundle bundle;

    public static BundleCache getInstance(){
        if (instance==null){
            synchronized (BundleCache.class){
                if(instance==null) {
                    instance = new BundleCache();
                }
            }
        }
        return instance;
    }

    private BundleCache() {
        bundle=new Bundle();
    }

    public void removeEntry(String entry){
        // Removing a key that is absent changes nothing.
        bundle.remove(entry);
    }
}
