/*
 * The weak reference lets the view be collected while attached, so isViewRefAttached turns false
 * once the view is gone, even without a detach.
 */
package com.qualeno.baseui.base;

import java.lang.ref.WeakReference;

/**
 * Presenter of the MVP screens: holds a weak reference to its view between attach and detach.
 * getViewRef() is null while no view is attached.
 */
public class BasePresenter<V> {
    protected WeakReference<V> mViewRef;

    public void attachViewRef(V view) {
        mViewRef = new WeakReference<V>(view);
    }

    public void detachViewRef() {
        // A second call does nothing, as the reference is already null.
        if (mViewRef != null) {
            mViewRef.clear();
            mViewRef = null;
        }
    }

    public V getViewRef() {
        return mViewRef == null ? null : mViewRef.get();
    }

    public boolean isViewRefAttached() {
        return mViewRef != null && mViewRef.get() != null;
    }
}
