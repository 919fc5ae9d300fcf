/*
 * Holds one ad as delivered in JSON, with its landing target, resources, tags and tracking events,
 * and passes between components as a Parcelable. dispatch sorts the raw events into deduplicated
 * impression and click URL lists, which onImpression and onClick then pass to sendUrl.
 * onImpression reports at most once per second, tracked through downTime. Image resources are
 * filtered from resources once and cached. Fields marked serialize = false are left out when
 * fastjson writes the object.
 */
package com.qualeno.advertisement.model.ad;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.qualeno.main.model.EventEntity;
import com.qualeno.main.model.ResourceEntity;
import com.qualeno.main.model.TagEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IvankaAdEntity implements Parcelable {

    public String id;
    public String title;

    public String landing_uri;
    public String vendor;

    public Map<String, String> vendor_args;

    public boolean landing_browser;


    public List<ResourceEntity> resources;

    public List<EventEntity> events;

    @JSONField(serialize = false)
    private List<String> impressions;

    @JSONField(serialize = false)
    private List<String> clicks;

    public List<TagEntity> tags;

    @JSONField(serialize = false)
    List<ResourceEntity> imageResources;


    //上次上报曝光的时间
    @JSONField(serialize = false)
    private long downTime = 0;

    private List<String> getImpressions() {
        return impressions;
    }

    private List<String> getClicks() {
        return clicks;
    }


    /**
     * Appends without the duplicate check that dispatch applies; a later dispatch with non-null
     * events replaces these lists and discards URLs added here.
     */
    public void addImpression(String uri) {
        impressions.add(uri);
    }

    public void addClick(String uri) {
        clicks.add(uri);
    }

    /**
     * Passes every click URL to sendUrl, including duplicates added through addClick.
     */
    public void onClick() {
        List<String> clicks = getClicks();
        for (String click : clicks) {
            sendUrl(click);
        }
    }

    /**
     * Starts with empty tracking lists, so add and report calls work before dispatch.
     */
    public IvankaAdEntity() {
        impressions = new ArrayList<>();
        clicks = new ArrayList<>();
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; vendor_args comes back as an
     * empty map rather than null, since a null map is written as a count of 0.
     */
    protected IvankaAdEntity(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.landing_uri = in.readString();
        this.vendor = in.readString();
        int vendor_argsNum = in.readInt();
        this.vendor_args = new HashMap<String, String>(vendor_argsNum);
        for (int i = 0; i < vendor_argsNum; i++) {
            String key = in.readString();
            String value = in.readString();
            this.vendor_args.put(key, value);
        }
        this.landing_browser = in.readByte() != 0;
        this.resources = in.createTypedArrayList(ResourceEntity.CREATOR);
        this.events = in.createTypedArrayList(EventEntity.CREATOR);
        this.tags = in.createTypedArrayList(TagEntity.CREATOR);
        this.impressions = in.createStringArrayList();
        this.clicks = in.createStringArrayList();
        this.imageResources = in.createTypedArrayList(ResourceEntity.CREATOR);
    }


    /**
     * downTime starts at 0, so the first call always reports; after that, calls within 1000 ms are
     * ignored. Example: after a report at t=5000, a call at 5800 is skipped and one at 6100
     * reports and moves downTime to 6100. Because of the absolute value, a downTime more than a
     * second in the future also lets a call through.
     */
    public void onImpression() {
        if (Math.abs(downTime - System.currentTimeMillis()) > 1000) {
            List<String> list = getImpressions();
            for (String impression : list) {
                sendUrl(impression);
            }
            downTime = System.currentTimeMillis();
        }
    }

    private void sendUrl(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
    }


    /**
     * First tag's display name, or an empty string when there are no tags.
     */
    public String getTagDisplayName() {
        if (tags != null && tags.size() > 0) {
            return tags.get(0).display_name;
        }
        return "";
    }

    @JSONField(serialize = false)
    public ResourceEntity getFirstResource() {
        if (resources != null && resources.size() > 0) {
            return resources.get(0);
        }
        return null;
    }

    /**
     * Computed once and cached in imageResources; later changes to resources are not picked up,
     * and a parceled copy carries the cached list.
     */
    @JSONField(serialize = false)
    public List<ResourceEntity> getImageResource() {
        if (imageResources == null) {
            imageResources = getResourcesByKind("image");
        }
        return imageResources;
    }

    /**
     * Never returns null: an empty list when resources is null or nothing matches;
     * TextUtils.equals compares kinds exactly and treats two nulls as equal.
     */
    @JSONField(serialize = false)
    public List<ResourceEntity> getResourcesByKind(String kind) {
        List<ResourceEntity> resourceEntities = new ArrayList<>();
        if (resources == null) {
            return resourceEntities;
        }
        for (ResourceEntity mResourceEntity : resources) {
            if (TextUtils.equals(mResourceEntity.kind, kind)) {
                resourceEntities.add(mResourceEntity);
            }
        }
        return resourceEntities;
    }


    @JSONField(serialize = false)
    public ResourceEntity getFirstImageResource() {
        // getImageResource has filled imageResources by the time the field is read, so that read
        // cannot see null.
        return getImageResource().size() > 0 ? imageResources.get(0) : null;
    }


    /**
     * A null events list leaves the current lists untouched. Otherwise both lists are replaced,
     * each URI is kept once in first-seen order, and other kinds are ignored. Example: impression
     * A, impression A, click B, view C gives impressions [A] and clicks [B].
     */
    public void dispatch() {
        if (events == null) {
            return;
        }
        impressions = new ArrayList<>();
        clicks = new ArrayList<>();
        for (EventEntity eventEntity : events) {
            if (TextUtils.equals(eventEntity.kind, "impression")) {
                if (!impressions.contains(eventEntity.uri)) {
                    impressions.add(eventEntity.uri);
                }
            } else if (TextUtils.equals(eventEntity.kind, "click")) {
                if (!clicks.contains(eventEntity.uri)) {
                    clicks.add(eventEntity.uri);
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.landing_uri);
        dest.writeString(this.vendor);
        // The count comes first so the reader knows how many key/value pairs follow; a null map
        // writes 0 and loops over an empty map.
        dest.writeInt(this.vendor_args == null ? 0 : this.vendor_args.size());
        for (Map.Entry<String, String> entry : (this.vendor_args == null ? new HashMap<String, String>() : this.vendor_args).entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
        dest.writeByte(this.landing_browser ? (byte) 1 : (byte) 0);
        dest.writeTypedList(resources);
        dest.writeTypedList(this.events);
        dest.writeTypedList(this.tags);
        dest.writeStringList(this.impressions);
        dest.writeStringList(this.clicks);
        dest.writeTypedList(this.imageResources);
    }

    public static final Creator<IvankaAdEntity> CREATOR = new Creator<IvankaAdEntity>() {
        @Override
        public IvankaAdEntity createFromParcel(Parcel source) {
            return new IvankaAdEntity(source);
        }

        @Override
        public IvankaAdEntity[] newArray(int size) {
            return new IvankaAdEntity[size];
        }
    };
}
