/*
 * One entry in the news feed: a resource_type string plus the parcelable resource it describes.
 * getNewsType turns the type string, or for ads the resource's kind, into an int and caches it.
 * initIsRead uses that int to check whether the resource id is stored in the matching read-list
 * preferences. The entity round-trips through a Parcel with its resource, cached type and read
 * flag.
 */
package com.qualeno.newsmain.Sub.model.news;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.qualeno.helper.utils.PrefsUtils;

public class NewsEntity implements Parcelable {

    public static final int NEWS_ARTICLE = 1;
    public static final int NEWS_LIVE_ROOM = 10;
    public static final int NEWS_ROOM_LIST = 5;
    public static final int NEWS_TOPIC = 3;
    public static final int NEWS_BREAKING_NEWS = 4;

    /**
     * Raw Creator whose overrides delegate to the named helper methods.
     */
    public static final Creator<NewsEntity> CREATOR = new Creator() {
        public NewsEntity readNews(Parcel in) {
            return new NewsEntity(in);
        }

        public NewsEntity[] newNewsArray(int size) {
            return new NewsEntity[size];
        }

        @Override
        public NewsEntity createFromParcel(Parcel source) {
            return readNews(source);
        }

        @Override
        public NewsEntity[] newArray(int size) {
            return newNewsArray(size);
        }
    };

    public String resource_type;
    public BaseResourceEntity Resource;
    /**
     * 0 means not yet resolved; getNewsType fills it in on demand.
     */
    private int newsType = 0;
    public boolean isRead = false;

    public NewsEntity() {
    }

    /**
     * Fields are read in the order writeToParcel writes them. Changing one side without the other
     * corrupts every field after the change.
     */
    protected NewsEntity(Parcel in) {
        this.resource_type = in.readString();
        this.Resource = in.readParcelable(BaseResourceEntity.class.getClassLoader());
        this.newsType = in.readInt();
        this.isRead = in.readByte() != 0;
    }

    /**
     * The resource must be non-null for the types handled; any other type leaves isRead as it was.
     * Example: resource_type "ad" with kind "inline" resolves to 100, so the resource id is looked
     * up in the news read list.
     */
    public void initIsRead() {
        switch (getNewsType()) {
            case 0:
            case NEWS_ARTICLE:
                isRead = PrefsUtils.getBoolean(NewsListEntity.PREF_READED_NEWS_LIST, getResource().getId(), false);
                break;
            case NewsEntity.NEWS_TOPIC:
                isRead = PrefsUtils.getBoolean(NewsListEntity.PREF_READED_SPECIAL_LIST, getResource().getId(), false);
                break;
            // In-line ads share the news read list.
            case ResourceAdEntity.IN_LINE_KIND:
                isRead = PrefsUtils.getBoolean(NewsListEntity.PREF_READED_NEWS_LIST, getResource().getId(), false);
                break;
        }
    }

    public BaseResourceEntity getResource() {
        return Resource;
    }

    public void setResource(BaseResourceEntity resource) {
        Resource = resource;
    }

    public String getUniqueId() {
        return "";
    }

    public int getNewsType() {
        // Returns the cached result. A type string that matches nothing leaves 0, so it is
        // resolved again on every call. NEWS_BREAKING_NEWS is never derived here; it only arrives
        // through setNewsType or a parcel.
        if (newsType != 0) return newsType;

        if (TextUtils.equals(resource_type, "article")) {
            newsType = NEWS_ARTICLE;
        } else if (TextUtils.equals(resource_type, "topic")) {
            newsType = NEWS_TOPIC;
        } else if (TextUtils.equals(resource_type, "ad")) {
            // For "ad" the value is the ad kind (50, 100, 150 or 200, or 0 if unknown), and these
            // values stay clear of the news constants above. The resource must be a
            // ResourceAdEntity.
            ResourceAdEntity adEntity = (ResourceAdEntity) getResource();
            newsType = adEntity.getKind();
        } else if (TextUtils.equals(resource_type, "newsroom") || TextUtils.equals(resource_type, "chat-charged")) {
            newsType = NEWS_LIVE_ROOM;
        } else if (TextUtils.equals(resource_type, "newsrooms")) {
            newsType = NEWS_ROOM_LIST;
        }
        return newsType;
    }

    public void setNewsType(int newsType) {
        this.newsType = newsType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.resource_type);
        dest.writeParcelable(this.Resource, flags);
        dest.writeInt(this.newsType);
        // The boolean is stored as one byte, 1 for read.
        dest.writeByte(this.isRead ? (byte) 1 : (byte) 0);
    }
}
