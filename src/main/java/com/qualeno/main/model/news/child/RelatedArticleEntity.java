/*
 * Parcelable summary of a related article: id, title, url, image address, a long display_time and
 * a nested RelatedAuthorEntity, which is written first.
 */
package com.qualeno.main.model.news.child;

import android.os.Parcel;
import android.os.Parcelable;

public class RelatedArticleEntity implements Parcelable {
    public RelatedAuthorEntity author;
    public long display_time;
    public String id;
    public String title;
    public String url;
    public String image_uri;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the author's class name before its fields so the reader can
        // rebuild it. A null author is written as null and read back as null.
        dest.writeParcelable(this.author, flags);
        dest.writeLong(this.display_time);
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.url);
        dest.writeString(this.image_uri);
    }

    public RelatedArticleEntity() {
    }

    protected RelatedArticleEntity(Parcel in) {
        // Passes RelatedAuthorEntity's class loader so that class can be found when rebuilding the
        // author.
        this.author = in.readParcelable(RelatedAuthorEntity.class.getClassLoader());
        this.display_time = in.readLong();
        this.id = in.readString();
        this.title = in.readString();
        this.url = in.readString();
        this.image_uri = in.readString();
    }

    public static final Parcelable.Creator<RelatedArticleEntity> CREATOR = new Parcelable.Creator<RelatedArticleEntity>() {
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
