/*
 * Observer registry for live pushes. register and unregister lock the instance, and notifyChanged
 * and notifyUpdate walk a copy of the list.
 */
package com.qualeno.live.websokect;

import com.qualeno.live.model.LiveEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the registered LiveWebObservers and hands each pushed entry, or a full refresh, to all of
 * them.
 */
public class DataObservable {
    private final List<LiveWebObserver> observers = new ArrayList<>();

    public synchronized void registerObserver(LiveWebObserver observer) {
        // Null and duplicate observers are ignored.
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public synchronized void unregisterObserver(LiveWebObserver observer) {
        observers.remove(observer);
    }

    protected void notifyChanged(LiveEntity liveEntity) {
        // Iterating a copy lets an observer unregister inside its callback, and keeps the
        // callbacks outside the lock.
        for (LiveWebObserver observer : snapshot()) {
            observer.update(liveEntity);
        }
    }

    protected void notifyUpdate() {
        for (LiveWebObserver observer : snapshot()) {
            observer.updateAll();
        }
    }

    private synchronized List<LiveWebObserver> snapshot() {
        return new ArrayList<>(observers);
    }
}
