/*
 * Stand-in for Realm's io.realm.RealmQuery (realm-android, which no registry serves): a query over
 * the stored objects of one class, filtered by field values.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public final class RealmQuery<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<String[]> conditions = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        conditions.add(new String[]{fieldName, value});
        return this;
    }

    @SuppressWarnings("unchecked")
    public RealmResults<E> findAll() {
        // This returns a snapshot, so later writes do not show in it, whereas Realm's results
        // update live.
        RealmResults<E> results = new RealmResults<>(realm, clazz);
        synchronized (realm) {
            for (Object o : realm.table(clazz)) {
                if (matches(o)) {
                    results.add((E) o);
                }
            }
        }
        return results;
    }

    private boolean matches(Object o) {
        for (String[] c : conditions) {
            Object v = RealmResults.fieldValue(o, c[0]);
            if (v == null ? c[1] != null : !String.valueOf(v).equals(c[1])) {
                return false;
            }
        }
        return true;
    }
}
