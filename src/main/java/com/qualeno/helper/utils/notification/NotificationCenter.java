/*
 * Keeps a list of Observer instances per integer event id in one shared instance and delivers each
 * notifyObservers call to the list under that id, passing the id and the arguments through. Every
 * public method locks on the observers map, so registration and delivery are serialized. While a
 * dispatch is running, dispatchDepth is above zero, and add or remove requests are parked in
 * pendingAdds and pendingRemoves instead of changing the list being iterated. The outermost
 * dispatch applies them when it finishes.
 */
package com.qualeno.helper.utils.notification;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/***
 *
 * NotificationCenter 把程序中需要广播的事件发送给所有监听此事件的观察者。
 *
 * 1.单例模式。
 * 2.使用int类型来做事件的标识。
 * 3.实现了 Observer 接口的类才可以监听事件，参数是一个object类型的数组，可以容纳任意多个任意类型的参数。
 * 4.update 中第一个参数永远都是事件id。
 * 5.notifyObservers 和 addObserver, removeObserver这几个方法都是线程安全的。
 * 6.分发事件期间的添加和删除会延迟到分发结束后执行。
 *
 */
public class NotificationCenter {

    /**
     * Being volatile is what lets the unsynchronized first read in getInstance see a fully
     * constructed instance.
     */
    private static volatile NotificationCenter instance;// 唯一
    /**
     * Number of notifyObservers calls currently on the stack. An observer that notifies from
     * inside update re-enters the lock on the same thread and raises this to 2 or more.
     */
    private int dispatchDepth = 0;
    /***
     * 存放所有注册的 Observers
     */
    private final HashMap<Integer, ArrayList<Observer>> observers = new HashMap<Integer, ArrayList<Observer>>();

    /**
     * Keyed by id; every deferred call for an id is kept in order.
     */
    private final HashMap<Integer, ArrayList<Observer>> pendingRemoves = new HashMap<Integer, ArrayList<Observer>>();
    /**
     * Deferred adds, applied after pendingRemoves once the outermost dispatch ends.
     */
    private final HashMap<Integer, ArrayList<Observer>> pendingAdds = new HashMap<Integer, ArrayList<Observer>>();

    /***
     * 单例
     * @return 唯一实例
     */
    public static NotificationCenter getInstance() {
        // Copying to a local means the volatile field is read only once on the common path.
        NotificationCenter localInstance = instance;
        if (localInstance == null) {
            synchronized (NotificationCenter.class) {
                localInstance = instance;
                if (localInstance == null) {
                    instance = localInstance = new NotificationCenter();
                }
            }
        }
        return localInstance;
    }


    /***
     * 添加观察者
     * @param observer 观察者
     * @param id id
     */
    public void addObserver(Observer observer, int id) {
        synchronized (observers) {
            // Deferring here keeps the for-each loop in notifyObservers from failing with
            // ConcurrentModificationException when update registers another observer. Duplicates
            // are not checked at this point; the later addObserver call during the flush skips
            // them.
            if (dispatchDepth != 0) {
                ArrayList<Observer> pending = pendingAdds.get(id);
                if (pending == null) {
                    pendingAdds.put(id, (pending = new ArrayList<Observer>()));
                }
                pending.add(observer);
                return;
            }

            ArrayList<Observer> objects = observers.get(id);
            if (objects == null) {
                observers.put(id, (objects = new ArrayList<Observer>()));
            }

            // An observer is listed at most once per id, so a second registration is ignored and
            // it still gets one update per notify.
            if (objects.contains(observer)) {
                return;
            }

            objects.add(observer);
        }
    }

    /**
     * Holding the lock across the loop makes the whole group of ids register together with respect
     * to other threads.
     */
    public void addObservers(Observer observer, int... ids) {
        synchronized (observers) {
            for (int i = 0; i < ids.length; i++) {
                addObserver(observer, ids[i]);
            }
        }
    }


    public void removeObserver(Observer observer, int id) {
        synchronized (observers) {
            if (dispatchDepth != 0) {
                ArrayList<Observer> pending = pendingRemoves.get(id);
                if (pending == null) {
                    pendingRemoves.put(id, (pending = new ArrayList<Observer>()));
                }
                pending.add(observer);
                return;
            }

            ArrayList<Observer> objects = observers.get(id);
            if (objects != null) {
                objects.remove(observer);
                // Empty lists are dropped, so the map holds only ids that have at least one
                // observer.
                if (objects.size() == 0) {
                    observers.remove(id);
                }
            }

        }
    }

    public void removeObserverFromAll(Observer observer) {
        synchronized (observers) {
            // Ids are collected first because removeObserver can delete a key from observers,
            // which would break the keySet iteration. During a dispatch these removals are
            // deferred like any other.
            List<Integer> removeIds = new ArrayList();
            Iterator<Integer> iterator = observers.keySet().iterator();
            while (iterator.hasNext()) {
                Integer key = iterator.next();
                ArrayList<Observer> objects = observers.get(key);
                for (Observer registered : objects) {
                    if (registered == observer)
                        removeIds.add(key);
                }

            }
            if (removeIds != null && !removeIds.isEmpty()) {
                for (Integer removeId : removeIds) {
                    removeObserver(observer, removeId);
                }
            }
        }
    }


    /**
     * 发送通知事件
     *
     * @param id   id
     * @param args 参数
     */
    public void notifyObservers(final int id, final Object... args) {
        synchronized (observers) {
            // Raised inside the lock before iterating, so any add or remove called from update
            // sees a non-zero depth.
            dispatchDepth++;
            ArrayList<Observer> objects = observers.get(id);
            if (objects != null) {
                for (Observer observer : objects) {
                    observer.update(id, args);
                }
            }

            dispatchDepth--;
            // Only the outermost dispatch flushes, and nested ones leave the pending work to it.
            // Depth is zero at this point, so the removeObserver and addObserver calls below act
            // directly.
            if (dispatchDepth == 0) {
                // Removes are applied before adds whatever order they were requested in, so an
                // observer both added and removed for one id during a dispatch ends up registered.
                if (!pendingRemoves.isEmpty()) {
                    for (Map.Entry<Integer, ArrayList<Observer>> item : pendingRemoves.entrySet()) {
                        for (Observer pendingObserver : item.getValue()) {
                            removeObserver(pendingObserver, item.getKey());
                        }
                    }
                    pendingRemoves.clear();
                }
                if (!pendingAdds.isEmpty()) {
                    for (Map.Entry<Integer, ArrayList<Observer>> item : pendingAdds.entrySet()) {
                        for (Observer pendingObserver : item.getValue()) {
                            addObserver(pendingObserver, item.getKey());
                        }
                    }
                    pendingAdds.clear();
                }
            }
        }
    }
}
