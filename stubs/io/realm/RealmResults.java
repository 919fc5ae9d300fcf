/*
 * Stand-in for Realm's io.realm.RealmResults (realm-android, which no registry serves): the objects
 * a query found, which can be sorted by a field or deleted from the store.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class RealmResults<E> extends ArrayList<E> {
    private final Realm realm;
    private final Class<E> clazz;

    RealmResults(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    /** A copy sorted ascending by the field. */
    public RealmResults<E> sort(final String fieldName) {
        RealmResults<E> sorted = new RealmResults<>(realm, clazz);
        sorted.addAll(this);
        Collections.sort(sorted, new Comparator<E>() {
            @SuppressWarnings({"unchecked", "rawtypes"})
            @Override
            public int compare(E a, E b) {
                Comparable x = (Comparable) fieldValue(a, fieldName);
                Comparable y = (Comparable) fieldValue(b, fieldName);
                if (x == null || y == null) {
                    return x == null ? (y == null ? 0 : -1) : 1;
                }
                return x.compareTo(y);
            }
        });
        return sorted;
    }

    public E first() {
        return get(0);
    }

    /**
     * No write transaction is checked for, and other result lists keep the deleted objects,
     * whereas Realm requires a transaction and invalidates deleted objects everywhere.
     */
    public boolean deleteAllFromRealm() {
        synchronized (realm) {
            realm.table(clazz).removeAll(this);
        }
        clear();
        return true;
    }

    static Object fieldValue(Object o, String name) {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("no field " + name);
    }
}
