/*
 * Describes one argument embedded in a body text: a placeholder string, dimensions, links, text
 * and a list of uris. NewsDetailEntity.getRealContent finds placeholder in its content and
 * replaces it with this entry's rendered form. Parceling writes two floats, seven strings and a
 * string list in a fixed order that the Parcel constructor mirrors.
 */
package com.qualeno.global.model.news.child;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ContentArgsEntity implements Parcelable {
    public float height;
    /**
     * Matched literally by String.replace, so every occurrence in the body is substituted, not
     * only the first.
     */
    public String placeholder;
    public String uri;
    public String src;
    public String type;
    public float width;
    public String text;
    public String title;
    public String cover_img_uri;
    public List<String> uris;

    public ContentArgsEntity() {
    }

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
        dest.writeStringList(this.uris);
    }

    protected ContentArgsEntity(Parcel in) {
        this.height = in.readFloat();
        this.placeholder = in.readString();
        this.uri = in.readString();
        this.src = in.readString();
        this.type = in.readString();
        this.width = in.readFloat();
        this.text = in.readString();
        this.title = in.readString();
        this.cover_img_uri = in.readString();
        // createStringArrayList builds a new list, or returns null when writeStringList was given
        // null.
        this.uris = in.createStringArrayList();
    }

    public static final Creator<ContentArgsEntity> CREATOR = new Creator<ContentArgsEntity>() {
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
