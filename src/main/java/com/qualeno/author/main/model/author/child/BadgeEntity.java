/*
 * Holds a badge record and its list of goals, and flattens it to and from a Parcel for passing
 * between Android components. writeToParcel and the Parcel constructor must handle the fields in
 * the same order, here with sort before createdAt. Any new field has to go into both at the same
 * position.
 */
package com.qualeno.author.main.model.author.child;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class BadgeEntity implements Parcelable {

    public String id;
    public String title;
    public String content;
    public String desc;
    public String image;
    public String type;
    public long createdAt;
    public int sort;
    public boolean isActive;
    public List<GoalEntity> goals;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.desc);
        dest.writeString(this.image);
        dest.writeString(this.type);
        dest.writeInt(this.sort);
        dest.writeLong(this.createdAt);
        // A boolean is stored as one byte, and any nonzero byte reads back as true.
        dest.writeByte(this.isActive ? (byte) 1 : (byte) 0);
        // writeList tags each goal with its type, so the read side needs GoalEntity's class loader
        // to rebuild the goals.
        dest.writeList(this.goals);
    }

    public BadgeEntity() {
    }

    protected BadgeEntity(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.desc = in.readString();
        this.image = in.readString();
        this.type = in.readString();
        this.sort = in.readInt();
        this.createdAt = in.readLong();
        this.isActive = in.readByte() != 0;
        // The list is created before readList because readList appends into an existing list
        // rather than returning one, so a null goals list comes back as an empty one.
        this.goals = new ArrayList<>();
        in.readList(this.goals, GoalEntity.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR field by name to unparcel BadgeEntity, including the
     * copies nested in other parcels.
     */
    public static final Parcelable.Creator<BadgeEntity> CREATOR = new Parcelable.Creator<BadgeEntity>() {
        @Override
        public BadgeEntity createFromParcel(Parcel source) {
            return new BadgeEntity(source);
        }

        @Override
        public BadgeEntity[] newArray(int size) {
            return new BadgeEntity[size];
        }
    };
}
