/*
 * Holds minimal author data for a related article, namely name, id and avatar, parcelled as three
 * strings in that order. RelatedArticleEntity writes it as a nested Parcelable and reads it back
 * through this CREATOR.
 */
package com.qualeno.global.model.news.child;

import android.os.Parcel;
import android.os.Parcelable;

public class RelatedAuthorEntity implements Parcelable {
    public String display_name;
    public String id;
    public String avatar;

    public RelatedAuthorEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.display_name);
        dest.writeString(this.id);
        dest.writeString(avatar);
    }

    /**
     * The three reads must follow the write sequence. Since all fields are strings, a mismatch
     * would go unnoticed.
     */
    protected RelatedAuthorEntity(Parcel in) {
        this.display_name = in.readString();
        this.id = in.readString();
        this.avatar = in.readString();
    }

    public static final Creator<RelatedAuthorEntity> CREATOR = new Creator<RelatedAuthorEntity>() {
        @Override
        public RelatedAuthorEntity createFromParcel(Parcel source) {
            return new RelatedAuthorEntity(source);
        }

        @Override
        public RelatedAuthorEntity[] newArray(int size) {
            return new RelatedAuthorEntity[size];
        }
    };
}
