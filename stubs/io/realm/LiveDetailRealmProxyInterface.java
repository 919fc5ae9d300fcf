/*
 * Stand-in for the interface that Realm's annotation processor (realm-android, which no registry
 * serves) generates for the model class LiveDetail: its field accessors.
 */
package io.realm;

public interface LiveDetailRealmProxyInterface {
    String realmGet$contentHtml();

    void realmSet$contentHtml(String contentHtml);

    String realmGet$createdAt();

    void realmSet$createdAt(String createdAt);

    String realmGet$host();

    void realmSet$host(String host);

    String realmGet$id();

    void realmSet$id(String id);

    String realmGet$importance();

    void realmSet$importance(String importance);

    String realmGet$originContext();

    void realmSet$originContext(String originContext);

    String realmGet$tags();

    void realmSet$tags(String tags);

    String realmGet$title();

    void realmSet$title(String title);

}
