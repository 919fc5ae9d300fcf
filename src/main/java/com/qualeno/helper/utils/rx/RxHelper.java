/*
 * Wraps Observable.timer so its single value reaches the subscriber on the Android main thread.
 */
package com.qualeno.helper.utils.rx;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/** Shared RxJava helpers. */
public class RxHelper {

    /** Emits 0 once after the given number of seconds, on the main thread. */
    public static Observable<Long> timer(long seconds) {
        // The timer itself runs on RxJava's computation scheduler. observeOn moves the emission to
        // the main thread, so subscribers may touch views.
        return Observable.timer(seconds, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread());
    }
}
