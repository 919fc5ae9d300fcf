/*
 * Realm model for one live news item, holding HTML content, original text, tags, importance,
 * title, id, host and creation time, each as a String. Every getter and setter passes through the
 * matching realmGet$ or realmSet$ method. Here those methods touch the private fields, and a Realm
 * proxy subclass can override them. Unlike ArticleInfo's title setter, no setter here normalises
 * its input, so nulls and empty strings are stored as given.
 */
package com.fenlafen.news.bean;

import android.support.annotation.Keep;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.LiveDetailRealmProxyInterface;

@Keep
public class LiveDetail extends RealmObject implements LiveDetailRealmProxyInterface {
    /**
     * Fields are private, so all access from outside the class goes through the accessors and
     * therefore through any proxy override.
     */
    private String contentHtml;
    private String createdAt;
    private String host;
    private String id;
    /**
     * Importance and tags are kept as raw strings; this class does not parse or check them.
     */
    private String importance;
    private String originContext;
    private String tags;
    private String title;

    public LiveDetail() {
        // True only for a Realm-generated proxy, which then attaches its Realm context before use.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getTags() {
        return realmGet$tags();
    }

    public void setTags(String tags) {
        realmSet$tags(tags);
    }

    public String getOriginContext() {
        return realmGet$originContext();
    }

    public void setOriginContext(String originContext) {
        realmSet$originContext(originContext);
    }

    public String getImportance() {
        return realmGet$importance();
    }

    public void setImportance(String importance) {
        realmSet$importance(importance);
    }

    public String getContentHtml() {
        return realmGet$contentHtml();
    }

    public void setContentHtml(String contentHtml) {
        realmSet$contentHtml(contentHtml);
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

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public String getHost() {
        return realmGet$host();
    }

    public void setHost(String host) {
        realmSet$host(host);
    }

    /**
     * Each override here must match its interface method and its field; adding a column means
     * adding a field, a getter, a setter and both realm methods.
     */
    @Override
    public String realmGet$contentHtml() {
        return contentHtml;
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
    public String realmGet$importance() {
        return importance;
    }

    @Override
    public String realmGet$originContext() {
        return originContext;
    }

    @Override
    public String realmGet$tags() {
        return tags;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$contentHtml(String contentHtml) {
        this.contentHtml = contentHtml;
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
    public void realmSet$importance(String importance) {
        this.importance = importance;
    }

    @Override
    public void realmSet$originContext(String originContext) {
        this.originContext = originContext;
    }

    @Override
    public void realmSet$tags(String tags) {
        this.tags = tags;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }
}
