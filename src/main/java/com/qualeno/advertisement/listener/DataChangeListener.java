/*
 * Callback that observers implement to learn that bound data has changed.
 */
package com.qualeno.advertisement.listener;

public interface DataChangeListener {

    void onDataChanged();
}
