/*
 * Stand-in for Realm's io.realm.RealmObject (realm-android, which no registry serves): the base of
 * a stored model class. Without a Realm the object is a plain unmanaged one.
 */
package io.realm;

public abstract class RealmObject {

    public boolean isManaged() {
        return false;
    }

    public boolean isValid() {
        return true;
    }
}
