/*
 * Holds an article's id, title, two URI strings and a platform list, can tell whether any platform
 * mentions gold, and travels between Android components as a Parcelable whose fields are written
 * and read in one fixed order.
 */
package com.qualeno.live.subview.model.child;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualeno.helper.utils.common.CollectionUtils;

import java.util.Iterator;
import java.util.List;

public class ArticleEntity implements Parcelable {

    public String id;
    public String title;
    public String uri;
    public String image_uri;
    public List<String> platforms;

    public String getId() {
        return id;
    }

    /**
     * Returns true as soon as one platform string contains "gold" anywhere, so "goldpro" matches;
     * an empty platform list gives false.
     */
    public boolean fitgold() {
        if (!CollectionUtils.isEmpty(platforms)) {
            for (String str : platforms) {
                if (str.contains("gold")) {
                    return true;
                }
            }
        }
        return false;
    }


    public ArticleEntity() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor exactly, since Parcel fields carry no
        // names; reordering one side misreads every later field.
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.uri);
        dest.writeString(this.image_uri);
        dest.writeStringList(this.platforms);
    }

    protected ArticleEntity(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.uri = in.readString();
        this.image_uri = in.readString();
        // A null platform list written by writeStringList comes back as null, not as an empty
        // list.
        this.platforms = in.createStringArrayList();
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
