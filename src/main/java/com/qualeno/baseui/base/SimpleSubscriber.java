/*
 * Subscriber with empty completion and error handlers, so subclasses need only implement onNext.
 */
package com.qualeno.baseui.base;

import rx.Subscriber;

public abstract class SimpleSubscriber<T> extends Subscriber<T> {
    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }
}
