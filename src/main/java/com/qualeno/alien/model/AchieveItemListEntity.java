/*
 * Parcelable holder for a list of AchieveItemEntity plus a separate item count. writeToParcel and
 * the Parcel constructor must handle the same fields in the same order, count first and then the
 * list.
 */
package com.qualeno.alien.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AchieveItemListEntity implements Parcelable {

    /**
     * Set independently of items, so it need not equal items.size().
     */
    private int itemcount;

    private List<AchieveItemEntity> items;

    public int getItemcount() {
        return itemcount;
    }

    public void setItemcount(int itemcount) {
        this.itemcount = itemcount;
    }

    public List<AchieveItemEntity> getItems() {
        return items;
    }

    public void setItems(List<AchieveItemEntity> items) {
        this.items = items;
    }

    public AchieveItemListEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.itemcount);
        // A null list is written as a length of -1 and read back as null by createTypedArrayList,
        // so null survives the round trip.
        dest.writeTypedList(this.items);
    }

    protected AchieveItemListEntity(Parcel in) {
        this.itemcount = in.readInt();
        this.items = in.createTypedArrayList(AchieveItemEntity.CREATOR);
    }

    public static final Parcelable.Creator<AchieveItemListEntity> CREATOR = new Parcelable.Creator<AchieveItemListEntity>() {
        @Override
        public AchieveItemListEntity createFromParcel(Parcel source) {
            return new AchieveItemListEntity(source);
        }

        @Override
        public AchieveItemListEntity[] newArray(int size) {
            return new AchieveItemListEntity[size];
        }
    };
}
