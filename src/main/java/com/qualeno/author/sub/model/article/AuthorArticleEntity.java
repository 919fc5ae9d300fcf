/*
 * Describes one article in the author list: its display time as a long, plus its id, image url,
 * title and link. It parcels the long first and then the four strings, and the Parcel constructor
 * must read them back in exactly that order.
 */
package com.qualeno.author.sub.model.article;

import android.os.Parcel;
import android.os.Parcelable;

public class AuthorArticleEntity implements Parcelable {

    public long display_time;
    public String id;
    public String image_url;
    public String title;
    public String url;

    @Override public int describeContents() { return 0; }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.display_time);
        dest.writeString(this.id);
        dest.writeString(this.image_url);
        dest.writeString(this.title);
        dest.writeString(this.url);
    }

    public AuthorArticleEntity() {}

    protected AuthorArticleEntity(Parcel in) {
        this.display_time = in.readLong();
        this.id = in.readString();
        this.image_url = in.readString();
        this.title = in.readString();
        this.url = in.readString();
    }

    public static final Parcelable.Creator<AuthorArticleEntity> CREATOR = new Parcelable.Creator<AuthorArticleEntity>() {
        @Override public AuthorArticleEntity createFromParcel(Parcel source) {return new AuthorArticleEntity(source);}

        @Override public AuthorArticleEntity[] newArray(int size) {return new AuthorArticleEntity[size];}
    };

    /**
     * Returns the id as the item's key; it is null when no id was set.
     */
    public String getUniqueId(){
        return id;
    }
}
