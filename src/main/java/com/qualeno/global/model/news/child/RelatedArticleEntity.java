/*
 * Summarises a related article as a nested author, display time, id, title, url and image link.
 * The author is parcelled first as a nested Parcelable, and the scalar fields follow in an order
 * the Parcel constructor repeats exactly. NewsDetailEntity holds a list of these and parcels it
 * with writeTypedList.
 */
package com.qualeno.global.model.news.child;

import android.os.Parcel;
import android.os.Parcelable;

public class RelatedArticleEntity implements Parcelable {
    public RelatedAuthorEntity author;
    public long display_time;
    public String id;
    public String title;
    public String url;
    public String image_uri;

    public RelatedArticleEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.author, flags);
        dest.writeLong(this.display_time);
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.url);
        dest.writeString(this.image_uri);
    }

    protected RelatedArticleEntity(Parcel in) {
        // The class loader of RelatedAuthorEntity lets readParcelable resolve the nested object. A
        // null author written above comes back as null.
        this.author = in.readParcelable(RelatedAuthorEntity.class.getClassLoader());
        this.display_time = in.readLong();
        this.id = in.readString();
        this.title = in.readString();
        this.url = in.readString();
        this.image_uri = in.readString();
    }

    public static final Creator<RelatedArticleEntity> CREATOR = new Creator<RelatedArticleEntity>() {
        @Override
        public RelatedArticleEntity createFromParcel(Parcel source) {
            return new RelatedArticleEntity(source);
        }

        @Override
        public RelatedArticleEntity[] newArray(int size) {
            return new RelatedArticleEntity[size];
        }
    };
}
