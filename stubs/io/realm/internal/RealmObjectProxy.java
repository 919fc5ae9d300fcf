/*
 * Stand-in for Realm's io.realm.internal.RealmObjectProxy (realm-android, which no registry
 * serves): what a managed Realm object implements. No class implements it here.
 */
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
