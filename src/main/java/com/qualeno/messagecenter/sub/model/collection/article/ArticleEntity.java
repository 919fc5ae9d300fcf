/*
 * Carries a collected article's fields, with a nested AuthorEntity, and flattens the article to an
 * Android Parcel and back. writeToParcel and the protected Parcel constructor mirror each other
 * field for field, and CREATOR is how Parcel reaches that constructor.
 */
package com.qualeno.messagecenter.sub.model.collection.article;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualeno.messagecenter.sub.model.AuthorEntity;

/**
 * 收藏文章
 */
public class ArticleEntity implements Parcelable {

    public String id;
    public String title;
    public String content_short;
    public long display_time;
    public String image_uri;
    public String uri;
    public int comment_count;
    public AuthorEntity author;




    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.content_short);
        dest.writeLong(this.display_time);
        dest.writeString(this.image_uri);
        dest.writeString(this.uri);
        dest.writeInt(this.comment_count);
        // writeParcelable records the author's class name before its data, so a null author
        // round-trips as null.
        dest.writeParcelable(this.author, flags);
    }

    public ArticleEntity() {
    }

    /**
     * The read order must match writeToParcel exactly, so a new field has to be inserted at the
     * same position in both methods.
     */
    protected ArticleEntity(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.content_short = in.readString();
        this.display_time = in.readLong();
        this.image_uri = in.readString();
        this.uri = in.readString();
        this.comment_count = in.readInt();
        // AuthorEntity's class loader lets the Parcel resolve the class name that writeParcelable
        // stored.
        this.author = in.readParcelable(AuthorEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<ArticleEntity> CREATOR = new Parcelable.Creator<ArticleEntity>() {
        @Override
        public ArticleEntity createFromParcel(Parcel source) {
            return new ArticleEntity(source);
        }

        @Override
        public ArticleEntity[] newArray(int size) {
            return new ArticleEntity[size];
        }
    };


}
