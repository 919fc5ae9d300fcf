/*
 * Parcelable set of arguments for one content element: width and height as floats, text fields
 * such as placeholder, uri, src, type, text, title and cover_img_uri, and a list of uris. Each
 * field is written to the Parcel and read back in one fixed order.
 */
package com.qualeno.main.model.news.child;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ContentArgsEntity implements Parcelable {

    /**
     * height and width are floats that read 0 when never set.
     */
    public float height;
    public String placeholder;
    public String uri;
    public String src;
    public String type;
    public float width;
    public String text;
    public String title;
    public String cover_img_uri;
    public List<String> uris;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(this.height);
        dest.writeString(this.placeholder);
        dest.writeString(this.uri);
        dest.writeString(this.src);
        dest.writeString(this.type);
        dest.writeFloat(this.width);
        dest.writeString(this.text);
        dest.writeString(this.title);
        dest.writeString(this.cover_img_uri);
        // writeStringList pairs with createStringArrayList in the reader. A null list comes back
        // as null, and a filled one comes back as a new ArrayList of the same strings.
        dest.writeStringList(this.uris);
    }

    public ContentArgsEntity() {
    }

    protected ContentArgsEntity(Parcel in) {
        // Mirrors writeToParcel, with height first and width sixth. Swapping those two reads would
        // exchange the dimensions.
        this.height = in.readFloat();
        this.placeholder = in.readString();
        this.uri = in.readString();
        this.src = in.readString();
        this.type = in.readString();
        this.width = in.readFloat();
        this.text = in.readString();
        this.title = in.readString();
        this.cover_img_uri = in.readString();
        this.uris = in.createStringArrayList();
    }

    public static final Parcelable.Creator<ContentArgsEntity> CREATOR = new Parcelable.Creator<ContentArgsEntity>() {
        @Override
        public ContentArgsEntity createFromParcel(Parcel source) {
            return new ContentArgsEntity(source);
        }

        @Override
        public ContentArgsEntity[] newArray(int size) {
            return new ContentArgsEntity[size];
        }
    };
}
