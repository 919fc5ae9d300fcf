/*
 * Ad slot entry that can hold a bound IvankaAdListEntity and tells registered DataChangeListener
 * observers when one is bound.
 */
package com.qualeno.advertisement.model.ad;

import android.os.Parcel;
import android.os.Parcelable;

public class AdEntity extends SimpleIvankaAdBinder implements Parcelable {
    public String id;
    public String name;
    public String kind;

    private IvankaAdListEntity ivankaAdEntity;

    /**
     * Drops every registered observer before returning the bound list, so listeners must register
     * again after each read to hear later binds.
     */
    public IvankaAdListEntity getIvankaAdEntity() {
        unregisterAll();
        return ivankaAdEntity;
    }

    /**
     * 绑定广告数据
     */
    public void bindIvankaAd(IvankaAdListEntity adListEntity) {
        // Notifies the observers registered at this moment; binding null notifies too.
        ivankaAdEntity = adListEntity;
        notifyDataChange();
    }


    public AdEntity() {
    }

    /**
     * Only id, name and kind travel through the Parcel; the bound ad and the observers are not
     * written, and the reading constructor must follow this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.kind);
    }

    protected AdEntity(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.kind = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AdEntity> CREATOR = new Creator<AdEntity>() {
        @Override
        public AdEntity createFromParcel(Parcel source) {
            return new AdEntity(source);
        }

        @Override
        public AdEntity[] newArray(int size) {
            return new AdEntity[size];
        }
    };
}
