/*
 * Handler that holds its target only weakly, so it does not keep that object alive; getT returns
 * null once the target is collected.
 */
package cn.brirevio.artist.utils;

import android.os.Handler;

import java.lang.ref.WeakReference;

/**
 * Describe：弱引用Handler 防止Handle造成内存泄漏
 */
public class IHandler<T> extends Handler {

    /**
     * Set once in the constructor and never reassigned.
     */
    private WeakReference<T> weakReference;

    public IHandler(T t) {
        weakReference = new WeakReference<T>(t);
    }

    public WeakReference<T> getWeakReference() {
        return weakReference;
    }

    /**
     * May return null at any time after the referent is collected, so callers must check the
     * result before using it.
     */
    public T getT() {
        return weakReference.get();
    }
}
