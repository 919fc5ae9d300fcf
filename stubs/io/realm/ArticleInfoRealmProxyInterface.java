/*
 * Stand-in for the interface that Realm's annotation processor (realm-android, which no registry
 * serves) generates for the model class ArticleInfo: its field accessors.
 */
package io.realm;

public interface ArticleInfoRealmProxyInterface {
    String realmGet$author();

    void realmSet$author(String author);

    String realmGet$createdAt();

    void realmSet$createdAt(String createdAt);

    String realmGet$host();

    void realmSet$host(String host);

    String realmGet$id();

    void realmSet$id(String id);

    String realmGet$imageUrl();

    void realmSet$imageUrl(String imageUrl);

    String realmGet$title();

    void realmSet$title(String title);

}
