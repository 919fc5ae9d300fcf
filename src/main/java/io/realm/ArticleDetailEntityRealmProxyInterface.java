/*
 * Declares getter and setter pairs for five stored article fields: id, title, summary, createdAt
 * and image. All five are Strings, createdAt included, so that value is kept as text rather than
 * as a date type.
 */
package io.realm;

/** The stored fields of ArticleDetailEntity, as Realm's annotation processor declares them. */
public interface ArticleDetailEntityRealmProxyInterface {
    String realmGet$id();

    void realmSet$id(String id);

    String realmGet$title();

    void realmSet$title(String title);

    String realmGet$summary();

    void realmSet$summary(String summary);

    String realmGet$createdAt();

    void realmSet$createdAt(String createdAt);

    String realmGet$image();

    void realmSet$image(String image);
}
