/*
 * Wraps a list of NewsRoomEntity as one resource so the whole list can sit among other resources.
 * getResults and setResults, from BaseListModel, read and replace the same items field. That list
 * is the only thing written to the Parcel.
 */
package com.qualeno.newsdetail.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualeno.global.model.BaseListModel;
import com.qualeno.main.model.news.BaseResourceEntity;

import java.util.List;

public class ResourceNewsRoomListEntity extends BaseListModel<NewsRoomEntity> implements BaseResourceEntity {
    public List<NewsRoomEntity> items;

    /**
     * The list has no link or id of its own, so getUrl and getId both return empty strings.
     */
    @Override
    public String getUrl() {
        return "";
    }

    @Override
    public String getId() {
        return "";
    }

    @Override
    public List<NewsRoomEntity> getResults() {
        return items;
    }

    @Override
    public void setResults(List<NewsRoomEntity> datas) {
        items = datas;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each room is written by its own writeToParcel. A null list is written as a marker and
        // read back as null by createTypedArrayList.
        dest.writeTypedList(this.items);
    }

    public ResourceNewsRoomListEntity() {
    }

    protected ResourceNewsRoomListEntity(Parcel in) {
        this.items = in.createTypedArrayList(NewsRoomEntity.CREATOR);
    }

    public static final Parcelable.Creator<ResourceNewsRoomListEntity> CREATOR = new Parcelable.Creator<ResourceNewsRoomListEntity>() {
        @Override
        public ResourceNewsRoomListEntity createFromParcel(Parcel source) {
            return new ResourceNewsRoomListEntity(source);
        }

        @Override
        public ResourceNewsRoomListEntity[] newArray(int size) {
            return new ResourceNewsRoomListEntity[size];
        }
    };
}
