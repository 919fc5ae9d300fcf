/*
 * Describes an ad slot in a resource list and binds a loaded IvankaAdListEntity to it. getKind
 * turns the kind string into one of four int codes and caches the result. bindIvankaAd stores the
 * ad and then calls the inherited notifyDataChange. The Parcelable methods carry the six
 * descriptive fields.
 */
package com.qualeno.main.model.news;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.qualeno.advertisement.model.ad.IvankaAdListEntity;
import com.qualeno.advertisement.model.ad.SimpleIvankaAdBinder;

public class ResourceAdEntity extends SimpleIvankaAdBinder implements BaseResourceEntity {
    public static final int BANNER_KIND = 50;
    public static final int IN_LINE_KIND = 100;
    public static final int VIDEO_KIND = 150;
    public static final int TOPIC_KIND = 200;

    /**
     * Cache for getKind. 0 means either not yet resolved or not recognised.
     */
    private int kindType = 0;

    public String id;
    public String name;
    public String position;
    public String kind;
    public long display_start_time;
    public long display_end_time;

    private IvankaAdListEntity ivankaAdEntity;

    @Override
    public String getUrl() {
        return null;
    }

    /**
     * Example: kind "video" gives VIDEO_KIND, 150, which is kept in kindType, so later changes to
     * kind are not seen. A null or unknown kind leaves kindType at 0, so the comparisons run again
     * on each call and return 0.
     */
    public int getKind() {
        if (kindType != 0) {
            return kindType;
        }
        if (TextUtils.equals(kind, "banner")) {
            kindType = BANNER_KIND;
        } else if (TextUtils.equals(kind, "inline")) {
            kindType = IN_LINE_KIND;
        } else if (TextUtils.equals(kind, "video")) {
            kindType = VIDEO_KIND;
        } else if (TextUtils.equals(kind, "topic")) {
            kindType = TOPIC_KIND;
        }
        return kindType;
    }

    public IvankaAdListEntity getIvankaAdEntity() {
        return ivankaAdEntity;
    }

    @Override
    public String getId() {
        return id;
    }


    public void bindIvankaAd(IvankaAdListEntity ivankaAdEntity) {
        // Set before notifyDataChange so any code it triggers that reads getIvankaAdEntity sees
        // the new ad.
        this.ivankaAdEntity = ivankaAdEntity;
        notifyDataChange();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor must read in this same order. kindType is not written, so it is
        // rebuilt from kind on the first getKind after reading.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.position);
        dest.writeString(this.kind);
        dest.writeLong(this.display_start_time);
        dest.writeLong(this.display_end_time);
    }

    public ResourceAdEntity() {
    }

    protected ResourceAdEntity(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.position = in.readString();
        this.kind = in.readString();
        this.display_start_time = in.readLong();
        this.display_end_time = in.readLong();
    }

    public static final Parcelable.Creator<ResourceAdEntity> CREATOR = new Parcelable.Creator<ResourceAdEntity>() {
        @Override
        public ResourceAdEntity createFromParcel(Parcel source) {
            return new ResourceAdEntity(source);
        }

        @Override
        public ResourceAdEntity[] newArray(int size) {
            return new ResourceAdEntity[size];
        }
    };
}
