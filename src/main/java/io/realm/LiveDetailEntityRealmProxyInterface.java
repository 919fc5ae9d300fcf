/*
 * Declares getter and setter pairs for three stored fields: an id, the entry's data as JSON text,
 * and a creation time held as a long rather than a String.
 */
package io.realm;

/** The stored fields of LiveDetailEntity, as Realm's annotation processor declares them. */
public interface LiveDetailEntityRealmProxyInterface {
    String realmGet$id();

    void realmSet$id(String id);

    String realmGet$jsonData();

    void realmSet$jsonData(String jsonData);

    long realmGet$createTime();

    void realmSet$createTime(long createTime);
}
