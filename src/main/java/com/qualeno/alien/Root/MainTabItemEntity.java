/*
 * A Parcelable holder for one bottom tab: an icon resource id, a title and the fragment class to
 * show. MainActivity reads the title and icon for the tab indicator and the class for the tab
 * content. Parcel order is int, String, then the Class as a Serializable, and the Parcel
 * constructor has to read the fields back in exactly that order.
 */
package com.qualeno.alien.Root;

import android.os.Parcel;
import android.os.Parcelable;

public class MainTabItemEntity implements Parcelable {
    private int resourceId;
    private String title;
    /**
     * Raw Class; it can go into a Parcel through writeSerializable because Class implements
     * Serializable.
     */
    private Class fragmentClass;

    public MainTabItemEntity(int resourceId, String title, Class fragmentClass) {
        this.resourceId = resourceId;
        this.title = title;
        this.fragmentClass = fragmentClass;
    }

    public int getResourceId() {
        return resourceId;
    }

    public String getTitle() {
        return title;
    }

    public Class getFragmentClass() {
        return fragmentClass;
    }

    public void setResourceId(int res) {
        this.resourceId = res;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setFragmentClass(Class cla) {
        this.fragmentClass = cla;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here is the contract for the Parcel constructor below.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.resourceId);
        dest.writeString(this.title);
        dest.writeSerializable(this.fragmentClass);
    }

    /**
     * Reads in the same order writeToParcel writes; changing one without the other would shift the
     * fields.
     */
    protected MainTabItemEntity(Parcel in) {
        this.resourceId = in.readInt();
        this.title = in.readString();
        this.fragmentClass = (Class) in.readSerializable();
    }

    /**
     * Android unparcels this type through the CREATOR field, which calls the Parcel constructor.
     */
    public static final Creator<MainTabItemEntity> CREATOR = new Creator<MainTabItemEntity>() {
        @Override
        public MainTabItemEntity createFromParcel(Parcel source) {
            return new MainTabItemEntity(source);
        }

        @Override
        public MainTabItemEntity[] newArray(int size) {
            return new MainTabItemEntity[size];
        }
    };
}
