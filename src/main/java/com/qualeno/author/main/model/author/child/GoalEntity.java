/*
 * Holds one goal's id, description, target count and progress, and copies them to and from a
 * Parcel in a fixed order: two strings, then two ints. BadgeEntity parcels its goals through this
 * class, so writeToParcel and the Parcel constructor must keep matching order.
 */
package com.qualeno.author.main.model.author.child;

import android.os.Parcel;
import android.os.Parcelable;

public class GoalEntity implements Parcelable {

    public String id;
    public String desc;
    public int targetnum;
    public int progress;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.desc);
        dest.writeInt(this.targetnum);
        dest.writeInt(this.progress);
    }

    public GoalEntity() {
    }

    protected GoalEntity(Parcel in) {
        this.id = in.readString();
        this.desc = in.readString();
        // The ints are read in the order they were written, so targetnum and progress do not swap.
        this.targetnum = in.readInt();
        this.progress = in.readInt();
    }

    public static final Parcelable.Creator<GoalEntity> CREATOR = new Parcelable.Creator<GoalEntity>() {
        @Override
        public GoalEntity createFromParcel(Parcel source) {
            return new GoalEntity(source);
        }

        @Override
        public GoalEntity[] newArray(int size) {
            return new GoalEntity[size];
        }
    };
}
