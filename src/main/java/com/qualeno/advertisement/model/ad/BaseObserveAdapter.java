/*
 * Observer hub that keeps DataChangeListener registrations in a private DataObservable. It
 * forwards register, unregister, notify and clear calls to that DataObservable, so subclasses only
 * call notifyDataChange.
 */
package com.qualeno.advertisement.model.ad;

import com.qualeno.advertisement.listener.DataChangeListener;

public class BaseObserveAdapter {

    private final DataObservable mDataSetObservable = new DataObservable();


    public void registerDataSetObserver(DataChangeListener observer) {
        mDataSetObservable.registerObserver(observer);
    }


    public void unregisterDataSetObserver(DataChangeListener observer) {
        mDataSetObservable.unregisterObserver(observer);
    }


    public void notifyDataChange() {
        mDataSetObservable.notifyChanged();
    }


    public void unregisterAll(){
        mDataSetObservable.unregisterAll();
    }
}
