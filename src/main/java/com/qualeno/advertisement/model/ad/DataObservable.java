/*
 * Adds a single broadcast to Android's Observable of DataChangeListener.
 */
package com.qualeno.advertisement.model.ad;

import android.database.Observable;

import com.qualeno.advertisement.listener.DataChangeListener;

/** The registered DataChangeListeners of an ad, told when its data changes. */
public class DataObservable extends Observable<DataChangeListener> {

    /**
     * Walks the observers from last to first while holding their lock, so registering from another
     * thread waits until every onDataChanged has run.
     */
    public void notifyChanged() {
        synchronized (mObservers) {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onDataChanged();
            }
        }
    }
}
