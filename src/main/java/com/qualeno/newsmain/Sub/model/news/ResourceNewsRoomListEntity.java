/*
 * Wraps a list of NewsRoomEntity items so it can be handled both as a ListResponse and as a
 * resource. getResults and setResults read and replace the same items reference without copying
 * it. The Parcel form holds only that list, written and rebuilt through NewsRoomEntity.CREATOR.
 */
package com.qualeno.newsmain.Sub.model.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualeno.newsmain.Sub.model.news.child.NewsRoomEntity;
import com.qualeno.rpc.model.ListResponse;

import java.util.List;

public class ResourceNewsRoomListEntity extends ListResponse<NewsRoomEntity> implements BaseResourceEntity {

    public List<NewsRoomEntity> items;

    /**
     * This method and getId both return an empty string, never null, because this class has no uri
     * or id field of its own.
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
    public void setResults(List<NewsRoomEntity> item) {
        items = item;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
