/*
 * Wraps one feed item, a resource_type string plus a resource, and works out an integer news type
 * from that string, caching it in newsType. The Parcel code carries both the Resource and resource
 * fields, while getResource and setResource work on resource.
 */
package com.qualeno.main.model.news;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class NewsEntity implements Parcelable {
    public static final int NEWS_ARTICLE = 1;
    public static final int NEWS_TOPIC = 3;
    public static final int NEWS_BREAKING_NEWS = 4;
    public static final int NEWS_ROOM_LIST = 5;
    public static final int NEWS_LIVE_ROOM = 10;
    public String resource_type;
    public BaseResourceEntity Resource;
    public BaseResourceEntity resource;
    /**
     * Zero means the type is not yet worked out. getNewsType stores the first nonzero result here,
     * and setNewsType can set it directly.
     */
    private int newsType = 0;
    public boolean isRead=false;

    public BaseResourceEntity getResource() {
        return this.resource != null ? this.resource : null;
    }

    public void setResource(BaseResourceEntity resource) {
        this.resource = resource;
    }

    public int getNewsType() {
        // A cached nonzero value wins, so a later change to resource_type does not change the
        // result.
        if (newsType != 0) {
            return newsType;
        }
        if (TextUtils.equals(resource_type, "article")) {
            newsType = NEWS_ARTICLE;
        } else if (TextUtils.equals(resource_type, "topic")) {
            newsType = NEWS_TOPIC;
        } else if (TextUtils.equals(resource_type, "ad")){
            // For ads, the type is the kind reported by the resource cast to ResourceAdEntity, so
            // the resource must be non-null and of that class.
            newsType = ((ResourceAdEntity) getResource()).getKind();
        } else if (TextUtils.equals(resource_type,"newsroom") || TextUtils.equals(resource_type,"chat-charged")){
            newsType = NEWS_LIVE_ROOM;
        } else if (TextUtils.equals(resource_type,"newsrooms")){
            newsType = NEWS_ROOM_LIST;
        }
        // An unmatched or null resource_type leaves newsType at 0, so the comparisons run again on
        // every call.
        return newsType;
    }

    public void setNewsType(int newsType) {
        this.newsType = newsType;
    }

    public NewsEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.resource_type);
        dest.writeParcelable(this.Resource, flags);
        dest.writeParcelable(this.resource, flags);
        dest.writeInt(this.newsType);
        dest.writeByte(this.isRead ? (byte) 1 : (byte) 0);
    }

    protected NewsEntity(Parcel in) {
        this.resource_type = in.readString();
        this.Resource = in.readParcelable(BaseResourceEntity.class.getClassLoader());
        // Both resources are read back with the BaseResourceEntity class loader, in the order they
        // were written.
        this.resource = in.readParcelable(BaseResourceEntity.class.getClassLoader());
        this.newsType = in.readInt();
        this.isRead = in.readByte() != 0;
    }

    public static final Creator<NewsEntity> CREATOR = new Creator<NewsEntity>() {
        @Override
        public NewsEntity createFromParcel(Parcel source) {
            return new NewsEntity(source);
        }

        @Override
        public NewsEntity[] newArray(int size) {
            return new NewsEntity[size];
        }
    };
}
