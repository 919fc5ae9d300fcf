/*
 * Stand-in for Realm's io.realm.Realm (realm-android, which no registry serves): the object store.
 * Here it keeps the stored objects in memory, one list per model class, for the life of the process.
 */
package io.realm;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Realm {

    private static final Realm INSTANCE = new Realm();
    private final Map<Class<?>, List<Object>> tables = new HashMap<>();

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    public static Realm getDefaultInstance() {
        return INSTANCE;
    }

    synchronized List<Object> table(Class<?> clazz) {
        List<Object> table = tables.get(clazz);
        if (table == null) {
            table = new ArrayList<>();
            tables.put(clazz, table);
        }
        return table;
    }

    public <E> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    /**
     * Realm throws when this is called outside a write transaction, but this stub does not check.
     */
    public <E> E createObject(Class<E> clazz) {
        try {
            E object = clazz.newInstance();
            table(clazz).add(object);
            return object;
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Detached copies of stored objects, field by field: changing a copy leaves the stored one as it is. */
    @SuppressWarnings("unchecked")
    public <E> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            try {
                E copy = (E) object.getClass().newInstance();
                for (Field field : object.getClass().getDeclaredFields()) {
                    if (!Modifier.isStatic(field.getModifiers())) {
                        field.setAccessible(true);
                        // Copies are shallow: a list or linked object is shared with the stored
                        // one, whereas Realm copies those as well.
                        field.set(copy, field.get(object));
                    }
                }
                copies.add(copy);
            } catch (InstantiationException | IllegalAccessException e) {
                throw new IllegalArgumentException(e);
            }
        }
        return copies;
    }

    /**
     * If the transaction throws, any objects it created stay stored, whereas Realm cancels the
     * whole transaction.
     */
    public synchronized void executeTransaction(Transaction transaction) {
        transaction.execute(this);
    }

    /** Runs the transaction (here at once) and then reports its outcome to one of the callbacks. */
    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess,
                                        Transaction.OnError onError) {
        try {
            executeTransaction(transaction);
        } catch (RuntimeException e) {
            if (onError != null) {
                onError.onError(e);
            }
            return;
        }
        if (onSuccess != null) {
            onSuccess.onSuccess();
        }
    }

    public void close() {
    }
}
