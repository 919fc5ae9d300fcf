/*
 * Wraps a BreakNewsEntity as a list resource by copying its id, uri and title into fields that
 * getId and getUrl return. The wrapped entity is kept for getBreakingNewsEntity. The Parcel
 * methods carry the three copied strings.
 */
package com.qualeno.newsdetail.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualeno.main.model.global.BreakNewsEntity;
import com.qualeno.main.model.news.BaseResourceEntity;

public class ResourceBreakingNewsEntity implements BaseResourceEntity {
    public String id;
    public String url;
    public String title;

    private BreakNewsEntity entity;

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public String getId() {
        return id;
    }

    /**
     * entity must not be null, or the first field read throws. String.valueOf turns its id into
     * text, so 42 becomes "42".
     */
    public ResourceBreakingNewsEntity(BreakNewsEntity entity) {
        this.entity = entity;
        id = String.valueOf(entity.id);
        url = entity.uri;
        title = entity.title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.url);
        dest.writeString(this.title);
    }

    protected ResourceBreakingNewsEntity(Parcel in) {
        this.id = in.readString();
        this.url = in.readString();
        this.title = in.readString();
    }

    public BreakNewsEntity getBreakingNewsEntity() {
        return entity;
    }

    public static final Parcelable.Creator<ResourceBreakingNewsEntity> CREATOR = new Parcelable.Creator<ResourceBreakingNewsEntity>() {
        @Override
        public ResourceBreakingNewsEntity createFromParcel(Parcel source) {
            return new ResourceBreakingNewsEntity(source);
        }

        @Override
        public ResourceBreakingNewsEntity[] newArray(int size) {
            return new ResourceBreakingNewsEntity[size];
        }
    };
}
