/*
 * Realm model for an article listing, holding author, creation time, id, image URL, title and
 * host, all as strings. Every public getter and setter routes through the matching realmGet$ or
 * realmSet$ method. In this class those methods read and write the plain fields. A Realm proxy
 * subclass can override them to reach stored data instead.
 */
package com.fenlafen.news.bean;

import android.support.annotation.Keep;
import android.text.TextUtils;

import io.realm.RealmObject;
import io.realm.ArticleInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

@Keep
public class ArticleInfo extends RealmObject implements ArticleInfoRealmProxyInterface {

    public String author;

    public String createdAt;

    public String id;

    public String imageUrl;

    public String title;

    public String host;

    public ArticleInfo() {
        // Only a Realm-generated proxy subclass passes this check, and it then binds itself to its
        // Realm context; a plain new ArticleInfo skips this.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getAuthor() {
        return realmGet$author();
    }

    public void setAuthor(String author) {
        realmSet$author(author);
    }

    public String getCreatedAt() {
        return realmGet$createdAt();
    }

    public void setCreatedAt(String createdAt) {
        realmSet$createdAt(createdAt);
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getImageUrl() {
        return realmGet$imageUrl();
    }

    public void setImageUrl(String imageUrl) {
        realmSet$imageUrl(imageUrl);
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        // Null and empty titles are both stored as an empty string. For example, after
        // setTitle(null), getTitle returns "" rather than null.
        realmSet$title(TextUtils.isEmpty(title) ? "" : title);
    }

    public String getHost() {
        return realmGet$host();
    }

    public void setHost(String host) {
        realmSet$host(host);
    }

    /**
     * These realmGet$ and realmSet$ pairs implement the proxy interface; keep each one in step
     * with its field and its accessor.
     */
    @Override
    public String realmGet$author() {
        return author;
    }

    @Override
    public String realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public String realmGet$host() {
        return host;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$imageUrl() {
        return imageUrl;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$author(String author) {
        this.author = author;
    }

    @Override
    public void realmSet$createdAt(String createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public void realmSet$host(String host) {
        this.host = host;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$imageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }
}
