/*
 * A process-wide map behind one instance; each call locks it, and values stay until removed.
 */
package com.qualeno.baseui.manager;

import java.util.HashMap;
import java.util.Map;

/** Values the screens hand each other in memory, by key (e.g. the break news being shown). */
public class BundleManager {
    private static final BundleManager INSTANCE = new BundleManager();
    private final Map<String, Object> values = new HashMap<>();

    public static BundleManager getInstance() {
        return INSTANCE;
    }

    public synchronized void put(String key, Object value) {
        values.put(key, value);
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T get(String key) {
        // A missing key gives null; a value of another type fails with ClassCastException where
        // the caller assigns it.
        return (T) values.get(key);
    }

    public synchronized void remove(String key) {
        values.remove(key);
    }
}
