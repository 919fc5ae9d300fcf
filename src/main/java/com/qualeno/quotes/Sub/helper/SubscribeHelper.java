/*
 * Keeps a map from each open activity to the one symbol it watches, guarded by the class lock so
 * every method sees the same map. subscribe adds or replaces an activity's symbol. The first time
 * it sees an activity, it registers an application lifecycle callback that removes the entry and
 * unregisters itself when exactly that activity is destroyed. isSubscribed and subscribedSymbols
 * answer from the values of all live entries, so a symbol stays subscribed while any activity
 * still maps to it.
 */
package com.qualeno.quotes.Sub.helper;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The symbols that open detail screens watch: a screen subscribes its symbol and the
 * subscription ends with the screen. isSubscribed tells whether any open screen watches a symbol.
 */
public final class SubscribeHelper {

    /**
     * Keyed by activity with one symbol each; a second subscribe from the same activity replaces
     * its symbol rather than adding one.
     */
    private static final Map<Activity, String> SUBSCRIPTIONS = new HashMap<>();

    private SubscribeHelper() {
    }

    public static synchronized void subscribe(final Activity activity, String symbol) {
        // Null arguments are ignored, so the map never holds a null key or value.
        if (activity == null || symbol == null) {
            return;
        }
        // Only a new activity gets a callback; resubscribing an activity already in the map only
        // updates its symbol.
        if (!SUBSCRIPTIONS.containsKey(activity)) {
            activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityDestroyed(Activity destroyed) {
                    // The callback hears every activity of the application, so it compares
                    // identity and acts only on its own activity.
                    if (destroyed == activity) {
                        unsubscribe(activity);
                        activity.getApplication().unregisterActivityLifecycleCallbacks(this);
                    }
                }

                @Override
                public void onActivityCreated(Activity a, Bundle b) {
                }

                @Override
                public void onActivityStarted(Activity a) {
                }

                @Override
                public void onActivityResumed(Activity a) {
                }

                @Override
                public void onActivityPaused(Activity a) {
                }

                @Override
                public void onActivityStopped(Activity a) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity a, Bundle b) {
                }
            });
        }
        SUBSCRIPTIONS.put(activity, symbol);
    }

    public static synchronized void unsubscribe(Activity activity) {
        SUBSCRIPTIONS.remove(activity);
    }

    public static synchronized boolean isSubscribed(String symbol) {
        return SUBSCRIPTIONS.containsValue(symbol);
    }

    public static synchronized Set<String> subscribedSymbols() {
        // A copy of the values, so a symbol watched by several screens appears once and later map
        // changes don't reach the caller.
        return Collections.unmodifiableSet(new HashSet<>(SUBSCRIPTIONS.values()));
    }
}
