/*
 * Realm-persisted article record with five string fields that can also travel through a Parcel.
 * Every public getter and setter goes through the realmGet$/realmSet$ accessors instead of
 * touching the fields. A Realm proxy subclass can override those accessors to read and write the
 * database, while a plain instance uses the fields. writeToParcel and the Parcel constructor must
 * use the same order: id, title, summary, createdAt, image.
 */
package com.qualeno.data.table;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.ArticleDetailEntityRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class ArticleDetailEntity extends RealmObject implements Parcelable, ArticleDetailEntityRealmProxyInterface {

    String title;
    String summary;
    String createdAt;
    String image;
    String id;

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public String getSummary() {
        return realmGet$summary();
    }

    public void setSummary(String summary) {
        realmSet$summary(summary);
    }

    public String getCreatedAt() {
        return realmGet$createdAt();
    }

    public void setCreatedAt(String createdAt) {
        realmSet$createdAt(createdAt);
    }

    public String getImage() {
        return realmGet$image();
    }

    public void setImage(String image) {
        realmSet$image(image);
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object holds only strings, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the reads in the Parcel constructor. Swapping two writes would
        // silently swap those values in the rebuilt copy.
        dest.writeString(this.realmGet$id());
        dest.writeString(this.realmGet$title());
        dest.writeString(this.realmGet$summary());
        dest.writeString(this.realmGet$createdAt());
        dest.writeString(this.realmGet$image());
    }

    public ArticleDetailEntity() {
        // The check is true only for a proxy subclass. A plain instance skips it and uses its own
        // fields.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    protected ArticleDetailEntity(Parcel in) {

        // The context is injected before the setters below run, so a proxy's accessors have their
        // context when first called.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.realmSet$id(in.readString());
        this.realmSet$title(in.readString());
        this.realmSet$summary(in.readString());
        this.realmSet$createdAt(in.readString());
        this.realmSet$image(in.readString());
    }

    public static final Parcelable.Creator<ArticleDetailEntity> CREATOR = new Parcelable.Creator<ArticleDetailEntity>() {
        @Override
        public ArticleDetailEntity createFromParcel(Parcel source) {
            // Builds a plain, unmanaged instance, so the copy is not attached to any Realm.
            return new ArticleDetailEntity(source);
        }

        @Override
        public ArticleDetailEntity[] newArray(int size) {
            return new ArticleDetailEntity[size];
        }
    };

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public String realmGet$summary() {
        return summary;
    }

    @Override
    public void realmSet$summary(String summary) {
        this.summary = summary;
    }

    @Override
    public String realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public void realmSet$createdAt(String createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public String realmGet$image() {
        return image;
    }

    @Override
    public void realmSet$image(String image) {
        this.image = image;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }
}
