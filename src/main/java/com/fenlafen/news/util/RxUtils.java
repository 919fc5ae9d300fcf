/*
 * Observable.timer waits on RxJava's computation scheduler and emits 0, then observeOn hands that
 * value to the Android main thread, so subscribers may touch views. The wait starts only on
 * subscribe.
 */
package com.fenlafen.news.util;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Timers on the main thread.
 */
public class RxUtils {

    /** Emits once after the given seconds, on the main thread. */
    public static Observable<Long> timer(int seconds) {
        return Observable.timer(seconds, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread());
    }
}
