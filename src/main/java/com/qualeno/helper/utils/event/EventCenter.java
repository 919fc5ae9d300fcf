/*
 * One instance passes every call straight to NotificationCenter's own singleton, so observers
 * registered here and those registered there directly share the same ids and deliveries. post,
 * send and sendEvent are the same call.
 */
package com.qualeno.helper.utils.event;

import com.qualeno.helper.utils.notification.NotificationCenter;
import com.qualeno.helper.utils.notification.Observer;

/** Registration and posting of the app's notifications, over the one NotificationCenter. */
public class EventCenter {
    private static final EventCenter INSTANCE = new EventCenter();

    public static EventCenter getInstance() {
        return INSTANCE;
    }

    public void register(Observer observer, int... ids) {
        NotificationCenter.getInstance().addObservers(observer, ids);
    }

    public void unregister(Observer observer) {
        // Removes the observer from every id at once, unlike the overload that takes one id.
        NotificationCenter.getInstance().removeObserverFromAll(observer);
    }

    public void unregister(Observer observer, int id) {
        NotificationCenter.getInstance().removeObserver(observer, id);
    }

    public void post(int id, Object... args) {
        NotificationCenter.getInstance().notifyObservers(id, args);
    }

    public void send(int id, Object... args) {
        post(id, args);
    }

    public void sendEvent(int id, Object... args) {
        post(id, args);
    }
}
