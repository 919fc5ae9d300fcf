/*
 * Feed resource for an ad slot, holding the slot's kind and display window, that later receives
 * the actual ad list. Holders read getIvankaAdEntity and, while it is still null, register
 * observers through the inherited binder. bindIvankaAd stores the list and calls notifyDataChange
 * to wake them. getKind maps the kind string to the int that NewsEntity uses as its news type.
 */
package com.qualeno.newsmain.Sub.model.news;

import android.os.Parcel;
import android.text.TextUtils;

import com.qualeno.advertisement.model.ad.IvankaAdListEntity;
import com.qualeno.advertisement.model.ad.SimpleIvankaAdBinder;

public class ResourceAdEntity extends SimpleIvankaAdBinder implements BaseResourceEntity {

    public static final int BANNER_KIND = 50;
    public static final int IN_LINE_KIND = 100;
    public static final int VIDEO_KIND = 150;
    public static final int TOPIC_KIND = 200;
    public String id;
    public String name;
    public String position;
    public String kind;
    public long display_start_time;
    public long display_end_time;

    /**
     * Cached kind; 0 means unresolved.
     */
    private int kindType = 0;

    public static final Creator<ResourceAdEntity> CREATOR = new Creator() {
        public ResourceAdEntity readResourceAd(Parcel in) {
            return new ResourceAdEntity(in);
        }

        public ResourceAdEntity[] newResourceAdArray(int size) {
            return new ResourceAdEntity[size];
        }

        @Override
        public ResourceAdEntity createFromParcel(Parcel source) {
            return readResourceAd(source);
        }

        @Override
        public ResourceAdEntity[] newArray(int size) {
            return newResourceAdArray(size);
        }
    };


    /**
     * Null until bindIvankaAd runs, and not part of the parcel.
     */
    private IvankaAdListEntity ivankaAdEntity;

    public IvankaAdListEntity getIvankaAdEntity() {
        return ivankaAdEntity;
    }


    public ResourceAdEntity() {
        super();
    }

    /**
     * Reads in writeToParcel's field order. The ad list and cached kind are not restored, so a
     * copy starts unbound and recomputes its kind.
     */
    protected ResourceAdEntity(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.position = in.readString();
        this.kind = in.readString();
        this.display_start_time = in.readLong();
        this.display_end_time = in.readLong();
    }


    /**
     * Maps "banner", "inline", "video" and "topic" to 50, 100, 150 and 200. Any other string,
     * including null, gives 0, which is not cached and is checked again on the next call.
     */
    public int getKind() {
        if (kindType != 0) return kindType;

        if (TextUtils.equals(kind, "banner"))
            kindType = BANNER_KIND;
        else if (TextUtils.equals(kind, "inline")) {
            kindType = IN_LINE_KIND;
        } else if (TextUtils.equals(kind, "video")) {
            kindType = VIDEO_KIND;
        } else if (TextUtils.equals(kind, "topic")) {
            kindType = TOPIC_KIND;
        }
        return kindType;
    }

    /**
     * An ad slot has no URL of its own, so callers get null.
     */
    @Override
    public String getUrl() {
        return null;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.position);
        dest.writeString(this.kind);
        dest.writeLong(this.display_start_time);
        dest.writeLong(this.display_end_time);
    }

    /**
     * The field is set before notifying, so observers that call getIvankaAdEntity see the new
     * list.
     */
    public void bindIvankaAd(IvankaAdListEntity ivankaAdEntity) {
        this.ivankaAdEntity = ivankaAdEntity;
        notifyDataChange();
    }
}
