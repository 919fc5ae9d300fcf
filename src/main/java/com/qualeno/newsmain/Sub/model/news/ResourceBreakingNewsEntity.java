/*
 * Breaking-news resource built from a BreakNewsEntity. It copies the id as a string, the link and
 * the title, and keeps the source object for getBreakingNewsEntity. Only the three copied fields
 * go through a Parcel.
 */
package com.qualeno.newsmain.Sub.model.news;

import android.os.Parcel;

import com.qualeno.main.model.global.BreakNewsEntity;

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
     * The entity must be non-null; its id is turned into text with String.valueOf.
     */
    public ResourceBreakingNewsEntity(BreakNewsEntity entity) {
        super();
        this.entity = entity;
        this.id = String.valueOf(entity.id);
        this.url = entity.uri;
        this.title = entity.title;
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

    /**
     * Reads the three strings in write order. The wrapped entity is not in the parcel, so
     * getBreakingNewsEntity returns null on a copy built here.
     */
    protected ResourceBreakingNewsEntity(Parcel in) {
        this.id = in.readString();
        this.url = in.readString();
        this.title = in.readString();
    }

    public static final Creator<ResourceBreakingNewsEntity> CREATOR = new Creator() {
        public ResourceBreakingNewsEntity readBreakingNews(Parcel in) {
            return new ResourceBreakingNewsEntity(in);
        }

        public ResourceBreakingNewsEntity[] newBreakingNewsArray(int size) {
            return new ResourceBreakingNewsEntity[size];
        }

        @Override
        public ResourceBreakingNewsEntity createFromParcel(Parcel source) {
            return readBreakingNews(source);
        }

        @Override
        public ResourceBreakingNewsEntity[] newArray(int size) {
            return newBreakingNewsArray(size);
        }
    };

    public BreakNewsEntity getBreakingNewsEntity() {
        return entity;
    }
}
