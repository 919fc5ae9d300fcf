/*
 * Counts activities that are started but not yet stopped, using lifecycle callbacks registered on
 * the application passed to setApplication. On each start or stop it saves the previous count,
 * adjusts the current count and triggers lazyAction. setApplication also registers a
 * LazyLoadLifecycleCallbacks instance. destroy clears the AppContextHolder singleton.
 */
package com.qualeno.alien.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.qualeno.alien.lazyload.callbacks.LazyLoadLifecycleCallbacks;
import com.qualeno.helper.utils.AppContextHolder;
import com.qualeno.helper.utils.debounce.DebouncedAction;

import rx.functions.Action1;

public class AppProxy {

    private Application app;
    /**
     * Goes up in onActivityStarted and down in onActivityStopped. visibleActivityBefore keeps the
     * value from just before the latest change: going from one started activity to none leaves
     * before at 1 and count at 0.
     */
    private int visibleActivityCount = 0;
    private int visibleActivityBefore = 0;

    Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {
            // The count is copied before it changes, so before holds the value prior to the
            // increment.
            visibleActivityBefore = visibleActivityCount;
            visibleActivityCount ++;
            activityChangeNotify();
        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
            visibleActivityBefore = visibleActivityCount;
            visibleActivityCount --;
            activityChangeNotify();
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    };

    /**
     * No counting happens until this runs, because the callbacks only arrive once registered. Each
     * call registers both listeners again.
     */
    public void setApplication(Application application) {
        app = application;
        app.registerActivityLifecycleCallbacks(callbacks);
        app.registerActivityLifecycleCallbacks(new LazyLoadLifecycleCallbacks());
        Log.d(AppProxy.class.getSimpleName(), "registerActivityLifecycleCallbacks");
    }

    private DebouncedAction lazyAction = new DebouncedAction(200, new Action1<Integer>() {
        @Override
        public void call(Integer integer) {

        }
    });

    private void activityChangeNotify() {
        lazyAction.trigger();
    }

    /**
     * Clears the shared AppContextHolder instance.
     */
    public void destroy() {
        Log.d(AppProxy.class.getSimpleName(), "unregisterActivityLifecycleCallbacks");
        AppContextHolder.getInstance().clear();
    }
}
